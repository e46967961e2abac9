/*
 * Debug logging helper that sends messages to the Logger library under one tag, doing nothing
 * unless enabled is true.
 */
package net.idik.yinxiang.utils.log;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class L {

    private final static String TAG = "LOGME";

    static {
        // Runs once, when the class loads, before any log call.
        Logger.init(TAG)
            .methodCount(3)
            .methodOffset(1)
            .logLevel(LogLevel.FULL);
    }

    /**
     * Starts false, so every log method does nothing until this is changed.
     */
    private static boolean enabled = false;

    /***
     * 打印普通字符串
     */
    public static void log(String msg) {
        if (enabled) Logger.d(msg);
    }

    /***
     * 打印可格式化字符串
     */
    public static void logFormat(String msg, Object... args) {
        if (enabled) Logger.d(msg, args);
    }

    /***
     * 异常
     */
    public static void logError(Throwable throwable) {
        if (enabled) Logger.e(throwable, throwable.getMessage());
    }

}
