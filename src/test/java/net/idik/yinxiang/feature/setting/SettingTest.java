/*
 * Drives the settings screens under Robolectric against a local backend Server that is started
 * before each test and stopped after it. Each test taps a settings row and builds the child screen
 * from the intent that tap started, then works on that screen. It checks the effect outside the
 * UI: a fresh SessionObjects reads the print configuration a new photo gets, or the test sees
 * which Server received a Net request.
 */
package net.idik.yinxiang.feature.setting;

import static net.idik.yinxiang.feature.Screens.root;
import static net.idik.yinxiang.feature.Screens.shown;
import static net.idik.yinxiang.feature.Screens.tap;
import static net.idik.yinxiang.feature.Screens.type;
import static net.idik.yinxiang.job.SessionObjects.image;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Collections;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.feature.config.DefaultConfigActivity;
import net.idik.yinxiang.feature.config.EditDefaultConfigActivity;
import net.idik.yinxiang.feature.setting.server.CustomServerActivity;
import net.idik.yinxiang.feature.setting.server.ServerAddActivity;
import net.idik.yinxiang.job.SessionObjects;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.net.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings: the default print options a new photo gets, and the server chosen for the next request. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Gives each test its own directory for the PNG files that SessionObjects.image writes, so
     * photo paths never collide between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The default backend. The server-list test checks that this one never receives the
     * register-code request.
     */
    private Server server;
    private SettingActivity settings;

    @Before
    public void setUp() {
        server = LocalServer.start();
        // setup() runs create, start and resume, so the screen's views exist and can be tapped.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Core is a singleton that outlives each test's activities, so its session is reset before
        // the server goes away.
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    /** Taps the view and starts the screen that the tap started. */
    private static <A extends Activity> ActivityController<A> open(Activity from, int id, Class<A> screen) {
        tap(root(from), id);
        // Robolectric only records a started intent and does not open the screen, so the new
        // activity is built from the recorded intent.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
    }

    @Test
    public void theEditedDefaultPrintOptionsGoToANewPhoto() throws Exception {
        DefaultConfigActivity defaults = open(settings, R.id.textDefaultConfig, DefaultConfigActivity.class).get();
        ActivityController<EditDefaultConfigActivity> edit = open(defaults, R.id.btnEdit, EditDefaultConfigActivity.class);
        shown(edit.get(), "LOMO卡").performClick();
        // The choice is checked only after pause(), the lifecycle step by which the edit screen
        // must have stored it; reading earlier could see the old default.
        edit.pause();

        SessionObjects session = new SessionObjects();
        // Print configurations must be loaded before getPrintConfigs is asked for a photo; result
        // blocks until that call completes or fails.
        result(session.printConfigManager.load());
        long photo = session.photoDao.addPhotos(Collections.singletonList(image(folder, "a.png", 40, 30))).get(0).getId();
        assertEquals("LOMO卡", session.printConfigManager.getPrintConfigs(photo).getActiveMode().getName());
    }

    @Test
    public void aServerAddedAndChosenInTheListTakesTheNextRequest() throws Exception {
        // Port 0 lets the system pick a free port, read back through port(). The finally block
        // stops this server even when an assertion fails.
        Server other = Server.start(0);
        try {
            CustomServerActivity list = open(settings, R.id.textCustomServer, CustomServerActivity.class).get();
            shadowOf(list).clickMenuItem(R.id.menu_item_add);
            ServerAddActivity add = Robolectric.buildActivity(ServerAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            // The trailing-slash URL is both what is typed and the row text that is looked up
            // later.
            String host = "http://127.0.0.1:" + other.port() + "/";
            type(root(add), R.id.editServerName, "other");
            type(root(add), R.id.editServerHost, host);
            tap(root(add), R.id.btnAddServer);
            assertTrue(add.isFinishing());

            RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
            // The new server is the list's last row, so scrolling there makes it laid out and
            // findable by its text.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            ((View) shown(list, host).getParent()).performClick();
            assertTrue(list.isFinishing());
            result(Net.requestRegisterCode("13800000051"));
            // The request reached the newly chosen server and not the default one.
            assertNotNull(other.smsCode("register", "13800000051"));
            assertNull(server.smsCode("register", "13800000051"));
        } finally {
            other.stop();
        }
    }
}
