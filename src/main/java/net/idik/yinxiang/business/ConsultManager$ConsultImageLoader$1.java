package net.idik.yinxiang.business;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qiyukf.unicorn.api.ImageLoaderListener;

/**
 * Bridges Universal Image Loader callbacks to the SDK's ImageLoaderListener; with a null listener
 * results are dropped.
 */
class ConsultManager$ConsultImageLoader$1 extends SimpleImageLoadingListener {

    final ConsultManager.ConsultImageLoader loader;

    final ImageLoaderListener listener;

    ConsultManager$ConsultImageLoader$1(ConsultManager.ConsultImageLoader consultimageloader, ImageLoaderListener imageloaderlistener) {
        super();
        loader = consultimageloader;
        listener = imageloaderlistener;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        if (listener != null)
            listener.onLoadComplete(bitmap);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failreason) {
        super.onLoadingFailed(s, view, failreason);
        // Only the underlying throwable reaches the SDK; the failure type in failreason is not
        // passed on.
        if (listener != null)
            listener.onLoadFailed(failreason.getCause());
    }
}
