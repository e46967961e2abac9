/*
 * Shared base for the jobs in this package; it only passes its queue Params up to Job.
 */
package net.idik.yinxiang.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;

public abstract class AbsJob extends Job {
    public AbsJob(Params params) {
        super(params);
    }
}
