/*
 * Reads runtime facts about the app. The distribution channel comes from manifest meta-data
 * through the shared Core package manager. A process name is found by scanning the running
 * processes for a pid through the caller's context.
 */
package net.idik.yinxiang.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

import net.idik.yinxiang.core.Core;

public class AppInfoUtils {

    /**
     * "offical" survives only when the package lookup throws NameNotFoundException. If the
     * meta-data exists but lacks the key, Bundle.getString yields null instead.
     */
    public static String getUmengChannel() {
        // 获取渠道
        String umeng_channel_value = "offical";
        try {
            // 一定要匹配Manifest中设置的KEY名称
            ApplicationInfo applicationInfo = Core.getInstance().getPackageManager().getApplicationInfo(Core.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // 解析渠道的值
            umeng_channel_value = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return umeng_channel_value;
    }

    /**
     * Linear scan in which the first process whose pid matches wins. If no entry matches, the
     * result stays null.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = ((ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator =
                processes.iterator();
        ActivityManager.RunningAppProcessInfo info;
        String processName = null;
        while (iterator.hasNext()) {
            info = iterator.next();
            try {
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }
}
