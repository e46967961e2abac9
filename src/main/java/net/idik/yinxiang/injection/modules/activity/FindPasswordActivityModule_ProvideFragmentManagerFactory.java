/*
 * Supplies the FragmentManager stored in a FindPasswordActivityModule. get() calls
 * provideFragmentManager(), which returns that instance or throws NullPointerException if it is
 * null.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordActivityModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final FindPasswordActivityModule module;

  /**
   * The module is checked for null only when assertions are enabled; otherwise a null fails on the
   * first get().
   */
  public FindPasswordActivityModule_ProvideFragmentManagerFactory(
      FindPasswordActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager();
  }

  public static Factory<FragmentManager> create(FindPasswordActivityModule module) {
    return new FindPasswordActivityModule_ProvideFragmentManagerFactory(module);
  }

  public FragmentManager provideFragmentManager() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
