/*
 * Static entry point for the network calls. A static initializer builds an ApiComponent from
 * Core's app component and keeps its Api, and each request method calls the matching endpoint and
 * composes a ResultCheckTransformer onto it. That step subscribes on the io scheduler, delivers on
 * the main thread and turns any reply whose result code is not positive into an error, so
 * subscribers receive only replies with a positive code. Callers then add UI steps from
 * toastErrors, refreshIndicator, loadingState and progressDialog. Each of these returns the stream
 * unchanged when given a null view or activity.
 */
package net.idik.yinxiang.net;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.netentity.AnnounceEntity;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.ContactList;
import net.idik.yinxiang.data.netentity.DiscussMeListEntity;
import net.idik.yinxiang.data.netentity.IDEntity;
import net.idik.yinxiang.data.netentity.Messages;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.data.netentity.OrderCommittedEntity;
import net.idik.yinxiang.data.netentity.OrderPrice;
import net.idik.yinxiang.data.netentity.Orders;
import net.idik.yinxiang.data.netentity.PrintConfigsEntity;
import net.idik.yinxiang.data.netentity.QiniuUpEntity;
import net.idik.yinxiang.data.netentity.UpdateEntity;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.netentity.VerificationCode;
import net.idik.yinxiang.injection.compenents.ApiComponent;
import net.idik.yinxiang.injection.modules.ApiModule;
import net.idik.yinxiang.widget.view.LoadingLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class Net {

    /**
     * Shared by every request method and replaced whenever initialize runs; Observables already
     * built keep the instance they were created from.
     */
    private static Api api;
    private static ApiComponent component;

    static {
        // Runs on first use of Net, so Core's app component must already be available. An
        // exception here fails class initialization and leaves Net unusable for the rest of the
        // process.
        initialize();
    }

    public static ApiComponent getComponent() {
        return component;
    }

    /**
     * Shorthand for toastErrors with no callback; with a null activity errors pass through with no
     * extra step.
     */
    public static <T extends NetEntity> Observable.Transformer<T, T> toastErrors(
            @Nullable Activity activity) {
        return toastErrors(activity, null);
    }

    // The toast class is fully qualified because the type parameter T shadows it here
    public static <T extends NetEntity> Observable.Transformer<T, T> toastErrors(
            @Nullable Activity activity, net.idik.yinxiang.utils.toast.T.TCallBack callBack) {
        return new ErrorToastTransformer(activity, callBack);
    }

    /**
     * Turns the layout's refreshing indicator on from subscription until completion or error, via
     * RefreshTransformer.
     */
    public static <T extends NetEntity> Observable.Transformer<T, T> refreshIndicator(@NonNull
                                                                                            SwipeRefreshLayout refreshLayout) {
        return new RefreshTransformer(refreshLayout);
    }

    /**
     * Null is accepted; LoadingTransformer then adds nothing.
     */
    public static <T extends NetEntity> Observable.Transformer<T, T> loadingState(
            @Nullable LoadingLayout loadingLayout) {
        return new LoadingTransformer(loadingLayout);
    }

    /**
     * Like each request wrapper below, the Observable is cold: each subscription issues a new HTTP
     * request on the io scheduler, and a reply whose result code is positive arrives on the main
     * thread.
     */
    public static Observable<DiscussMeListEntity> listComments(int size) {
        return api.listComments(size).compose(resultCheck());
    }

    public static Observable<DiscussMeListEntity> listCommentsBefore(int size, long time) {
        return api.listCommentsBefore(size, time).compose(resultCheck());
    }

    public static Observable<NetEntity> deleteContact(long id) {
        return api.deleteContact(id).compose(resultCheck());
    }

    public static Observable<NetEntity> checkOrderPaid(long orderId, int payMode) {
        return api.checkOrderPaid(orderId, payMode).compose(resultCheck());
    }

    public static Observable<IDEntity> addOrder(long contactId, String description) {
        return api.addOrder(contactId, description).compose(resultCheck());
    }

    public static Observable<NetEntity> setOrderBillId(long orderId, String billId, int payMode) {
        return api.setOrderBillId(orderId, billId, payMode).compose(resultCheck());
    }

    public static Observable<VerificationCode> requestRegisterCode(String phone) {
        return api.requestRegisterCode(phone).compose(resultCheck());
    }

    public static Observable<User> login(String phone, String password) {
        return api.login(phone, password).compose(resultCheck());
    }

    public static Observable<User> register(String phone, String password, String code) {
        return api.register(phone, password, code).compose(resultCheck());
    }

    /**
     * The contact is flattened by toContactMap, so the same nine form keys go to contact/add here
     * and to contact/update in updateContact.
     */
    public static Observable<IDEntity> addContact(@NonNull Contact contact) {
        return api.addContact(toContactMap(contact)).compose(resultCheck());
    }

    /**
     * Returns a ToastTransformer, which with a non-null activity calls T.showLoading on subscribe
     * and T.dismissLoading on completion or error; a null activity adds nothing.
     */
    public static <T extends NetEntity> Observable.Transformer<T, T> progressDialog(@Nullable
    Activity activity) {
        return new ToastTransformer(activity);
    }

    public static Observable<Order> getOrder(long id) {
        return api.getOrder(id).compose(resultCheck());
    }

    public static Observable<VerificationCode> requestResetPasswordCode(String phone) {
        return api.requestResetPasswordCode(phone).compose(resultCheck());
    }

    public static Observable<NetEntity> updatePassword(String oldPassword, String newPassword) {
        return api.updatePassword(oldPassword, newPassword).compose(resultCheck());
    }

    public static Observable<NetEntity> resetPassword(String phone, String code, String
            newPassword) {
        return api.resetPassword(phone, code, newPassword).compose(resultCheck());
    }

    public static Observable<NetEntity> updateContact(@NonNull Contact contact) {
        return api.updateContact(toContactMap(contact)).compose(resultCheck());
    }

    /**
     * Rebuilds the component from Core's app component with a fresh ApiModule and takes the Api
     * from it; it can be called again after startup to replace both static fields.
     */
    public static void initialize() {
        // Clearing first means that if building the new component throws, getComponent returns
        // null while api keeps its previous instance.
        component = null;
        component = Core.getInstance().getAppComponent()
                .newApiComponent(new ApiModule());
        api = component.getApi();
    }

    private static Map<String, Object> toContactMap(Contact contact) {
        Map<String, Object> contactMap = new HashMap<>();
        contactMap.put("id", contact.getId());
        contactMap.put("name", contact.getName());
        contactMap.put("phone", contact.getPhone());
        contactMap.put("area", contact.getArea());
        contactMap.put("detail", contact.getDetail());
        contactMap.put("provinceId", contact.getProvinceId());
        contactMap.put("cityId", contact.getCityId());
        contactMap.put("districtId", contact.getDistrictId());
        contactMap.put("isDefault", contact.isDefault());
        return contactMap;
    }

    public static Observable<User> getUserInfo() {
        return api.getUserInfo().compose(resultCheck());
    }

    public static Observable<NetEntity> cancelOrder(long orderId) {
        return api.cancelOrder(orderId).compose(resultCheck());
    }

    public static Observable<NetEntity> updateAvatar(String qiniuUrl) {
        return api.updateAvatar(qiniuUrl).compose(resultCheck());
    }

    public static Observable<NetEntity> addFeedback(String description, String phone) {
        return api.addFeedback(description, phone).compose(resultCheck());
    }

    /**
     * Goes through resultCheck like the rest, so a reply with code -1 here also triggers the
     * logged-out handling in ResultCheckFunc.
     */
    public static Observable<NetEntity> logout() {
        return api.logout().compose(resultCheck());
    }

    public static Observable<NetEntity> updateUsername(String username) {
        return api.updateUsername(username).compose(resultCheck());
    }

    public static Observable<NetEntity> deleteOrder(long orderId) {
        return api.deleteOrder(orderId).compose(resultCheck());
    }

    public static Observable<ContactList> listContacts() {
        return api.listContacts().compose(resultCheck());
    }

    public static Observable<OrderPrice> getOrderPrice(long orderId) {
        return api.getOrderPrice(orderId).compose(resultCheck());
    }

    public static Observable<NetEntity> updatePhone(String phone) {
        return api.updatePhone(phone).compose(resultCheck());
    }

    /**
     * Always requests a token for the fixed file name image.jpeg; getCommentPhotoToken uses
     * image.jpg.
     */
    public static Observable<QiniuUpEntity> getQiniuAccessToken() {
        return api.getQiniuAccessToken("image.jpeg").compose(resultCheck());
    }

    public static Observable<NetEntity> markMessageReceivedByUser(long messageId) {
        return api.markMessageReceivedByUser(messageId).compose(resultCheck());
    }

    public static Observable<Orders> listOrders() {
        return api.listOrders().compose(resultCheck());
    }

    public static Observable<NetEntity> addDeviceToken(String token) {
        return api.addDeviceToken(token).compose(resultCheck());
    }

    public static Observable<NetEntity> markMessageReceivedByDevice(long messageId) {
        return api.markMessageReceivedByDevice(messageId).compose(resultCheck());
    }

    public static Observable<PrintConfigsEntity> listPrintConfigs() {
        return api.listPrintConfigs().compose(resultCheck());
    }

    public static Observable<OrderCommittedEntity> uploadPhotoInfo(String json) {
        RequestBody photoInfo = RequestBody.create(MediaType.parse("text"), json);
        return api.uploadPhotoInfo(photoInfo).compose(resultCheck());
    }

    /**
     * Same body handling as uploadPhotoInfo, posted to comment/add.
     */
    public static Observable<NetEntity> addComment(String json) {
        RequestBody comment = RequestBody.create(MediaType.parse("text"), json);
        return api.addComment(comment).compose(resultCheck());
    }

    public static Observable<NetEntity> likeComment(long commentId) {
        return api.likeComment(commentId).compose(resultCheck());
    }

    public static Observable<UpdateEntity> checkVersion() {
        return api.checkVersion().compose(resultCheck());
    }

    public static Observable<NetEntity> cancelCommentLike(long commentId) {
        return api.cancelCommentLike(commentId).compose(resultCheck());
    }

    public static Observable<Messages> listOfflineMessagesByUser() {
        return api.listOfflineMessagesByUser().compose(resultCheck());
    }

    public static Observable<Messages> listOfflineMessagesByDevice() {
        return api.listOfflineMessagesByDevice().compose(resultCheck());
    }

    public static Observable<NetEntity> addDevice() {
        return api.addDevice().compose(resultCheck());
    }

    public static Observable<QiniuUpEntity> getCommentPhotoToken() {
        return api.getCommentPhotoToken("image.jpg").compose(resultCheck());
    }

    public static Observable<AnnounceEntity> listAnnouncements() {
        return api.listAnnouncements().compose(resultCheck());
    }

    public static Observable<AnnounceEntity> getHomeAnnouncement() {
        return api.getHomeAnnouncement().compose(resultCheck());
    }

    /**
     * A new ResultCheckTransformer per call; it holds no fields, so a shared one would behave the
     * same.
     */
    private static <T extends NetEntity> Observable.Transformer<T, T> resultCheck() {
        return new ResultCheckTransformer();
    }
}
