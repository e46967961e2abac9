package net.idik.yinxiang.data.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.District;
import net.idik.yinxiang.injection.modules.AppDaoModule;
import net.idik.yinxiang.injection.modules.AppModule;
import net.idik.yinxiang.injection.modules.AppModule_ProvideLocationYXRealmFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The area pickers' data: assets/location.realm, put into the app's files as the app does at start,
 * read through the location realm that AppModule builds.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDaosTest {

    @Test
    public void theDistrictsOfACityComeFromTheShippedData() throws Exception {
        Context context = Core.getInstance();
        try (InputStream in = context.getAssets().open("location.realm")) {
            Files.copy(in, new File(context.getFilesDir(), "location.realm").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        DistrictDao districtDao = new AppDaoModule().provideDistrictDao(
                AppModule_ProvideLocationYXRealmFactory.create(new AppModule(Core.getInstance())).get());

        List<String> names = new ArrayList<>();
        for (District district : districtDao.getDistrictsByCity(440300).toBlocking().single()) {
            assertEquals(440300, district.getCityId());
            names.add(district.getName());
        }
        assertEquals(Arrays.asList("罗湖区", "福田区", "南山区", "宝安区", "龙岗区", "盐田区"), names);
    }
}
