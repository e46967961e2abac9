/*
 * Runs the register screen against a local server and keeps it as a controller so it can be
 * recreated and torn down. sendCode() fills step 1 and waits for the pager to reach step 2, and
 * the server's smsCode() gives the code it sent for a purpose and phone, which the tests then type
 * into step 2. Pages are found by their fragment class with the Screens helpers, and tapToLogIn
 * submits the last step. tearDown destroys the screen, logs out and stops the server.
 */
package net.idik.yinxiang.feature.register;

import static net.idik.yinxiang.feature.Screens.error;
import static net.idik.yinxiang.feature.Screens.page;
import static net.idik.yinxiang.feature.Screens.shown;
import static net.idik.yinxiang.feature.Screens.tap;
import static net.idik.yinxiang.feature.Screens.tapToLogIn;
import static net.idik.yinxiang.feature.Screens.type;
import static net.idik.yinxiang.job.SessionObjects.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.launch.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Registering in three steps: phone (an SMS code is sent), the code (its resend countdown runs once), a password; the new user is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private Server server;
    /**
     * Kept so tearDown can destroy the screen and a test can recreate it.
     */
    private ActivityController<RegisterActivity> controller;
    /**
     * Replaced when the activity is recreated.
     */
    private RegisterActivity screen;

    @Before
    public void setUp() {
        server = LocalServer.start();
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        // ends the resend countdown, whose ticks would otherwise lay out this screen during later tests
        controller.pause().stop().destroy();
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    /** Step 1 with a phone; step 2 is shown once the server sent the code. */
    private View sendCode(String phone) throws InterruptedException {
        View step1 = page(screen, RegisterStep1Fragment.class);
        type(step1, R.id.editPhone, phone);
        tap(step1, R.id.btnNext);
        // The pager reaches page 1 only after the server has answered the code request.
        await(() -> screen.viewPager.getCurrentItem() == 1);
        return page(screen, RegisterStep2Fragment.class);
    }

    @Test
    public void theSmsCodeAndAPasswordRegisterThePhoneAndLogItIn() throws Exception {
        View step2 = sendCode("13800000011");
        TextView resend = (TextView) step2.findViewById(R.id.textResend);
        // The resend text starts with the seconds left; waiting for 58 shows the countdown is
        // running.
        await(() -> resend.getText().toString().startsWith("58 "));
        // The code the server sent for registering this phone.
        type(step2, R.id.editCode, server.smsCode("register", "13800000011"));
        tap(step2, R.id.btnNext);
        // Back from step 3: the one countdown goes on, one second a step, without restarting
        screen.onBackPressed();
        List<Integer> seconds = new ArrayList<>();
        // Records each distinct seconds value read across polls until three have been seen.
        await(() -> {
            int left = Integer.parseInt(resend.getText().toString().split(" ")[0]);
            if (seconds.isEmpty() || seconds.get(seconds.size() - 1) != left) {
                seconds.add(left);
            }
            return seconds.size() == 3;
        });
        // The values must fall one at a time, for example 57, 56, 55, with the first at most 58,
        // so the countdown went on rather than starting over.
        assertTrue(seconds.toString(), seconds.get(0) <= 58 && seconds.get(1) == seconds.get(0) - 1 && seconds.get(2) == seconds.get(0) - 2);
        // Forward again to step 3 for the password.
        tap(step2, R.id.btnNext);
        View step3 = page(screen, RegisterStep3Fragment.class);
        type(step3, R.id.editPassword, "secret11");
        tapToLogIn(step3, R.id.btnNext);

        assertTrue(screen.isFinishing());
        assertTrue(Core.getInstance().isLoggedIn());
        assertEquals("13800000011", Core.getInstance().getSessionUser().getPhone());
    }

    @Test
    public void aScreenRecreatedOnTheCodeStepGoesOnFromIt() throws Exception {
        sendCode("13800000014");
        // recreate() gives a new activity instance, so the field is replaced; the pager must come
        // back on step 2.
        screen = controller.recreate().get();
        View step2 = page(screen, RegisterStep2Fragment.class);
        type(step2, R.id.editCode, server.smsCode("register", "13800000014"));
        tap(step2, R.id.btnNext);
        View step3 = page(screen, RegisterStep3Fragment.class);
        type(step3, R.id.editPassword, "secret14");
        tapToLogIn(step3, R.id.btnNext);
        assertEquals("13800000014", Core.getInstance().getSessionUser().getPhone());
    }

    @Test
    public void badInputStaysOnItsStepWithAnErrorAndAWrongCodeRegistersNothing() throws Exception {
        View step1 = page(screen, RegisterStep1Fragment.class);
        // A number starting with 12 fails the phone check, and the pager stays on page 0.
        type(step1, R.id.editPhone, "12800000012");
        tap(step1, R.id.btnNext);
        assertEquals("请输入正确的手机号", error(step1, R.id.editPhone).toString());
        assertEquals(0, screen.viewPager.getCurrentItem());

        View step2 = sendCode("13800000012");
        // A five-digit code fails the six-digit check, and the pager stays on page 1.
        type(step2, R.id.editCode, "12345");
        tap(step2, R.id.btnNext);
        assertEquals("请输入 6 位验证码", error(step2, R.id.editCode).toString());
        assertEquals(1, screen.viewPager.getCurrentItem());

        // Types a six-digit code that is sure to differ from the sent one: 111111 if the sent code
        // is 000000, otherwise 000000.
        type(step2, R.id.editCode, server.smsCode("register", "13800000012").equals("000000") ? "111111" : "000000");
        tap(step2, R.id.btnNext);
        // The wrong code still passes step 2; it is rejected only on the final submit.
        View step3 = page(screen, RegisterStep3Fragment.class);
        // Five characters is below the six-to-twenty password range.
        type(step3, R.id.editPassword, "12345");
        tap(step3, R.id.btnNext);
        assertEquals("密码长度为 6-20 位", error(step3, R.id.editPassword).toString());
        type(step3, R.id.editPassword, "secret12");
        tap(step3, R.id.btnNext);
        // The server refuses the code, the screen stays on step 3, and nobody is logged in.
        shown(screen, "验证码错误或已过期");
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertFalse(Core.getInstance().isLoggedIn());
    }
}
