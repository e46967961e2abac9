/*
 * Uploads one photo of an order as a persisted background job. doJob skips a photo that is already
 * uploaded, belongs to a cancelled order or whose file is gone; otherwise it compresses the image
 * and uploads it with a freshly fetched token. Each progress or completion update recomputes the
 * order's uploaded share from the DAO counts and posts it on RxBus. The completion that leaves no
 * photo pending also queues CommitOrderInfoJob. Jobs of one order share a group and an order tag,
 * set in buildParams, so they run one after another and can be cancelled together.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import javax.inject.Inject;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.OrderPhotosUploadEvent;
import net.idik.yinxiang.bus.event.PhotoNotFoundEvent;
import net.idik.yinxiang.business.PhotoSizeHelper;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.CompressPhoto;
import net.idik.yinxiang.data.entity.PhotoSize;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.data.netentity.QiniuUpEntity;
import net.idik.yinxiang.image.ImageExifInterfaceHelper;
import net.idik.yinxiang.image.ImageUploadHelper;
import net.idik.yinxiang.image.ImageUploadInfo;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.FileUtils;
import net.idik.yinxiang.utils.bitmap.BitmapUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SyncPhotoJob extends AsyncJob {

    /**
     * transient keeps these collaborators out of the Java serialization of the persisted job.
     * SyncPhotoJob_MembersInjector fills them, and they must be injected again after a job is read
     * back.
     */
    @Inject transient PhotoDao photoDao;
    @Inject transient OrderDao orderDao;
    @Inject transient PhotoConfDao photoConfDao;
    @Inject transient YXJobsManager jobsManager;
    @Inject transient PrintConfigManager printConfigManager;

    private String path; // absolutePath
    long photoId;
    long orderId;

    public SyncPhotoJob(String path, long photoId, long orderId, boolean isFreeStation, boolean resumeUpload) {
        super(buildParams(photoId, orderId, isFreeStation, resumeUpload));
        this.path = path;
        this.photoId = photoId;
        this.orderId = orderId;
    }

    /**
     * The tag list carries the shared order tag, so one order's uploads can be cancelled together.
     * The single-instance id holds class name plus photoId, and the group string holds orderId.
     */
    private static Params buildParams(long photoId, long orderId, boolean isFreeStation, boolean resumeUpload) {

        // Priority 4, the same value UploadOrderPhotosJob uses.
        Params params = new Params(4);

        // Free-station uploads and first uploads run on any connection; a resumed upload outside a
        // free station waits for an unmetered network.
        if (isFreeStation || !resumeUpload) {
            params.requireNetwork();
        } else {
            params.requireUnmeteredNetwork();
        }

        // persist() stores the job on disk so it outlives the process, which is why the injected
        // fields above are transient.
        params
                .addTags(new String[]{"tag_sync_photo"})
                .addTags(new String[]{orderTag(orderId)})
                .singleInstanceBy(SyncPhotoJob.class.getName() + photoId)
                .groupBy("group_sync_photo" + orderId)
                .persist();

        return params;
    }

    public static String orderTag(long orderId) {
        // For example, orderId 42 gives "OrderId42", the tag buildParams attaches and that a
        // caller can pass to cancelJobsWithTags.
        return ("OrderId" + orderId);
    }

    private CompressPhoto compressPhoto(String path) {

        // mode and item are the selections stored for this photo in PhotoConfDao, and together
        // with the original dimensions they decide the target size from PhotoSizeHelper.
        int mode = photoConfDao.getModeSelected(photoId);
        int item = photoConfDao.getItemSelected(photoId);

        int[] originalSize = ImageExifInterfaceHelper.getImageSize(path);

        PhotoSize originSize = new PhotoSize(originalSize[0], originalSize[1]);
        PhotoSize destSize = PhotoSizeHelper.scaleForType(originSize, item, mode);

        // isCompress on the returned CompressPhoto tells whether the file at getPath is a new one;
        // doJob uploads getPath and deletes that file only when isCompress is true.
        return BitmapUtils.compressPhoto(path, destSize, 1433600, 60, BitmapUtils.CalculateInSampleSizeType.ALL);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Every throwable asks for a retry, whatever runCount has reached.
        return RetryConstraint.RETRY;
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
    }

    @Override
    public void onAdded() {
    }

    @Override
    protected void doJob() throws Throwable {

        /*数据库已经存在*/
        if (photoDao.isUploaded(photoId)) {
            lockJob();
            return;
        }

        /*已经取消上传*/
        if (orderDao.getState(orderId) == Order.STATE_CANCEL) {
            lockJob();
            return;
        }
        /*文件不存在*/
        if (!FileUtils.exists(path)) {
            // The event is posted before the row is deleted; the deletion also lowers
            // countByOrderId for the order's later progress events.
            RxBus.getInstance().post(new PhotoNotFoundEvent(orderId, photoId, path));
            photoDao.deleteById(photoId);
            lockJob();
            return;
        }

        // Compression runs on every execution of doJob before the token request, so a retried run
        // compresses the photo again.
        final CompressPhoto photo = compressPhoto(path);

        // The token is fetched first, and flatMap starts the upload of the compressed file with
        // it.
        Net.getQiniuAccessToken()
                .flatMap(new Func1<QiniuUpEntity, Observable<ImageUploadInfo>>() {
                    @Override
                    public Observable<ImageUploadInfo> call(QiniuUpEntity token) {
                        return ImageUploadHelper.uploadImage(photo.getPath(), token);
                    }
                })
                .subscribe(new Subscriber<ImageUploadInfo>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed token fetch or upload is the only path in doJob that calls
                        // unlockJob instead of lockJob.
                        unlockJob();
                    }

                    @Override
                    public void onNext(ImageUploadInfo info) {

                        /*任务完成*/
                        if (info.isComplete()) {

                            // The URL and key are written before counting, so the counts below are
                            // read after this photo's record has changed.
                            photoDao.updateUploadInfo(info.getUrl(), info.getKey(), photoId);

                            long remaining = photoDao.countNotUploaded(orderId);
                            long total = photoDao.countByOrderId(orderId);

                            // Fraction is (total - remaining) / total, e.g. remaining 2 and total 5
                            // gives 0.6.
                            RxBus.getInstance().post(new OrderPhotosUploadEvent(orderId,
                                    remaining,
                                    total,
                                    (total - remaining)/ (double) total));

                            // Only when remaining is 0 does this completion also queue
                            // CommitOrderInfoJob for the order.
                            if (remaining == 0) {
                                jobsManager.addJob(new CommitOrderInfoJob(orderId));
                            }

                            // The uploaded file is deleted only when isCompress is true; otherwise
                            // the file at photo.getPath is left in place.
                            if (photo.isCompress()) {
                                FileUtils.deleteFile(photo.getPath());
                            }

                            lockJob();
                        } else {
                            // This branch only posts progress: it writes nothing to the DAO and
                            // calls neither lockJob nor unlockJob.
                            long remaining = photoDao.countNotUploaded(orderId);
                            long total = photoDao.countByOrderId(orderId);

                            // Base share as above, e.g. 0.6 for remaining 2 and total 5, then this
                            // photo's partial progress divided by total is added.
                            double upProgress = (total - remaining) / (double) total;
                            upProgress += info.getProgress() / total;

                            RxBus.getInstance().post(new OrderPhotosUploadEvent(orderId,
                                    remaining,
                                    total,
                                    upProgress));
                        }
                    }
                });
    }
}
