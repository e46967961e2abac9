/*
 * Builds ImageSelector configurations that all share one thumbnail loader, opens the selector with
 * them, and reads back the chosen paths. From an activity the selector opens in single-pick mode
 * with camera and crop. From a fragment it opens in multi-pick mode with camera, up to 100 images,
 * unless the caller passes its own config. The selected paths come back in the result Intent under
 * "select_result" and are handed to the listener.
 */
package net.idik.yinxiang.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.image.selector.ImageLoader;
import net.idik.yinxiang.image.selector.ImageSelector;
import net.idik.yinxiang.image.selector.ImageSelectorConfig;
import net.idik.yinxiang.utils.DpUtils;

public class ImageSelectorManager {
    /**
     * A single loader object is shared by every config built here.
     */
    private static UILImageLoader imageLoader = new UILImageLoader();

    public static ImageSelectorConfig createSingleConfig() {
        return new ImageSelectorConfig.Builder(imageLoader)
                .singleSelect()
                .showCamera()
                .crop()
                .build();
    }

    /**
     * selectedUris marks paths as already chosen when the selector opens, and maxImageSize caps
     * how many images can be picked in total.
     */
    public static ImageSelectorConfig createConfigWithSelection(ArrayList<String> selectedUris, int maxImageSize) {
        return new ImageSelectorConfig.Builder(imageLoader)
                .multiSelect()
                .maxSize(maxImageSize)
                .selectedPaths(selectedUris)
                .showCamera()
                .build();
    }

    /**
     * Does nothing unless the result is RESULT_OK and both data and listener are non-null. The
     * list is passed on as read, so it is null when the extra is missing.
     */
    public static void onActivityResult(int resultCode, Intent data, OnImageSelectedListener listener) {
        if (resultCode == Activity.RESULT_OK) {//获取图片路径
            if (data != null && listener != null) {
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                listener.onImagesSelected(result);
            }
        }
    }

    public static void openSelectorFromActivity(Activity activity, int requestCode) {
        ImageSelector.open(activity, createSingleConfig(), requestCode);
    }

    public static void openSelectorFromFragment(Fragment fragment, int requestCode) {
        ImageSelector.open(fragment, createMultiConfig(), requestCode);
    }

    public static void openSelectorWithConfig(Fragment fragment, int requestCode, ImageSelectorConfig config) {
        ImageSelector.open(fragment, config, requestCode);
    }

    public static ImageSelectorConfig createMultiConfig() {
        return new ImageSelectorConfig.Builder(imageLoader)
                .multiSelect()
                .maxSize(100)
                .showCamera()
                .build();
    }


    private static class UILImageLoader implements ImageLoader {

        @Override
        public void onStart() {

        }

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            // Before layout a view reports 0 for its size. In that case both sides fall back to
            // 100 dp in pixels, so the load still gets a positive target size.
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            if (width == 0 || height == 0) {
                width = (int) DpUtils.dpToPx(100f);
                height = (int) DpUtils.dpToPx(100f);
            }
            YXImageLoader.displayImage(UILHelper.normalizeUrl(path), imageView, width, height);
        }


        @Override
        public void onStop() {

        }
    }

    public interface OnImageSelectedListener {
        void onImagesSelected(List<String> images);
    }
}
