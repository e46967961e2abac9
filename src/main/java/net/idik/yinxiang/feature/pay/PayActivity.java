/*
 * Loads the order's price from the server on create and shows it; the pay button starts a payment
 * only once that price has arrived, and otherwise loads it again. The payment callbacks go four
 * ways: a bill id is queued as a job, success triggers a server check of the order's paid state,
 * failure posts a result event, and an unknown result only shows a message. Each network call ends
 * at DESTROY and passes through Net.progressDialog and Net.toastErrors, so the subscribers' own
 * onError bodies are left empty.
 */
package net.idik.yinxiang.feature.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.b.BP;
import c.b.PListener;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.BillPayResultEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.data.netentity.OrderPrice;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.job.CommitBmobBillJob;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.notifier.SessionNotifier;
import net.idik.yinxiang.pay.PayItem;
import net.idik.yinxiang.utils.toast.T;

import rx.Subscriber;

/**
 * Pays one committed order through Bmob (Alipay or WeChat). The bill id goes to the server in a
 * job; once the server confirms the payment the order is marked paid and BillPayResultEvent is
 * posted.
 */
public class PayActivity extends BaseActivity {

    /**
     * Extra key shared by newIntent and onCreate; both must use it for the order id to arrive.
     */
    private static final String ORDER_ID = "order_id";

    User user;
    SessionNotifier sessionNotifier;
    OrderDao orderDao;
    YXJobsManager jobsManager;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.textOrderNum)
    TextView textOrderNum;
    @Bind(R.id.textPrice)
    TextView textPrice;
    @Bind(R.id.radioAlipay)
    RadioButton radioAlipay;

    /**
     * -1 when the activity is started without the extra; it is then sent as is to the price
     * request, the bill job and the paid check.
     */
    private long orderId;
    /**
     * Null until the price request delivers; onClickPay treats it as the sign that the price is
     * known.
     */
    private OrderPrice orderPrice;

    public static Intent newIntent(Context context, long orderId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void initViews() {
        // The four injected fields are never assigned in this class, so they depend on this call.
        Core.getInstance().getSessionComponent().injectPayActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Needs the bind on the line above, since toolbar is null before it.
        setSupportActionBar(toolbar);
        // Read before loadPrice, which sends it.
        orderId = getIntent().getLongExtra(ORDER_ID, -1);
        loadPrice();
    }

    private void loadPrice() {
        Net.getOrderPrice(orderId)
                .compose(this.<OrderPrice>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(Net.<OrderPrice>progressDialog(this))
                .compose(Net.<OrderPrice>toastErrors(this))
                .subscribe(new Subscriber<OrderPrice>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderPrice price) {
                        // Kept for onClickPay, which needs both the order number and the price.
                        orderPrice = price;
                        textOrderNum.setText(getString(R.string.text_history_order_num, price.getOrderNum()));
                        // text_upload_price takes the price and then the freight. Only getPrice()
                        // is passed on when paying.
                        textPrice.setText(getString(R.string.text_upload_price, price.getPrice(), price.getFreight()));
                    }
                });
    }

    @OnClick(R.id.btnPay)
    void onClickPay() {
        // A click before the price has loaded, or after the load failed, reloads it instead of
        // paying; the user taps again once the price is shown.
        if (orderPrice == null) {
            loadPrice();
            return;
        }
        // The title and description both carry the order number; getPrice() and the radio button's
        // checked state are passed with them.
        BP.pay(getString(R.string.text_pay_title, orderPrice.getOrderNum()),
                getString(R.string.text_pay_description, orderPrice.getOrderNum()),
                orderPrice.getPrice(), radioAlipay.isChecked(), new PListener() {
                    // The parameter here is the payment's bill id, while the field orderId is the
                    // app's order; both go into the job.
                    @Override
                    public void orderId(String billId) {
                        // The server learns the bill even if this screen is gone by then.
                        jobsManager.addJob(new CommitBmobBillJob(orderId, billId));
                    }

                    @Override
                    public void succeed() {
                        // Success from the callback is not taken as final: the order is marked
                        // paid only after the server check in checkPaid delivers.
                        checkPaid();
                    }

                    @Override
                    public void fail(int code, String reason) {
                        // 0 reports failure to listeners; checkPaid posts 1 once payment is
                        // confirmed.
                        RxBus.getInstance().post(new BillPayResultEvent(0));
                        T.showSnackbar(PayActivity.this, getString(R.string.text_pay_fail, reason));
                    }

                    @Override
                    public void unknow() {
                        // Nothing is posted or stored for an unknown outcome, so the order's local
                        // state stays as it was.
                        T.showSnackbar(PayActivity.this, R.string.text_pay_unknown);
                    }
                });
    }

    private void checkPaid() {
        Net.checkOrderPaid(orderId, PayItem.DEFAULT)
                .compose(this.<NetEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(Net.<NetEntity>progressDialog(this))
                .compose(Net.<NetEntity>toastErrors(this))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetEntity netEntity) {
                        // Any delivered item counts as confirmation, and the NetEntity's content
                        // is not read. The local state, the notification, the event and closing
                        // the screen then follow in that order.
                        orderDao.updateState(orderId, Order.STATE_PAID);
                        // The notification id is the order id cast to int, so values beyond the
                        // int range wrap; for example, 4294967297 becomes 1.
                        sessionNotifier.cancel((int) orderId);
                        RxBus.getInstance().post(new BillPayResultEvent(1));
                        T.showToast(getString(R.string.text_pay_success));
                        finish();
                    }
                });
    }
}
