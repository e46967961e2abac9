/*
 * Exposes CreateOrderActivityModule.provideFragments as a provider of the order step list. The
 * result passes through a null check that throws NullPointerException with a fixed message.
 */
package net.idik.yinxiang.injection.modules.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.idik.yinxiang.core.base.step.StepFragment;

/**
 * Every get() calls provideFragments again, so the two order steps are new objects in a new list
 * each time.
 */
public final class CreateOrderActivityModule_ProvideFragmentsFactory
    implements Factory<List<StepFragment>> {
  private final CreateOrderActivityModule module;

  public CreateOrderActivityModule_ProvideFragmentsFactory(CreateOrderActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<StepFragment> get() {
    return provideFragments();
  }

  public static Factory<List<StepFragment>> create(CreateOrderActivityModule module) {
    return new CreateOrderActivityModule_ProvideFragmentsFactory(module);
  }

  /**
   * Returns the module's list unchanged: the config fragment first, then the contact selector.
   */
  public List<StepFragment> provideFragments() {
    return Preconditions.checkNotNull(
        module.provideFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
