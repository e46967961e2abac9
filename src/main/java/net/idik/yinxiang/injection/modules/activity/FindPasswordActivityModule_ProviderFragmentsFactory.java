/*
 * Exposes the module's step list as a provider. The wrapper method here is named provideFragments,
 * but it calls FindPasswordActivityModule.providerFragments, and a null list is rejected with
 * NullPointerException.
 */
package net.idik.yinxiang.injection.modules.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.idik.yinxiang.core.base.step.StepFragment;

/**
 * Each get() calls providerFragments again, so every call yields a new list of new step fragments.
 */
public final class FindPasswordActivityModule_ProviderFragmentsFactory
    implements Factory<List<StepFragment>> {
  private final FindPasswordActivityModule module;

  public FindPasswordActivityModule_ProviderFragmentsFactory(FindPasswordActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<StepFragment> get() {
    return provideFragments();
  }

  public static Factory<List<StepFragment>> create(FindPasswordActivityModule module) {
    return new FindPasswordActivityModule_ProviderFragmentsFactory(module);
  }

  /**
   * Returns the module's list unchanged, with the three recovery steps in order.
   */
  public List<StepFragment> provideFragments() {
    return Preconditions.checkNotNull(
        module.providerFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
