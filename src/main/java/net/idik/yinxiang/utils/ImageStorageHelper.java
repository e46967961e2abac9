/*
 * Saves a bitmap as a JPEG in the external image directory, naming the file after the source URL,
 * and reports the outcome through short toasts. A null bitmap or an existing file ends the call
 * early with a toast, so a given URL is written at most once. The Drawable overload unwraps a
 * BitmapDrawable and delegates to the Bitmap version.
 */
package net.idik.yinxiang.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.utils.toast.T;

public class ImageStorageHelper {

    /**
     * Keeps the last path segment together with its leading slash, so "a/b/c.png" becomes
     * "/c.png.jpeg"; File(dir, child) still places it inside dir. An empty URL gets a
     * current-millis name instead.
     */
    private static String buildFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return System.currentTimeMillis() + ".jpeg";
        }
        if (url.contains("/")) {
            url = url.substring(url.lastIndexOf("/"));
        }
        return url + ".jpeg";
    }

    public static void saveImage(String url, Bitmap bitmap) {

        if (bitmap == null) {
            T.showShortToast(Core.getInstance().getString(R.string.image_get_image_error));
            return;
        }

        String dirPath = AppDirUtils.getImageDirPath();
        File file = new File(dirPath, buildFileName(url));

        if (file.exists()) {
            T.showShortToast(Core.getInstance().getString(R.string.image_already_save));
            return;
        }
        try {
            // createNewFile returns false if the file already exists at this moment; then nothing
            // is written and no toast appears.
            if (file.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file);
                // 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                T.showShortToast(Core.getInstance().getString(R.string.image_save_at) + dirPath);
            }
        } catch (IOException e) {
            // I/O failures are only printed, and the user sees no toast.
            e.printStackTrace();
        }
    }

    /**
     * The cast requires a BitmapDrawable; any other Drawable type throws ClassCastException.
     */
    public static void saveImage(String url, Drawable drawable) {
        saveImage(url, ((BitmapDrawable) drawable).getBitmap());
    }


}
