/*
 * Writes debug-level messages to Android's log, all under one fixed tag.
 */
package net.idik.yinxiang.utils.log;

import android.util.Log;

public class AppLog {

    private final static String TAG = "YinXiang";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
