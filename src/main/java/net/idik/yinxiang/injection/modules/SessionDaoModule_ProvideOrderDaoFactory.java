/*
 * Supplies OrderDao objects by handing a YXRealm from realmProvider to
 * SessionDaoModule.provideOrderDao. Every get() makes a new DAO, and a null from the module throws
 * a NullPointerException.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.OrderDao;

public final class SessionDaoModule_ProvideOrderDaoFactory implements Factory<OrderDao> {
  private final SessionDaoModule module;
  private final Provider<YXRealm> realmProvider;
  
  public SessionDaoModule_ProvideOrderDaoFactory(SessionDaoModule module, Provider<YXRealm> realmProvider) {  
    assert module != null;
    this.module = module;
    // Runs only with assertions enabled; with them off, a null argument surfaces at get().
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public OrderDao get() {  
    return provideOrderDao();
  }

  public OrderDao provideOrderDao() {  
    // The provider is asked for a Realm on every call, and this factory keeps no DAO between
    // calls.
    return Preconditions.checkNotNull(
        module.provideOrderDao(realmProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDao> create(SessionDaoModule module, Provider<YXRealm> realmProvider) {  
    return new SessionDaoModule_ProvideOrderDaoFactory(module, realmProvider);
  }
}
