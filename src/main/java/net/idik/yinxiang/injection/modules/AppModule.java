/*
 * Supplies the app-wide objects: the Core given at construction, a settings store that gets a
 * device id on first use, a JobManager with an optional platform scheduler, the jobs and update
 * managers built on it, a notifier, and two Realm wrappers. One Realm wrapper uses the default
 * configuration and the other holds only location data. Every provide method except provideCore
 * builds a new object on each call. The JobManager's injector hands each job type it recognises to
 * Core's session component, so jobs run by this app-level queue are filled from the current
 * session graph.
 */
package net.idik.yinxiang.injection.modules;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.Scheduler;

import io.realm.RealmConfiguration;
import io.realm.annotations.RealmModule;

import java.util.UUID;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.realm.CityRealm;
import net.idik.yinxiang.data.realm.DistrictRealm;
import net.idik.yinxiang.data.realm.ProvinceRealm;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.job.AddPhotosJob;
import net.idik.yinxiang.job.JobSchedulerService;
import net.idik.yinxiang.job.SyncPhotoJob;
import net.idik.yinxiang.job.UploadOrderPhotosJob;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.notifier.AppNotifier;
import net.idik.yinxiang.update.UpdateManager;

/**
 * App级别的依赖。
 */
public class AppModule {

    /**
     * The Core passed at construction is returned as is by provideCore. The Core factory throws if
     * it is null.
     */
    private Core core;

    public AppModule(Core core) {
        super();
        this.core = core;
    }

    /**
     * Three job types are injected, and any other job passes through the injector untouched. The
     * scheduler is applied only on API 21 (Lollipop) and above, the same check provideJobScheduler
     * uses, so a null scheduler from that method is never given to the builder.
     */
    JobManager provideJobManager(@Nullable Scheduler scheduler) {
        // Uses the Core singleton as the context, not the core field. The queue id is the fixed
        // "Yinxiang", unlike SessionModule, which takes its queue id from the user.
        Configuration.Builder builder = new Configuration.Builder(Core.getInstance())
                .id("Yinxiang")
                .injector(new DependencyInjector() {
                    @Override
                    public void inject(Job job) {
                        // getSessionComponent() must return a component whenever a matching job is
                        // injected, or the chained call throws.
                        if (job instanceof SyncPhotoJob) {
                            Core.getInstance().getSessionComponent().injectSyncPhotoJob((SyncPhotoJob) job);
                        } else if (job instanceof AddPhotosJob) {
                            Core.getInstance().getSessionComponent().injectAddPhotosJob((AddPhotosJob) job);
                        } else if (job instanceof UploadOrderPhotosJob) {
                            Core.getInstance().getSessionComponent().injectUploadOrderPhotosJob((UploadOrderPhotosJob) job);
                        }
                    }
                });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(scheduler);
        }

        return new JobManager(builder.build());
    }

    /**
     * Returns null below API 21. On newer devices it returns a scheduler bound to
     * JobSchedulerService, created with the Core passed in.
     */
    @Nullable
    public Scheduler provideJobScheduler(Core core) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return FrameworkJobSchedulerService.createSchedulerFor(core, JobSchedulerService.class);
        }
        return null;
    }

    public Core provideCore() {
        return core;
    }

    public YXJobsManager provideYXJobsManager(JobManager jobManager) {
        return new YXJobsManager(jobManager);
    }

    UpdateManager provideUpdateManager(AppSetting appSetting, YXJobsManager jobsManager, AppNotifier appNotifier) {
        return new UpdateManager(appSetting, jobsManager, appNotifier);
    }

    public AppSetting provideAppSetting() {
        AppSetting appSetting = new AppSetting();

        // TextUtils.isEmpty is true for both null and "". A missing or empty device id therefore
        // gets a fresh random UUID and raises the upload flag. An id that is already stored is
        // never replaced here.
        if (TextUtils.isEmpty(appSetting.getString("key_device_id", ""))) {
            appSetting.putString("key_device_id", UUID.randomUUID().toString());
            appSetting.putBoolean("key_need_upload_device_id", true);
        }

        return appSetting;
    }

    public YXRealm provideYXRealm() {
        return new YXRealm(YXRealm.createDefaultConfiguration());
    }

    /**
     * Uses a separate Realm file, "location.realm", whose schema LocationModule limits to the
     * province, city and district classes. It is kept apart from the default configuration that
     * provideYXRealm uses.
     */
    YXRealm provideLocationYXRealm() {
        RealmConfiguration config = new RealmConfiguration
                .Builder(Core.getInstance())
                .name("location.realm")
                .modules(new LocationModule())
                .build();
        return new YXRealm(config);
    }

    AppNotifier provideAppNotifier() {
        return new AppNotifier();
    }

    /**
     * Lists exactly the three location classes, so the location Realm's schema holds no other
     * types.
     */
    @RealmModule(classes = {ProvinceRealm.class, CityRealm.class, DistrictRealm.class})
    public static class LocationModule {

    }

}
