/*
 * Supplies the FragmentManager held by an AreaSelectorModule. get() calls
 * provideFragmentManager(), which returns the module's stored instance, or throws
 * NullPointerException if that instance is null.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaSelectorModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final AreaSelectorModule module;

  /**
   * The module is checked for null only when assertions are enabled.
   */
  public AreaSelectorModule_ProvideFragmentManagerFactory(AreaSelectorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager();
  }

  public static Factory<FragmentManager> create(AreaSelectorModule module) {
    return new AreaSelectorModule_ProvideFragmentManagerFactory(module);
  }

  public FragmentManager provideFragmentManager() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
