/*
 * AsyncJob that sends a push token to the server and ends its wait from the request's completion
 * or error.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.net.Net;

import rx.Subscriber;

@Deprecated
public class CommitPushTokenJob extends AsyncJob
{
    private String pushToken;

    public CommitPushTokenJob(String pushToken)
    {
        // Priority 4 and persisted, but without requireNetwork, so it may run offline; a failed
        // request then ends in RetryThrowable and the RETRY rule below.
        super((new Params(4)).persist());
        this.pushToken = pushToken;
    }

    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount)
    {
        return RetryConstraint.RETRY;
    }

    protected void onCancel(int cancelReason, @Nullable Throwable throwable)
    {
    }

    public void onAdded()
    {
    }

    protected void doJob()
        throws Throwable
    {
        Net.addDeviceToken(pushToken).subscribe(new Subscriber()
        {
            // Items are ignored; success is signalled in onCompleted, so a stream that completes
            // with no item still counts as success.
            public void onTokenCommitted(NetEntity netEntity)
            {
            }

            public void onCompleted()
            {
                lockJob();
            }

            public void onError(Throwable throwable)
            {
                // An error ends the wait with result 0, so onRun throws RetryThrowable.
                unlockJob();
            }

            public void onNext(Object obj)
            {
                onTokenCommitted((NetEntity)obj);
            }
        });
    }
}
