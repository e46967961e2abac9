/*
 * Exposes AreaSelectorModule.provideFragments as a provider of the step fragment list. The
 * module's list is passed through Preconditions.checkNotNull, so a null list fails immediately
 * with NullPointerException.
 */
package net.idik.yinxiang.injection.modules.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.idik.yinxiang.core.base.step.StepFragment;

/**
 * Each get() calls provideFragments again, so every caller receives a new list of new fragments.
 */
public final class AreaSelectorModule_ProvideFragmentsFactory
    implements Factory<List<StepFragment>> {
  private final AreaSelectorModule module;

  public AreaSelectorModule_ProvideFragmentsFactory(AreaSelectorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<StepFragment> get() {
    return provideFragments();
  }

  public static Factory<List<StepFragment>> create(AreaSelectorModule module) {
    return new AreaSelectorModule_ProvideFragmentsFactory(module);
  }

  /**
   * Returns the module's list unchanged, keeping the province, city and district order that the
   * module set.
   */
  public List<StepFragment> provideFragments() {
    return Preconditions.checkNotNull(
        module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
