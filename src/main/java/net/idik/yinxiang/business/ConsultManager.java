/*
 * Wraps the Unicorn customer-service SDK for the app. The static init registers the SDK once, with
 * the application context from Core, options whose notification entrance is MainActivity, and
 * ConsultImageLoader as the SDK's image loader. Instances forward user info, notification toggling
 * and service-page opening to static Unicorn calls. ConsultImageLoader serves SDK image requests
 * through Universal Image Loader, and ImageLoadingForwarder relays the async results back to the
 * SDK listener. UnreadCountForwarder fans an unread count out to the weakly held subscribers in an
 * instance's listeners list.
 */
package net.idik.yinxiang.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.feature.main.MainActivity;
import net.idik.yinxiang.utils.gson.GsonHolder;
import net.idik.yinxiang.utils.log.AppLog;

public class ConsultManager {

    /**
     * Enables SDK status-bar notifications before the listener list exists, so listeners stays
     * null until the toggle call returns.
     */
    public ConsultManager() {

        this.toggleNotification(true);

        listeners = new ArrayList<>();

    }

    /**
     * Static and independent of any instance; the SDK receives the image loader here rather than
     * per request.
     */
    public static void init() {

        Unicorn.init(Core.getInstance(), "YOUR_QIYU_APP_KEY", buildOptions(), new ConsultImageLoader());
    }

    /**
     * Weak references let subscribers be garbage-collected without unregistering; cleared entries
     * stay in the list and are skipped when counts are forwarded.
     */
    List<WeakReference<UnreadCountChangeListener>> listeners;

    /**
     * Only the notification entrance is set explicitly; the UI customization and power-saving
     * settings are left at their default-constructed values.
     */
    private static YSFOptions buildOptions() {
        YSFOptions options = new YSFOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class;
        options.statusBarNotificationConfig = config;
        options.uiCustomization = new UICustomization();
        options.savePowerConfig = new SavePowerConfig();
        return options;
    }

    public void openServiceActivity(Context context, String uri, String sourceUrl, String sourceTitle, String customInfo) {

        Unicorn.openServiceActivity(context, uri, new ConsultSource(sourceUrl, sourceTitle, customInfo));

    }

    /**
     * userId is the numeric id as text, for example id 42 becomes "42", while data carries the
     * whole User serialized to JSON by the shared Gson instance.
     */
    public void updateUserInfo(User user) {

        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = String.valueOf(user.getId());
        userInfo.data = GsonHolder.gson.toJson(user);
        Unicorn.setUserInfo(userInfo);

    }

    public void toggleNotification(boolean enabled) {
        Unicorn.toggleNotification(enabled);
    }

    public void clearUserInfo() {
        Unicorn.setUserInfo(null);
    }


    /**
     * The constructor is private, so only ConsultManager, as the enclosing class, can create this
     * loader.
     */
    static final class ConsultImageLoader implements UnicornImageLoader {

        private ConsultImageLoader() {
        }

        @Override
        public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {

            // Caches decoded images in memory only, and RGB_565 uses two bytes per pixel instead
            // of four, at the cost of any alpha channel.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(false)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();

            ImageLoader.getInstance().loadImage(uri, new ImageSize(width, height), options, new ImageLoadingForwarder(this, listener));

        }

        /**
         * Never fetches over the network: it decodes only when the URI is already in the memory
         * cache or the disk cache, and otherwise returns null at once.
         */
        @Nullable
        @Override
        public Bitmap loadImageSync(String uri, int width, int height) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(false)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();

            boolean cached = MemoryCacheUtils.findCachedBitmapsForImageUri(uri, ImageLoader.getInstance().getMemoryCache()).size() > 0
                    || DiskCacheUtils.findInCache(uri, ImageLoader.getInstance().getDiskCache()) != null;

            if (cached) {
                // Even a cache hit can yield null; the failure is logged and the null still goes
                // back to the caller.
                Bitmap bitmap = ImageLoader.getInstance().loadImageSync(uri, new ImageSize(width, height), options);
                if (bitmap == null) {
                    AppLog.log("load cached image failed, uri =" + uri);
                }
                return bitmap;
            }

            return null;
        }
    }

    /**
     * owner has to be set before the SDK delivers a count, or the loop dereferences null; the list
     * must not change during the for-each, since an ArrayList throws on concurrent modification.
     */
    static class UnreadCountForwarder implements UnreadCountChangeListener {
        ConsultManager owner;

        @Override
        public void onUnreadCountChange(int count) {
            for (WeakReference<UnreadCountChangeListener> reference : owner.listeners) {
                UnreadCountChangeListener sub = reference.get();
                if (sub != null) {
                    sub.onUnreadCountChange(count);
                }
            }

        }
    }

    /**
     * listener may be null, and each callback checks for that before forwarding; loader is stored
     * but never read in these callbacks.
     */
    static class ImageLoadingForwarder extends SimpleImageLoadingListener {

        final ConsultManager.ConsultImageLoader loader;

        final ImageLoaderListener listener;

        ImageLoadingForwarder(ConsultManager.ConsultImageLoader loader, ImageLoaderListener listener) {
            super();
            this.loader = loader;
            this.listener = listener;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            // The superclass hook runs first, then the decoded bitmap goes to the SDK.
            super.onLoadingComplete(imageUri, view, bitmap);
            if (listener != null)
                listener.onLoadComplete(bitmap);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onLoadingFailed(imageUri, view, failReason);
            // Only the underlying throwable reaches the SDK; the failure type in failReason is not
            // passed on.
            if (listener != null)
                listener.onLoadFailed(failReason.getCause());
        }
    }
}
