/*
 * Tests a full login and logout against a local server. A user is registered through Net, and the
 * login screen is driven with a wrong password and then the right one. The wrong password must
 * show an error and leave Core logged out. The right one must finish the screen, start
 * MainActivity and set the session user. The settings screen's logout button then finishes that
 * screen and returns Core to a guest. A new settings screen must then hide the logout button.
 */
package net.idik.yinxiang.feature.login;

import static net.idik.yinxiang.feature.Screens.root;
import static net.idik.yinxiang.feature.Screens.shown;
import static net.idik.yinxiang.feature.Screens.tap;
import static net.idik.yinxiang.feature.Screens.tapToLogIn;
import static net.idik.yinxiang.feature.Screens.type;
import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.feature.main.MainActivity;
import net.idik.yinxiang.feature.setting.SettingActivity;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.net.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in on the login screen switches to the user's session; the settings' log-out ends it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Server server;

    @Before
    public void setUp() {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    @Test
    public void theRightPasswordLogsInAndTheSettingsLogOutReturnsToAGuest() throws Exception {
        Core core = Core.getInstance();
        result(Net.requestRegisterCode("13800000031"));
        // Registration uses the code the local server recorded for the register request just made.
        result(Net.register("13800000031", "secret31", server.smsCode("register", "13800000031")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        View root = root(login);
        type(root, R.id.editPhone, "13800000031");
        // A wrong password must show the error text and leave Core logged out.
        type(root, R.id.editPassword, "secret30");
        tap(root, R.id.btnLogin);
        shown(login, "手机号或密码错误");
        assertFalse(core.isLoggedIn());

        type(root, R.id.editPassword, "secret31");
        // tapToLogIn is used for the attempt that succeeds; afterwards the login screen must
        // already be finishing.
        tapToLogIn(root, R.id.btnLogin);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000031", core.getSessionUser().getPhone());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(root(settings), R.id.btnLogout);
        await(settings::isFinishing);
        assertFalse(core.isLoggedIn());
        // A guest's session user has the id -1, not a null user.
        assertEquals(-1, core.getSessionUser().getId());
        // A settings screen opened as a guest hides the logout button with GONE.
        View logout = root(Robolectric.buildActivity(SettingActivity.class).setup().get()).findViewById(R.id.btnLogout);
        assertEquals(View.GONE, logout.getVisibility());
    }
}
