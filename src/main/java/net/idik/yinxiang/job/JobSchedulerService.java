/*
 * Platform job-scheduler service that wakes the queue; it hands the framework the JobManager held
 * by the app component's YXJobsManager.
 */
package net.idik.yinxiang.job;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import net.idik.yinxiang.core.Core;

public class JobSchedulerService extends FrameworkJobSchedulerService
{

    public JobSchedulerService()
    {
    }

    @NonNull
    protected JobManager getJobManager()
    {
        // Looked up again on every call rather than kept in a field.
        return Core.getInstance().getAppComponent().getYXJobsManager().getJobManager();
    }
}
