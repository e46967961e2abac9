/*
 * Tests the customer-service chat reached through an implicit consult action, run against a local
 * server. openChat resolves the action to its declared activity and builds ConsultActivity, which
 * must finish at once after starting the chat service's ServiceActivity. It then returns the text
 * of the chat's first content view. The test checks that this text names the registered user's id,
 * then shows the visitor marker after logout.
 */
package net.idik.yinxiang.feature.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Server;
import com.qiyukf.unicorn.api.ServiceActivity;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.job.SessionObjects;
import net.idik.yinxiang.launch.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer-service chat as the help pages open it: the chat service's screen with the session's user. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {
    private Server server;

    @Before
    public void setUp() {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // Logging out before stopping the server keeps the session in the Core singleton from
        // carrying into the next test.
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    /** The text of the chat screen that the consult action opens. */
    private static String openChat() {
        Application app = RuntimeEnvironment.getApplication();
        Intent consult = new Intent("net.idik.yinxiang.action.consult");
        // resolveActivity maps the action to the activity that declares it, and setClassName makes
        // the intent explicit for buildActivity. If no activity declares the action,
        // resolveActivity returns null and this line throws.
        String name = app.getPackageManager().resolveActivity(consult, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(ConsultActivity.class, consult.setClassName(app, name)).setup().get();
        // ConsultActivity is expected to finish during setup, after it has started the chat screen
        // whose intent is read next.
        assertTrue(activity.isFinishing());
        Activity chat = Robolectric.buildActivity(ServiceActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.text_consult_title), chat.getTitle().toString());
        // The chat's first content child is read as a TextView; the assertions look for the user
        // or visitor marker in its text.
        return ((TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void theChatOpensWithTheLoggedInUserAndAsAVisitorAfterLogout() throws Exception {
        User user = SessionObjects.register(server, "13800000014", "secret14");
        // SessionObjects.register leaves the new user logged in, so the chat must carry that
        // user's id.
        assertTrue(openChat().contains("用户 " + user.getId()));

        // After logout the same action must open the chat as a visitor.
        Core.getInstance().onUserLoggedOut();
        assertTrue(openChat().contains("访客"));
    }
}
