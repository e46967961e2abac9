/*
 * Wraps a JobManager so the app's jobs are queued, cancelled by tag, stopped and cleared through
 * one object; it holds no state beyond that manager.
 */
package net.idik.yinxiang.job;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class YXJobsManager {

    JobManager jobManager;

    public YXJobsManager(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    public void addJob(AbsJob job) {
        // addJobInBackground returns at once, before the job is stored, so a caller cannot assume
        // it is queued yet.
        jobManager.addJobInBackground(job);
    }

    public void cancelJobsWithTags(String... tags) {
        // TagConstraint.ALL cancels only jobs that carry every given tag, and this call blocks
        // until the cancel finishes.
        jobManager.cancelJobs(TagConstraint.ALL, tags);
    }

    public void cancelJobsWithTagsAsync(String... tags) {
        // Matches jobs the same way as cancelJobsWithTags but returns at once; with a null
        // callback the result is not reported.
        jobManager.cancelJobsInBackground(null, TagConstraint.ALL, tags);
    }

    public void stopAsync() {
        // jobManager.stop runs on an io thread once the single value completes; the caller does
        // not wait, and any error is dropped.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        jobManager.stop();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    /**
     * JobManager.clear() refuses the main thread, so it runs on an io thread while the caller waits.
     */
    public void clearJobs() {
        // toBlocking().single() makes the caller wait for the io thread. just(true) emits exactly
        // one value, so single succeeds, and an exception thrown by clear is rethrown to the
        // caller.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        jobManager.clear();
                    }
                })
                .toBlocking()
                .single();
    }
}
