package net.idik.yinxiang.net;

import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.notification;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Server;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.job.SessionObjects;
import net.idik.yinxiang.launch.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Net's calls through the app's ApiComponent against the server stand-in, with the JSESSIONID the
 * app's cookie jar keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class NetSessionTest {

    private Server server;

    @Before
    public void setUp() {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // Clears the cookie jar, which outlives the test's app
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    @Test
    public void registeredUserIsServedWithTheSessionCookieUntilLogout() throws Exception {
        Core core = Core.getInstance();
        User user = SessionObjects.register(server, "13800000002", "secret2");
        assertTrue(core.hasValidSession());
        assertTrue(core.isLoggedIn());
        assertEquals(user.getId(), core.getSessionUser().getId());
        assertEquals("13800000002", result(Net.getUserInfo()).getPhone());

        // The session's RefreshUserInfoJob fetches the profile again on each login (and app start)
        result(Net.updateUsername("Alice"));
        core.onUserLoggedIn();
        // The refresh runs asynchronously after onUserLoggedIn, so await polls until the session
        // user shows the new name. The DAO check then confirms the job also stored it locally.
        await(() -> "Alice".equals(Core.getInstance().getSessionUser().getUsername()));
        assertEquals("Alice", new SessionObjects().userDao.findById(user.getId()).getUsername());

        core.onUserLoggedOut();
        assertFalse(core.hasValidSession());
        // Without the session cookie the server refuses getUserInfo, which must end in onError
        // rather than a value.
        assertTrue(notification(Net.getUserInfo()).isOnError());

        // Logging in again returns the same id and the name set earlier, so the update was kept on
        // the server, not only in the app.
        assertEquals(user.getId(), result(Net.login("13800000002", "secret2")).getId());
        assertEquals("Alice", result(Net.getUserInfo()).getUsername());
    }
}
