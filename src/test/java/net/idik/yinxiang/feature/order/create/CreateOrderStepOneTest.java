/*
 * Builds a guest's basket of two photos with default print configs, opens step 1 of order creation
 * and changes first a group's option and then one photo's, checking the price bar and the photos'
 * groups after each change. choose() builds the options screen from the intent step 1 last
 * started, taps an option found by its text and then takes the screen through pause, stop and
 * destroy. shown() and await work together: each poll moves the main looper one frame on until the
 * text appears.
 */
package net.idik.yinxiang.feature.order.create;

import static net.idik.yinxiang.feature.Screens.find;
import static net.idik.yinxiang.feature.order.Basket.text;
import static net.idik.yinxiang.job.SessionObjects.await;
import static net.idik.yinxiang.job.SessionObjects.image;
import static net.idik.yinxiang.job.SessionObjects.result;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.feature.order.create.config.printconfig.GroupConfigActivity;
import net.idik.yinxiang.feature.order.create.config.printconfig.PhotoConfigActivity;
import net.idik.yinxiang.job.SessionObjects;
import net.idik.yinxiang.launch.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Step 1 of an order: a photo's and a group's print options change the groups and the price bar. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderStepOneTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The local backend, started before each test and stopped after it.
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

    /** Whether the screen, laid out a frame later, shows the text. */
    private static boolean shown(View root, String text) {
        // Each call moves the main looper 20 ms on, so polling it from await lets pending layout
        // run between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(root, text) != null;
    }

    /** Opens the screen step 1 starts, taps the option's label and leaves, which saves it. */
    private static void choose(Activity step1, Class<? extends Activity> screen, String option) throws InterruptedException {
        // Built from the intent step 1 started, so it carries the same extras the app would pass.
        ActivityController<?> options = Robolectric.buildActivity(screen,
                shadowOf(step1).getNextStartedActivity()).setup();
        View root = options.get().getWindow().getDecorView();
        // The options are drawn asynchronously, so the label is waited for before it is tapped.
        await(() -> find(root, option) != null);
        find(root, option).performClick();
        // Step 1's changes are checked only after the options screen has gone all the way to
        // destroy.
        options.pause().stop().destroy();
    }

    @Test
    public void photoAndGroupOptionsRegroupThePhotosAndSetThePriceBar() throws Exception {
        SessionObjects guest = new SessionObjects();
        // The print configs are loaded before getPrintConfigs is asked for each photo.
        result(guest.printConfigManager.load());
        // Two photos of 40×30 and 20×50; each gets its default configs saved and their key stored
        // on the photo, as a picked photo would.
        for (Photo photo : guest.photoDao.addPhotos(Arrays.asList(image(folder, "a.png", 40, 30), image(folder, "b.png", 20, 50)))) {
            PrintConfigs configs = guest.printConfigManager.getPrintConfigs(photo.getId());
            configs.save();
            guest.photoDao.updateConfigKey(photo.getId(), configs.configKey());
        }
        Activity step1 = Robolectric.buildActivity(CreateOrderActivity.class,
                CreateOrderActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // With both photos on the defaults, the total is ¥1.20 for photos plus ¥8.00 freight,
        // making ¥9.20.
        await(() -> "合计：¥9.20（照片 ¥1.20，运费 ¥8.00）".equals(text(step1, R.id.photoFee)));
        assertEquals("2 张", text(step1, R.id.photoCount));

        step1.findViewById(R.id.textPrintType).performClick();
        choose(step1, GroupConfigActivity.class, "绒面");
        // The group change raises the photo part from ¥1.20 to ¥1.44; freight stays ¥8.00, so the
        // total is ¥9.44.
        await(() -> "合计：¥9.44（照片 ¥1.44，运费 ¥8.00）".equals(text(step1, R.id.photoFee)));
        View root = step1.getWindow().getDecorView();
        await(() -> shown(root, "标准冲印 : 绒面 6寸"));

        // Climbs from the image view to the nearest clickable view, which is the one that takes
        // the tap.
        View photo = step1.findViewById(R.id.imageView);
        while (!photo.isClickable()) {
            photo = (View) photo.getParent();
        }
        photo.performClick();
        // Changing this one photo to the other size brings the photo part to ¥1.80.
        choose(step1, PhotoConfigActivity.class, "7寸");
        await(() -> "合计：¥9.80（照片 ¥1.80，运费 ¥8.00）".equals(text(step1, R.id.photoFee)));
        // Collects the config keys stored in the database, one per distinct group.
        Set<String> groups = new HashSet<>();
        for (Photo each : guest.photoDao.findPhotos()) {
            groups.add(each.getConfigKey());
        }
        // The two photos now fall into two groups that differ only in size.
        assertEquals(new HashSet<>(Arrays.asList("标准冲印 : 绒面 6寸 普通 无白边 裁剪铺满", "标准冲印 : 绒面 7寸 普通 无白边 裁剪铺满")), groups);
    }
}
