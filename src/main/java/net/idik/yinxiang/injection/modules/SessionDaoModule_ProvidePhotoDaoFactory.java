/*
 * Supplies PhotoDao objects by handing a YXRealm from realmProvider to
 * SessionDaoModule.providePhotoDao. Each get() creates a new DAO and throws a NullPointerException
 * if the module returns null.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.PhotoDao;

public final class SessionDaoModule_ProvidePhotoDaoFactory implements Factory<PhotoDao> {
  private final SessionDaoModule module;
  private final Provider<YXRealm> realmProvider;
  
  public SessionDaoModule_ProvidePhotoDaoFactory(SessionDaoModule module, Provider<YXRealm> realmProvider) {  
    assert module != null;
    this.module = module;
    // Assertion-only; with assertions off, a null module or provider fails at the first get().
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public PhotoDao get() {  
    return providePhotoDao();
  }

  public PhotoDao providePhotoDao() {  
    // A Realm is requested anew on each call, so the DAO wraps whatever YXRealm the provider
    // returns at that time.
    return Preconditions.checkNotNull(
        module.providePhotoDao(realmProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoDao> create(SessionDaoModule module, Provider<YXRealm> realmProvider) {  
    return new SessionDaoModule_ProvidePhotoDaoFactory(module, realmProvider);
  }
}
