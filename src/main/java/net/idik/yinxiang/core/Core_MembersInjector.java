/*
 * Dagger members injector for Core: it holds one Provider per injectable Core field, and
 * injectMembers takes a value from each provider and writes it into the matching package-private
 * field. create is a static factory that only calls the constructor. Whether get returns a new or
 * a shared object is up to each provider.
 */
package net.idik.yinxiang.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.ConsultManager;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.notifier.SessionNotifier;

public final class Core_MembersInjector implements MembersInjector<Core> {
  private final Provider<YXJobsManager> jobsManagerProvider;
  private final Provider<SessionNotifier> sessionNotifierProvider;
  private final Provider<PrintConfigManager> printConfigManagerProvider;
  private final Provider<User> userProvider;
  private final Provider<ConsultManager> consultManagerProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider is accepted and
   * fails later, at injectMembers.
   */
  public Core_MembersInjector(Provider<YXJobsManager> jobsManagerProvider, Provider<SessionNotifier> sessionNotifierProvider, Provider<PrintConfigManager> printConfigManagerProvider, Provider<User> userProvider, Provider<ConsultManager> consultManagerProvider) {  
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert sessionNotifierProvider != null;
    this.sessionNotifierProvider = sessionNotifierProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert consultManagerProvider != null;
    this.consultManagerProvider = consultManagerProvider;  
  }

  public static MembersInjector<Core> create(Provider<YXJobsManager> jobsManagerProvider, Provider<SessionNotifier> sessionNotifierProvider, Provider<PrintConfigManager> printConfigManagerProvider, Provider<User> userProvider, Provider<ConsultManager> consultManagerProvider) { 
	 return new Core_MembersInjector(jobsManagerProvider, sessionNotifierProvider, printConfigManagerProvider, userProvider, consultManagerProvider);
  }

  @Override
  public void injectMembers(Core instance) {
    // A null target is rejected before any provider is called, so no provider side effects happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one at a time in this order; if a provider throws, the fields before it
    // are already set and the later ones keep their old values.
    instance.jobsManager = jobsManagerProvider.get();
    instance.sessionNotifier = sessionNotifierProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
    instance.user = userProvider.get();
    instance.consultManager = consultManagerProvider.get();
  }
}
