/*
 * Runs against a local server that is started before each test and stopped after it, with a logout
 * first so that no session carries over.
 */
package net.idik.yinxiang.business;

import static net.idik.yinxiang.job.SessionObjects.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import backend.Server;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.job.SessionObjects;
import net.idik.yinxiang.launch.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The visitor's basket moves to the user on login (Core.onUserLoggedIn runs DataMigrationHelper);
 * logout starts a guest session again.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
    public void visitorPhotosMoveToTheUserOnLoginAndLogoutStartsAnEmptyGuestBasket() throws Exception {
        Core core = Core.getInstance();
        String first = image(folder, "a.png", 40, 30);
        // The photos go into the visitor's session, before any user exists.
        new SessionObjects().photoDao.addPhotos(Arrays.asList(first, image(folder, "b.png", 20, 50)));

        SessionObjects.register(server, "13800000004", "secret4");
        assertTrue(core.isLoggedIn());
        // The basket is read through a new SessionObjects, which reads the session now in force.
        List<Photo> basket = new SessionObjects().photoDao.findPhotos();
        assertEquals(2, basket.size());
        // The basket lists newest first, so the first photo added sits at index 1.
        assertEquals(first, basket.get(1).getPath());

        core.onUserLoggedOut();
        assertFalse(core.isLoggedIn());
        // The guest session's user has id -1, and its basket starts empty.
        assertEquals(-1, core.getSessionUser().getId());
        assertEquals(0, new SessionObjects().photoDao.count());
    }
}
