// Stands in for the Umeng push SDK's PushAgent. There is no push service behind it: registering
// answers with a device token made once per install and kept in the app's SharedPreferences,
// alias calls succeed, and no message arrives by itself: the start's `push` action delivers one to
// the message handler the app set, as the push service would.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static PushAgent instance;

    private final SharedPreferences preferences;

    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * No service to identify the app to, so the key and secret are not kept.
     */
    public void setAppkeyAndSecret(String appKey, String appSecret) {
    }

    public void enable() {
        register();
    }

    public void enable(IUmengRegisterCallback callback) {
        callback.onRegistered(register());
    }

    /**
     * Only custom messages are delivered, so there are no notifications to limit.
     */
    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** The handler that a delivered message goes to. */
    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /**
     * Succeeds; without a service there is nothing to bind the alias to.
     */
    public void setAlias(String alias, String type) {
    }

    public void deleteAlias(String alias, String type) {
    }

    public void onAppStart() {
    }

    /**
     * Empty until the device has registered.
     */
    public String getRegistrationId() {
        return preferences.getString(KEY_DEVICE_TOKEN, "");
    }

    private synchronized String register() {
        String token = preferences.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_TOKEN, token).commit();
        }
        return token;
    }
}
