/*
 * Shows and cancels notifications through the system NotificationManager, fetched from the app's
 * Core on each call.
 */
package net.idik.yinxiang.notifier;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import net.idik.yinxiang.core.Core;

/**
 * Shows and removes the app's notifications.
 */
public class AppNotifier {

    /**
     * Posting again with an id already shown replaces that notification instead of adding a second
     * one.
     */
    public void notify(int id, Notification notification) {
        manager().notify(id, notification);
    }

    public void cancel(int id) {
        manager().cancel(id);
    }

    /**
     * Looked up on every call rather than kept, so the notifier holds no reference of its own.
     */
    private NotificationManager manager() {
        return (NotificationManager) Core.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
