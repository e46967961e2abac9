/*
 * Creates the data-access objects for users, provinces, cities, districts and messages. Each
 * method wraps the YXRealm it is given in a new implementation object, so the DAO works against
 * whichever realm the caller supplies. The module keeps no instance between calls.
 */
package net.idik.yinxiang.injection.modules;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.CityDao;
import net.idik.yinxiang.data.dao.DistrictDao;
import net.idik.yinxiang.data.dao.MessageDao;
import net.idik.yinxiang.data.dao.ProvinceDao;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.dao.impl.CityDaoImpl;
import net.idik.yinxiang.data.dao.impl.DistrictDaoImpl;
import net.idik.yinxiang.data.dao.impl.MessageDaoImpl;
import net.idik.yinxiang.data.dao.impl.ProvinceDaoImpl;
import net.idik.yinxiang.data.dao.impl.UserDaoImpl;

public class AppDaoModule {
    public UserDao provideUserDao(YXRealm realm) {
        return new UserDaoImpl(realm);
    }

    public ProvinceDao provideProvinceDao(YXRealm realm) {
        return new ProvinceDaoImpl(realm);
    }

    public CityDao provideCityDao(YXRealm realm) {
        return new CityDaoImpl(realm);
    }

    public DistrictDao provideDistrictDao(YXRealm realm) {
        return new DistrictDaoImpl(realm);
    }

    public MessageDao provideMessageDao(YXRealm realm) {
        return new MessageDaoImpl(realm);
    }
}
