/*
 * Each get() takes a YXRealm from realmProvider, builds a new PhotoConfDao over it and throws a
 * NullPointerException if the module returns null. Nothing is cached, so two calls give two DAO
 * objects.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.PhotoConfDao;

/**
 * Supplies PhotoConfDao from SessionDaoModule.provideConfigDao.
 */
public final class SessionDaoModule_ProvideConfigDaoFactory implements Factory<PhotoConfDao> {
  private final SessionDaoModule module;
  private final Provider<YXRealm> realmProvider;
  
  public SessionDaoModule_ProvideConfigDaoFactory(SessionDaoModule module, Provider<YXRealm> realmProvider) {  
    assert module != null;
    this.module = module;
    // Both asserts run only with assertions enabled; with them off, a null argument fails at the
    // first get().
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public PhotoConfDao get() {  
    return provideConfigDao();
  }

  public PhotoConfDao provideConfigDao() {  
    // The Realm is fetched before the module runs, so a provider failure stops the call before any
    // DAO exists.
    return Preconditions.checkNotNull(
        module.provideConfigDao(realmProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoConfDao> create(SessionDaoModule module, Provider<YXRealm> realmProvider) {  
    return new SessionDaoModule_ProvideConfigDaoFactory(module, realmProvider);
  }
}
