/*
 * Declares seven native methods, each returning the seed string for one use and taking an Object
 * callback; KeySeedUtils passes an Android Context and loads the native library that implements
 * them.
 */
package net.idik.yinxiang.keylib;

/**
 * KeySeed 服务类
 */
class KeySeedJni {

    native String getNetKeySeed(Object callback);
    native String getSslKeySeed(Object callback);
    native String getSslTrueKeySeed(Object callback);
    native String getAppSettingKeySeed(Object callback);
    native String getUserSettingKeySeed(Object callback);
    native String getAppDatabaseKeySeed(Object callback);
    native String getUserDatabaseKeySeed(Object callback);
}
