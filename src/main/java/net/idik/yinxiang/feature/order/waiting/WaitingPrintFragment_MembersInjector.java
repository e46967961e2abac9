/*
 * Dagger injector that fills a waiting-print fragment's order and photo DAO, jobs manager and
 * print config manager fields from four providers held since construction. Each injectMembers call
 * fetches a value from every provider, so how those providers are scoped decides whether the
 * fragment gets shared or fresh instances.
 */
package net.idik.yinxiang.feature.order.waiting;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.job.YXJobsManager;

public final class WaitingPrintFragment_MembersInjector implements MembersInjector<WaitingPrintFragment> {
  private final Provider<OrderDao> orderDaoProvider;
  private final Provider<PhotoDao> photoDaoProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;
  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public WaitingPrintFragment_MembersInjector(Provider<OrderDao> orderDaoProvider,
      Provider<PhotoDao> photoDaoProvider, Provider<YXJobsManager> jobsManagerProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {  
    // The asserts check only when assertions are enabled. Otherwise a null provider is stored and
    // fails on the first injection.
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  /**
   * Factory that forwards to the constructor.
   */
  public static MembersInjector<WaitingPrintFragment> create(Provider<OrderDao> orderDaoProvider, 
      Provider<PhotoDao> photoDaoProvider, Provider<YXJobsManager> jobsManagerProvider, 
      Provider<PrintConfigManager> printConfigManagerProvider) {  
      return new WaitingPrintFragment_MembersInjector(orderDaoProvider, photoDaoProvider, jobsManagerProvider, printConfigManagerProvider);
  }

  @Override
  public void injectMembers(WaitingPrintFragment instance) {
    // Rejecting null up front avoids a partial injection into a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in this order, so a failing provider leaves the earlier fields
    // assigned.
    instance.orderDao = orderDaoProvider.get();
    instance.photoDao = photoDaoProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
  }
}
