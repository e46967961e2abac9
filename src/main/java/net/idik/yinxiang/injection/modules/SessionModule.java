/*
 * Supplies per-session objects tied to the current user: the user itself, a per-user JobManager
 * and jobs manager, the user's Realm and settings, plus a consult manager, a print-config manager
 * and a notifier. provideUser resolves the user once and reuses it, and that user feeds both the
 * queue id and the Realm configuration. Jobs run by the queue are injected from Core's session
 * component.
 */
package net.idik.yinxiang.injection.modules;

import android.os.Build;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.scheduling.Scheduler;


import net.idik.yinxiang.business.ConsultManager;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.job.AddPhotosJob;
import net.idik.yinxiang.job.AddPhotosWithConfigsJob;
import net.idik.yinxiang.job.CommitOrderInfoJob;
import net.idik.yinxiang.job.RefreshUserInfoJob;
import net.idik.yinxiang.job.SyncPhotoJob;
import net.idik.yinxiang.job.UploadOrderPhotosJob;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.notifier.SessionNotifier;

/**
 * Session级别的依赖。
 */
public class SessionModule {

    /**
     * Set by the first call to provideUser and kept for the life of this module instance.
     */
    private User user;

    /**
     * The queue id is the user's id as a string, so id 42 gives "42" and each user gets a separate
     * queue id. The injector covers six job types and leaves any other job untouched. The
     * scheduler is applied only on API 21 and above.
     */
    JobManager provideJobManager(User user, @Nullable Scheduler scheduler) {
        Configuration.Builder builder = new Configuration.Builder(Core.getInstance())
                .id("" + user.getId())
                .injector(new DependencyInjector() {
                    @Override
                    public void inject(Job job) {
                        // Every branch routes to getSessionComponent(), which must return a
                        // component when a matching job is injected, or the chained call throws.
                        if (job instanceof SyncPhotoJob) {
                            Core.getInstance().getSessionComponent().injectSyncPhotoJob((SyncPhotoJob) job);
                        } else if (job instanceof CommitOrderInfoJob) {
                            Core.getInstance().getSessionComponent().injectCommitOrderInfoJob((CommitOrderInfoJob) job);
                        } else if (job instanceof AddPhotosJob) {
                            Core.getInstance().getSessionComponent().injectAddPhotosJob((AddPhotosJob) job);
                        } else if (job instanceof UploadOrderPhotosJob) {
                            Core.getInstance().getSessionComponent().injectUploadOrderPhotosJob((UploadOrderPhotosJob) job);
                        } else if (job instanceof RefreshUserInfoJob) {
                            Core.getInstance().getSessionComponent().injectRefreshUserInfoJob((RefreshUserInfoJob) job);
                        } else if (job instanceof AddPhotosWithConfigsJob) {
                            Core.getInstance().getSessionComponent().injectAddPhotosWithConfigsJob((AddPhotosWithConfigsJob) job);
                        }
                    }
                });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(scheduler);
        }

        return new JobManager(builder.build());
    }

    public ConsultManager provideConsultManager() {
        return new ConsultManager();
    }

    PrintConfigManager providePrintModesManager(PhotoConfDao photoConfDao) {
        return new PrintConfigManager(photoConfDao);
    }

    /**
     * A cached user comes first. Without one, a valid session looks up the id stored under
     * key_session_id, defaulting to 0. If no user is found, or there is no session, a new visitor
     * user is made. The visitor is cached as well, so no lookup is attempted again on this module.
     */
    public User provideUser(AppSetting appSetting, UserDao userDao) {
        if (user == null) {
            if (Core.getInstance().hasValidSession()) {
                long userId = appSetting.getLong("key_session_id", 0L);
                user = userDao.findById(userId);
            }
        }

        if (user == null) {
            user = User.newVisitorUser();
        }

        return user;
    }

    public UserSetting provideUserSetting(User user) {
        return new UserSetting(user);
    }

    public YXJobsManager provideYXJobsManager(JobManager jobManager) {
        return new YXJobsManager(jobManager);
    }

    /**
     * The configuration is built from the user passed in, not from the field, so it follows
     * whichever User the caller resolved.
     */
    public YXRealm provideYXRealm(User user) {
        return new YXRealm(YXRealm.createUserConfiguration(user));
    }

    SessionNotifier provideOrderUploadNotifier() {
        return new SessionNotifier();
    }

}
