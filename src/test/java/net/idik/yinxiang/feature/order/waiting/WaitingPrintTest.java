/*
 * Runs the print basket screen against a local server, with a guest SessionObjects used to read
 * the local photo and config tables. The first test adds photos through the image selector's
 * result, opens a photo and step 1, and then deletes a photo with a long press. The second feeds
 * shares through share(), which resolves the app's share activity, runs it, and then runs the
 * service it started, as the system would. After each action the main looper is idled so the list
 * reflects the database.
 */
package net.idik.yinxiang.feature.order.waiting;

import static net.idik.yinxiang.job.SessionObjects.image;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.feature.order.create.CreateOrderActivity;
import net.idik.yinxiang.feature.receive.ReceivePhotoActivity;
import net.idik.yinxiang.feature.receive.ReceiverPhotoTipViewService;
import net.idik.yinxiang.image.selector.ImageSelectorActivity;
import net.idik.yinxiang.job.SessionObjects;
import net.idik.yinxiang.launch.LocalServer;
import net.idik.yinxiang.utils.AppDirUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The print basket screen: photos picked in the selector, deleted with a long press, shared in. */
@RunWith(RobolectricTestRunner.class)
public class WaitingPrintTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;
    /**
     * Reads the local tables that the screen writes to.
     */
    private SessionObjects session;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        session = new SessionObjects();
    }

    @After
    public void tearDown() {
        // Ends the session so later tests start logged out.
        Core.getInstance().onUserLoggedOut();
        server.stop();
    }

    @Test
    public void pickedPhotosGetPrintOptionsAndALongPressDeletesOne() throws Exception {
        // As the main screen does before the basket opens
        result(session.printConfigManager.load());
        Activity basket = Robolectric.buildActivity(WaitingPrintActivity.class).setup().get();
        // The list has the id fragment; position 0 is the add tile and the photos follow it.
        RecyclerView list = (RecyclerView) basket.findViewById(R.id.fragment);
        // With no photos, next shows the empty-basket toast instead of moving on.
        shadowOf(basket).clickMenuItem(R.id.menu_item_next);
        assertEquals(basket.getString(R.string.text_waiting_print_empty), ShadowToast.getTextOfLatestToast());
        // The add tile opens the image selector for a result.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ripple).performClick();
        Intent selector = shadowOf(basket).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), selector.getComponent().getClassName());

        ArrayList<String> picked = new ArrayList<>(Arrays.asList(image(folder, "a.png", 40, 30), image(folder, "b.png", 20, 50)));
        // The selector answers with the picked file paths under "select_result".
        shadowOf(basket).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        ShadowLooper.idleMainLooper();
        // Two photos plus the add tile.
        assertEquals(3, list.getAdapter().getItemCount());
        List<Photo> photos = session.photoDao.findPhotos();
        assertEquals(2, photos.size());
        for (Photo photo : photos) {
            // Each added photo got its print configs stored.
            assertFalse(session.photoConfDao.findByPhotoId(photo.getId()).isEmpty());
        }

        View photo = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView);
        photo.performClick();
        // Tapping a photo opens a viewer with its path; adapter position 1 shows the second photo
        // findPhotos returns.
        assertEquals(photos.get(1).getPath(), shadowOf(basket).getNextStartedActivity().getStringExtra("arg_image_url"));
        shadowOf(basket).clickMenuItem(R.id.menu_item_next);
        // With photos in the basket, next opens step 1 of order creation.
        assertEquals(CreateOrderActivity.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());

        photo.performLongClick();
        ShadowLooper.idleMainLooper();
        // The first dialog item deletes the photo.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, session.photoDao.findPhotos().size());
        // The deleted photo's configs are removed with it.
        assertTrue(session.photoConfDao.findByPhotoId(photos.get(1).getId()).isEmpty());
    }

    @Test
    public void photosSharedInFromAnotherAppJoinTheOpenBasket() throws Exception {
        Activity basket = Robolectric.buildActivity(WaitingPrintActivity.class).setup().get();
        RecyclerView list = (RecyclerView) basket.findViewById(R.id.fragment);
        // A gallery's content, copied into the app's folder
        Uri shared = Uri.parse("content://gallery.app/images/7");
        // Reading the content URI returns a.png's bytes.
        shadowOf(basket.getContentResolver()).registerInputStream(shared, new FileInputStream(image(folder, "a.png", 40, 30)));
        // A single image shared as one stream.
        share(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, shared));
        // Two file URIs shared in one multiple-send.
        ArrayList<Uri> two = new ArrayList<>(Arrays.asList(Uri.fromFile(new File(image(folder, "b.png", 20, 50))),
                Uri.fromFile(new File(image(folder, "c.png", 30, 30)))));
        share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, two));

        List<Photo> photos = session.photoDao.findPhotos();
        assertEquals(3, photos.size());
        // The third photo findPhotos returns is the one from the content URI: its file now lies
        // under the app's image folder, and it keeps the 40 px width.
        assertTrue(photos.get(2).getPath().startsWith(AppDirUtils.getImageDirPath()));
        assertEquals(40, photos.get(2).getWidth());
        // Three photos plus the add tile.
        assertEquals(4, list.getAdapter().getItemCount());

        Application app = RuntimeEnvironment.getApplication();
        // A share that carries no stream starts no service.
        Robolectric.buildActivity(ReceivePhotoActivity.class, new Intent(app, ReceivePhotoActivity.class).setAction(Intent.ACTION_SEND)).setup();
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** What the system does with a share: the app's share target, then the service it starts. */
    private static void share(Intent send) {
        Application app = RuntimeEnvironment.getApplication();
        // Limited to this app so that its own share target is the one resolved.
        Intent target = new Intent(send).setPackage(app.getPackageName());
        // Finds which activity the manifest declares for this share.
        ActivityInfo info = app.getPackageManager().resolveActivity(target, 0).activityInfo;
        // The receive screen passes the share on and finishes at once.
        assertTrue(Robolectric.buildActivity(ReceivePhotoActivity.class, target.setClassName(app, info.name)).setup().get().isFinishing());
        // Robolectric does not run started services by itself, so the one the receive screen
        // started is built and started by hand.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ReceiverPhotoTipViewService.class, service).create().startCommand(0, 1);
        // Lets the work the service posted reach the list.
        ShadowLooper.idleMainLooper();
    }
}
