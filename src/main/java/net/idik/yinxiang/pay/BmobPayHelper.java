package net.idik.yinxiang.pay;

import android.app.Activity;

import c.b.BP;

/**
 * Tells whether the Bmob pay SDK can take a payment, and readies it when it can't; the pay screen
 * is opened only once it is ready.
 */
public class BmobPayHelper {

    private static final String BMOB_APP_KEY = "BMOB_APP_KEY_PLACEHOLDER";

    public boolean isReady() {
        return BP.isInit();
    }

    public boolean isAvailable() {
        return isReady();
    }

    public void prepare(Activity activity) {
        BP.init(activity.getApplicationContext(), BMOB_APP_KEY);
    }
}
