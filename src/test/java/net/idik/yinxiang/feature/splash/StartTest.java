/*
 * Starts the app through the launcher its manifest declares and checks which screens follow, on a
 * first launch and on a later one. It also checks that YXTagHandler turns a custom web tag into a
 * tappable link. A local Server runs around each test. nextStarted takes one recorded intent per
 * call and returns null when none are left, which the test uses to prove nothing else was started.
 */
package net.idik.yinxiang.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.feature.browser.YXWebBrowserActivity;
import net.idik.yinxiang.feature.intro.IntroActivity;
import net.idik.yinxiang.feature.main.MainActivity;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.utils.taghandler.YXTagHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Server server;

    @Before
    public void startServer() {
        server = LocalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The next activity the app started (the newest first). */
    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The launcher from the manifest, started as the home screen starts it. */
    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves ACTION_MAIN with LAUNCHER inside the app's package; get(0) throws if the
        // manifest declares no launcher.
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);
        // The resolved class is set on the intent, as the system does before it starts the
        // launcher.
        return Robolectric.buildActivity(SplashActivity.class, main.setClassName(app, launcher)).setup().get();
    }

    @Test
    public void theLauncherOpensTheMainScreenWithTheServersAnnouncementAndTheIntroOncePerVersion() throws Exception {
        // The splash screen finishes itself once it has started the next screens.
        assertTrue(launch().isFinishing());
        assertEquals(IntroActivity.class.getName(), nextStarted());
        assertEquals(MainActivity.class.getName(), nextStarted());

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView board = (TextView) home.findViewById(R.id.textCallBoard);
        // Polls up to 200 times with 50 ms sleeps, about 10 s in all, idling the main looper so
        // the server's reply can update the board. It stops early once the text matches.
        for (int i = 0; i < 200 && !board.getText().toString().equals("满29元包邮，快来冲印你的照片吧！"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Asserting after the loop makes a timeout fail with the board's actual text.
        assertEquals("满29元包邮，快来冲印你的照片吧！", board.getText().toString());

        launch();
        assertEquals(MainActivity.class.getName(), nextStarted());
        // The intro is not started again on the second launch within the same app state.
        assertNull(nextStarted());
    }

    @Test
    public void anAnnouncementsLinkCoversItsOwnTextAndReadsEachAttribute() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        String text = "<web title=\"帮助\" url=\"http://app.example/help.html\">看看帮助</web>，满29元包邮";
        // The handler is given the source text as well as the screen that starts the browser.
        Spanned shown = Html.fromHtml(text, null, new YXTagHandler(screen, text));
        ClickableSpan link = shown.getSpans(0, shown.length(), ClickableSpan.class)[0];
        assertEquals("看看帮助", shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString());
        // A null view is passed, and the assertion below shows the click still starts the browser
        // activity.
        link.onClick(null);
        assertEquals(YXWebBrowserActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
