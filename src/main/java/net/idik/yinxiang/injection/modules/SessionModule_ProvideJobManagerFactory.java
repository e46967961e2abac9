/*
 * Builds the per-user JobManager by pulling a User and a Scheduler from their providers and
 * passing both to SessionModule.provideJobManager, whose result must be non-null. The user's id
 * becomes the queue id, so the queue that get() builds depends on which user the provider returns
 * at that moment.
 */
package net.idik.yinxiang.injection.modules;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.netentity.User;

public final class SessionModule_ProvideJobManagerFactory implements Factory<JobManager> {
  private final SessionModule module;
  private final Provider<User> userProvider;
  private final Provider<Scheduler> schedulerProvider;
  
  public SessionModule_ProvideJobManagerFactory(
      SessionModule module, 
      Provider<User> userProvider, 
      Provider<Scheduler> schedulerProvider) {  
    // These asserts run only with assertions enabled; with them off, a null module or provider
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JobManager get() {  
    return provideJobManager();
  }

  public JobManager provideJobManager() {  
    // Each get() builds a new JobManager, and the scheduler may be null. A null user fails inside
    // provideJobManager when its id is read.
    return Preconditions.checkNotNull(
        module.provideJobManager(userProvider.get(), schedulerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(
      SessionModule module, 
      Provider<User> userProvider, 
      Provider<Scheduler> schedulerProvider) {  
    return new SessionModule_ProvideJobManagerFactory(module, userProvider, schedulerProvider);
  }
}
