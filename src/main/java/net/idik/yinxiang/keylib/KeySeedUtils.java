/*
 * Lazily fetches and caches seven seed strings from KeySeedJni's native methods, one static field
 * per seed. Each getter asks the native side only while its field is null. The Context therefore
 * matters only on the first call that returns non-null, and later calls return the cached string.
 */
package net.idik.yinxiang.keylib;

import android.content.Context;

public class KeySeedUtils {

    static {
        // The static block runs at class initialisation, before any native call; if the library
        // cannot be loaded, initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("yinxiang-key-lib");
    }

    private static String netKeySeed;
    private static String sslKeySeed;
    private static String sslTrueKeySeed;
    private static String appSettingKeySeed;
    private static String userSettingKeySeed;
    private static String appDatabaseKeySeed;
    private static String userDatabaseKeySeed;

    /**
     * One shared KeySeedJni instance serves all seven getters.
     */
    private static KeySeedJni keySeedJni = new KeySeedJni();

    public static String getNetKeySeed(final Context context) {

        // A null result from the native call is not cached, so the next call tries again; every
        // getter below follows this pattern.
        if (netKeySeed == null) {
            netKeySeed = keySeedJni.getNetKeySeed(context);
        }
        return netKeySeed;
    }

    public static String getSslKeySeed(final Context context) {

        if (sslKeySeed == null) {
            sslKeySeed = keySeedJni.getSslKeySeed(context);
        }
        return sslKeySeed;
    }

    public static String getSslTrueKeySeed(final Context context) {

        if (sslTrueKeySeed == null) {
            sslTrueKeySeed = keySeedJni.getSslTrueKeySeed(context);
        }
        return sslTrueKeySeed;
    }

    public static String getAppSettingKeySeed(final Context context) {

        if (appSettingKeySeed == null) {
            appSettingKeySeed = keySeedJni.getAppSettingKeySeed(context);
        }
        return appSettingKeySeed;
    }

    public static String getUserSettingKeySeed(final Context context) {

        if (userSettingKeySeed == null) {
            userSettingKeySeed = keySeedJni.getUserSettingKeySeed(context);
        }
        return userSettingKeySeed;
    }

    public static String getAppDatabaseKeySeed(final Context context) {

        if (appDatabaseKeySeed == null) {
            appDatabaseKeySeed = keySeedJni.getAppDatabaseKeySeed(context);
        }
        return appDatabaseKeySeed;
    }

    public static String getUserDatabaseKeySeed(final Context context) {

        if (userDatabaseKeySeed == null) {
            userDatabaseKeySeed = keySeedJni.getUserDatabaseKeySeed(context);
        }
        return userDatabaseKeySeed;
    }
}
