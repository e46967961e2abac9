/*
 * Stores photos, then builds print configuration rows for each one from printConfigs and inserts
 * them all through PhotoConfDao. Both DAOs are transient and set by
 * AddPhotosWithConfigsJob_MembersInjector before onRun. On success it posts AddPhotoToGroupsEvent
 * and then AddPhotoEvent, both with 1; a failed insert posts only AddPhotoToGroupsEvent with 0.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AddPhotoEvent;
import net.idik.yinxiang.bus.event.AddPhotoToGroupsEvent;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.entity.PhotoConf;
import net.idik.yinxiang.data.entity.PrintConfigs;

@Deprecated
public class AddPhotosWithConfigsJob extends AbsJob {

    transient PhotoDao photoDao;
    transient PhotoConfDao photoConfDao;

    private List<String> photoIds;
    private PrintConfigs printConfigs;

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }

    @Override
    protected void onCancel(int reason, @Nullable Throwable throwable) {
    }

    protected AddPhotosWithConfigsJob() {
        super(null);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // This runs outside the try, so a failure here escapes onRun and neither event is posted.
        List<Photo> photos = photoDao.addPhotos(photoIds);
        List<PhotoConf> photoConfs = new ArrayList<>();
        // toPhotoConfList is called once per photo and each entry gets that photo's id; with 3
        // entries per list and 2 photos, 6 rows go to insertAll.
        for (Photo photo : photos) {
            List<PhotoConf> list = printConfigs.toPhotoConfList();
            for (PhotoConf photoConf : list) {
                photoConf.setPhotoId(photo.getId());
            }
            photoConfs.addAll(list);

        }
        try {
            photoConfDao.insertAll(photoConfs);
            RxBus.getInstance().post(new AddPhotoToGroupsEvent(1, photos));
            RxBus.getInstance().post(new AddPhotoEvent(1, photos));
        } catch (Exception e) {
            // The exception is caught and not rethrown, so onRun returns normally and the queue
            // does not rerun the job.
            e.printStackTrace();
            RxBus.getInstance().post(new AddPhotoToGroupsEvent(0, photos));
        }
    }

}
