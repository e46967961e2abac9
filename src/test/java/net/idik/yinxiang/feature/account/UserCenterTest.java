/*
 * Logs a new user in on a local server before each test, opens the user centre and drives it
 * through the Screens helpers; after each test the user is logged out and the server stopped. Each
 * edit screen is opened from the intent the centre started, and each change is checked both on the
 * centre and on the server through Net.getUserInfo.
 */
package net.idik.yinxiang.feature.account;

import static net.idik.yinxiang.feature.Screens.error;
import static net.idik.yinxiang.feature.Screens.root;
import static net.idik.yinxiang.feature.Screens.tap;
import static net.idik.yinxiang.feature.Screens.type;
import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.image;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.User;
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

/** The user centre and its edit screens change the nickname, the phone and the avatar, on the server too. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;
    private UserCenterActivity centre;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        // The user is logged in before the centre is built, so the centre opens with that user's
        // details.
        SessionObjects.register(server, "13800000041", "secret41");
        centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    /** Taps the centre's entry and opens the screen it started. */
    private <A extends Activity> A open(int id, Class<A> screen) {
        tap(root(centre), id);
        // The intent that the tap started builds the edit screen, so any extras it carries reach
        // that screen.
        return Robolectric.buildActivity(screen, shadowOf(centre).getNextStartedActivity()).setup().get();
    }

    private String shown(int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameAndPhoneAreSavedAndShownAndABadPhoneIsRefused() throws Exception {
        NicknameEditActivity nickname = open(R.id.textNickname, NicknameEditActivity.class);
        // the keyboard comes up with the cursor after the current nickname
        EditText field = nickname.findViewById(R.id.editNickname);
        int end = field.length();
        InputMethodManager keyboard = (InputMethodManager) Core.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The test waits for the keyboard, then checks that the cursor sits at the end with
        // nothing selected.
        await(shadowOf(keyboard)::isSoftInputVisible);
        assertEquals(end, field.getSelectionStart());
        assertEquals(end, field.getSelectionEnd());
        type(root(nickname), R.id.editNickname, "小印");
        tap(root(nickname), R.id.btnSave);
        // Saving finishes the screen, and the test waits for that before opening the next one.
        await(nickname::isFinishing);

        PhoneEditActivity phone = open(R.id.textPhone, PhoneEditActivity.class);
        // Ten digits are refused: the field shows an error and the screen stays open.
        type(root(phone), R.id.editPhone, "1380000004");
        tap(root(phone), R.id.btnSave);
        assertEquals("请输入正确的手机号", error(root(phone), R.id.editPhone).toString());
        // Eleven digits are accepted.
        type(root(phone), R.id.editPhone, "13800000042");
        tap(root(phone), R.id.btnSave);
        await(phone::isFinishing);

        assertEquals("小印", shown(R.id.textNickname));
        assertEquals("13800000042", shown(R.id.textPhone));
        // The server's copy is read back, to check that the change reached it and not only the
        // screen.
        User onServer = result(Net.getUserInfo());
        assertEquals("小印", onServer.getUsername());
        assertEquals("13800000042", onServer.getPhone());
    }

    @Test
    public void aPickedImageIsUploadedAndBecomesTheAvatar() throws Exception {
        // Tapping the avatar starts a picker, whose result is faked with a list of one path under
        // "select_result".
        tap(root(centre), R.id.imageAvatar);
        ArrayList<String> picked = new ArrayList<>();
        String me = image(folder, "me.png", 64, 64);
        picked.add(me);
        shadowOf(centre).receiveResult(shadowOf(centre).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // The upload is done once the session user has an avatar URL.
        await(() -> Core.getInstance().getSessionUser().getAvatar() != null);

        String avatar = Core.getInstance().getSessionUser().getAvatar();
        assertEquals(avatar, result(Net.getUserInfo()).getAvatar());
        try (InputStream served = new URL(avatar).openStream()) {
            // The file served at the avatar URL must match the picked image byte for byte.
            assertArrayEquals(Files.readAllBytes(Paths.get(me)), served.readAllBytes());
        }
    }
}
