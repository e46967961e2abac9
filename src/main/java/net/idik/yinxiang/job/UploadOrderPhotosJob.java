/*
 * Fans an order's upload out into per-photo jobs. onRun reads every photo of the order that
 * PhotoDao reports as not uploaded and queues one SyncPhotoJob for each, passing resumeUpload
 * through and isFreeStation as false.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.List;

import javax.inject.Inject;

import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;

public class UploadOrderPhotosJob extends AbsJob {

    @Inject PhotoDao photoDao;
    @Inject YXJobsManager jobsManager;

    private long orderId;
    private boolean resumeUpload;

    public UploadOrderPhotosJob(long orderId, boolean resumeUpload) {
        // The single-instance id holds the class name plus orderId, so it differs per order.
        super(new Params(4).singleInstanceBy(UploadOrderPhotosJob.class.getName() + orderId));
        this.orderId = orderId;
        this.resumeUpload = resumeUpload;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {

        // An empty list queues nothing. SyncPhotoJob is single-instance per photoId, so running
        // this job again does not queue a second copy of a photo that is still waiting.
        List<Photo> photos = photoDao.findNotUploaded(orderId);
        for (Photo photo : photos) {
            // With isFreeStation false, resumeUpload alone picks between any network and an
            // unmetered one.
            jobsManager.addJob(new SyncPhotoJob(photo.getPath(), photo.getId(), orderId, false, resumeUpload));
        }
    }
}
