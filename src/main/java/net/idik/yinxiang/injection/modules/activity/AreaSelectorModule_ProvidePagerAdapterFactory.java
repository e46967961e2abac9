/*
 * Builds a StepFragmentPagerAdapter for the area picker. get() calls providePagerAdapter(), which
 * takes a FragmentManager and a fragment list from two providers and passes both to
 * AreaSelectorModule.providePagerAdapter. Nothing is cached, so each get() yields a new adapter
 * over whatever list the fragments provider returns at that time.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;

public final class AreaSelectorModule_ProvidePagerAdapterFactory
    implements Factory<StepFragmentPagerAdapter> {
  private final AreaSelectorModule module;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<List<StepFragment>> fragmentsProvider;

  /**
   * All three references are checked for null only when assertions are enabled. Otherwise a null
   * fails on the first get().
   */
  public AreaSelectorModule_ProvidePagerAdapterFactory(
      AreaSelectorModule module,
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
      AreaSelectorModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<List<StepFragment>> fragmentsProvider) {
    return new AreaSelectorModule_ProvidePagerAdapterFactory(
        module, fragmentManagerProvider, fragmentsProvider);
  }

  /**
   * fragmentManagerProvider is called before fragmentsProvider because arguments are evaluated
   * left to right. A null adapter from the module throws NullPointerException with the message
   * below.
   */
  public StepFragmentPagerAdapter providePagerAdapter() {
    return Preconditions.checkNotNull(
        module.providePagerAdapter(fragmentManagerProvider.get(), fragmentsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
