/*
 * Supplies a MessageDao by taking a YXRealm from its provider and passing it to
 * AppDaoModule.provideMessageDao.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.MessageDao;

public final class AppDaoModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final AppDaoModule module;
  private final Provider<YXRealm> realmProvider;

  public AppDaoModule_ProvideMessageDaoFactory(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public MessageDao get() {  
    // Every call asks the provider for a realm and builds a new MessageDaoImpl around it. The null
    // check cannot fire, because provideMessageDao always returns a new object.
    return Preconditions.checkNotNull(module.provideMessageDao(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDao> create(AppDaoModule module, Provider<YXRealm> realmProvider) {  
    return new AppDaoModule_ProvideMessageDaoFactory(module, realmProvider);
  }
}
