/*
 * Application object for the main process: it sets up libraries and the app-wide component, then
 * keeps exactly one session, either guest or logged-in. A session is a SessionComponent made from
 * the AppComponent; its injectCore call must fill the package-private session fields, because the
 * code uses jobsManager, user and consultManager right after it. hasValidSession picks the first
 * session at startup, and onUserLoggedIn and onUserLoggedOut swap sessions and post LoginEvent or
 * LogoutEvent on RxBus. Other code reaches this object through getInstance.
 */
package net.idik.yinxiang.core;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import c.b.BP;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.util.Iterator;

import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.LoginEvent;
import net.idik.yinxiang.bus.event.LogoutEvent;
import net.idik.yinxiang.business.ConsultManager;
import net.idik.yinxiang.business.CopyLocationHelper;
import net.idik.yinxiang.business.DataMigrationHelper;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.image.YXImageLoader;
import net.idik.yinxiang.injection.compenents.AppComponent;
import net.idik.yinxiang.injection.compenents.SessionComponent;
import net.idik.yinxiang.injection.modules.SessionModule;
import net.idik.yinxiang.job.RefreshUserInfoJob;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.net.persistentcookiejar.PersistentCookieJar;
import net.idik.yinxiang.net.persistentcookiejar.cache.CookieCache;
import net.idik.yinxiang.notifier.SessionNotifier;
import net.idik.yinxiang.push.PushManager;
import net.idik.yinxiang.utils.AppInfoUtils;
import net.idik.yinxiang.utils.MD5Utils;

import okhttp3.Cookie;

import rx.Subscriber;

public class Core extends MultiDexApplication {
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static Core instance;
    /**
     * These session fields are package-private so the member injector can assign them; they are
     * null between clearSession or logout and the next injection.
     */
    YXJobsManager jobsManager;
    SessionNotifier sessionNotifier;
    PrintConfigManager printConfigManager;
    User user;
    ConsultManager consultManager;

    private RefWatcher refWatcher;

    private AppComponent appComponent;
    private SessionComponent sessionComponent = null;
    private boolean loggedIn = false;

    AppSetting appSetting;

    public static Core getInstance() {
        return instance;
    }

    /**
     * Work here runs only in the process named like the package; in any other process
     * appComponent, appSetting and refWatcher stay null. The AppComponent must exist before a
     * session starts, because both session paths build from it.
     */
    private void initLibraries() {
        // Only initialize in the main process
        String processName = AppInfoUtils.getProcessName(this, android.os.Process.myPid());
        if (processName.equals("net.idik.yinxiang")) {
            BP.init(this, "BMOB_APP_KEY_PLACEHOLDER");
            appComponent = AppComponent.Initializer.init(this);
            PushManager.getInstance().init();
            PushManager.getInstance().register(this);
            // An unexpired session cookie from an earlier run resumes the logged-in session;
            // otherwise the app starts as a guest.
            if (hasValidSession()) {
                onUserLoggedIn();
            } else {
                startGuestSession();
            }
            // Read only after a session exists; uploadDeviceIdIfNeeded relies on this being null
            // outside the main process.
            appSetting = appComponent.getAppSetting();

            CopyLocationHelper.getInstance().init(appSetting);

            YXImageLoader.init();
            refWatcher = LeakCanary.install(this);
            Analytics.init();

        }
    }

    /**
     * The flag is cleared only in onCompleted, so after an error it stays true and the upload is
     * tried again on the next launch.
     */
    private void uploadDeviceIdIfNeeded() {
        if (appSetting != null) {
            if (appSetting.getBoolean("key_need_upload_device_id", false)) {
                Net.addDevice().subscribe(new Subscriber<NetEntity>() {

                    @Override
                    public void onCompleted() {
                        appSetting.putBoolean("key_need_upload_device_id", false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetEntity netEntity) {

                    }
                });
            }
        }

    }

    /**
     * Drops the old session's objects before a new component injects fresh ones;
     * printConfigManager is not cleared here.
     */
    private void clearSession() {
        sessionComponent = null;
        jobsManager = null;
        sessionNotifier = null;
        user = null;
        consultManager = null;
    }

    private void startGuestSession() {
        loggedIn = false;
        sessionComponent = appComponent.newSessionComponent(new SessionModule());
        sessionComponent.injectCore(this);
        // Jobs queued by the previous session are dropped, so a guest never runs them.
        jobsManager.clearJobs();
    }

    public void onUserLoggedIn() {
        clearSession();
        loggedIn = true;
        sessionComponent = appComponent.newSessionComponent(new SessionModule());
        sessionComponent.injectCore(this);
        jobsManager.clearJobs();

        jobsManager.addJob(new RefreshUserInfoJob());
        // The id is turned into a string by concatenation and hashed, so analytics gets the digest
        // rather than the raw id.
        String userIdMd5 = MD5Utils.md5("" + user.getId());
        consultManager.updateUserInfo(user);
        Analytics.trackPage(userIdMd5);
        PushManager.getInstance().onLogin();

        RxBus.getInstance().post(new LoginEvent());

        new DataMigrationHelper().migrate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex this early makes classes in secondary dex files loadable before
        // onCreate runs.
        MultiDex.install(base);
    }

    /**
     * Order matters: jobs are stopped before their manager is dropped, and cookies are cleared so
     * hasValidSession returns false on the next launch. LogoutEvent is posted only after
     * startGuestSession, so listeners already see the guest session.
     */
    public void onUserLoggedOut() {
        sessionComponent = null;
        jobsManager.stopAsync();
        jobsManager = null;
        sessionNotifier.unregisterAll();
        sessionNotifier.clear();
        sessionNotifier = null;
        printConfigManager = null;
        consultManager.clearUserInfo();
        Analytics.flush();
        PushManager.getInstance().onLogout();
        PersistentCookieJar.getInstance().clear();
        startGuestSession();
        RxBus.getInstance().post(new LogoutEvent());
    }

    public User getSessionUser() {
        return user;
    }

    /**
     * Returns true on the first JSESSIONID cookie that has not expired; for example, an expiresAt
     * one minute ahead of currentTimeMillis counts, one in the past does not.
     */
    public boolean hasValidSession() {
        CookieCache cache = PersistentCookieJar.getInstance().getCache();
        if (cache != null) {
            Iterator<Cookie> iterator = cache.iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if ("JSESSIONID".equals(cookie.name())) {
                    // A session cookie counts only while it has not expired
                    if (cookie.expiresAt() > System.currentTimeMillis()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public SessionComponent getSessionComponent() {
        return sessionComponent;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public RefWatcher getRefWatcher() {
        return refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so initLibraries and the libraries it starts can already call
        // getInstance.
        instance = this;
        ConsultManager.init();
        initLibraries();
        uploadDeviceIdIfNeeded();
    }
}
