/*
 * Declares the application-wide injection scope. It fills the fields of the login, contact-edit
 * and APK-download screens. It hands out the job manager, settings, notifier and message store,
 * and it creates the narrower API, session, find-password and register components, each from the
 * module passed in. Initializer is the one place that builds it, from the app's Core.
 */
package net.idik.yinxiang.injection.compenents;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.dao.MessageDao;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.feature.contact.edit.ContactEditActivity;
import net.idik.yinxiang.feature.login.LoginActivity;
import net.idik.yinxiang.feature.update.DownloadApkActivity;
import net.idik.yinxiang.injection.compenents.activity.FindPasswordActivityComponent;
import net.idik.yinxiang.injection.compenents.activity.RegisterActivityComponent;
import net.idik.yinxiang.injection.modules.ApiModule;
import net.idik.yinxiang.injection.modules.AppModule;
import net.idik.yinxiang.injection.modules.SessionModule;
import net.idik.yinxiang.injection.modules.activity.FindPasswordActivityModule;
import net.idik.yinxiang.injection.modules.activity.RegisterActivityModule;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.notifier.AppNotifier;

public interface AppComponent {
    void injectContactEditActivity(ContactEditActivity contactEditActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectDownloadApkActivity(DownloadApkActivity downloadApkActivity);

    /**
     * Each factory call returns a new component built from the module given, so a caller can make
     * a fresh one per use, for example one SessionComponent per login.
     */
    ApiComponent newApiComponent(ApiModule apiModule);

    SessionComponent newSessionComponent(SessionModule sessionModule);

    FindPasswordActivityComponent newFindPasswordActivityComponent(FindPasswordActivityModule findPasswordActivityModule);

    RegisterActivityComponent newRegisterActivityComponent(RegisterActivityModule registerActivityModule);

    /**
     * These getters serve code that reads objects without being injected; PushManager, for
     * example, takes the MessageDao and AppNotifier from here.
     */
    YXJobsManager getYXJobsManager();

    AppSetting getAppSetting();

    AppNotifier getAppNotifier();

    MessageDao getMessageDao();

    final class Initializer {
        /**
         * Only AppModule is set, wrapping core, so every binding of this component comes from it
         * or from classes Dagger can build on its own.
         */
        public static AppComponent init(Core core) {
            return DaggerAppComponent.builder().setAppModule(new AppModule(core)).build();
        }
    }
}
