/*
 * Sends a bill id and payment receipt to the server as an AsyncJob. doJob starts the request; each
 * item from the server calls lockJob, which ends AsyncJob's wait with success, while an error
 * calls unlockJob, which makes onRun throw RetryThrowable.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.pay.PayItem;

import rx.Subscriber;

public class CommitBmobBillJob extends AsyncJob
{
    private long billId;
    private String payReceipt;

    public CommitBmobBillJob(long billId, String payReceipt)
    {
        // Priority 100, waits for a network, and is persisted, so billId and payReceipt are stored
        // with the job.
        super((new Params(100)).requireNetwork().persist());
        this.billId = billId;
        this.payReceipt = payReceipt;
    }

    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount)
    {
        // Pairs with RetryThrowable: a failed commit is queued to run again.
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
        Net.setOrderBillId(billId, payReceipt, PayItem.DEFAULT)
        .subscribe(new Subscriber()
        {
            public void onBillCommitted(NetEntity netEntity)
            {
                lockJob();
            }

            public void onCompleted()
            {
            }

            // An error ends the wait with result 0, so onRun throws RetryThrowable.
            public void onError(Throwable throwable)
            {
                unlockJob();
            }

            public void onNext(Object obj)
            {
                onBillCommitted((NetEntity)obj);
            }
        });
    }
}
