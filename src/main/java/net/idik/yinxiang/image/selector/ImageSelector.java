package net.idik.yinxiang.image.selector;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Opens the selector for a result. RESULT_OK carries the chosen paths as the string list extra
 * "select_result".
 */
public class ImageSelector {

    /**
     * The config of the selector being opened; it holds the image loader, so it is handed over
     * here rather than in the intent.
     */
    static ImageSelectorConfig config;

    public static void open(Activity activity, ImageSelectorConfig config, int requestCode) {
        ImageSelector.config = config;
        activity.startActivityForResult(ImageSelectorActivity.createIntent(activity), requestCode);
    }

    public static void open(Fragment fragment, ImageSelectorConfig config, int requestCode) {
        ImageSelector.config = config;
        fragment.startActivityForResult(ImageSelectorActivity.createIntent(fragment.getContext()), requestCode);
    }
}
