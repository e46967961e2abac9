/*
 * Wraps java.io.File to test whether a path exists and to delete a file by path.
 */
package net.idik.yinxiang.utils;

import java.io.File;

public class FileUtils {

    /**
     * 判断文件是否存在。
     *
     * @param path 文件路径
     * @return 存在返回true，否则返回false
     */
    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // Missing files are skipped, and the delete result is not passed back to the caller.
            file.delete();
        }
    }
}
