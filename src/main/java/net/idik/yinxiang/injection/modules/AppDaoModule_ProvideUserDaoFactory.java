/*
 * Supplies a UserDao by taking a YXRealm from its provider and passing it to
 * AppDaoModule.provideUserDao.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.UserDao;

public final class AppDaoModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final AppDaoModule module;
  private final Provider<YXRealm> realmProvider;

  public AppDaoModule_ProvideUserDaoFactory(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public UserDao get() {  
    // Each call asks the provider for a realm and wraps it in a new UserDaoImpl. The null check
    // cannot fire, since provideUserDao always returns a new object.
    return Preconditions.checkNotNull(module.provideUserDao(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDao> create(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    return new AppDaoModule_ProvideUserDaoFactory(module, realmProvider);
  }
}
