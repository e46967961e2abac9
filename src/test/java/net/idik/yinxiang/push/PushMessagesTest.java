package net.idik.yinxiang.push;

import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import backend.Server;
import net.idik.yinxiang.feature.browser.YXWebBrowserActivity;
import net.idik.yinxiang.feature.dialog.SimpleDialogActivity;
import net.idik.yinxiang.feature.setting.SettingActivity;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.net.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Push messages from the server, delivered to the app's handler as the push service does. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Server server;
    private String sent;

    @Before
    public void setUp() throws InterruptedException {
        server = LocalServer.start();
        // the token the push agent's registration gives the server, now that the app is pointed at it
        result(Net.addDeviceToken(PushAgent.getInstance(app).getRegistrationId()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Delivers the server's message; gives the screen (or other app) it opened. */
    private Intent push(String json) {
        UMessage message = new UMessage();
        // server.push returns the payload string it sent. Keeping it in sent lets a test deliver
        // the exact same message a second time.
        message.custom = sent = server.push(json);
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, message);
        // Gives null when the handler started nothing, which the assertions use to detect a
        // repeated or notification-only message.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachActionTypeShowsItsMessageOnceAndMarksItReceived() throws Exception {
        Intent dialog = push("{\"title\":\"T\",\"content\":\"C\",\"actionType\":3,\"notifyType\":0}");
        assertEquals(SimpleDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("C", dialog.getStringExtra("content"));
        // Redelivering the same payload starts nothing, because a message already shown is not
        // shown again.
        assertNull(push(sent));

        assertEquals(YXWebBrowserActivity.class.getName(),
                push("{\"actionType\":2,\"notifyType\":0,\"url\":\"http://127.0.0.1/\"}").getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(),
                push("{\"actionType\":4,\"notifyType\":0,\"url\":\"" + SettingActivity.class.getName() + "\"}").getComponent().getClassName());
        // Unlike type 2, which opens the in-app browser, type 1 leaves the app as an ACTION_VIEW
        // intent with the URL as its data.
        Intent browser = push("{\"actionType\":1,\"notifyType\":0,\"url\":\"http://example.com/\"}");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/", browser.getDataString());

        // notifyType 8 posts a notification instead of opening a screen, so no activity starts and
        // the title N appears on the first posted notification.
        assertNull(push("{\"title\":\"N\",\"actionType\":3,\"notifyType\":8}"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("N", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());

        // none left unreceived (the app reads an empty list as none)
        for (int i = 0; result(Net.listOfflineMessagesByDevice()).getList() != null; i++) {
            assertTrue("not all marked received", i < 100);
            ShadowLooper.idleMainLooper();
        }
    }
}
