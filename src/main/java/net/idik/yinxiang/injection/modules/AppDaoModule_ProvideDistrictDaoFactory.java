/*
 * Supplies a DistrictDao by taking a YXRealm from its provider and passing it to
 * AppDaoModule.provideDistrictDao.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.DistrictDao;

public final class AppDaoModule_ProvideDistrictDaoFactory implements Factory<DistrictDao> {
  private final AppDaoModule module;
  private final Provider<YXRealm> realmProvider;

  public AppDaoModule_ProvideDistrictDaoFactory(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public DistrictDao get() {  
    // Nothing is cached, so every call wraps a realm from the provider in a new DistrictDaoImpl.
    // provideDistrictDao always constructs an object, so the null check does not fire.
    return Preconditions.checkNotNull(module.provideDistrictDao(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DistrictDao> create(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    return new AppDaoModule_ProvideDistrictDaoFactory(module, realmProvider);
  }
}
