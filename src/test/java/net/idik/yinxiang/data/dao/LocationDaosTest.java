/*
 * Waits for the app's start-up copy of the location data to finish, then opens the location realm
 * and lists one city's districts.
 */
package net.idik.yinxiang.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.District;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.injection.modules.AppDaoModule;
import net.idik.yinxiang.injection.modules.AppModule;
import net.idik.yinxiang.injection.modules.AppModule_ProvideLocationYXRealmFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The area pickers' data: assets/location.realm, which the app copies into its files at start,
 * read through the location realm that AppModule builds.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDaosTest {

    @Test
    public void theDistrictsOfACityComeFromTheShippedData() throws Exception {
        AppModule appModule = new AppModule(Core.getInstance());
        // the start-up copy (CopyLocationHelper) clears this flag when it is done
        AppSetting appSetting = appModule.provideAppSetting();
        // Polls at most 500 times, 10 ms apart (about five seconds), while the flag still reads
        // true, which is also the default when it is unset.
        for (int i = 0; i < 500 && appSetting.getBoolean("key_location_data_version_1", true); i++) {
            Thread.sleep(10);
        }
        // If the copy did not finish in time, the test fails here rather than on empty data.
        assertFalse(appSetting.getBoolean("key_location_data_version_1", true));
        DistrictDao districtDao = new AppDaoModule().provideDistrictDao(
                AppModule_ProvideLocationYXRealmFactory.create(appModule).get());

        List<String> names = new ArrayList<>();
        // toBlocking().single() waits for the one list the observable emits, and fails if it emits
        // more or none.
        for (District district : districtDao.getDistrictsByCity(440300).toBlocking().single()) {
            assertEquals(440300, district.getCityId());
            names.add(district.getName());
        }
        // The names must come back in this order, not just as this set.
        assertEquals(Arrays.asList("罗湖区", "福田区", "南山区", "宝安区", "龙岗区", "盐田区"), names);
    }
}
