/*
 * Wraps the JobManager from jobManagerProvider in a new YXJobsManager through
 * AppModule.provideYXJobsManager and rejects a null result with a NullPointerException. Whether
 * successive YXJobsManagers share one JobManager depends only on what jobManagerProvider returns.
 */
package net.idik.yinxiang.injection.modules;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.job.YXJobsManager;

public final class AppModule_ProvideYXJobsManagerFactory implements Factory<YXJobsManager> {
  private final AppModule module;
  private final Provider<JobManager> jobManagerProvider;
  
  public AppModule_ProvideYXJobsManagerFactory(AppModule module, Provider<JobManager> jobManagerProvider) {  
    assert module != null;
    this.module = module;
    // Assertion-only; with assertions off, a null provider surfaces in get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public YXJobsManager get() {  
    return provideYXJobsManager();
  }

  public YXJobsManager provideYXJobsManager() {  
    // A new YXJobsManager is made on each call, even when the provider hands back the same
    // JobManager.
    return Preconditions.checkNotNull(
        module.provideYXJobsManager(jobManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YXJobsManager> create(AppModule module, Provider<JobManager> jobManagerProvider) {  
    return new AppModule_ProvideYXJobsManagerFactory(module, jobManagerProvider);
  }
}
