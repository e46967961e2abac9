/*
 * Supplies the optional job Scheduler by passing the Core from coreProvider to
 * AppModule.provideJobScheduler. Unlike the other factories it has no null check, because that
 * method returns null below API 21.
 */
package net.idik.yinxiang.injection.modules;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.scheduling.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.idik.yinxiang.core.Core;

public final class AppModule_ProvideJobSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;
  private final Provider<Core> coreProvider;
  
  public AppModule_ProvideJobSchedulerFactory(AppModule module, Provider<Core> coreProvider) {  
    assert module != null;
    this.module = module;
    // Assertion-only; with assertions off, a null provider fails when provideJobScheduler runs.
    assert coreProvider != null;
    this.coreProvider = coreProvider;
  }

  @Override
  @Nullable
  public Scheduler get() {  
    return provideJobScheduler();
  }

  @Nullable
  public Scheduler provideJobScheduler() {  
    // The Core is fetched from its provider on every call, even on older devices where it goes
    // unused.
    return module.provideJobScheduler(coreProvider.get());
  }

  public static Factory<Scheduler> create(AppModule module, Provider<Core> coreProvider) {  
    return new AppModule_ProvideJobSchedulerFactory(module, coreProvider);
  }
}
