/*
 * Declares the injection scope that lasts while a user is logged in. It fills the fields of the
 * screens, fragments, adapters, view holders, background jobs and services that work on the user's
 * orders, photos and account. It also hands out the session's message store and order-upload
 * notifier. It creates two narrower components, for area selection and for order creation, each
 * from its module. Since Core and DataMigrationHelper are also injected here, the objects they get
 * are the session's own, not the app-wide ones.
 */
package net.idik.yinxiang.injection.compenents;

import net.idik.yinxiang.business.DataMigrationHelper;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.dao.MessageDao;
import net.idik.yinxiang.feature.account.NicknameEditActivity;
import net.idik.yinxiang.feature.account.PhoneEditActivity;
import net.idik.yinxiang.feature.account.UserCenterActivity;
import net.idik.yinxiang.feature.config.DefaultConfigActivity;
import net.idik.yinxiang.feature.config.EditDefaultConfigFragment;
import net.idik.yinxiang.feature.consult.ConsultActivity;
import net.idik.yinxiang.feature.main.HomeFragment;
import net.idik.yinxiang.feature.main.MainActivity;
import net.idik.yinxiang.feature.order.all.AllOrderFragment;
import net.idik.yinxiang.feature.order.all.vh.OrderItemUploadingViewHolder;
import net.idik.yinxiang.feature.order.all.vh.OrderItemViewHolder;
import net.idik.yinxiang.feature.order.create.CreateOrderInfoFragment;
import net.idik.yinxiang.feature.order.create.config.OrderConfigAdapter;
import net.idik.yinxiang.feature.order.create.config.OrderConfigFragment;
import net.idik.yinxiang.feature.order.create.config.printconfig.GroupConfigActivity;
import net.idik.yinxiang.feature.order.create.config.printconfig.PhotoConfigActivity;
import net.idik.yinxiang.feature.order.create.config.vh.PhotoGroupHeaderViewHolder;
import net.idik.yinxiang.feature.order.details.OrderDetailFragment;
import net.idik.yinxiang.feature.order.upload.UploadActivity;
import net.idik.yinxiang.feature.order.waiting.WaitingPrintFragment;
import net.idik.yinxiang.feature.order.waiting.vh.PhotoViewHolder;
import net.idik.yinxiang.feature.pay.PayActivity;
import net.idik.yinxiang.feature.receive.ReceiverPhotoTipViewController;
import net.idik.yinxiang.feature.receive.ReceiverPhotoTipViewService;
import net.idik.yinxiang.feature.setting.SettingActivity;
import net.idik.yinxiang.injection.compenents.activity.AreaSelectorComponent;
import net.idik.yinxiang.injection.compenents.activity.CreateOrderActivityComponent;
import net.idik.yinxiang.injection.modules.activity.AreaSelectorModule;
import net.idik.yinxiang.injection.modules.activity.CreateOrderActivityModule;
import net.idik.yinxiang.job.AddPhotosJob;
import net.idik.yinxiang.job.AddPhotosWithConfigsJob;
import net.idik.yinxiang.job.CommitOrderInfoJob;
import net.idik.yinxiang.job.RefreshUserInfoJob;
import net.idik.yinxiang.job.SyncPhotoJob;
import net.idik.yinxiang.job.UploadOrderPhotosJob;
import net.idik.yinxiang.notifier.SessionNotifier;

public interface SessionComponent {
    /**
     * The same method name as on AppComponent; which instance each returns depends on the modules,
     * so code should take it from the scope it works in.
     */
    MessageDao getMessageDao();

    /**
     * The notifier that tracks the current session's upload notifications; Core clears and
     * unregisters it when the session ends, so a new session gets its own.
     */
    SessionNotifier getSessionNotifier();

    /**
     * Area selection and order creation each get a component of their own, built from the module
     * passed, for state that lives only as long as that screen.
     */
    AreaSelectorComponent newAreaSelectorComponent(AreaSelectorModule areaSelectorModule);

    CreateOrderActivityComponent newCreateOrderActivityComponent(CreateOrderActivityModule createOrderActivityModule);

    /**
     * The inject methods below fill the injectable fields of the object passed in. They must run
     * before that object reads those fields, typically early in its creation, or the fields stay
     * null.
     */
    void injectMainActivity(MainActivity mainActivity);

    void injectUserCenterActivity(UserCenterActivity userCenterActivity);

    void injectNicknameEditActivity(NicknameEditActivity nicknameEditActivity);

    void injectPhoneEditActivity(PhoneEditActivity phoneEditActivity);

    void injectUploadActivity(UploadActivity uploadActivity);

    void injectSettingActivity(SettingActivity settingActivity);

    void injectGroupConfigActivity(GroupConfigActivity groupConfigActivity);

    void injectPhotoConfigActivity(PhotoConfigActivity photoConfigActivity);

    void injectPayActivity(PayActivity payActivity);

    void injectConsultActivity(ConsultActivity consultActivity);

    void injectDefaultConfigActivity(DefaultConfigActivity defaultConfigActivity);

    /**
     * Fragments are injected here rather than through their activity, so each one reads the
     * session's objects directly.
     */
    void injectHomeFragment(HomeFragment homeFragment);

    void injectWaitingPrintFragment(WaitingPrintFragment waitingPrintFragment);

    void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment);

    void injectAllOrderFragment(AllOrderFragment allOrderFragment);

    void injectEditDefaultConfigFragment(EditDefaultConfigFragment editDefaultConfigFragment);

    void injectOrderConfigFragment(OrderConfigFragment orderConfigFragment);

    void injectCreateOrderInfoFragment(CreateOrderInfoFragment createOrderInfoFragment);

    /**
     * Adapters and view holders are plain objects, not screens, so each must call its inject
     * method itself, usually in its constructor.
     */
    void injectOrderConfigAdapter(OrderConfigAdapter orderConfigAdapter);

    void injectPhotoViewHolder(PhotoViewHolder photoViewHolder);

    void injectOrderItemUploadingViewHolder(OrderItemUploadingViewHolder orderItemUploadingViewHolder);

    void injectOrderItemViewHolder(OrderItemViewHolder orderItemViewHolder);

    void injectPhotoGroupHeaderViewHolder(PhotoGroupHeaderViewHolder photoGroupHeaderViewHolder);

    /**
     * The jobs run in the background and may start after the screen that queued them is gone;
     * injecting them here gives them the session's objects at run time.
     */
    void injectSyncPhotoJob(SyncPhotoJob syncPhotoJob);

    void injectCommitOrderInfoJob(CommitOrderInfoJob commitOrderInfoJob);

    void injectAddPhotosJob(AddPhotosJob addPhotosJob);

    void injectUploadOrderPhotosJob(UploadOrderPhotosJob uploadOrderPhotosJob);

    void injectRefreshUserInfoJob(RefreshUserInfoJob refreshUserInfoJob);

    void injectAddPhotosWithConfigsJob(AddPhotosWithConfigsJob addPhotosWithConfigsJob);

    /**
     * The photo-tip view controller and its service read session data, so they too are filled from
     * this scope.
     */
    void injectReceiverPhotoTipViewController(ReceiverPhotoTipViewController receiverPhotoTipViewController);

    void injectReceiverPhotoTipViewService(ReceiverPhotoTipViewService receiverPhotoTipViewService);

    /**
     * Core takes session-scoped objects from here, such as the SessionNotifier it clears at
     * logout.
     */
    void injectCore(Core core);

    /**
     * DataMigrationHelper is filled from this scope, so it works on the logged-in user's data.
     */
    void injectDataMigrationHelper(DataMigrationHelper dataMigrationHelper);
}
