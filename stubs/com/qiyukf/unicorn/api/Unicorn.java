// Stands in for the Qiyu (Unicorn) customer-service SDK's entry point. There is no chat service
// behind it: the service screen is a plain screen under the given title that says no agent is
// online, and no message or unread count ever arrives.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

public class Unicorn {

    static YSFUserInfo userInfo;

    /**
     * Chat images and notifications never occur here, so the options and the image loader are not
     * kept.
     */
    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        context.startActivity(new Intent(context, ServiceActivity.class).putExtra(ServiceActivity.EXTRA_TITLE, title));
    }

    /**
     * null clears the user: the chat is then a visitor's.
     */
    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    /**
     * No message arrives, so there is no notification to turn on or off.
     */
    public static void toggleNotification(boolean on) {
    }
}
