/*
 * Resolves app folders on external storage, creating them when absent, and returns their absolute
 * paths. The image path is returned whether or not mkdirs succeeds. The cache path falls back to
 * the app's internal cache directory when the external folder still does not exist or any
 * exception is thrown.
 */
package net.idik.yinxiang.utils;

import android.os.Environment;

import java.io.File;

import net.idik.yinxiang.core.Core;

public class AppDirUtils {

    public static String getImageDirPath() {
        File file = new File(Environment.getExternalStorageDirectory(), "iDIK/YinXiang/images");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String getCacheDirPath() {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "iDIK/YinXiang/cache");
            if (file == null) {
                return Core.getInstance().getCacheDir().getAbsolutePath();
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            // mkdirs reports failure only through its return value, so existence is checked again
            // before trusting the external path.
            if (!file.exists()) {
                return Core.getInstance().getCacheDir().getAbsolutePath();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return Core.getInstance().getCacheDir().getAbsolutePath();
        }
    }
}
