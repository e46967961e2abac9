/*
 * Uploads a local image with the Qiniu SDK and exposes the upload as an Observable of
 * ImageUploadInfo. Each subscription builds an UploadManager, either for Qiniu's default hosts or
 * for the custom server chosen in AppSetting, and calls put with the key and token from
 * QiniuUpEntity. Progress items may come first, followed by one completion item and onCompleted,
 * or else by onError. On success the local file is also stored in the image loader's disk cache
 * under the remote URL.
 */
package net.idik.yinxiang.image;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.QiniuUpEntity;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.injection.modules.ApiModule;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ImageUploadHelper {
    /**
     * With the custom server setting on, uploads go to that server (the API's base URL) instead of
     * Qiniu's hosts. The SDK's resumable upload drops the port when it makes the file, so there
     * every file takes the single form upload.
     */
    private static UploadManager createUploadManager() {
        // The setting is read on each call, so a switch takes effect with the next upload.
        AppSetting appSetting = Core.getInstance().getAppComponent().getAppSetting();
        if (!appSetting.getBoolean("key_custom_server_open", false)) {
            return new UploadManager();
        }
        // The same address serves as both the main and the backup upload host, so a retry goes to
        // the same server.
        ServiceAddress host = new ServiceAddress(new ApiModule().provideHome(appSetting));
        return new UploadManager(new Configuration.Builder()
                .zone(new Zone(host, host))
                .putThreshhold(Integer.MAX_VALUE)
                .build());
    }


    /**
     * Same as uploadImageWithOption with progress reporting on.
     */
    public static Observable<ImageUploadInfo> uploadImage(String path, QiniuUpEntity qiniuUpEntity) {
        return uploadImageWithOption(path, qiniuUpEntity, true);
    }

    /**
     * With reportProgress false, the only item emitted is the completion item.
     */
    public static Observable<ImageUploadInfo> uploadImageWithOption(final String path, final QiniuUpEntity qiniuUpEntity, final boolean reportProgress) {

        // Every subscription starts its own upload through an uploadManager made for it.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                upload((Subscriber<? super ImageUploadInfo>) o);
            }


            public void upload(final Subscriber<? super ImageUploadInfo> subscriber) {
                // Made for each upload: the server may have been changed since the last one.
                createUploadManager().put(
                        path,
                        qiniuUpEntity.getKey(),
                        qiniuUpEntity.getToken(),
                        new UpCompletionHandler() {

                            @Override
                            public void complete(String key, ResponseInfo respInfo, JSONObject response) {
                                // The file is cached under its remote URL before the item is
                                // emitted, so a subscriber that displays that URL right away can
                                // load it from the local bytes.
                                if (respInfo.isOK()) {
                                    UILHelper.cacheFile(path, qiniuUpEntity.getUrl());
                                    subscriber.onNext(new ImageUploadInfo(respInfo, response, qiniuUpEntity.getKey(), qiniuUpEntity.getUrl()));
                                    subscriber.onCompleted();
                                } else {
                                    // A non-OK response becomes a plain Throwable whose message
                                    // carries the SDK's error text; no item is emitted.
                                    subscriber.onError(new Throwable("upload to qiniu error : " + respInfo.error));
                                }
                            }
                        },
                        new UploadOptions(null, null, false,
                                new UpProgressHandler() {
                                    @Override
                                    public void progress(String key, double percent) {
                                        if(reportProgress) {
                                            // percent is passed on as the SDK reports it; the
                                            // completion item always carries progress 1.
                                            subscriber.onNext(new ImageUploadInfo(qiniuUpEntity.getKey(),qiniuUpEntity.getUrl() ,percent));
                                        }
                                    }
                                }, null));


            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
