package net.idik.yinxiang.utils.log;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class L {

    private final static String TAG = "LOGME";

    static {
        // Runs once when the class loads. It configures the shared logger with the LOGME tag.
        Logger.a(TAG)
            .a(3)
            .b(1)
            .a(LogLevel.FULL);
    }

    /**
     * While this is false, all three log methods do nothing.
     */
    private static boolean enabled = false;

    /***
     * 打印普通字符串
     */
    public static void log(String msg) {
        if (enabled) Logger.b(msg);
    }

    /***
     * 打印可格式化字符串
     */
    public static void logFormat(String msg, Object... args) {
        if (enabled) Logger.a(msg, args);
    }

    /***
     * 异常
     */
    public static void logError(Throwable throwable) {
        // When enabled, throwable must not be null.
        if (enabled) Logger.a(throwable, throwable.getMessage());
    }

}
