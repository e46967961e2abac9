/*
 * Fills the five injected fields of OrderItemUploadingViewHolder from providers. The constructor
 * checks and stores one provider per field; injectMembers then calls each provider's get once per
 * injection and assigns the result straight to the matching field. Since the fields are written
 * directly, they must stay non-private and visible from this package.
 */
package net.idik.yinxiang.feature.order.all.vh;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.notifier.SessionNotifier;

public final class OrderItemUploadingViewHolder_MembersInjector implements MembersInjector<OrderItemUploadingViewHolder> {
  private final Provider<PhotoDao> photoDaoProvider;
  private final Provider<OrderDao> orderDaoProvider;
  private final Provider<PrintConfigManager> printConfigManagerProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;
  private final Provider<SessionNotifier> sessionNotifierProvider;

  public OrderItemUploadingViewHolder_MembersInjector(Provider<PhotoDao> photoDaoProvider,
      Provider<OrderDao> orderDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider,
      Provider<YXJobsManager> jobsManagerProvider, Provider<SessionNotifier> sessionNotifierProvider) {  
    // Java asserts run only when assertions are enabled; otherwise a null provider fails later, at
    // its get call in injectMembers.
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert sessionNotifierProvider != null;
    this.sessionNotifierProvider = sessionNotifierProvider;
  }

  /**
   * Static factory that just forwards to the constructor.
   */
  public static MembersInjector<OrderItemUploadingViewHolder> create(
      Provider<PhotoDao> photoDaoProvider, Provider<OrderDao> orderDaoProvider,
      Provider<PrintConfigManager> printConfigManagerProvider, Provider<YXJobsManager> jobsManagerProvider,
      Provider<SessionNotifier> sessionNotifierProvider) {  
    return new OrderItemUploadingViewHolder_MembersInjector(photoDaoProvider, orderDaoProvider, printConfigManagerProvider, jobsManagerProvider, sessionNotifierProvider);
  }

  @Override
  public void injectMembers(OrderItemUploadingViewHolder instance) {  
    // A null holder is rejected up front with a clear message instead of failing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a shared or a fresh instance depends on how the binding is scoped in the
    // component.
    instance.photoDao = photoDaoProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
    instance.sessionNotifier = sessionNotifierProvider.get();
  }
}
