/*
 * Exposes RegisterActivityModule.provideFragments as a provider of the registration step list. The
 * list passes through a null check that throws NullPointerException with a fixed message.
 */
package net.idik.yinxiang.injection.modules.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.idik.yinxiang.core.base.step.StepFragment;

/**
 * Every get() calls provideFragments again, so each caller gets a new list of new registration
 * fragments.
 */
public final class RegisterActivityModule_ProvideFragmentsFactory
    implements Factory<List<StepFragment>> {
  private final RegisterActivityModule module;

  public RegisterActivityModule_ProvideFragmentsFactory(RegisterActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<StepFragment> get() {
    return provideFragments();
  }

  public static Factory<List<StepFragment>> create(RegisterActivityModule module) {
    return new RegisterActivityModule_ProvideFragmentsFactory(module);
  }

  /**
   * Returns the module's list unchanged, keeping the three registration steps in the module's
   * order.
   */
  public List<StepFragment> provideFragments() {
    return Preconditions.checkNotNull(
        module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
