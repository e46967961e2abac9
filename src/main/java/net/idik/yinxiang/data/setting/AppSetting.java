/*
 * Application-wide preference store kept in the file "app"; its key is the MD5 hash of "app"
 * joined to a seed taken from the core instance, and the constructor runs init() once both are
 * defined.
 */
package net.idik.yinxiang.data.setting;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.keylib.KeySeedUtils;
import net.idik.yinxiang.utils.MD5Utils;

public class AppSetting extends AbsPreference {

    @Override
    protected String getKey() {
        return MD5Utils.md5("app" + KeySeedUtils.getAppSettingKeySeed(Core.getInstance()));
    }

    @Override
    protected String getFileName() {
        return "app";
    }

    public AppSetting() {
        init();
    }
}
