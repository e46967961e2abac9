/*
 * Receives a list of file paths through a start intent, saves them as photos, announces them on
 * the event bus and shows a tip view. start packs the paths under key_paths. Android runs
 * onCreate, which injects the DAO, before onStartCommand reads the paths back and calls addPhotos.
 * The tip controller is created on first use and released in onDestroy.
 */
package net.idik.yinxiang.feature.receive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AddPhotoEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.job.YXJobsManager;

/**
 * Posts received photos to the bus and shows a tip view for them
 */
public class ReceiverPhotoTipViewService extends Service {

    PhotoDao photoDao;
    YXJobsManager jobsManager;

    /**
     * Built by the first showTip with the application context and kept until destroy, so later
     * batches reuse the one controller that has already run init.
     */
    private ReceiverPhotoTipViewController controller;

    public ReceiverPhotoTipViewService() {
    }

    private void showTip() {
        if (controller == null) {
            controller = new ReceiverPhotoTipViewController(getApplicationContext());
            controller.init();
        }

        controller.show();
    }

    public static void start(Context context, ArrayList<String> paths) {
        Intent service = new Intent(context, ReceiverPhotoTipViewService.class);
        // The extra key must match the one onStartCommand reads.
        service.putStringArrayListExtra("key_paths", paths);
        context.startService(service);
    }

    public void addPhotos(List<String> paths) {
        // The DAO turns the paths into saved Photo entities; the event carries that returned list,
        // not the raw paths.
        List<Photo> photos = photoDao.addPhotos(paths);

        RxBus.getInstance().post(new AddPhotoEvent(1, photos));

        showTip();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Core.getInstance().getSessionComponent().injectReceiverPhotoTipViewService(this);
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.release();
        }
        controller = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky service may be restarted with a null intent
        if (intent != null) {
            addPhotos(intent.getStringArrayListExtra("key_paths"));
        }
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }
}
