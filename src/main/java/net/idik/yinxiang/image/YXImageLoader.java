package net.idik.yinxiang.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.utils.AppDirUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * Universal Image Loader with the app's options. Local paths and network urls are both accepted
 * (UILHelper.normalizeUrl).
 */
public class YXImageLoader {

    public static void init() {
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(Core.getInstance())
                .diskCache(new UnlimitedDiskCache(new File(AppDirUtils.getCacheDirPath())))
                .defaultDisplayImageOptions(UILHelper.getPhotoOptions())
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    private static void display(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(UILHelper.normalizeUrl(url), imageView, options);
    }

    public static void displayImage(String url, ImageView imageView) {
        display(url, imageView, UILHelper.getPhotoOptions());
    }

    public static void displayImage(String url, ImageView imageView, int width, int height) {
        ImageLoader.getInstance().displayImage(UILHelper.normalizeUrl(url), new ImageViewAware(imageView),
                UILHelper.getPhotoOptions(), new ImageSize(width, height), null, null);
    }

    public static void displayNetImage(String url, ImageView imageView) {
        display(url, imageView, UILHelper.getPhotoOptions());
    }

    public static void displayNetworkImage(String url, ImageView imageView) {
        displayNetImage(url, imageView);
    }

    public static void displayLocalImage(String path, ImageView imageView) {
        display(path, imageView, UILHelper.getPhotoOptions());
    }

    public static void loadImage(String url, ImageView imageView) {
        display(url, imageView, UILHelper.getPhotoOptions());
    }

    public static void load(String url, ImageView imageView) {
        display(url, imageView, UILHelper.getPhotoOptions());
    }

    public static void loadThumbnail(String url, ImageView imageView) {
        display(UILHelper.getThumbnailUrl(url), imageView, UILHelper.getPhotoOptions());
    }

    public static void loadAvatar(String url, ImageView imageView) {
        display(url, imageView, UILHelper.getAvatarOptions());
    }

    /**
     * Emits the loaded bitmap once and completes, or fails with the loader's cause.
     */
    public static Observable<Bitmap> load(final String url) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(final Subscriber<? super Bitmap> subscriber) {
                ImageLoader.getInstance().loadImage(UILHelper.normalizeUrl(url), UILHelper.getPhotoOptions(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        subscriber.onNext(loadedImage);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        subscriber.onError(new IOException(failReason.getType().name(), failReason.getCause()));
                    }
                });
            }
        });
    }
}
