/*
 * Supplies a PrintConfigManager through get(), which calls providePrintModesManager(). That method
 * fetches a PhotoConfDao from its provider at call time, passes it to
 * SessionModule.providePrintModesManager and rejects a null result.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoConfDao;

/**
 * Supplies a PrintConfigManager by passing a PhotoConfDao from its provider to
 * SessionModule.providePrintModesManager. Nothing is cached here, so every get() goes through the
 * module again.
 */
public final class SessionModule_ProvidePrintModesManagerFactory implements Factory<PrintConfigManager> {
  private final SessionModule module;
  private final Provider<PhotoConfDao> photoConfDaoProvider;

  /**
   * The asserts only run when the JVM has assertions enabled. Without them, a null argument is
   * stored here and fails later, when providePrintModesManager dereferences it.
   */
  public SessionModule_ProvidePrintModesManagerFactory(SessionModule module, Provider<PhotoConfDao> photoConfDaoProvider) {
    assert module != null;
    this.module = module;
    assert photoConfDaoProvider != null;
    this.photoConfDaoProvider = photoConfDaoProvider;
  }

  @Override
  public PrintConfigManager get() {
    return providePrintModesManager();
  }

  public static Factory<PrintConfigManager> create(SessionModule module, Provider<PhotoConfDao> photoConfDaoProvider) {
    return new SessionModule_ProvidePrintModesManagerFactory(module, photoConfDaoProvider);
  }

  /**
   * The DAO is fetched again on every call, so the result depends on what the DAO provider returns
   * at that moment. If the module returns null, a NullPointerException with the message below is
   * thrown.
   */
  public PrintConfigManager providePrintModesManager() {
    return Preconditions.checkNotNull(
        module.providePrintModesManager(photoConfDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
