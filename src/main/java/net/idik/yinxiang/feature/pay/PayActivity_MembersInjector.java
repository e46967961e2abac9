/*
 * Supplies PayActivity's user, session notifier, order DAO and jobs manager fields from four
 * providers. The static create factory and the constructor only store the providers, and their
 * null checks run only under enabled assertions. injectMembers calls get once on each provider and
 * writes the result into the activity's field, in the order the fields are declared here.
 */
package net.idik.yinxiang.feature.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.notifier.SessionNotifier;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<User> userProvider;

  private final Provider<SessionNotifier> sessionNotifierProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<YXJobsManager> jobsManagerProvider;

  public PayActivity_MembersInjector(
      Provider<User> userProvider,
      Provider<SessionNotifier> sessionNotifierProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<YXJobsManager> jobsManagerProvider) {
    assert userProvider != null;
    this.userProvider = userProvider;
    assert sessionNotifierProvider != null;
    this.sessionNotifierProvider = sessionNotifierProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<User> userProvider,
      Provider<SessionNotifier> sessionNotifierProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<YXJobsManager> jobsManagerProvider) {
    return new PayActivity_MembersInjector(
        userProvider, sessionNotifierProvider, orderDaoProvider, jobsManagerProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A null activity fails at once with a descriptive NullPointerException, before any provider
    // is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one by one from their providers, so activity code that reads any of them must
    // run after this method returns.
    instance.user = userProvider.get();
    instance.sessionNotifier = sessionNotifierProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
  }
}
