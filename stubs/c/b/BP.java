// Stands in for the Bmob payment SDK's BP class. There is no payment service behind it: every
// payment opens a bill and answers unpaid through the listener. Only a test's own call to
// answerPaidForTest makes later payments answer paid.
package c.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class BP {

    private static final int CODE_UNPAID = -1;

    private static String appKey;
    private static boolean paidForTest;

    public static void init(Context context, String appKey) {
        BP.appKey = appKey;
    }

    public static boolean isInit() {
        return appKey != null;
    }

    /**
     * Answers on the main thread: first the new bill's id, then, a second later (the payer's time
     * in the payment app), succeed or fail.
     */
    public static void pay(String title, String descript, double price, boolean alipayOrWechatPay, final PListener listener) {
        final String billId = UUID.randomUUID().toString().replace("-", "");
        final boolean paid = paidForTest;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.orderId(billId);
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.succeed();
                } else {
                    listener.fail(CODE_UNPAID, "未支付");
                }
            }
        }, 1000);
    }

    /**
     * For tests only: true makes the payments that follow answer paid, false unpaid again.
     */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
