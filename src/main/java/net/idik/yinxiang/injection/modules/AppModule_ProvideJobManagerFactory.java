/*
 * Each get() pulls a scheduler from schedulerProvider and hands it to AppModule.provideJobManager,
 * which builds a fresh JobManager, then rejects a null result. Two calls to get() therefore give
 * two distinct JobManager instances that share the "Yinxiang" id.
 */
package net.idik.yinxiang.injection.modules;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the app-level JobManager. The scheduler comes from its own provider and may be null,
 * which provideJobManager accepts.
 */
public final class AppModule_ProvideJobManagerFactory implements Factory<JobManager> {
  private final AppModule module;
  private final Provider<Scheduler> schedulerProvider;
  
  public AppModule_ProvideJobManagerFactory(AppModule module, Provider<Scheduler> schedulerProvider) {  
    assert module != null;
    this.module = module;
    // Like the module check above, this runs only with assertions enabled; with them off, a null
    // provider fails at the first get().
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JobManager get() {  
    return provideJobManager();
  }

  public JobManager provideJobManager() {  
    // The scheduler is fetched again on every call, so a provider that builds schedulers creates
    // one per JobManager.
    return Preconditions.checkNotNull(
        module.provideJobManager(schedulerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(AppModule module, Provider<Scheduler> schedulerProvider) {  
    return new AppModule_ProvideJobManagerFactory(module, schedulerProvider);
  }
}
