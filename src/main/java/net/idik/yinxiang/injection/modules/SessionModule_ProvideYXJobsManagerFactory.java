/*
 * Supplies a YXJobsManager through get(), which calls provideYXJobsManager(). That method fetches
 * a JobManager from its provider only when called, so constructing the factory does no work beyond
 * storing its two references.
 */
package net.idik.yinxiang.injection.modules;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.job.YXJobsManager;

/**
 * Wraps the JobManager from its provider into a YXJobsManager through
 * SessionModule.provideYXJobsManager. Each get() calls the module again.
 */
public final class SessionModule_ProvideYXJobsManagerFactory implements Factory<YXJobsManager> {
  private final SessionModule module;
  private final Provider<JobManager> jobManagerProvider;

  /**
   * The null checks here only apply when assertions are enabled. Otherwise a null module or
   * provider fails on the first get().
   */
  public SessionModule_ProvideYXJobsManagerFactory(
      SessionModule module, Provider<JobManager> jobManagerProvider) {
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public YXJobsManager get() {
    return provideYXJobsManager();
  }

  public static Factory<YXJobsManager> create(
      SessionModule module, Provider<JobManager> jobManagerProvider) {
    return new SessionModule_ProvideYXJobsManagerFactory(module, jobManagerProvider);
  }

  /**
   * The steps run in this order: jobManagerProvider.get(), then the module call, then the null
   * check with the fixed message.
   */
  public YXJobsManager provideYXJobsManager() {
    return Preconditions.checkNotNull(
        module.provideYXJobsManager(jobManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
