/*
 * Turns upload events from the RxBus into notifications for the logged-in session. The constructor
 * subscribes at once: progress events post an ongoing progress notification, and commit events
 * replace it under the same order id. Every id posted through notify is remembered, so clear can
 * cancel all of them at logout. unregisterAll stops the event listening, and the two are meant to
 * be called together when the session ends.
 */
package net.idik.yinxiang.notifier;

import android.app.Notification;
import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;

import java.util.HashSet;
import java.util.Set;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.OrderCommittedEvent;
import net.idik.yinxiang.bus.event.OrderPhotosUploadEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.feature.order.details.OrderDetailActivity;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The order-upload notifications of one session, one per order (id = order id): the upload
 * progress, then "uploaded" once the order's photo info is committed. Core unregisters and clears
 * it when the session ends.
 */
public class SessionNotifier extends AppNotifier {

    /**
     * Ids of the notifications posted through this notifier. notify, cancel and clear read and
     * change it under the notifier's lock.
     */
    private final Set<Integer> ids = new HashSet<>();
    /**
     * Holds both bus subscriptions so unregisterAll can end them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SessionNotifier() {
        subscriptions.add(RxBus.getInstance().toObservable(OrderPhotosUploadEvent.class)
                .subscribe(new Action1<OrderPhotosUploadEvent>() {
                    @Override
                    public void call(OrderPhotosUploadEvent event) {
                        // The order id, cast to int, is the notification id, so each new progress
                        // event replaces the last one for that order. For example, a progress of
                        // 0.42 shows 42 of 100 on the bar.
                        SessionNotifier.this.notify((int) event.getOrderId(), builder(event.getOrderId())
                                .setContentTitle(Core.getInstance().getString(R.string.text_notify_order_uploading))
                                .setContentText(Core.getInstance().getString(R.string.text_notify_order_upload_progress,
                                        event.getRemaining(), event.getTotal()))
                                .setProgress(100, (int) (event.getProgress() * 100), false)
                                .setOngoing(true)
                                .build());
                    }
                }));
        subscriptions.add(RxBus.getInstance().toObservable(OrderCommittedEvent.class)
                .subscribe(new Action1<OrderCommittedEvent>() {
                    @Override
                    public void call(OrderCommittedEvent event) {
                        // Same id as the progress notification, so it replaces the progress bar.
                        // Auto-cancel removes it once the user taps it.
                        SessionNotifier.this.notify((int) event.getOrderId(), builder(event.getOrderId())
                                .setContentTitle(Core.getInstance().getString(R.string.text_notify_order_uploaded))
                                .setContentText(Core.getInstance().getString(R.string.text_notify_order_to_pay))
                                .setAutoCancel(true)
                                .build());
                    }
                }));
    }

    private NotificationCompat.Builder builder(long orderId) {
        // The order id is the request code, so each order gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the intent extras if one already exists.
        PendingIntent intent = PendingIntent.getActivity(Core.getInstance(), (int) orderId,
                OrderDetailActivity.newIntent(Core.getInstance(), orderId),
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(Core.getInstance())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(intent);
    }

    @Override
    public synchronized void notify(int id, Notification notification) {
        // The id is recorded before posting, so clear sees it even if posting fails afterwards.
        ids.add(id);
        super.notify(id, notification);
    }

    @Override
    public synchronized void cancel(int id) {
        ids.remove(id);
        super.cancel(id);
    }

    /**
     * Removes every notification this session has shown.
     */
    public synchronized void clear() {
        for (int id : ids) {
            // super.cancel is used rather than this.cancel, because this.cancel would remove from
            // ids while the loop is going through it.
            super.cancel(id);
        }
        ids.clear();
    }

    /**
     * Stops listening to the session's upload events.
     */
    public void unregisterAll() {
        // CompositeSubscription.clear unsubscribes both listeners but leaves the composite usable;
        // the notifier's posted notifications stay until clear is called.
        subscriptions.clear();
    }
}
