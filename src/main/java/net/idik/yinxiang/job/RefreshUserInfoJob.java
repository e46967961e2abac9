/*
 * AsyncJob that fetches the current user from the server, saves each returned User through
 * userDao, copies it into the injected user, and posts UserInfoUpdateEvent once the stream
 * completes.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.UserInfoUpdateEvent;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.net.Net;

import rx.Subscriber;

public class RefreshUserInfoJob extends AsyncJob
{

    User user;
    UserDao userDao;

    public RefreshUserInfoJob()
    {
        // Priority 10; neither persisted nor tied to network availability.
        super(new Params(10));
    }

    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount)
    {
        // A failed refresh, seen as RetryThrowable from onRun, is cancelled rather than rerun.
        return RetryConstraint.CANCEL;
    }

    protected void onCancel(int cancelReason, @Nullable Throwable throwable)
    {
    }

    public void onAdded()
    {
    }

    /**
     * Http请求获取用户信息
     * @throws Throwable
     */
    protected void doJob()
        throws Throwable
    {
        // A user id of -1 skips the request and ends as success, with no event posted.
        if (user.getId() == -1L)
        {
            lockJob();
            return;
        }
        Net.getUserInfo().subscribe(new Subscriber()
        {
            public void onUserRefreshed(User refreshedUser)
            {
                userDao.saveUser(refreshedUser);
                user.updateUser(refreshedUser);
            }

            public void onCompleted()
            {
                RxBus.getInstance().post(new UserInfoUpdateEvent());
                lockJob();
            }

            public void onError(Throwable throwable)
            {
                // An error ends the wait with result 0, so onRun throws RetryThrowable.
                unlockJob();
            }

            public void onNext(Object obj)
            {
                onUserRefreshed((User)obj);
            }
        });
    }
}
