/*
 * Builds a StepFragmentPagerAdapter for registration. get() calls provideRegisterPagerAdapter(),
 * which takes a FragmentManager and a fragment list from two providers and passes both to
 * RegisterActivityModule.provideRegisterPagerAdapter. Nothing is cached, so every get() returns a
 * new adapter over whatever list the fragments provider gives at that time.
 */
package net.idik.yinxiang.injection.modules.activity;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;

public final class RegisterActivityModule_ProvideRegisterPagerAdapterFactory
    implements Factory<StepFragmentPagerAdapter> {
  private final RegisterActivityModule module;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<List<StepFragment>> fragmentsProvider;

  /**
   * Each assert only runs when assertions are enabled. In a normal run, a null provider is stored
   * here and fails on the first get().
   */
  public RegisterActivityModule_ProvideRegisterPagerAdapterFactory(
      RegisterActivityModule module,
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
    return provideRegisterPagerAdapter();
  }

  public static Factory<StepFragmentPagerAdapter> create(
      RegisterActivityModule module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<List<StepFragment>> fragmentsProvider) {
    return new RegisterActivityModule_ProvideRegisterPagerAdapterFactory(
        module, fragmentManagerProvider, fragmentsProvider);
  }

  /**
   * fragmentManagerProvider is called before fragmentsProvider because of left-to-right argument
   * evaluation. A null adapter from the module throws NullPointerException with the message below.
   */
  public StepFragmentPagerAdapter provideRegisterPagerAdapter() {
    return Preconditions.checkNotNull(
        module.provideRegisterPagerAdapter(fragmentManagerProvider.get(), fragmentsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
