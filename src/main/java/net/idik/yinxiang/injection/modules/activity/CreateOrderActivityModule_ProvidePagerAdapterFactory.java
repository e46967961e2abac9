/*
 * Builds a StepFragmentPagerAdapter for the order flow. get() calls providePagerAdapter(), which
 * takes a FragmentManager and a fragment list from two providers and passes both to
 * CreateOrderActivityModule.providePagerAdapter. Nothing is cached, so every get() creates another
 * adapter over the list the fragments provider returns at that time.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;

public final class CreateOrderActivityModule_ProvidePagerAdapterFactory
    implements Factory<StepFragmentPagerAdapter> {
  private final CreateOrderActivityModule module;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<List<StepFragment>> fragmentsProvider;

  /**
   * The three asserts only run when assertions are enabled. Without them, a null provider is
   * stored here and fails on the first get().
   */
  public CreateOrderActivityModule_ProvidePagerAdapterFactory(
      CreateOrderActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<List<StepFragment>> fragmentsProvider) {
    assert module != null;
    this.module = module;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert fragmentsProvider != null;
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public StepFragmentPagerAdapter get() {
    return providePagerAdapter();
  }

  public static Factory<StepFragmentPagerAdapter> create(
      CreateOrderActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<List<StepFragment>> fragmentsProvider) {
    return new CreateOrderActivityModule_ProvidePagerAdapterFactory(
        module, fragmentManagerProvider, fragmentsProvider);
  }

  /**
   * The FragmentManager is fetched before the list, following left-to-right argument evaluation. A
   * null result from the module ends in NullPointerException with the message below.
   */
  public StepFragmentPagerAdapter providePagerAdapter() {
    return Preconditions.checkNotNull(
        module.providePagerAdapter(fragmentManagerProvider.get(), fragmentsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
