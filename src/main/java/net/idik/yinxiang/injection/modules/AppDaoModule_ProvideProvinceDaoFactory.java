/*
 * Supplies a ProvinceDao by taking a YXRealm from its provider and passing it to
 * AppDaoModule.provideProvinceDao.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.ProvinceDao;

public final class AppDaoModule_ProvideProvinceDaoFactory implements Factory<ProvinceDao> {
  private final AppDaoModule module;
  private final Provider<YXRealm> realmProvider;

  public AppDaoModule_ProvideProvinceDaoFactory(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public ProvinceDao get() {  
    // Nothing is cached, so every call wraps a realm from the provider in a new ProvinceDaoImpl.
    // provideProvinceDao always constructs an object, so the null check does not fire.
    return Preconditions.checkNotNull(module.provideProvinceDao(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProvinceDao> create(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    return new AppDaoModule_ProvideProvinceDaoFactory(module, realmProvider);
  }
}
