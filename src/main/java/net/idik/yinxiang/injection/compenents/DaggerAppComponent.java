/*
 * Builds the app's object graph by wiring javax.inject Providers and MembersInjectors by hand. The
 * outer component holds the app-wide providers, and nested classes form child components for the
 * network API, a signed-in session and the step pagers of several screens. Setup runs Builder,
 * then constructor, then initialize(), which creates each factory once and wraps most of them in
 * ScopedProvider so each gives one shared instance per component object. Child components are
 * non-static inner classes, so they read the outer provider fields directly and share its single
 * instances, while their own scoped providers live only as long as the child object. Inject
 * methods fill the members of an activity, fragment, job or view holder that already exists, and
 * getters hand out the shared instances.
 */
package net.idik.yinxiang.injection.compenents;

import android.support.v4.app.FragmentManager;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.Scheduler;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import net.idik.yinxiang.business.ConsultManager;
import net.idik.yinxiang.business.DataMigrationHelper;
import net.idik.yinxiang.business.DataMigrationHelper_MembersInjector;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.Core_MembersInjector;
import net.idik.yinxiang.core.base.step.StepFragment;
import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;
import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.CityDao;
import net.idik.yinxiang.data.dao.DistrictDao;
import net.idik.yinxiang.data.dao.MessageDao;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.dao.ProvinceDao;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.Servers;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.feature.account.NicknameEditActivity;
import net.idik.yinxiang.feature.account.NicknameEditActivity_MembersInjector;
import net.idik.yinxiang.feature.account.PhoneEditActivity;
import net.idik.yinxiang.feature.account.PhoneEditActivity_MembersInjector;
import net.idik.yinxiang.feature.account.UserCenterActivity;
import net.idik.yinxiang.feature.account.UserCenterActivity_MembersInjector;
import net.idik.yinxiang.feature.config.DefaultConfigActivity;
import net.idik.yinxiang.feature.config.DefaultConfigActivity_MembersInjector;
import net.idik.yinxiang.feature.config.EditDefaultConfigFragment;
import net.idik.yinxiang.feature.config.EditDefaultConfigFragment_MembersInjector;
import net.idik.yinxiang.feature.consult.ConsultActivity;
import net.idik.yinxiang.feature.consult.ConsultActivity_MembersInjector;
import net.idik.yinxiang.feature.contact.edit.ContactEditActivity;
import net.idik.yinxiang.feature.contact.edit.ContactEditActivity_MembersInjector;
import net.idik.yinxiang.feature.contact.edit.area.AreaSelectorActivity;
import net.idik.yinxiang.feature.contact.edit.area.AreaSelectorActivity_MembersInjector;
import net.idik.yinxiang.feature.contact.edit.area.CitySelectorFragment;
import net.idik.yinxiang.feature.contact.edit.area.CitySelectorFragment_MembersInjector;
import net.idik.yinxiang.feature.contact.edit.area.DistrictSelectorFragment;
import net.idik.yinxiang.feature.contact.edit.area.DistrictSelectorFragment_MembersInjector;
import net.idik.yinxiang.feature.contact.edit.area.ProvinceSelectorFragment;
import net.idik.yinxiang.feature.contact.edit.area.ProvinceSelectorFragment_MembersInjector;
import net.idik.yinxiang.feature.findpassword.FindPasswordActivity;
import net.idik.yinxiang.feature.findpassword.FindPasswordActivity_MembersInjector;
import net.idik.yinxiang.feature.login.LoginActivity;
import net.idik.yinxiang.feature.login.LoginActivity_MembersInjector;
import net.idik.yinxiang.feature.main.HomeFragment;
import net.idik.yinxiang.feature.main.HomeFragment_MembersInjector;
import net.idik.yinxiang.feature.main.MainActivity;
import net.idik.yinxiang.feature.main.MainActivity_MembersInjector;
import net.idik.yinxiang.feature.order.all.AllOrderFragment;
import net.idik.yinxiang.feature.order.all.AllOrderFragment_MembersInjector;
import net.idik.yinxiang.feature.order.all.vh.OrderItemUploadingViewHolder;
import net.idik.yinxiang.feature.order.all.vh.OrderItemUploadingViewHolder_MembersInjector;
import net.idik.yinxiang.feature.order.all.vh.OrderItemViewHolder;
import net.idik.yinxiang.feature.order.all.vh.OrderItemViewHolder_MembersInjector;
import net.idik.yinxiang.feature.order.create.CreateOrderActivity;
import net.idik.yinxiang.feature.order.create.CreateOrderActivity_MembersInjector;
import net.idik.yinxiang.feature.order.create.CreateOrderInfoFragment;
import net.idik.yinxiang.feature.order.create.CreateOrderInfoFragment_MembersInjector;
import net.idik.yinxiang.feature.order.create.config.OrderConfigAdapter;
import net.idik.yinxiang.feature.order.create.config.OrderConfigAdapter_MembersInjector;
import net.idik.yinxiang.feature.order.create.config.OrderConfigFragment;
import net.idik.yinxiang.feature.order.create.config.OrderConfigFragment_MembersInjector;
import net.idik.yinxiang.feature.order.create.config.printconfig.GroupConfigActivity;
import net.idik.yinxiang.feature.order.create.config.printconfig.GroupConfigActivity_MembersInjector;
import net.idik.yinxiang.feature.order.create.config.printconfig.PhotoConfigActivity;
import net.idik.yinxiang.feature.order.create.config.printconfig.PhotoConfigActivity_MembersInjector;
import net.idik.yinxiang.feature.order.create.config.vh.PhotoGroupHeaderViewHolder;
import net.idik.yinxiang.feature.order.create.config.vh.PhotoGroupHeaderViewHolder_MembersInjector;
import net.idik.yinxiang.feature.order.create.contact.CreateOrderContactSelectorFragment;
import net.idik.yinxiang.feature.order.create.contact.CreateOrderContactSelectorFragment_MembersInjector;
import net.idik.yinxiang.feature.order.details.OrderDetailFragment;
import net.idik.yinxiang.feature.order.details.OrderDetailFragment_MembersInjector;
import net.idik.yinxiang.feature.order.upload.UploadActivity;
import net.idik.yinxiang.feature.order.upload.UploadActivity_MembersInjector;
import net.idik.yinxiang.feature.order.waiting.WaitingPrintFragment;
import net.idik.yinxiang.feature.order.waiting.WaitingPrintFragment_MembersInjector;
import net.idik.yinxiang.feature.order.waiting.vh.PhotoViewHolder;
import net.idik.yinxiang.feature.order.waiting.vh.PhotoViewHolder_MembersInjector;
import net.idik.yinxiang.feature.pay.PayActivity;
import net.idik.yinxiang.feature.pay.PayActivity_MembersInjector;
import net.idik.yinxiang.feature.receive.ReceiverPhotoTipViewController;
import net.idik.yinxiang.feature.receive.ReceiverPhotoTipViewController_MembersInjector;
import net.idik.yinxiang.feature.receive.ReceiverPhotoTipViewService;
import net.idik.yinxiang.feature.receive.ReceiverPhotoTipViewService_MembersInjector;
import net.idik.yinxiang.feature.register.RegisterActivity;
import net.idik.yinxiang.feature.register.RegisterActivity_MembersInjector;
import net.idik.yinxiang.feature.register.RegisterStep3Fragment;
import net.idik.yinxiang.feature.register.RegisterStep3Fragment_MembersInjector;
import net.idik.yinxiang.feature.setting.SettingActivity;
import net.idik.yinxiang.feature.setting.SettingActivity_MembersInjector;
import net.idik.yinxiang.feature.setting.server.CustomServerActivity;
import net.idik.yinxiang.feature.setting.server.CustomServerActivity_MembersInjector;
import net.idik.yinxiang.feature.setting.server.ServerAddActivity;
import net.idik.yinxiang.feature.setting.server.ServerAddActivity_MembersInjector;
import net.idik.yinxiang.feature.update.DownloadApkActivity;
import net.idik.yinxiang.feature.update.DownloadApkActivity_MembersInjector;
import net.idik.yinxiang.injection.compenents.activity.AreaSelectorComponent;
import net.idik.yinxiang.injection.compenents.activity.CreateOrderActivityComponent;
import net.idik.yinxiang.injection.compenents.activity.FindPasswordActivityComponent;
import net.idik.yinxiang.injection.compenents.activity.RegisterActivityComponent;
import net.idik.yinxiang.injection.modules.ApiModule;
import net.idik.yinxiang.injection.modules.ApiModule_ProvideApiFactory;
import net.idik.yinxiang.injection.modules.ApiModule_ProvideHomeFactory;
import net.idik.yinxiang.injection.modules.ApiModule_ProvideOkHttpClientFactory;
import net.idik.yinxiang.injection.modules.ApiModule_ProvideRetrofitFactory;
import net.idik.yinxiang.injection.modules.ApiModule_ProvideSSLSocketFactoryFactory;
import net.idik.yinxiang.injection.modules.ApiModule_ProvideServersFactory;
import net.idik.yinxiang.injection.modules.AppDaoModule;
import net.idik.yinxiang.injection.modules.AppDaoModule_ProvideCityDaoFactory;
import net.idik.yinxiang.injection.modules.AppDaoModule_ProvideDistrictDaoFactory;
import net.idik.yinxiang.injection.modules.AppDaoModule_ProvideMessageDaoFactory;
import net.idik.yinxiang.injection.modules.AppDaoModule_ProvideProvinceDaoFactory;
import net.idik.yinxiang.injection.modules.AppDaoModule_ProvideUserDaoFactory;
import net.idik.yinxiang.injection.modules.AppModule;
import net.idik.yinxiang.injection.modules.AppModule_ProvideAppNotifierFactory;
import net.idik.yinxiang.injection.modules.AppModule_ProvideAppSettingFactory;
import net.idik.yinxiang.injection.modules.AppModule_ProvideCoreFactory;
import net.idik.yinxiang.injection.modules.AppModule_ProvideJobManagerFactory;
import net.idik.yinxiang.injection.modules.AppModule_ProvideJobSchedulerFactory;
import net.idik.yinxiang.injection.modules.AppModule_ProvideLocationYXRealmFactory;
import net.idik.yinxiang.injection.modules.AppModule_ProvideUpdateManagerFactory;
import net.idik.yinxiang.injection.modules.AppModule_ProvideYXJobsManagerFactory;
import net.idik.yinxiang.injection.modules.AppModule_ProvideYXRealmFactory;
import net.idik.yinxiang.injection.modules.SessionDaoModule;
import net.idik.yinxiang.injection.modules.SessionDaoModule_ProvideConfigDaoFactory;
import net.idik.yinxiang.injection.modules.SessionDaoModule_ProvideMessageDaoFactory;
import net.idik.yinxiang.injection.modules.SessionDaoModule_ProvideOrderDaoFactory;
import net.idik.yinxiang.injection.modules.SessionDaoModule_ProvidePhotoDaoFactory;
import net.idik.yinxiang.injection.modules.SessionModule;
import net.idik.yinxiang.injection.modules.SessionModule_ProvideConsultManagerFactory;
import net.idik.yinxiang.injection.modules.SessionModule_ProvideJobManagerFactory;
import net.idik.yinxiang.injection.modules.SessionModule_ProvideOrderUploadNotifierFactory;
import net.idik.yinxiang.injection.modules.SessionModule_ProvidePrintModesManagerFactory;
import net.idik.yinxiang.injection.modules.SessionModule_ProvideUserFactory;
import net.idik.yinxiang.injection.modules.SessionModule_ProvideUserSettingFactory;
import net.idik.yinxiang.injection.modules.SessionModule_ProvideYXJobsManagerFactory;
import net.idik.yinxiang.injection.modules.SessionModule_ProvideYXRealmFactory;
import net.idik.yinxiang.injection.modules.activity.AreaSelectorModule;
import net.idik.yinxiang.injection.modules.activity.AreaSelectorModule_ProvideFragmentManagerFactory;
import net.idik.yinxiang.injection.modules.activity.AreaSelectorModule_ProvideFragmentsFactory;
import net.idik.yinxiang.injection.modules.activity.AreaSelectorModule_ProvidePagerAdapterFactory;
import net.idik.yinxiang.injection.modules.activity.CreateOrderActivityModule;
import net.idik.yinxiang.injection.modules.activity.CreateOrderActivityModule_ProvideFragmentManagerFactory;
import net.idik.yinxiang.injection.modules.activity.CreateOrderActivityModule_ProvideFragmentsFactory;
import net.idik.yinxiang.injection.modules.activity.CreateOrderActivityModule_ProvidePagerAdapterFactory;
import net.idik.yinxiang.injection.modules.activity.FindPasswordActivityModule;
import net.idik.yinxiang.injection.modules.activity.FindPasswordActivityModule_ProvideFragmentManagerFactory;
import net.idik.yinxiang.injection.modules.activity.FindPasswordActivityModule_ProvideFragmentPagerAdapterFactory;
import net.idik.yinxiang.injection.modules.activity.FindPasswordActivityModule_ProviderFragmentsFactory;
import net.idik.yinxiang.injection.modules.activity.RegisterActivityModule;
import net.idik.yinxiang.injection.modules.activity.RegisterActivityModule_ProvideFragmentManagerFactory;
import net.idik.yinxiang.injection.modules.activity.RegisterActivityModule_ProvideFragmentsFactory;
import net.idik.yinxiang.injection.modules.activity.RegisterActivityModule_ProvideRegisterPagerAdapterFactory;
import net.idik.yinxiang.job.AddPhotosJob;
import net.idik.yinxiang.job.AddPhotosJob_MembersInjector;
import net.idik.yinxiang.job.AddPhotosWithConfigsJob;
import net.idik.yinxiang.job.AddPhotosWithConfigsJob_MembersInjector;
import net.idik.yinxiang.job.CommitOrderInfoJob;
import net.idik.yinxiang.job.CommitOrderInfoJob_MembersInjector;
import net.idik.yinxiang.job.RefreshUserInfoJob;
import net.idik.yinxiang.job.RefreshUserInfoJob_MembersInjector;
import net.idik.yinxiang.job.SyncPhotoJob;
import net.idik.yinxiang.job.SyncPhotoJob_MembersInjector;
import net.idik.yinxiang.job.UploadOrderPhotosJob;
import net.idik.yinxiang.job.UploadOrderPhotosJob_MembersInjector;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Api;
import net.idik.yinxiang.notifier.AppNotifier;
import net.idik.yinxiang.notifier.SessionNotifier;
import net.idik.yinxiang.update.UpdateManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. Nothing here builds the objects it hands out until a provider's get() is first
 * called. From then on, a ScopedProvider keeps the first result for the life of this
 * DaggerAppComponent, so every caller shares it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in ScopedProvider, so each get() asks AppModule for a Core again. Its only reader
   * in this class is the job scheduler factory. Because the scheduler is scoped, that factory runs
   * once, so Core is fetched once on that path.
   */
  private Provider<Core> coreProvider;
  /**
   * App-wide scheduler. The app JobManager is built on it, and so is every SessionComponentImpl
   * JobManager. All of them therefore share this one scheduler instance.
   */
  private Provider<Scheduler> provideJobSchedulerProvider;
  /**
   * App-level JobManager behind the app YXJobsManager. SessionComponentImpl declares a field with
   * the same name, and inside that class the name refers to the session's own JobManager instead
   * of this one.
   */
  private Provider<JobManager> provideJobManagerProvider;
  /**
   * Hands ContactEditActivity the province, city and district DAOs. These three are backed by the
   * location realm, not by the general app realm.
   */
  private MembersInjector<ContactEditActivity> contactEditActivityMembersInjector;
  /**
   * Single UpdateManager for the whole app. Session-level injectors for MainActivity and
   * SettingActivity reuse it, so they share the app's instance rather than getting a per-session
   * one.
   */
  private Provider<UpdateManager> provideUpdateManagerProvider;
  private Provider<AppSetting> provideAppSettingProvider;
  private Provider<YXJobsManager> provideYXJobsManagerProvider;
  private Provider<AppNotifier> provideAppNotifierProvider;
  /**
   * Second app-level YXRealm, kept apart from provideYXRealmProvider. It feeds only the three area
   * DAOs, so area data and message or user data never share a realm object.
   */
  private Provider<YXRealm> provideLocationYXRealmProvider;
  private Provider<ProvinceDao> provideProvinceDaoProvider;
  private Provider<CityDao> provideCityDaoProvider;
  private Provider<DistrictDao> provideDistrictDaoProvider;
  /**
   * App-level YXRealm used by the message and user DAOs. SessionComponentImpl shadows this name
   * with a realm built from the session user, so the two never mix inside that class.
   */
  private Provider<YXRealm> provideYXRealmProvider;
  private Provider<MessageDao> provideMessageDaoProvider;
  private Provider<UserDao> provideUserDaoProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<DownloadApkActivity> downloadApkActivityMembersInjector;

  /**
   * Reached only through Builder.build(). By that point build() has already rejected a missing
   * AppModule and filled in a default AppDaoModule, so initialize() can read both modules without
   * checks.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    // Every provider and injector field is assigned here, before the object is returned. As a
    // result, no getter or inject method can ever see a null field.
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The caller must supply an AppModule through
   * setAppModule before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory create() call stores the Provider objects it is passed at
   * that moment. A field must therefore be assigned before any later line passes it on. For
   * example, moving the coreProvider line below the scheduler line would hand the scheduler
   * factory a null provider, and it would fail on first use.
   */
  private void initialize(final Builder builder) {
    this.coreProvider = AppModule_ProvideCoreFactory.create(builder.appModule);

    // First link of a chain: Core, then Scheduler, then JobManager, then YXJobsManager. The three
    // downstream links are scoped, so the first getYXJobsManager() call builds the whole chain
    // once, and later calls reuse it.
    this.provideJobSchedulerProvider = ScopedProvider.create(AppModule_ProvideJobSchedulerFactory.create(builder.appModule, coreProvider));

    this.provideJobManagerProvider = ScopedProvider.create(AppModule_ProvideJobManagerFactory.create(builder.appModule, provideJobSchedulerProvider));

    this.provideYXJobsManagerProvider = ScopedProvider.create(AppModule_ProvideYXJobsManagerFactory.create(builder.appModule, provideJobManagerProvider));

    // Scoped AppSetting, used by many consumers. These include the login and register injectors,
    // the API child's home and server values, and the session's User provider. They all see one
    // instance.
    this.provideAppSettingProvider = ScopedProvider.create(AppModule_ProvideAppSettingFactory.create(builder.appModule));

    this.provideAppNotifierProvider = ScopedProvider.create(AppModule_ProvideAppNotifierFactory.create(builder.appModule));

    // Must be assigned before the next two lines. The message and user DAO factories below capture
    // this provider, and both DAOs then share one realm instance.
    this.provideYXRealmProvider = ScopedProvider.create(AppModule_ProvideYXRealmFactory.create(builder.appModule));

    this.provideMessageDaoProvider = ScopedProvider.create(AppDaoModule_ProvideMessageDaoFactory.create(builder.appDaoModule, provideYXRealmProvider));

    // App-level UserDao. It is captured again by LoginActivity, RegisterStep3Fragment and the
    // session's User provider, and by the account and refresh-user injectors, so all of them read
    // and write through the same DAO.
    this.provideUserDaoProvider = ScopedProvider.create(AppDaoModule_ProvideUserDaoFactory.create(builder.appDaoModule, provideYXRealmProvider));

    // Placed after AppSetting and UserDao because this injector captures both providers. Placing
    // it earlier would hand it null.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(provideAppSettingProvider, provideUserDaoProvider);

    // Location realm. It must exist before the province, city and district DAO factories that
    // follow, because each of them captures it.
    this.provideLocationYXRealmProvider = ScopedProvider.create(AppModule_ProvideLocationYXRealmFactory.create(builder.appModule));

    this.provideProvinceDaoProvider = ScopedProvider.create(AppDaoModule_ProvideProvinceDaoFactory.create(builder.appDaoModule, provideLocationYXRealmProvider));

    this.provideCityDaoProvider = ScopedProvider.create(AppDaoModule_ProvideCityDaoFactory.create(builder.appDaoModule, provideLocationYXRealmProvider));

    this.provideDistrictDaoProvider = ScopedProvider.create(AppDaoModule_ProvideDistrictDaoFactory.create(builder.appDaoModule, provideLocationYXRealmProvider));

    // Uses the three scoped area DAOs. Every ContactEditActivity therefore gets the same DAO
    // instances that AreaSelectorComponentImpl later hands its selector fragments.
    this.contactEditActivityMembersInjector = ContactEditActivity_MembersInjector.create(this.provideProvinceDaoProvider, this.provideCityDaoProvider, this.provideDistrictDaoProvider);

    // Needs AppSetting, the app-level YXJobsManager and AppNotifier, all assigned earlier in this
    // method. It takes the app YXJobsManager, not any session one, so update work is not tied to a
    // signed-in user.
    this.provideUpdateManagerProvider = ScopedProvider.create(AppModule_ProvideUpdateManagerFactory.create(builder.appModule, provideAppSettingProvider, provideYXJobsManagerProvider, provideAppNotifierProvider));

    // Last step here, because it captures provideUpdateManagerProvider. That provider is assigned
    // on the line just above.
    this.downloadApkActivityMembersInjector = DownloadApkActivity_MembersInjector.create(this.provideUpdateManagerProvider);

  }

  @Override
  public void injectContactEditActivity(ContactEditActivity contactEditActivity) {
    // Each call runs get() on the three DAO providers and stores the results in the activity's
    // members. Since those providers are scoped, repeated calls across activity instances hand out
    // the same DAOs.
    contactEditActivityMembersInjector.injectMembers(contactEditActivity);
  }

  @Override
  public ApiComponent newApiComponent(ApiModule apiModule) {
    // Each call builds a fresh ApiComponentImpl with its own scoped SSLSocketFactory,
    // OkHttpClient, Retrofit and Api. Two API components therefore share none of those objects,
    // only the outer AppSetting.
    return new ApiComponentImpl(apiModule);
  }

  @Override
  public SessionComponent newSessionComponent(SessionModule sessionModule) {
    // Each call builds a new session graph: a new SessionDaoModule, and its own realm, DAOs,
    // JobManager and notifier once they are requested. Nothing scoped carries over from an earlier
    // SessionComponent.
    return new SessionComponentImpl(sessionModule);
  }

  @Override
  public FindPasswordActivityComponent newFindPasswordActivityComponent(
      FindPasswordActivityModule findPasswordActivityModule) {
    // FindPasswordActivityComponentImpl hangs off the root, not off a session. It can reach
    // app-level providers but none of the session-scoped ones.
    return new FindPasswordActivityComponentImpl(findPasswordActivityModule);
  }

  @Override
  public RegisterActivityComponent newRegisterActivityComponent(
      RegisterActivityModule registerActivityModule) {
    // As with find-password, the register graph is a child of the root, so it works without a
    // signed-in session. Each call gets its own fragment list and pager adapter.
    return new RegisterActivityComponentImpl(registerActivityModule);
  }

  @Override
  public YXJobsManager getYXJobsManager() {
    // Returns the app-level YXJobsManager, built on the app JobManager. It is a different instance
    // from the one a SessionComponent hands to its injectors.
    return provideYXJobsManagerProvider.get();
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    // Fills LoginActivity with the shared AppSetting and the app-level UserDao. These are the same
    // two objects that RegisterStep3Fragment later receives.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void injectDownloadApkActivity(DownloadApkActivity downloadApkActivity) {
    // The activity receives the app-wide UpdateManager. This is the same instance MainActivity and
    // SettingActivity get through a session.
    downloadApkActivityMembersInjector.injectMembers(downloadApkActivity);
  }

  @Override
  public AppSetting getAppSetting() {
    // The first call creates the AppSetting, and every later call returns the same instance.
    return provideAppSettingProvider.get();
  }

  @Override
  public AppNotifier getAppNotifier() {
    // Scoped, so every caller gets the same AppNotifier. UpdateManager was also built with this
    // instance.
    return provideAppNotifierProvider.get();
  }

  @Override
  public MessageDao getMessageDao() {
    // This DAO is backed by the app realm. SessionComponentImpl.getMessageDao returns a different
    // DAO backed by the session realm, so the two can return different data.
    return provideMessageDaoProvider.get();
  }

  /**
   * Collects the modules before construction. Only AppModule can be set from outside, and
   * AppDaoModule is filled in by build().
   */
  public static final class Builder {
    /**
     * Required. It stays null until setAppModule is called, and build() rejects it if it is still
     * null.
     */
    private AppModule appModule;
    /**
     * There is no setter for this field, so build() always creates a new AppDaoModule in it.
     */
    private AppDaoModule appDaoModule;

    private Builder() {
    }

    /**
     * Checks the required module, fills the optional one, then constructs the component. Calling
     * build() twice on one Builder yields two independent components with separate scoped
     * instances, though both use the same module objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        // The message names AppModule's canonical class name. This points at the missing
        // setAppModule call without needing a stack trace.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (appDaoModule == null) {
        // Default AppDaoModule, created with no arguments. It is stored on the Builder, so a
        // second build() reuses the same module object.
        this.appDaoModule = new AppDaoModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on null, instead of
      // deferring the failure to build(). Calling the setter again replaces the stored module, and
      // returning this allows call chaining.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Network child component. It is an inner class, so its factories read the outer
   * provideAppSettingProvider directly. Its own scoped objects live only as long as this instance.
   */
  private final class ApiComponentImpl implements ApiComponent {
    /**
     * Supplied by newApiComponent and checked for null in the constructor. Every factory in
     * initialize() is bound to this one module instance.
     */
    private final ApiModule module;

    private Provider<SSLSocketFactory> provideSSLSocketFactoryProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Home value derived from AppSetting. It is scoped, so whatever the module returns on the
     * first get() is kept for this ApiComponentImpl. A new ApiComponent is the only way to compute
     * it again.
     */
    private Provider<String> provideHomeProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<Api> provideApiProvider;
    private Provider<Servers> provideServersProvider;
    private MembersInjector<CustomServerActivity> customServerActivityMembersInjector;
    private MembersInjector<ServerAddActivity> serverAddActivityMembersInjector;

    /**
     * Rejects a null ApiModule before initialize() runs. This keeps factories from capturing a
     * null module and failing only on first get().
     */
    private ApiComponentImpl(ApiModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * The assignments form a dependency chain. SSLSocketFactory feeds OkHttpClient, which together
     * with the home value feeds Retrofit, which feeds Api. Each factory must be created after the
     * providers it takes.
     */
    private void initialize() {

      this.provideSSLSocketFactoryProvider = ScopedProvider.create(ApiModule_ProvideSSLSocketFactoryFactory.create(module));

      // Captures provideSSLSocketFactoryProvider, which is assigned on the line above. The client
      // and its socket factory are then both built once per API component.
      this.provideOkHttpClientProvider = ScopedProvider.create(ApiModule_ProvideOkHttpClientFactory.create(module, provideSSLSocketFactoryProvider));

      // provideAppSettingProvider here is the outer component's field, so the home value comes
      // from the single app-wide AppSetting.
      this.provideHomeProvider = ScopedProvider.create(ApiModule_ProvideHomeFactory.create(module, provideAppSettingProvider));

      // Needs both the client and the home provider, so it must come after both. Once created, the
      // Retrofit instance keeps the home value it was first given.
      this.provideRetrofitProvider = ScopedProvider.create(ApiModule_ProvideRetrofitFactory.create(module, provideOkHttpClientProvider, provideHomeProvider));

      // getApi() returns this scoped instance. All callers of one API component share one Api
      // built on one Retrofit.
      this.provideApiProvider = ScopedProvider.create(ApiModule_ProvideApiFactory.create(module, provideRetrofitProvider));

      // Also reads the outer AppSetting. It is scoped, so both server activities injected by this
      // component receive the same Servers object.
      this.provideServersProvider = ScopedProvider.create(ApiModule_ProvideServersFactory.create(module, provideAppSettingProvider));

      // The arguments follow each injector's own parameter order, which differs from the
      // ServerAddActivity injector below. Both receive the same AppSetting and Servers providers.
      this.customServerActivityMembersInjector = CustomServerActivity_MembersInjector.create(provideAppSettingProvider, provideServersProvider);

      this.serverAddActivityMembersInjector = ServerAddActivity_MembersInjector.create(provideServersProvider, provideAppSettingProvider);

    }

    @Override
    public Api getApi() {
      // The first call builds the whole network chain, and later calls return the same Api.
      return provideApiProvider.get();
    }

    @Override
    public void injectCustomServerActivity(CustomServerActivity customServerActivity) {
      // Supplies the outer AppSetting and this component's Servers. Changes the activity makes to
      // that Servers object are visible to ServerAddActivity injected from the same component.
      customServerActivityMembersInjector.injectMembers(customServerActivity);
    }

    @Override
    public void injectServerAddActivity(ServerAddActivity serverAddActivity) {
      // Gets the same Servers and AppSetting objects as CustomServerActivity, taken from the same
      // providers in a different argument order.
      serverAddActivityMembersInjector.injectMembers(serverAddActivity);
    }
  }

  /**
   * Session child component. It redeclares provideYXRealmProvider, provideMessageDaoProvider,
   * provideJobManagerProvider and provideYXJobsManagerProvider, so inside this class, and in the
   * classes nested in it, those names mean the session's copies. Other names, such as
   * provideUserDaoProvider or provideUpdateManagerProvider, still reach the outer fields.
   */
  private final class SessionComponentImpl implements SessionComponent {
    /**
     * SessionModule passed in by newSessionComponent. It supplies the user, realm, job, notifier,
     * setting, print-config and consult objects for this session.
     */
    private final SessionModule module;
    /**
     * Created inside the constructor, not passed in. Each session gets its own SessionDaoModule.
     */
    private final SessionDaoModule daoModule;

    /**
     * Not scoped. Each get() calls provideUser again with the current AppSetting and UserDao,
     * while the scoped objects built from a User keep whatever User they got first.
     */
    private Provider<User> provideUserProvider;
    /**
     * Shadows the outer realm field. The session's photo, order, config and message DAOs all sit
     * on this realm, not on the app realm.
     */
    private Provider<YXRealm> provideYXRealmProvider;
    private Provider<MessageDao> provideMessageDaoProvider;
    private Provider<SessionNotifier> provideOrderUploadNotifierProvider;
    /**
     * Session-specific JobManager built from the User and the app scheduler. It shadows the outer
     * field of the same name.
     */
    private Provider<JobManager> provideJobManagerProvider;
    private Provider<YXJobsManager> provideYXJobsManagerProvider;
    private Provider<PhotoConfDao> provideConfigDaoProvider;
    /**
     * Holds a PrintConfigManager even though its factory is named for print modes. It is built
     * from the session's config DAO.
     */
    private Provider<PrintConfigManager> providePrintModesManagerProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private MembersInjector<UserCenterActivity> userCenterActivityMembersInjector;
    private MembersInjector<NicknameEditActivity> nicknameEditActivityMembersInjector;
    private MembersInjector<PhoneEditActivity> phoneEditActivityMembersInjector;
    private Provider<PhotoDao> providePhotoDaoProvider;
    private Provider<OrderDao> provideOrderDaoProvider;
    private Provider<UserSetting> provideUserSettingProvider;
    private MembersInjector<UploadActivity> uploadActivityMembersInjector;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;
    private MembersInjector<GroupConfigActivity> groupConfigActivityMembersInjector;
    private MembersInjector<SyncPhotoJob> syncPhotoJobMembersInjector;
    private MembersInjector<PhotoViewHolder> photoViewHolderMembersInjector;
    private MembersInjector<ReceiverPhotoTipViewController> receiverPhotoTipViewControllerMembersInjector;
    private MembersInjector<OrderConfigAdapter> orderConfigAdapterMembersInjector;
    private Provider<ConsultManager> provideConsultManagerProvider;
    private MembersInjector<Core> coreMembersInjector;
    private MembersInjector<PhotoConfigActivity> photoConfigActivityMembersInjector;
    private MembersInjector<ReceiverPhotoTipViewService> receiverPhotoTipViewServiceMembersInjector;
    private MembersInjector<WaitingPrintFragment> waitingPrintFragmentMembersInjector;
    private MembersInjector<OrderDetailFragment> orderDetailFragmentMembersInjector;
    private MembersInjector<HomeFragment> homeFragmentMembersInjector;
    private MembersInjector<PayActivity> payActivityMembersInjector;
    private MembersInjector<OrderItemUploadingViewHolder> orderItemUploadingViewHolderMembersInjector;
    private MembersInjector<CommitOrderInfoJob> commitOrderInfoJobMembersInjector;
    private MembersInjector<AddPhotosJob> addPhotosJobMembersInjector;
    private MembersInjector<UploadOrderPhotosJob> uploadOrderPhotosJobMembersInjector;
    private MembersInjector<RefreshUserInfoJob> refreshUserInfoJobMembersInjector;
    private MembersInjector<AllOrderFragment> allOrderFragmentMembersInjector;
    private MembersInjector<OrderItemViewHolder> orderItemViewHolderMembersInjector;
    private MembersInjector<PhotoGroupHeaderViewHolder> photoGroupHeaderViewHolderMembersInjector;
    private MembersInjector<EditDefaultConfigFragment> editDefaultConfigFragmentMembersInjector;
    private MembersInjector<OrderConfigFragment> orderConfigFragmentMembersInjector;
    private MembersInjector<AddPhotosWithConfigsJob> addPhotosWithConfigsJobMembersInjector;
    private MembersInjector<CreateOrderInfoFragment> createOrderInfoFragmentMembersInjector;
    private MembersInjector<ConsultActivity> consultActivityMembersInjector;
    private MembersInjector<DataMigrationHelper> dataMigrationHelperMembersInjector;
    private MembersInjector<DefaultConfigActivity> defaultConfigActivityMembersInjector;

    /**
     * The SessionModule is checked for null, and the DAO module is made fresh here. initialize()
     * can then bind all factories to both.
     */
    private SessionComponentImpl(SessionModule module) {
      this.module = Preconditions.checkNotNull(module);
      this.daoModule = new SessionDaoModule();
      initialize();
    }

    /**
     * Providers are assigned in dependency order: User first, then the realm, then the DAOs that
     * use the realm, then managers, and last the injectors that consume them. Moving an injector
     * above a provider it takes would hand it null.
     */
    private void initialize() {

      // Combines the outer AppSetting with the outer UserDao. Because it is not scoped, nothing is
      // cached, and each consumer's get() triggers a fresh lookup.
      this.provideUserProvider = SessionModule_ProvideUserFactory.create(module, provideAppSettingProvider, provideUserDaoProvider);

      // Scoped. The realm is opened from the User returned on the first get() and kept, so later
      // User lookups do not change which realm this session uses.
      this.provideYXRealmProvider = ScopedProvider.create(SessionModule_ProvideYXRealmFactory.create(module, provideUserProvider));

      // A session-realm MessageDao, distinct from the app-level one. getMessageDao() in this class
      // returns it.
      this.provideMessageDaoProvider = ScopedProvider.create(SessionDaoModule_ProvideMessageDaoFactory.create(daoModule, provideYXRealmProvider));

      // Session notifier with no dependencies. It is exposed through getSessionNotifier() and
      // injected into Core, payment, order list and uploading view holders, which all share one
      // instance.
      this.provideOrderUploadNotifierProvider = ScopedProvider.create(SessionModule_ProvideOrderUploadNotifierFactory.create(module));

      // Uses the session User and the outer app scheduler. Jobs from any session are scheduled
      // through that one scheduler, while the JobManager itself is per session.
      this.provideJobManagerProvider = ScopedProvider.create(SessionModule_ProvideJobManagerFactory.create(module, provideUserProvider, provideJobSchedulerProvider));

      // Session YXJobsManager, the one most injectors in this class receive. It is separate from
      // the app-level one returned by getYXJobsManager().
      this.provideYXJobsManagerProvider = ScopedProvider.create(SessionModule_ProvideYXJobsManagerFactory.create(module, provideJobManagerProvider));

      // Config DAO on the session realm. It must precede the print-config manager, which captures
      // it on the next line.
      this.provideConfigDaoProvider = ScopedProvider.create(SessionDaoModule_ProvideConfigDaoFactory.create(daoModule, provideYXRealmProvider));

      // Placed after the config DAO because it takes that provider. It is scoped, so every
      // print-config consumer in the session shares one manager.
      this.providePrintModesManagerProvider = ScopedProvider.create(SessionModule_ProvidePrintModesManagerFactory.create(module, provideConfigDaoProvider));

      // Mixes session providers with the outer provideUpdateManagerProvider. MainActivity thus
      // gets session-bound jobs and print config, but the app-wide update manager.
      this.mainActivityMembersInjector = MainActivity_MembersInjector.create(this.provideUserProvider, this.provideYXJobsManagerProvider, this.providePrintModesManagerProvider, provideUpdateManagerProvider);

      // The account screens get the session User but the outer, app-level UserDao. Edits made
      // through it go to the app realm, not the session realm.
      this.userCenterActivityMembersInjector = UserCenterActivity_MembersInjector.create(this.provideUserProvider, provideUserDaoProvider);

      this.nicknameEditActivityMembersInjector = NicknameEditActivity_MembersInjector.create(this.provideUserProvider, provideUserDaoProvider);

      this.phoneEditActivityMembersInjector = PhoneEditActivity_MembersInjector.create(this.provideUserProvider, provideUserDaoProvider);

      // Photo and order DAOs come after the realm they capture. They are created here, below the
      // account injectors, because none of those injectors need them.
      this.providePhotoDaoProvider = ScopedProvider.create(SessionDaoModule_ProvidePhotoDaoFactory.create(daoModule, provideYXRealmProvider));

      this.provideOrderDaoProvider = ScopedProvider.create(SessionDaoModule_ProvideOrderDaoFactory.create(daoModule, provideYXRealmProvider));

      // UserSetting is built from the session User. Being scoped, it stays tied to the User
      // returned on its first get().
      this.provideUserSettingProvider = ScopedProvider.create(SessionModule_ProvideUserSettingFactory.create(module, provideUserProvider));

      // Needs five session providers, all assigned above, including the photo and order DAOs and
      // UserSetting created just before it.
      this.uploadActivityMembersInjector = UploadActivity_MembersInjector.create(this.provideUserProvider, this.provideYXJobsManagerProvider, this.providePhotoDaoProvider, this.provideOrderDaoProvider, this.provideUserSettingProvider);

      // Receives both the app-wide AppSetting and the session UserSetting, plus the outer
      // UpdateManager.
      this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(provideAppSettingProvider, this.provideUserSettingProvider, this.provideUserProvider, this.provideYXJobsManagerProvider, provideUpdateManagerProvider);

      this.groupConfigActivityMembersInjector = GroupConfigActivity_MembersInjector.create(this.provideConfigDaoProvider, this.providePhotoDaoProvider, this.providePrintModesManagerProvider);

      // The sync job reads and writes through the session DAOs and reaches the session
      // YXJobsManager. It is handed the same provider objects as the UI injectors, so it shares
      // their instances.
      this.syncPhotoJobMembersInjector = SyncPhotoJob_MembersInjector.create(this.providePhotoDaoProvider, this.provideOrderDaoProvider, this.provideConfigDaoProvider, this.provideYXJobsManagerProvider, this.providePrintModesManagerProvider);

      this.photoViewHolderMembersInjector = PhotoViewHolder_MembersInjector.create(this.provideYXJobsManagerProvider, this.providePhotoDaoProvider, this.provideConfigDaoProvider);

      this.receiverPhotoTipViewControllerMembersInjector = ReceiverPhotoTipViewController_MembersInjector.create(this.providePhotoDaoProvider, this.providePrintModesManagerProvider);

      this.orderConfigAdapterMembersInjector = OrderConfigAdapter_MembersInjector.create(this.provideConfigDaoProvider, this.providePrintModesManagerProvider);

      // ConsultManager takes only the module. It is scoped, so ConsultActivity and Core share one
      // instance for this session.
      this.provideConsultManagerProvider = ScopedProvider.create(SessionModule_ProvideConsultManagerFactory.create(module));

      // Core itself comes from the app module, but its session-bound members are set only by this
      // injector. They stay unset until injectCore is called on a SessionComponent, and they are
      // replaced when it is called from a later session.
      this.coreMembersInjector = Core_MembersInjector.create(this.provideYXJobsManagerProvider, this.provideOrderUploadNotifierProvider, this.providePrintModesManagerProvider, this.provideUserProvider, this.provideConsultManagerProvider);

      this.photoConfigActivityMembersInjector = PhotoConfigActivity_MembersInjector.create(this.providePhotoDaoProvider, this.provideConfigDaoProvider, this.providePrintModesManagerProvider);

      this.receiverPhotoTipViewServiceMembersInjector = ReceiverPhotoTipViewService_MembersInjector.create(this.providePhotoDaoProvider, this.provideYXJobsManagerProvider);

      this.waitingPrintFragmentMembersInjector = WaitingPrintFragment_MembersInjector.create(this.provideOrderDaoProvider, this.providePhotoDaoProvider, this.provideYXJobsManagerProvider, this.providePrintModesManagerProvider);

      this.orderDetailFragmentMembersInjector = OrderDetailFragment_MembersInjector.create(this.providePhotoDaoProvider, this.providePrintModesManagerProvider);

      this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(this.providePhotoDaoProvider, this.provideYXJobsManagerProvider, this.providePrintModesManagerProvider);

      // Pay screen gets the session User, notifier, order DAO and YXJobsManager. Notifications it
      // triggers reach the same notifier other session consumers hold.
      this.payActivityMembersInjector = PayActivity_MembersInjector.create(this.provideUserProvider, this.provideOrderUploadNotifierProvider, this.provideOrderDaoProvider, this.provideYXJobsManagerProvider);

      // Each view holder instance must be injected on its own. Since all five providers are
      // scoped, every holder ends up sharing the same DAOs and managers.
      this.orderItemUploadingViewHolderMembersInjector = OrderItemUploadingViewHolder_MembersInjector.create(this.providePhotoDaoProvider, this.provideOrderDaoProvider, this.providePrintModesManagerProvider, this.provideYXJobsManagerProvider, this.provideOrderUploadNotifierProvider);

      this.commitOrderInfoJobMembersInjector = CommitOrderInfoJob_MembersInjector.create(this.providePhotoDaoProvider, this.provideOrderDaoProvider, this.providePrintModesManagerProvider, this.provideConfigDaoProvider, this.provideYXJobsManagerProvider);

      // Needs only the photo DAO, which must already be assigned above.
      this.addPhotosJobMembersInjector = AddPhotosJob_MembersInjector.create(this.providePhotoDaoProvider);

      this.uploadOrderPhotosJobMembersInjector = UploadOrderPhotosJob_MembersInjector.create(this.providePhotoDaoProvider, this.provideYXJobsManagerProvider);

      // Gets the session User and the outer UserDao, the same pair the account editing activities
      // receive.
      this.refreshUserInfoJobMembersInjector = RefreshUserInfoJob_MembersInjector.create(this.provideUserProvider, provideUserDaoProvider);

      this.allOrderFragmentMembersInjector = AllOrderFragment_MembersInjector.create(this.provideOrderUploadNotifierProvider, this.provideUserSettingProvider, this.providePhotoDaoProvider);

      this.orderItemViewHolderMembersInjector = OrderItemViewHolder_MembersInjector.create(this.providePrintModesManagerProvider);

      this.photoGroupHeaderViewHolderMembersInjector = PhotoGroupHeaderViewHolder_MembersInjector.create(this.providePrintModesManagerProvider);

      this.editDefaultConfigFragmentMembersInjector = EditDefaultConfigFragment_MembersInjector.create(this.provideConfigDaoProvider, this.providePrintModesManagerProvider);

      // The same injector serves injectOrderConfigFragment here and injectFragment in
      // CreateOrderActivityComponentImpl. Both routes fill the fragment identically.
      this.orderConfigFragmentMembersInjector = OrderConfigFragment_MembersInjector.create(this.providePhotoDaoProvider, this.provideConfigDaoProvider, this.providePrintModesManagerProvider, this.provideYXJobsManagerProvider, this.provideUserSettingProvider);

      this.addPhotosWithConfigsJobMembersInjector = AddPhotosWithConfigsJob_MembersInjector.create(this.providePhotoDaoProvider, this.provideConfigDaoProvider);

      this.createOrderInfoFragmentMembersInjector = CreateOrderInfoFragment_MembersInjector.create(this.providePrintModesManagerProvider);

      this.consultActivityMembersInjector = ConsultActivity_MembersInjector.create(this.provideConsultManagerProvider);

      // Uses the photo and config DAOs plus UserSetting. All three are on the session realm or
      // bound to the session User.
      this.dataMigrationHelperMembersInjector = DataMigrationHelper_MembersInjector.create(this.providePhotoDaoProvider, this.provideConfigDaoProvider, this.provideUserSettingProvider);

      this.defaultConfigActivityMembersInjector = DefaultConfigActivity_MembersInjector.create(this.providePrintModesManagerProvider);

    }

    @Override
    public MessageDao getMessageDao() {
      // Returns the session-realm MessageDao through the shadowed field, not the app-level DAO the
      // outer getMessageDao() returns.
      return provideMessageDaoProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Each call runs get() on all four providers. The User may be looked up afresh each time,
      // while the rest are the scoped session instances.
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void injectUserCenterActivity(UserCenterActivity userCenterActivity) {
      userCenterActivityMembersInjector.injectMembers(userCenterActivity);
    }

    @Override
    public void injectNicknameEditActivity(NicknameEditActivity nicknameEditActivity) {
      nicknameEditActivityMembersInjector.injectMembers(nicknameEditActivity);
    }

    @Override
    public void injectPhoneEditActivity(PhoneEditActivity phoneEditActivity) {
      phoneEditActivityMembersInjector.injectMembers(phoneEditActivity);
    }

    @Override
    public void injectUploadActivity(UploadActivity uploadActivity) {
      uploadActivityMembersInjector.injectMembers(uploadActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
      settingActivityMembersInjector.injectMembers(settingActivity);
    }

    @Override
    public void injectGroupConfigActivity(GroupConfigActivity groupConfigActivity) {
      groupConfigActivityMembersInjector.injectMembers(groupConfigActivity);
    }

    @Override
    public void injectSyncPhotoJob(SyncPhotoJob syncPhotoJob) {
      // Jobs are injected after they are created, through the same path as UI objects. A job
      // receives the DAOs of whichever SessionComponent injects it.
      syncPhotoJobMembersInjector.injectMembers(syncPhotoJob);
    }

    @Override
    public void injectPhotoViewHolder(PhotoViewHolder photoViewHolder) {
      photoViewHolderMembersInjector.injectMembers(photoViewHolder);
    }

    @Override
    public void injectReceiverPhotoTipViewController(
        ReceiverPhotoTipViewController receiverPhotoTipViewController) {
      receiverPhotoTipViewControllerMembersInjector.injectMembers(receiverPhotoTipViewController);
    }

    @Override
    public void injectOrderConfigAdapter(OrderConfigAdapter orderConfigAdapter) {
      orderConfigAdapterMembersInjector.injectMembers(orderConfigAdapter);
    }

    @Override
    public void injectCore(Core core) {
      // Fills the session-bound members of the given Core. This is the only method in this class
      // that touches Core.
      coreMembersInjector.injectMembers(core);
    }

    @Override
    public AreaSelectorComponent newAreaSelectorComponent(AreaSelectorModule areaSelectorModule) {
      return new AreaSelectorComponentImpl(areaSelectorModule);
    }

    @Override
    public void injectPhotoConfigActivity(PhotoConfigActivity photoConfigActivity) {
      photoConfigActivityMembersInjector.injectMembers(photoConfigActivity);
    }

    @Override
    public void injectReceiverPhotoTipViewService(
        ReceiverPhotoTipViewService receiverPhotoTipViewService) {
      receiverPhotoTipViewServiceMembersInjector.injectMembers(receiverPhotoTipViewService);
    }

    @Override
    public void injectWaitingPrintFragment(WaitingPrintFragment waitingPrintFragment) {
      waitingPrintFragmentMembersInjector.injectMembers(waitingPrintFragment);
    }

    @Override
    public void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment) {
      orderDetailFragmentMembersInjector.injectMembers(orderDetailFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    @Override
    public void injectPayActivity(PayActivity payActivity) {
      payActivityMembersInjector.injectMembers(payActivity);
    }

    @Override
    public void injectOrderItemUploadingViewHolder(
        OrderItemUploadingViewHolder orderItemUploadingViewHolder) {
      orderItemUploadingViewHolderMembersInjector.injectMembers(orderItemUploadingViewHolder);
    }

    @Override
    public void injectCommitOrderInfoJob(CommitOrderInfoJob commitOrderInfoJob) {
      commitOrderInfoJobMembersInjector.injectMembers(commitOrderInfoJob);
    }

    @Override
    public void injectAddPhotosJob(AddPhotosJob addPhotosJob) {
      addPhotosJobMembersInjector.injectMembers(addPhotosJob);
    }

    @Override
    public void injectUploadOrderPhotosJob(UploadOrderPhotosJob uploadOrderPhotosJob) {
      uploadOrderPhotosJobMembersInjector.injectMembers(uploadOrderPhotosJob);
    }

    @Override
    public void injectRefreshUserInfoJob(RefreshUserInfoJob refreshUserInfoJob) {
      refreshUserInfoJobMembersInjector.injectMembers(refreshUserInfoJob);
    }

    @Override
    public void injectAllOrderFragment(AllOrderFragment allOrderFragment) {
      allOrderFragmentMembersInjector.injectMembers(allOrderFragment);
    }

    @Override
    public SessionNotifier getSessionNotifier() {
      // Returns the scoped notifier built by the order-upload factory. It is the same instance
      // injected into Core, PayActivity and the order list.
      return provideOrderUploadNotifierProvider.get();
    }

    @Override
    public void injectOrderItemViewHolder(OrderItemViewHolder orderItemViewHolder) {
      orderItemViewHolderMembersInjector.injectMembers(orderItemViewHolder);
    }

    @Override
    public void injectPhotoGroupHeaderViewHolder(
        PhotoGroupHeaderViewHolder photoGroupHeaderViewHolder) {
      photoGroupHeaderViewHolderMembersInjector.injectMembers(photoGroupHeaderViewHolder);
    }

    @Override
    public CreateOrderActivityComponent newCreateOrderActivityComponent(
        CreateOrderActivityModule createOrderActivityModule) {
      // Creates a new per-activity graph under this session. Its fragment manager, fragment list
      // and pager adapter are scoped to the returned object only.
      return new CreateOrderActivityComponentImpl(createOrderActivityModule);
    }

    @Override
    public void injectEditDefaultConfigFragment(
        EditDefaultConfigFragment editDefaultConfigFragment) {
      editDefaultConfigFragmentMembersInjector.injectMembers(editDefaultConfigFragment);
    }

    @Override
    public void injectOrderConfigFragment(OrderConfigFragment orderConfigFragment) {
      orderConfigFragmentMembersInjector.injectMembers(orderConfigFragment);
    }

    @Override
    public void injectAddPhotosWithConfigsJob(AddPhotosWithConfigsJob addPhotosWithConfigsJob) {
      addPhotosWithConfigsJobMembersInjector.injectMembers(addPhotosWithConfigsJob);
    }

    @Override
    public void injectCreateOrderInfoFragment(CreateOrderInfoFragment createOrderInfoFragment) {
      createOrderInfoFragmentMembersInjector.injectMembers(createOrderInfoFragment);
    }

    @Override
    public void injectConsultActivity(ConsultActivity consultActivity) {
      consultActivityMembersInjector.injectMembers(consultActivity);
    }

    @Override
    public void injectDataMigrationHelper(DataMigrationHelper dataMigrationHelper) {
      dataMigrationHelperMembersInjector.injectMembers(dataMigrationHelper);
    }

    @Override
    public void injectDefaultConfigActivity(DefaultConfigActivity defaultConfigActivity) {
      defaultConfigActivityMembersInjector.injectMembers(defaultConfigActivity);
    }

    /**
     * Nested in SessionComponentImpl. Unqualified provider names here resolve first to this class,
     * then to the session (including its shadowed fields), and last to the root.
     */
    private final class CreateOrderActivityComponentImpl implements CreateOrderActivityComponent {
      private final CreateOrderActivityModule module;

      private Provider<FragmentManager> provideFragmentManagerProvider;
      /**
       * List of step fragments for the create-order pager. It is scoped, so the adapter and
       * anything else holding this provider see one list.
       */
      private Provider<List<StepFragment>> provideFragmentsProvider;
      private Provider<StepFragmentPagerAdapter> providePagerAdapterProvider;
      private MembersInjector<CreateOrderActivity> createOrderActivityMembersInjector;
      private MembersInjector<CreateOrderContactSelectorFragment>
          createOrderContactSelectorFragmentMembersInjector;

      /**
       * Null check on the module comes before initialize(). All three factories below then capture
       * a non-null module.
       */
      private CreateOrderActivityComponentImpl(CreateOrderActivityModule module) {
        this.module = Preconditions.checkNotNull(module);
        initialize();
      }

      /**
       * The pager adapter is created last among the providers because its factory captures the
       * fragment manager and fragment list providers. A null captured there would fail on first
       * get().
       */
      private void initialize() {

        this.provideFragmentManagerProvider =
            ScopedProvider.create(
                CreateOrderActivityModule_ProvideFragmentManagerFactory.create(module));

        this.provideFragmentsProvider =
            ScopedProvider.create(CreateOrderActivityModule_ProvideFragmentsFactory.create(module));

        this.providePagerAdapterProvider =
            ScopedProvider.create(
                CreateOrderActivityModule_ProvidePagerAdapterFactory.create(
                    module, provideFragmentManagerProvider, provideFragmentsProvider));

        this.createOrderActivityMembersInjector =
            CreateOrderActivity_MembersInjector.create(providePagerAdapterProvider);

        // These names resolve to the enclosing session's fields. In particular
        // provideYXJobsManagerProvider is the session's manager, not the app-level one with the
        // same name.
        this.createOrderContactSelectorFragmentMembersInjector =
            CreateOrderContactSelectorFragment_MembersInjector.create(
                provideUserSettingProvider,
                providePhotoDaoProvider,
                provideConfigDaoProvider,
                provideYXJobsManagerProvider);
      }

      @Override
      public void injectActivity(CreateOrderActivity createOrderActivity) {
        // Supplies the scoped pager adapter. Injecting the same activity instance twice hands it
        // the same adapter object.
        createOrderActivityMembersInjector.injectMembers(createOrderActivity);
      }

      @Override
      public void injectFragment(OrderConfigFragment orderConfigFragment) {
        // Reuses the session's orderConfigFragmentMembersInjector rather than a local one. The
        // fragment gets the same session objects whichever component injects it.
        orderConfigFragmentMembersInjector.injectMembers(orderConfigFragment);
      }

      @Override
      public void injectContactSelectorFragment(
          CreateOrderContactSelectorFragment createOrderContactSelectorFragment) {
        // Each call resolves UserSetting, photo and config DAOs, and the session YXJobsManager,
        // the scoped instances of the enclosing session.
        createOrderContactSelectorFragmentMembersInjector.injectMembers(
            createOrderContactSelectorFragment);
      }
    }

    /**
     * Area selector graph under a session. Its pager pieces are per instance, while the three
     * selector fragments read area DAOs owned by the root.
     */
    private final class AreaSelectorComponentImpl implements AreaSelectorComponent {
      private final AreaSelectorModule module;

      private Provider<FragmentManager> provideFragmentManagerProvider;
      private Provider<List<StepFragment>> provideFragmentsProvider;
      private Provider<StepFragmentPagerAdapter> providePagerAdapterProvider;
      private MembersInjector<AreaSelectorActivity> areaSelectorActivityMembersInjector;
      private MembersInjector<ProvinceSelectorFragment> provinceSelectorFragmentMembersInjector;
      private MembersInjector<CitySelectorFragment> citySelectorFragmentMembersInjector;
      private MembersInjector<DistrictSelectorFragment> districtSelectorFragmentMembersInjector;

      private AreaSelectorComponentImpl(AreaSelectorModule module) {
        this.module = Preconditions.checkNotNull(module);
        initialize();
      }

      private void initialize() {

        // Order matches the create-order graph: fragment manager and fragment list first, then the
        // adapter that takes both.
        this.provideFragmentManagerProvider =
            ScopedProvider.create(AreaSelectorModule_ProvideFragmentManagerFactory.create(module));

        this.provideFragmentsProvider =
            ScopedProvider.create(AreaSelectorModule_ProvideFragmentsFactory.create(module));

        this.providePagerAdapterProvider =
            ScopedProvider.create(
                AreaSelectorModule_ProvidePagerAdapterFactory.create(
                    module, provideFragmentManagerProvider, provideFragmentsProvider));

        this.areaSelectorActivityMembersInjector =
            AreaSelectorActivity_MembersInjector.create(providePagerAdapterProvider);

        // provideProvinceDaoProvider is the root's field, backed by the location realm. The city
        // and district injectors below do the same, so all three fragments share the DAOs used by
        // ContactEditActivity.
        this.provinceSelectorFragmentMembersInjector =
            ProvinceSelectorFragment_MembersInjector.create(provideProvinceDaoProvider);

        this.citySelectorFragmentMembersInjector =
            CitySelectorFragment_MembersInjector.create(provideCityDaoProvider);

        this.districtSelectorFragmentMembersInjector =
            DistrictSelectorFragment_MembersInjector.create(provideDistrictDaoProvider);
      }

      @Override
      public void injectActivity(AreaSelectorActivity areaSelectorActivity) {
        // Supplies this component's scoped pager adapter, built from its own fragment manager and
        // fragment list.
        areaSelectorActivityMembersInjector.injectMembers(areaSelectorActivity);
      }

      @Override
      public void injectCitySelectorFragment(CitySelectorFragment citySelectorFragment) {
        citySelectorFragmentMembersInjector.injectMembers(citySelectorFragment);
      }

      @Override
      public void injectDistrictSelectorFragment(
          DistrictSelectorFragment districtSelectorFragment) {
        districtSelectorFragmentMembersInjector.injectMembers(districtSelectorFragment);
      }

      @Override
      public void injectProvinceSelectorFragment(
          ProvinceSelectorFragment provinceSelectorFragment) {
        provinceSelectorFragmentMembersInjector.injectMembers(provinceSelectorFragment);
      }
    }
  }

  /**
   * Child of the root, so find-password works without a session. Its pager objects are scoped to
   * each instance.
   */
  private final class FindPasswordActivityComponentImpl implements FindPasswordActivityComponent {
    private final FindPasswordActivityModule module;

    private Provider<FragmentManager> provideFragmentManagerProvider;
    /**
     * Holds the step fragment list. The field name keeps the module method's spelling, which
     * differs from the other pager graphs.
     */
    private Provider<List<StepFragment>> providerFragmentsProvider;
    private Provider<StepFragmentPagerAdapter> provideFragmentPagerAdapterProvider;
    private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

    private FindPasswordActivityComponentImpl(FindPasswordActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    /**
     * Fragment manager and fragment list are assigned before the pager adapter factory captures
     * them. Reordering would give the adapter null providers.
     */
    private void initialize() {

      this.provideFragmentManagerProvider =
          ScopedProvider.create(
              FindPasswordActivityModule_ProvideFragmentManagerFactory.create(module));

      this.providerFragmentsProvider =
          ScopedProvider.create(FindPasswordActivityModule_ProviderFragmentsFactory.create(module));

      this.provideFragmentPagerAdapterProvider =
          ScopedProvider.create(
              FindPasswordActivityModule_ProvideFragmentPagerAdapterFactory.create(
                  module, provideFragmentManagerProvider, providerFragmentsProvider));

      this.findPasswordActivityMembersInjector =
          FindPasswordActivity_MembersInjector.create(provideFragmentPagerAdapterProvider);
    }

    @Override
    public void injectFindPasswordActivity(FindPasswordActivity findPasswordActivity) {
      // Supplies only the scoped pager adapter. No app-level provider is used by this graph.
      findPasswordActivityMembersInjector.injectMembers(findPasswordActivity);
    }
  }

  /**
   * Child of the root with its own pager objects. It also reaches app-level AppSetting and UserDao
   * for the third step.
   */
  private final class RegisterActivityComponentImpl implements RegisterActivityComponent {
    private final RegisterActivityModule module;

    private Provider<FragmentManager> provideFragmentManagerProvider;
    private Provider<List<StepFragment>> provideFragmentsProvider;
    private Provider<StepFragmentPagerAdapter> provideRegisterPagerAdapterProvider;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;
    private MembersInjector<RegisterStep3Fragment> registerStep3FragmentMembersInjector;

    private RegisterActivityComponentImpl(RegisterActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {

      this.provideFragmentManagerProvider =
          ScopedProvider.create(RegisterActivityModule_ProvideFragmentManagerFactory.create(module));

      this.provideFragmentsProvider =
          ScopedProvider.create(RegisterActivityModule_ProvideFragmentsFactory.create(module));

      // Created after the fragment manager and fragment list providers it captures, like the other
      // pager graphs.
      this.provideRegisterPagerAdapterProvider =
          ScopedProvider.create(
              RegisterActivityModule_ProvideRegisterPagerAdapterFactory.create(
                  module, provideFragmentManagerProvider, provideFragmentsProvider));

      this.registerActivityMembersInjector =
          RegisterActivity_MembersInjector.create(provideRegisterPagerAdapterProvider);

      // Receives the same app-wide AppSetting and UserDao instances as LoginActivity. Data written
      // in the last registration step is visible to login.
      this.registerStep3FragmentMembersInjector =
          RegisterStep3Fragment_MembersInjector.create(provideAppSettingProvider, provideUserDaoProvider);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
      // Hands the activity the scoped pager adapter, which wraps the fragment list created for
      // this component.
      registerActivityMembersInjector.injectMembers(registerActivity);
    }

    @Override
    public void injectRegisterStep3Fragment(RegisterStep3Fragment registerStep3Fragment) {
      // Fills the step fragment with the outer AppSetting and UserDao. Each call runs get(), but
      // the scoped providers return the same objects every time.
      registerStep3FragmentMembersInjector.injectMembers(registerStep3Fragment);
    }
  }
}
