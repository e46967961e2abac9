/*
 * Reports whether the device's active network is Wi-Fi, reaching ConnectivityManager through the
 * shared Core context.
 */
package net.idik.yinxiang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.idik.yinxiang.core.Core;

public class NetworkUtils {

    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Core.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null and counts as not Wi-Fi. Mobile and other
        // network types also return false.
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
}
