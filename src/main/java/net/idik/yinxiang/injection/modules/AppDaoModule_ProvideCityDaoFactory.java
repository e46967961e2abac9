/*
 * Supplies a CityDao by taking a YXRealm from its provider and passing it to
 * AppDaoModule.provideCityDao.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.CityDao;

public final class AppDaoModule_ProvideCityDaoFactory implements Factory<CityDao> {
  private final AppDaoModule module;
  private final Provider<YXRealm> realmProvider;

  public AppDaoModule_ProvideCityDaoFactory(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CityDao get() {  
    // Each call asks the provider for a realm and wraps it in a new CityDaoImpl. The null check
    // cannot fire, since provideCityDao always returns a new object.
    return Preconditions.checkNotNull(module.provideCityDao(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityDao> create(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    return new AppDaoModule_ProvideCityDaoFactory(module, realmProvider);
  }
}
