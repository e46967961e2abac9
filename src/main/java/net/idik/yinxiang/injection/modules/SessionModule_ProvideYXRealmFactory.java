/*
 * Builds a YXRealm for the current User. get() calls provideYXRealm(), which asks userProvider for
 * a User and passes it to SessionModule.provideYXRealm. No result is kept, so every get() asks the
 * provider again and calls the module again.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.netentity.User;

public final class SessionModule_ProvideYXRealmFactory implements Factory<YXRealm> {
  private final SessionModule module;
  private final Provider<User> userProvider;

  /**
   * The arguments are checked for null only when assertions are enabled.
   */
  public SessionModule_ProvideYXRealmFactory(
      SessionModule module, Provider<User> userProvider) {
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public YXRealm get() {
    return provideYXRealm();
  }

  public static Factory<YXRealm> create(
      SessionModule module, Provider<User> userProvider) {
    return new SessionModule_ProvideYXRealmFactory(module, userProvider);
  }

  public YXRealm provideYXRealm() {
    // A null from provideYXRealm throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideYXRealm(userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
