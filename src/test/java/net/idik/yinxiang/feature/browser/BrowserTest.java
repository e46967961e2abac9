/*
 * Robolectric tests of the in-app browser, each run against a local backend that setUp starts and
 * tearDown stops. The first test taps the link in the board's first row and builds the browser
 * from the intent the board started. The second test hands a web-view push message to PushManager
 * and builds the browser from the intent the application started. Both read the WebView shadow for
 * the loaded address and check that back presses step through its history before they finish the
 * activity.
 */
package net.idik.yinxiang.feature.browser;

import static net.idik.yinxiang.job.SessionObjects.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.data.entity.Message;
import net.idik.yinxiang.feature.discussme.DiscussMeActivity;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.push.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The in-app browser as the board's links and the web-page messages open it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Each test starts its own server in setUp and stops it in tearDown, so the static calls the
     * tests make reach the backend only between those two points.
     */
    private Server server;

    @Before
    public void setUp() {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLinkOnTheBoardOpensItsAddressAndBackClosesThePage() throws Exception {
        Activity board = Robolectric.buildActivity(DiscussMeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) board.findViewById(R.id.recyclerView);
        // The board's adapter is filled from the server asynchronously, so the test polls until a
        // row exists before it asks for the view holder at position 0.
        await(() -> list.getAdapter().getItemCount() > 0);
        TextView announcement = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textCallBoard);
        Spanned text = (Spanned) announcement.getText();
        // Clicking the first ClickableSpan, with the TextView as its widget, makes the board start
        // the browser; the shadow records that intent for the next line instead of launching it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(announcement);

        // Building the browser from the recorded intent gives it the same extras the link set.
        Activity browser = Robolectric.buildActivity(YXWebBrowserActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        WebView page = (WebView) browser.findViewById(R.id.fragment);
        assertEquals("http://app.example/help/photo-config-help.html", shadowOf(page).getLastLoadedUrl());
        // A link followed in the page: back returns to the first page, then closes the browser
        shadowOf(page).pushEntryToHistory("http://app.example/help/photo-config-help.html");
        shadowOf(page).pushEntryToHistory("http://app.example/help/group-config-help.html");
        browser.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        // After that goBack no earlier entry is left, so the second press is expected to finish
        // the browser.
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aWebPageMessageOpensThePageUnderItsTitleAndBackClosesOnlyTheTopPage() {
        // The controller is kept rather than only the activity, so the first browser can be paused
        // and stopped once the second opens.
        ActivityController<YXWebBrowserActivity> first = open("http://app.example/news.html", "新品上线");
        Activity browser = first.get();
        assertEquals("新品上线", browser.getTitle().toString());
        assertEquals("http://app.example/news.html", shadowOf((WebView) browser.findViewById(R.id.fragment)).getLastLoadedUrl());

        // Pausing and stopping the first browser leaves it behind the second, as a lower screen in
        // the back stack would be; the second's back press must then finish only the second.
        first.pause().stop();
        Activity second = open("http://app.example/sale.html", "促销").get();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertFalse(browser.isFinishing());
    }

    /**
     * Builds a web-view Message with the given address and title and passes it to PushManager with
     * the application as context. It then builds the browser from the application's next started
     * intent and returns the controller after setup.
     */
    private static ActivityController<YXWebBrowserActivity> open(String url, String title) {
        Application app = RuntimeEnvironment.getApplication();
        Message message = new Message();
        message.setActionType(Message.ACTION_WEB_VIEW);
        message.setUrl(url);
        message.setTitle(title);
        PushManager.getInstance().handleMessage(app, message);
        return Robolectric.buildActivity(YXWebBrowserActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
