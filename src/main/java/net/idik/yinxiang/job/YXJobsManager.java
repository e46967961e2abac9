package net.idik.yinxiang.job;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Thin wrapper over one JobManager, shared by the jobs that queue follow-up jobs.
 */
public class YXJobsManager {

    JobManager jobManager;

    public YXJobsManager(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    public void addJob(AbsJob job) {
        jobManager.a(job);
    }

    public void cancelJobsWithTags(String... tags) {
        jobManager.a(TagConstraint.ALL, tags);
    }

    public void cancelJobsWithTagsAsync(String... tags) {
        // Same tags as the blocking variant, with null as the first argument.
        jobManager.a(null, TagConstraint.ALL, tags);
    }

    public void stopAsync() {
        // The stop call sits in onCompleted, after the single item; onError is empty, so a failure
        // there is dropped.
        Observable.just(true)
                .b(Schedulers.c())
                .b(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        jobManager.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    public void clearJobs() {
        jobManager.b();
    }
}
