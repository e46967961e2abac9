/*
 * Tests the discuss-me board against a local server, for a registered user and for a guest.
 * openBoard runs the activity's setup and waits for its first adapter item, and serverComments
 * reads the first twenty comments back through Net. The tests check paging at the footer and like
 * toggling both on screen and on the server. They check that a guest is sent to the login screen,
 * and that a comment posted with two picked photos reaches the server. Results between screens are
 * passed by hand through shadow receiveResult calls, with intents read from the shadows.
 */
package net.idik.yinxiang.feature.discussme;

import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.image;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.DiscussMe;
import net.idik.yinxiang.data.entity.DiscussMeParams;
import net.idik.yinxiang.feature.discussme.send.SendDiscussionActivity;
import net.idik.yinxiang.feature.login.LoginActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The discuss-me board of a logged-in user: pages, likes, and a comment posted with photos. */
@RunWith(RobolectricTestRunner.class)
public class DiscussMeTest {

    /**
     * Holds the picked image files; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    private static RecyclerView openBoard(ActivityController<DiscussMeActivity> board) throws InterruptedException {
        // The board's setup call is made here, so callers pass a built but not yet created
        // controller.
        RecyclerView list = (RecyclerView) board.setup().get().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static List<DiscussMe> serverComments() throws InterruptedException {
        // The tests treat index 0 as the newest comment, the same one shown in the board's first
        // comment row at position 1.
        return result(Net.listComments(20)).getList();
    }

    @Test
    public void theBoardLoadsTheNextPageAtItsFooterAndLikesAComment() throws Exception {
        SessionObjects.register(server, "13800000013", "secret13");
        // Ten comments are posted through Net before the board opens, each with an empty photo
        // list.
        for (int i = 0; i < 10; i++) {
            result(Net.addComment(DiscussMeParams.newDiscussMeParamsString("第" + i + "条", new ArrayList<>())));
        }
        RecyclerView list = openBoard(Robolectric.buildActivity(DiscussMeActivity.class));
        // the announcement, ten comments and the footer
        assertEquals(12, list.getAdapter().getItemCount());
        // Position 11 is the footer; scrolling to it binds it, which triggers the next page load,
        // and the test expects 13 items once it arrives.
        list.scrollToPosition(11);
        // the older page is laid out where the footer was
        await(() -> list.getAdapter().getItemCount() == 13 && list.findViewHolderForAdapterPosition(11) != null);

        // Scrolling back binds position 1, the newest comment, so its like button and count can be
        // read.
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        View item = list.findViewHolderForAdapterPosition(1).itemView;
        // The first tap sets the count to 1 and the server's like flag; the second tap sets both
        // back.
        item.findViewById(R.id.imageLike).performClick();
        await(() -> ((TextView) item.findViewById(R.id.textLikeCount)).getText().toString().equals("1"));
        assertTrue(serverComments().get(0).isLike());
        item.findViewById(R.id.imageLike).performClick();
        await(() -> ((TextView) item.findViewById(R.id.textLikeCount)).getText().toString().equals("0"));
        assertFalse(serverComments().get(0).isLike());

        // a row shown again for a comment with no user shows no name
        DiscussMe noUser = serverComments().get(1);
        // The user is cleared on a copy read from the server, and bindData is called directly on
        // the holder to test the null-user branch.
        noUser.setUser(null);
        ((DiscussMeViewHolder) list.findViewHolderForAdapterPosition(1)).bindData(noUser);
        assertEquals("", ((TextView) item.findViewById(R.id.textName)).getText().toString());
    }

    @Test
    public void aGuestIsSentToLogInToLikeOrPost() throws Exception {
        ActivityController<DiscussMeActivity> board = Robolectric.buildActivity(DiscussMeActivity.class);
        RecyclerView list = openBoard(board);
        // As a guest, both the like tap and the send menu item start LoginActivity instead of
        // acting.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageLike).performClick();
        shadowOf(board.get()).clickMenuItem(R.id.menu_item_send);
        // lets the debounced click listeners take taps again
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes each intent as it returns it, so two passes check both
        // login starts in order.
        for (int i = 0; i < 2; i++) {
            assertEquals(LoginActivity.class.getName(), shadowOf(board.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aCommentPostedWithPhotosShowsOnTheBoard() throws Exception {
        SessionObjects.register(server, "13800000013", "secret13");
        ActivityController<DiscussMeActivity> board = Robolectric.buildActivity(DiscussMeActivity.class);
        RecyclerView list = openBoard(board);
        ShadowActivity shadowBoard = shadowOf(board.get());
        shadowBoard.clickMenuItem(R.id.menu_item_send);
        // The intent is kept so the board can later receive the post screen's result through
        // receiveResult with the same intent.
        Intent send = shadowBoard.getNextStartedActivityForResult().intent;
        assertEquals(SendDiscussionActivity.class.getName(), send.getComponent().getClassName());

        Activity post = Robolectric.buildActivity(SendDiscussionActivity.class, send).setup().get();
        EditText content = (EditText) post.findViewById(R.id.editContent);
        // Sending with empty content sets an error on the content field and keeps the screen open.
        shadowOf(post).clickMenuItem(R.id.menu_item_send);
        assertNotNull(content.getError());
        content.setText("照片很清晰");
        RecyclerView photos = (RecyclerView) post.findViewById(R.id.recyclerView);
        // The first cell of the photo grid opens the picker for a result; the test answers it with
        // two image paths under select_result.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ripple).performClick();
        // Two image files of different sizes are written into the temporary folder, and their
        // paths are handed to the post screen.
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(image(folder, "a.png", 40, 30), image(folder, "b.png", 20, 50)));
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        shadowOf(post).clickMenuItem(R.id.menu_item_send);
        await(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        // Returning RESULT_OK to the board makes it reload, and the test expects four items
        // afterwards.
        shadowBoard.receiveResult(send, Activity.RESULT_OK, null);
        await(() -> list.getAdapter().getItemCount() == 4);
        DiscussMe posted = serverComments().get(0);
        assertEquals("照片很清晰", posted.getContent());
        assertEquals(2, posted.getPhotos().size());
    }
}
