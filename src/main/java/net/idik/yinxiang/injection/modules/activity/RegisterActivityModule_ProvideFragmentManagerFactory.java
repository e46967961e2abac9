/*
 * Supplies the FragmentManager stored in a RegisterActivityModule. get() calls
 * provideFragmentManager(), which returns it or throws NullPointerException if it is null.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final RegisterActivityModule module;

  /**
   * The null check on the module runs only when assertions are enabled.
   */
  public RegisterActivityModule_ProvideFragmentManagerFactory(RegisterActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager();
  }

  public static Factory<FragmentManager> create(RegisterActivityModule module) {
    return new RegisterActivityModule_ProvideFragmentManagerFactory(module);
  }

  public FragmentManager provideFragmentManager() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
