/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, whose implementation
 * Net.initialize takes from ApiComponent.getApi(). Each method returns an Observable of a
 * NetEntity subtype, so nothing is sent until it is subscribed, and each subscription performs a
 * fresh request. Form posts put their arguments into a url-encoded body, @Query arguments go into
 * the query string and @Path fills a path segment. The two @Body methods send a prepared JSON
 * body. Relative paths resolve against the base URL of the Retrofit instance.
 */
package net.idik.yinxiang.net;

import java.util.Map;

import net.idik.yinxiang.data.netentity.AnnounceEntity;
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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api {

    @POST("account/logout")
    Observable<NetEntity> logout();

    /**
     * Sends size as a query parameter, so listComments(20) requests comment/list?size=20.
     */
    @GET("comment/list")
    Observable<DiscussMeListEntity> listComments(@Query("size") int size);

    /**
     * Same path as listComments plus a time query taken from millis, which Net passes straight
     * through; (20, 1500) gives comment/list?size=20&time=1500.
     */
    @GET("comment/list")
    Observable<DiscussMeListEntity> listCommentsBefore(@Query("size") int size,
                                                       @Query("time") long millis);

    @FormUrlEncoded
    @POST("contact/delete")
    Observable<NetEntity> deleteContact(@Field("id") long id);

    @FormUrlEncoded
    @POST("order/checkOrderPaid")
    Observable<NetEntity> checkOrderPaid(@Field("orderId") long orderId,
                                         @Field("payMode") int payMode);

    @FormUrlEncoded
    @POST("order/add")
    Observable<IDEntity> addOrder(@Field("contactId") long contactId,
                                  @Field("description") String description);

    @FormUrlEncoded
    @POST("order/setBillId")
    Observable<NetEntity> setOrderBillId(@Field("orderId") long orderId,
                                         @Field("billId") String billId,
                                         @Field("payMode") int payMode);

    @FormUrlEncoded
    @POST("account/getRegisterMessageCode")
    Observable<VerificationCode> requestRegisterCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("account/login")
    Observable<User> login(@Field("phone") String phone,
                           @Field("password") String password);

    @FormUrlEncoded
    @POST("account/register")
    Observable<User> register(@Field("phone") String phone,
                              @Field("password") String password,
                              @Field("code") String code);

    @FormUrlEncoded
    @POST("contact/add")
    Observable<IDEntity> addContact(@FieldMap Map<String, Object> contactMap);

    @Headers("Content-Type:application/json")
    @POST("photo/uploadInfo")
    Observable<OrderCommittedEntity> uploadPhotoInfo(@Body RequestBody photoInfo);

    @GET("account/userInfo")
    Observable<User> getUserInfo();

    /**
     * The id argument replaces {id} in the path, so getOrder(42) issues GET order/42.
     */
    @GET("order/{id}")
    Observable<Order> getOrder(@Path("id") long id);

    @FormUrlEncoded
    @POST("account/getResetPasswordMessageCode")
    Observable<VerificationCode> requestResetPasswordCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("account/updatePassword")
    Observable<NetEntity> updatePassword(@Field("oldPassword") String oldPassword,
                                         @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("account/resetPassword")
    Observable<NetEntity> resetPassword(@Field("phone") String phone,
                                        @Field("code") String code,
                                        @Field("newPassword") String newPassword);

    /**
     * Takes the same toContactMap keys as addContact, id included.
     */
    @FormUrlEncoded
    @POST("contact/update")
    Observable<NetEntity> updateContact(@FieldMap Map<String, Object> contactMap);

    @Headers("Content-Type:application/json")
    @POST("comment/add")
    Observable<NetEntity> addComment(@Body RequestBody comment);

    @GET("contact/all")
    Observable<ContactList> listContacts();

    @FormUrlEncoded
    @POST("order/cancel")
    Observable<NetEntity> cancelOrder(@Field("orderId") long orderId);

    /**
     * fileName becomes a query parameter; Net.getQiniuAccessToken always passes image.jpeg, so the
     * request ends in ?fileName=image.jpeg.
     */
    @GET("photo/requestQiniuAccessToken")
    Observable<QiniuUpEntity> getQiniuAccessToken(@Query("fileName") String fileName);

    @FormUrlEncoded
    @POST("feedback/add")
    Observable<NetEntity> addFeedback(@Field("description") String description,
                                      @Field("phone") String phone);

    @GET("order/listAll")
    Observable<Orders> listOrders();

    @FormUrlEncoded
    @POST("order/delete")
    Observable<NetEntity> deleteOrder(@Field("orderId") long orderId);

    /**
     * This method, updateUsername and updatePhone all post to account/updateUserInfo, each with
     * one different form field; here the avatar field carries the qiniuUrl argument.
     */
    @FormUrlEncoded
    @POST("account/updateUserInfo")
    Observable<NetEntity> updateAvatar(@Field("avatar") String qiniuUrl);

    @GET("mode/listAll")
    Observable<PrintConfigsEntity> listPrintConfigs();

    /**
     * The ByUser and ByDevice variants here and below hit separate paths with the same messageId
     * field, matching listOfflineMessagesByUser and listOfflineMessagesByDevice.
     */
    @FormUrlEncoded
    @POST("message/receivedByUser")
    Observable<NetEntity> markMessageReceivedByUser(@Field("messageId") long messageId);

    @FormUrlEncoded
    @POST("account/updateUserInfo")
    Observable<NetEntity> updateUsername(@Field("username") String username);

    @GET("version/check")
    Observable<UpdateEntity> checkVersion();

    @FormUrlEncoded
    @POST("message/receivedByDevice")
    Observable<NetEntity> markMessageReceivedByDevice(@Field("messageId") long messageId);

    @FormUrlEncoded
    @POST("account/updateUserInfo")
    Observable<NetEntity> updatePhone(@Field("phone") String phone);

    @GET("message/offlineByUser")
    Observable<Messages> listOfflineMessagesByUser();

    /**
     * Unlike getOrder, the id goes in the query string: getOrderPrice(7) requests
     * order/getPriceByOrderId?orderId=7.
     */
    @GET("order/getPriceByOrderId")
    Observable<OrderPrice> getOrderPrice(@Query("orderId") long orderId);

    @FormUrlEncoded
    @POST("device/addToken")
    Observable<NetEntity> addDeviceToken(@Field("deviceToken") String deviceToken);

    @GET("message/offlineByDevice")
    Observable<Messages> listOfflineMessagesByDevice();

    @FormUrlEncoded
    @POST("commentLike/add")
    Observable<NetEntity> likeComment(@Field("commentId") long commentId);

    /**
     * Same shape as getQiniuAccessToken on a separate path; Net passes image.jpg here, not
     * image.jpeg.
     */
    @GET("commentPhoto/requestQiniuAccessToken")
    Observable<QiniuUpEntity> getCommentPhotoToken(@Query("fileName") String fileName);

    /**
     * Like logout, a POST without a body and therefore not form-encoded.
     */
    @POST("device/add")
    Observable<NetEntity> addDevice();

    @FormUrlEncoded
    @POST("commentLike/cancel")
    Observable<NetEntity> cancelCommentLike(@Field("commentId") long commentId);

    @GET("announce/list")
    Observable<AnnounceEntity> listAnnouncements();

    @GET("announce/home")
    Observable<AnnounceEntity> getHomeAnnouncement();
}
