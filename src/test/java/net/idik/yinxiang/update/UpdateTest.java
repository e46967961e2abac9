/*
 * Runs the app's update flow under Robolectric against a local server that offers an archive as
 * version 12. In each test, the settings screen's update check opens a dialog, and its positive
 * button starts DownloadApkActivity. A DownloadEvent with status 3 then gives the path of the
 * finished file. setUp starts the server and the LaunchSession subscription before each test, and
 * tearDown stops them in the reverse order.
 */
package net.idik.yinxiang.update;

import static net.idik.yinxiang.job.SessionObjects.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import backend.Server;
import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DownloadEvent;
import net.idik.yinxiang.feature.setting.SettingActivity;
import net.idik.yinxiang.feature.update.DownloadApkActivity;
import net.idik.yinxiang.launch.LaunchSession;
import net.idik.yinxiang.launch.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.Subscription;

/** The update from the settings' check: the dialog, the download, the archive's certificate check, the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private Server server;
    private Subscription parser;

    @Before
    public void setUp() {
        server = LocalServer.start();
        // Kept in a field so tearDown can unsubscribe it after each test.
        parser = LaunchSession.signedLike(new File("target/app.apk"));
    }

    @After
    public void tearDown() {
        parser.unsubscribe();
        server.stop();
    }

    /** Offers archive as version 12, checks, taps 立即更新; gives the downloaded file once the app has checked it. */
    private File update(String archive) throws Exception {
        server.publishVersion(12, Files.readAllBytes(new File(archive).toPath()));
        // The bus listener runs in a lambda, which cannot assign a local, so the path is passed
        // out through this holder.
        AtomicReference<String> done = new AtomicReference<>();
        // Subscribed before the click so a status-3 event cannot arrive before anyone listens.
        Subscription finished = RxBus.getInstance().toObservable(DownloadEvent.class)
                .filter(e -> e.getStatus() == 3).subscribe(e -> done.set(e.getFilePath()));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.textCheckUpdate).performClick();
        // The update check answers later, so the test polls until the dialog exists and holds its
        // positive button.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(me.drakeet.materialdialog.R.id.btn_p) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(me.drakeet.materialdialog.R.id.btn_p).performClick();
        // Consumes the intent the settings activity started and checks that it opened the download
        // screen.
        assertEquals(DownloadApkActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        await(() -> done.get() != null);
        // Stops listening so events after this point cannot change the returned path.
        finished.unsubscribe();
        return new File(done.get());
    }

    @Test
    public void anArchiveWithTheAppsCertificateIsInstalled() throws Exception {
        update("target/app.apk");
        // Waits with peek, which leaves the intent queued, so getNextStartedActivity can then take
        // it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anArchiveWithAnotherCertificateIsDeleted() throws Exception {
        File apk = update("target/other.apk");
        // The rejected file is removed asynchronously, so the test waits for it to vanish before
        // checking that no install was started.
        await(() -> !apk.exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
