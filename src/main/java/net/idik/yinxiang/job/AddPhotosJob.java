/*
 * Saves a list of photo paths through PhotoDao, then posts an AddPhotoEvent with 1 and the Photo
 * list the DAO returns. photoDao is transient, so AddPhotosJob_MembersInjector has to set it
 * before onRun.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;

import java.util.List;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AddPhotoEvent;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;

@Deprecated
public class AddPhotosJob extends AbsJob {

    List<String> photoPaths;
    /**
     * Transient, so it is left out of serialization and must be set by
     * AddPhotosJob_MembersInjector before onRun runs.
     */
    transient PhotoDao photoDao;

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any throwable from onRun, such as a failing addPhotos, asks the queue to run the job
        // again; no event is posted for that run.
        return RetryConstraint.RETRY;
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {

    }

    protected AddPhotosJob() {
        super(null);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // Null or empty input skips the DAO call and posts nothing.
        if (photoPaths != null && photoPaths.size() > 0) {
            List<Photo> photos = photoDao.addPhotos(photoPaths);
            RxBus.getInstance().post(new AddPhotoEvent(1, photos));
        }
    }
}
