/*
 * Checks that the device id is made once and kept: a second AppSetting from the same module reads
 * the same 36-character value.
 */
package net.idik.yinxiang.data.setting;

import static org.junit.Assert.assertEquals;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.injection.modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {

    @Test
    public void theDeviceIdIsKeptForEachNewAppSetting() {
        // The module is built on the test's application, which the cast requires to be a Core.
        AppModule appModule = new AppModule((Core) RuntimeEnvironment.getApplication());
        String deviceId = appModule.provideAppSetting().getString("key_device_id", "");

        assertEquals(36, deviceId.length());
        assertEquals(deviceId, appModule.provideAppSetting().getString("key_device_id", ""));
    }
}
