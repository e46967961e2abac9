/*
 * Tests the three-step password reset against a local server. First it tries an unregistered
 * phone, which must show an error and stay on step one. Then it registers that phone and walks
 * through the code and new-password pages, reading the code the server recorded for the phone.
 * Each step's view is found with page, filled with type and submitted with tap. At the end the
 * test checks that the old password no longer logs in and the new one does.
 */
package net.idik.yinxiang.feature.findpassword;

import static net.idik.yinxiang.feature.Screens.page;
import static net.idik.yinxiang.feature.Screens.shown;
import static net.idik.yinxiang.feature.Screens.tap;
import static net.idik.yinxiang.feature.Screens.type;
import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.notification;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.net.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password in three steps: phone (a reset code is sent), the code, the new password. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    private Server server;
    /**
     * Kept as a field so tearDown can run it through pause, stop and destroy.
     */
    private ActivityController<FindPasswordActivity> controller;

    @Before
    public void setUp() {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // ends the resend countdown, whose ticks would otherwise lay out this screen during later tests
        controller.pause().stop().destroy();
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    @Test
    public void theResetCodeSetsANewPasswordForARegisteredPhoneOnly() throws Exception {
        controller = Robolectric.buildActivity(FindPasswordActivity.class).setup();
        FindPasswordActivity screen = controller.get();
        View step1 = page(screen, FindPwStep1Fragment.class);
        type(step1, R.id.editPhone, "13800000021");
        tap(step1, R.id.btnNext);
        // The phone is not yet registered, so the error message is shown and the pager stays on
        // page 0.
        shown(screen, "该手机号尚未注册");
        assertEquals(0, screen.viewPager.getCurrentItem());

        result(Net.requestRegisterCode("13800000021"));
        // Registration uses the code the local server recorded for the register request just made.
        result(Net.register("13800000021", "secret21", server.smsCode("register", "13800000021")));
        // Submitting the same phone again now moves the pager to page 1, but only after the server
        // replies, hence the wait.
        tap(step1, R.id.btnNext);
        await(() -> screen.viewPager.getCurrentItem() == 1);
        View step2 = page(screen, FindPwStep2Fragment.class);
        // The reset code is the one the server recorded for this phone when step one succeeded.
        type(step2, R.id.editCode, server.smsCode("reset", "13800000021"));
        tap(step2, R.id.btnNext);
        View step3 = page(screen, FindPwStep3Fragment.class);
        type(step3, R.id.editPassword, "newsecret21");
        tap(step3, R.id.btnNext);
        await(screen::isFinishing);

        assertEquals("密码已重设，请用新密码登录", ShadowToast.getTextOfLatestToast());
        // The old password's login must end in an error notification instead of a result.
        assertTrue(notification(Net.login("13800000021", "secret21")).isOnError());
        assertEquals("13800000021", result(Net.login("13800000021", "newsecret21")).getPhone());
    }
}
