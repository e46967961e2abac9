package net.idik.yinxiang.analytice;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.idik.yinxiang.core.Core;

/**
 * Local analytics: every page, screen and event is logged and kept in memory, and flush appends
 * the kept records to the file "analytics.log" in the app's private files.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    private static final List<String> records = new ArrayList<>();

    private static File file;

    public static void init() {
        file = new File(Core.getInstance().getFilesDir(), "analytics.log");
    }

    public static void trackPage(String page) {
        record("page " + page);
    }

    public static void trackEvent(String eventId) {
        record("event " + eventId);
    }

    public static void trackEventWithParams(String eventId, Map<String, String> params) {
        record("event " + eventId + " " + params);
    }

    public static void onResume(Activity activity) {
        record("resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        record("pause " + activity.getClass().getSimpleName());
        flush();
    }

    /**
     * Records kept before init stay in memory until the first flush after it.
     */
    public static synchronized void flush() {
        if (file == null || records.isEmpty()) return;
        try {
            FileWriter writer = new FileWriter(file, true);
            for (String record : records) {
                writer.write(record + "\n");
            }
            writer.close();
            records.clear();
        } catch (IOException e) {
            Log.e(TAG, "flush failed", e);
        }
    }

    private static synchronized void record(String record) {
        Log.d(TAG, record);
        records.add(System.currentTimeMillis() + " " + record);
    }
}
