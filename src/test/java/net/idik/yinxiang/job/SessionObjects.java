package net.idik.yinxiang.job;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Server;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.UserInfoUpdateEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.feature.login.LoginActivity;
import net.idik.yinxiang.injection.compenents.SessionComponent;
import net.idik.yinxiang.net.Net;

import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

import rx.Notification;
import rx.Observable;
import rx.Subscription;

/**
 * For the tests: the current session's objects as its component injects them into the app's jobs,
 * a user registered and logged in as the register screen does it, and bounded waits for the jobs and
 * for Net's calls (their results arrive on the main looper).
 */
public final class SessionObjects {
    public final PhotoDao photoDao;
    public final OrderDao orderDao;
    public final PhotoConfDao photoConfDao;
    public final PrintConfigManager printConfigManager;
    public final YXJobsManager jobsManager;
    public final UserDao userDao;

    public SessionObjects() {
        SessionComponent session = Core.getInstance().getSessionComponent();
        CommitOrderInfoJob commit = new CommitOrderInfoJob(0);
        session.injectCommitOrderInfoJob(commit);
        RefreshUserInfoJob refresh = new RefreshUserInfoJob();
        session.injectRefreshUserInfoJob(refresh);
        photoDao = commit.photoDao;
        orderDao = commit.orderDao;
        photoConfDao = commit.photoConfDao;
        printConfigManager = commit.printConfigManager;
        jobsManager = commit.jobsManager;
        userDao = refresh.userDao;
    }

    /** Registers phone with the SMS code the server sent and switches the app to the user's session. */
    public static User register(Server server, String phone, String password) throws InterruptedException {
        result(Net.requestRegisterCode(phone));
        User user = result(Net.register(phone, password, server.smsCode("register", phone)));
        logIn(user);
        return user;
    }

    /**
     * Switches the app to the user's session as the login screen does, and waits for the session's
     * RefreshUserInfoJob: left running, it would log a later session out when its call fails.
     */
    public static void logIn(User user) throws InterruptedException {
        AtomicBoolean refreshed = new AtomicBoolean();
        Subscription subscription = RxBus.getInstance().toObservable(UserInfoUpdateEvent.class)
                .subscribe(event -> refreshed.set(true));
        LoginActivity.saveSession(Core.getInstance().getAppComponent().getAppSetting(), new SessionObjects().userDao, user);
        await(refreshed::get);
        subscription.unsubscribe();
    }

    /** Idles the main looper until done holds, for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The item or error of a Net call. */
    public static <T> Notification<T> notification(Observable<T> call) throws InterruptedException {
        AtomicReference<Notification<T>> n = new AtomicReference<>();
        call.materialize().first().subscribe(n::set);
        await(() -> n.get() != null);
        return n.get();
    }

    /** The item of a Net call that must succeed. */
    public static <T> T result(Observable<T> call) throws InterruptedException {
        Notification<T> n = notification(call);
        if (n.isOnError()) {
            throw new AssertionError(n.getThrowable());
        }
        return n.getValue();
    }

    public static String image(TemporaryFolder folder, String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }
}
