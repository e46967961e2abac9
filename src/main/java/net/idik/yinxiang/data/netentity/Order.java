/*
 * Order record read from the server, with its contact, photos, price, creation time and a numeric
 * state. stateString turns that state into display text by looking up a string resource through
 * Core.getInstance(). The state constants are static, and Gson skips static fields, so they never
 * enter or come from the JSON.
 */
package net.idik.yinxiang.data.netentity;

import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.entity.Photo;

public class Order extends NetEntity {

    // 未打印
    public static transient final int STATE_UN_PRINT = -1;
    // 未知
    public static transient final int STATE_UNKNOWN = -11;

    /**
     * Value id starts at, so an order made with the default constructor reports -1 until setId
     * runs; Gson also builds through the no-argument constructor, so JSON without an id leaves -1
     * in place.
     */
    public static transient final long ORDER_DEFAULT_UN_PRINT_ID = -1;

    // 上传中
    public static transient final int STATE_UPLOADING = 0;
    // 未支付
    public static transient final int STATE_UPLOADED = 1;
    // 已付款
    public static transient final int STATE_PAID = 2;
    // 处理中
    public static transient final int STATE_PROCESSING = 3;
    // 已处理
    public static transient final int STATE_PROCESSED = 4;
    // 打印中
    public static transient final int STATE_PRINTING = 5;
    // 已打印
    public static transient final int STATE_PRINTED = 6;
    // 配送中
    public static transient final int STATE_SENDING = 7;
    // 已发货
    public static transient final int STATE_SENT = 8;
    // 完成
    public static transient final int STATE_FINISH = 9;

    // 取消预定
    public static transient final int STATE_CANCEL = 101;

    // 收件人信息
    private Contact contact;

    // 创建时间
    private long createdTime;

    // 订单描述
    private String description;

    // 订单 id
    private long id = ORDER_DEFAULT_UN_PRINT_ID;

    /**
     * Order number kept as text, next to the numeric id.
     */
    private String orderNum;

    /**
     * Held by reference: getPhotos returns and setPhotos keeps the caller's own list, so changes
     * on either side show through.
     */
    private List<Photo> photos;

    // 总价
    private float price;

    // 用户 id
    private long userId;

    /**
     * A new Order reports the not-printed state.
     */
    private int state = STATE_UN_PRINT;

    public Contact getContact() {
        return contact;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public float getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    public long getUserId() {
        return userId;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Accepts any int; only values that match a case in stateString get display text.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Maps state to a localized string through one switch. Example: state 2 gives
     * text_order_state_paid, state 101 gives text_order_state_cancel, and state 42 matches no case
     * and returns "".
     */
    public String stateString() {
        // Returned as is when no case matches, STATE_UNKNOWN (-11) included, since it has no case
        // of its own.
        String stateStr = "";
        switch (state) {
            // A new state constant needs a case here as well, or its text comes out empty.
            case STATE_UN_PRINT:
                stateStr = Core.getInstance().getString(R.string.text_order_state_un_print);
                break;
            case STATE_CANCEL:
                stateStr = Core.getInstance().getString(R.string.text_order_state_cancel);
                break;
            case STATE_UPLOADING:
                stateStr = Core.getInstance().getString(R.string.text_order_state_uploading);
                break;
            case STATE_UPLOADED:
                stateStr = Core.getInstance().getString(R.string.text_order_state_uploaded);
                break;
            case STATE_PAID:
                stateStr = Core.getInstance().getString(R.string.text_order_state_paid);
                break;
            case STATE_PROCESSING:
                stateStr = Core.getInstance().getString(R.string.text_order_state_processing);
                break;
            case STATE_PROCESSED:
                stateStr = Core.getInstance().getString(R.string.text_order_state_processed);
                break;
            case STATE_PRINTING:
                stateStr = Core.getInstance().getString(R.string.text_order_state_printing);
                break;
            case STATE_PRINTED:
                stateStr = Core.getInstance().getString(R.string.text_order_state_printed);
                break;
            case STATE_SENDING:
                stateStr = Core.getInstance().getString(R.string.text_order_state_sending);
                break;
            case STATE_SENT:
                stateStr = Core.getInstance().getString(R.string.text_order_state_sent);
                break;
            case STATE_FINISH:
                stateStr = Core.getInstance().getString(R.string.text_order_state_finish);
                break;
        }
        return stateStr;
    }

}
