/*
 * Connects the push agent to the app's message handling. init must run first, since it creates the
 * agent that the other calls use. It also sends each device token the agent reports to the server.
 * register enables the agent and pulls the messages the device missed, and onLogin binds the
 * user's id as the alias and pulls the user's missed messages. Push and offline messages both go
 * through receiveMessage, which drops any id already saved, stores the message, reports it
 * received and hands it to handleMessage. handleMessage shows the message as a notification or
 * opens its target right away.
 */
package net.idik.yinxiang.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.dao.MessageDao;
import net.idik.yinxiang.data.entity.Message;
import net.idik.yinxiang.data.netentity.Messages;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.feature.browser.YXWebBrowserActivity;
import net.idik.yinxiang.feature.dialog.SimpleDialogActivity;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.push.umeng.UmengMessageConverter;
import net.idik.yinxiang.push.umeng.UmengPushAgent;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Drives the push agent: sends the device token to the server, binds the logged-in user as the
 * alias, and shows push and offline messages, each once, as a notification or straight away.
 */
public class PushManager implements MessageReceiver, MessageHandler {

    /**
     * The alias type under which the user's id is bound, so the server can push to the user rather
     * than to one device.
     */
    private static final String ALIAS_TYPE = "yinxiang_user";

    private static PushManager instance;

    /**
     * Null until init runs; register, onLogin, onLogout and onActivityCreated all dereference it.
     */
    private AbsPushAgent pushAgent;
    /**
     * Set by register and used when offline messages are handled, so register must run before they
     * arrive.
     */
    private Context context;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void init() {
        pushAgent = new UmengPushAgent(new UmengMessageConverter(), this, new UmengPushAgent.OnReceiverDeviceTokenListener() {
            @Override
            public void onDeviceTokenReceived(String deviceToken) {
                // The server's answer is not used, so a failure to send the token is ignored.
                ignoreResult(Net.addDeviceToken(deviceToken));
            }
        });
    }

    /**
     * Enables the agent and fetches the messages sent to this device while it was away.
     */
    public void register(Context context) {
        // The context is stored before the fetch starts, because the messages that come back are
        // handled with this field.
        this.context = context;
        pushAgent.enable();
        receiveOfflineMessages(Net.listOfflineMessagesByDevice());
    }

    public void onLogin() {
        // Reads the session user's id, so a user must be logged in when this is called.
        pushAgent.setAlias(ALIAS_TYPE, String.valueOf(Core.getInstance().getSessionUser().getId()));
        receiveOfflineMessages(Net.listOfflineMessagesByUser());
    }

    public void onLogout() {
        // Must run before the session user is cleared, since the alias removed is built from that
        // user's id.
        pushAgent.deleteAlias(ALIAS_TYPE, String.valueOf(Core.getInstance().getSessionUser().getId()));
    }

    public void onActivityCreated() {
        pushAgent.startPush();
    }

    @Override
    public void receiveMessage(Context context, Message message) {
        // The converter gives null for a payload that is not a message.
        if (message == null) {
            return;
        }
        MessageDao messageDao = Core.getInstance().getAppComponent().getMessageDao();
        // The message id is the dedupe key, so a message arriving both by push and in an offline
        // list is handled only once.
        if (messageDao.hasMessage(message.getId())) {
            return;
        }
        // The message is saved before anything else, so a second copy arriving during the report
        // call is already seen as a duplicate.
        messageDao.saveMessage(message);
        // A user message is reported against the logged-in user and any other against the device,
        // matching the two offline lists it can come from.
        ignoreResult(message.checkIsUserMessage()
                ? Net.markMessageReceivedByUser(message.getId())
                : Net.markMessageReceivedByDevice(message.getId()));
        handleMessage(context, message);
    }

    @Override
    public void handleMessage(Context context, Message message) {
        Intent intent = createActionIntent(context, message);
        if (message.isNotification()) {
            // Each flag adds one default; a message with vibrate and voice gets DEFAULT_VIBRATE |
            // DEFAULT_SOUND, and none set leaves 0, a silent notification.
            int defaults = 0;
            if (message.isVibrate()) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }
            if (message.isLed()) {
                defaults |= Notification.DEFAULT_LIGHTS;
            }
            if (message.isVoice()) {
                defaults |= Notification.DEFAULT_SOUND;
            }
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(message.getTicker())
                    .setContentTitle(message.getTitle())
                    .setContentText(message.getMessage())
                    .setContentIntent(PendingIntent.getActivity(context, (int) message.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setAutoCancel(true)
                    .setDefaults(defaults)
                    .build();
            // The message id is both the notification id and the PendingIntent request code, so a
            // message with the same id replaces the earlier one.
            Core.getInstance().getAppComponent().getAppNotifier().notify((int) message.getId(), notification);
        } else {
            // NEW_TASK is needed because the context may not be an activity, and starting an
            // activity from another context requires it.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private Intent createActionIntent(Context context, Message message) {
        // The action type picks the target: an external browser, the in-app browser, a dialog
        // screen, a named activity, or, for any other value, the app's launch screen.
        switch (message.getActionType()) {
            case Message.ACTION_SYSTEM_BROWSER:
                return new Intent(Intent.ACTION_VIEW, Uri.parse(message.getUrl()));
            case Message.ACTION_WEB_VIEW:
                // The in-app browser shows the message title as its title.
                return YXWebBrowserActivity.createIntent(context, message.getUrl())
                        .putExtra("TITLE", message.getTitle());
            case Message.ACTION_DIALOG_ACTIVITY:
                // The dialog screen receives the title, content and url as extras so it can show
                // them and act on the url.
                return new Intent(context, SimpleDialogActivity.class)
                        .putExtra("title", message.getTitle())
                        .putExtra("content", message.getContent())
                        .putExtra("actionUrl", message.getUrl());
            case Message.ACTION_ACTIVITY:
                // The url names an activity class of this app, as SimpleDialogActivity's actionUrl
                // does.
                return new Intent().setClassName(context.getPackageName(), message.getUrl());
            default:
                // Unknown action types fall back to opening the app as the launcher would.
                return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
    }

    private void receiveOfflineMessages(Observable<Messages> messages) {
        // A failed fetch goes to Actions.empty and is dropped, so missing offline messages do not
        // interrupt startup or login.
        messages.subscribe(new Action1<Messages>() {
            @Override
            public void call(Messages messages) {
                // Each message goes through receiveMessage, so offline messages are deduped, saved
                // and reported just like pushed ones.
                for (Message message : messages.getList()) {
                    receiveMessage(context, message);
                }
            }
        }, Actions.empty());
    }

    /**
     * Nothing waits on the answer, so a failure is dropped.
     */
    private static void ignoreResult(Observable<NetEntity> result) {
        result.subscribe(Actions.empty(), Actions.empty());
    }
}
