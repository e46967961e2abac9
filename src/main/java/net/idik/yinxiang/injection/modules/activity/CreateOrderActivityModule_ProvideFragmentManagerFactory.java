/*
 * Supplies the FragmentManager stored in a CreateOrderActivityModule. get() calls
 * provideFragmentManager(), which returns that instance or throws NullPointerException if it is
 * null.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateOrderActivityModule_ProvideFragmentManagerFactory
    implements Factory<FragmentManager> {
  private final CreateOrderActivityModule module;

  /**
   * The assert checks the module for null only when assertions are enabled.
   */
  public CreateOrderActivityModule_ProvideFragmentManagerFactory(
      CreateOrderActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager();
  }

  public static Factory<FragmentManager> create(CreateOrderActivityModule module) {
    return new CreateOrderActivityModule_ProvideFragmentManagerFactory(module);
  }

  public FragmentManager provideFragmentManager() {
    return Preconditions.checkNotNull(
        module.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
