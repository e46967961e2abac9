/*
 * Keeps one Provider per dependency of CommitOrderInfoJob and, in injectMembers, reads each once
 * and writes the value into the job; create is a static shortcut for the constructor.
 */
package net.idik.yinxiang.job;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;

/**
 * Sets all five dependencies on an existing CommitOrderInfoJob. All five are transient and have to
 * be set again after deserialization.
 */
public final class CommitOrderInfoJob_MembersInjector implements MembersInjector<CommitOrderInfoJob> {
  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<PrintConfigManager> printConfigManagerProvider;

  private final Provider<PhotoConfDao> photoConfDaoProvider;

  private final Provider<YXJobsManager> jobsManagerProvider;

  /**
   * Each assert only runs with Java assertions enabled; without them a null provider is stored and
   * first fails as a NullPointerException inside injectMembers.
   */
  public CommitOrderInfoJob_MembersInjector(Provider<PhotoDao> photoDaoProvider, Provider<OrderDao> orderDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider, Provider<PhotoConfDao> photoConfDaoProvider, Provider<YXJobsManager> jobsManagerProvider) {
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
    assert photoConfDaoProvider != null;
    this.photoConfDaoProvider = photoConfDaoProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
  }

  public static MembersInjector<CommitOrderInfoJob> create(Provider<PhotoDao> photoDaoProvider, Provider<OrderDao> orderDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider, Provider<PhotoConfDao> photoConfDaoProvider, Provider<YXJobsManager> jobsManagerProvider) {
    return new CommitOrderInfoJob_MembersInjector(photoDaoProvider, orderDaoProvider, printConfigManagerProvider, photoConfDaoProvider, jobsManagerProvider);
  }

  @Override
  public void injectMembers(CommitOrderInfoJob instance) {
    // Checked before any provider is called, so a null job leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order; if a provider throws, the fields after it keep
    // their old values, and doJob reads orderDao first.
    instance.photoDao = photoDaoProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
    instance.photoConfDao = photoConfDaoProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
  }

}
