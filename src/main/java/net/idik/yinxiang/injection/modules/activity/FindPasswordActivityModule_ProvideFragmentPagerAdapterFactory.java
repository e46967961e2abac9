/*
 * Builds a StepFragmentPagerAdapter for password recovery. get() calls
 * provideFragmentPagerAdapter(), which takes a FragmentManager and a fragment list from two
 * providers and passes both to FindPasswordActivityModule.provideFragmentPagerAdapter. Nothing is
 * cached, so each get() makes another adapter over the list the fragments provider returns at that
 * moment.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;

public final class FindPasswordActivityModule_ProvideFragmentPagerAdapterFactory
    implements Factory<StepFragmentPagerAdapter> {
  private final FindPasswordActivityModule module;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<List<StepFragment>> fragmentsProvider;

  /**
   * The asserts check all three arguments for null only when assertions are enabled.
   */
  public FindPasswordActivityModule_ProvideFragmentPagerAdapterFactory(
      FindPasswordActivityModule module,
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
    return provideFragmentPagerAdapter();
  }

  public static Factory<StepFragmentPagerAdapter> create(
      FindPasswordActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<List<StepFragment>> fragmentsProvider) {
    return new FindPasswordActivityModule_ProvideFragmentPagerAdapterFactory(
        module, fragmentManagerProvider, fragmentsProvider);
  }

  /**
   * The FragmentManager is requested before the list because arguments are evaluated left to
   * right. If the module returns null, NullPointerException is thrown with the message below.
   */
  public StepFragmentPagerAdapter provideFragmentPagerAdapter() {
    return Preconditions.checkNotNull(
        module.provideFragmentPagerAdapter(fragmentManagerProvider.get(), fragmentsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
