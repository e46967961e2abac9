// Stands in for the Qiyu SDK's notification options: the screen a chat notification opens.
package com.qiyukf.unicorn.api;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
}
