/*
 * Holds one bill's order id, order number, title, params, price and bill id, and lets Android pass
 * it between components as a Parcelable. The parcel constructor and writeToParcel must handle the
 * six fields in the same order.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Bill implements Parcelable {
    /**
     * Android uses this to rebuild Bill objects from a parcel, and to make typed arrays when it
     * unparcels a list of them.
     */
    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel source) {
            return new Bill(source);
        }

        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };
    private long orderId;
    private String orderNum;
    private String title;
    private String params;
    private float price;
    private String billId;

    public Bill() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: long, String, String, String, float,
     * String. If the two orders differ, values land in the wrong fields or the read fails.
     */
    protected Bill(Parcel in) {
        this.orderId = in.readLong();
        this.orderNum = in.readString();
        this.title = in.readString();
        this.params = in.readString();
        this.price = in.readFloat();
        this.billId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBillId() {
        return billId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getParams() {
        return params;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any field added to Bill must be written here and read in the parcel constructor at the same
     * position. Otherwise later fields shift when the bill is unparcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        dest.writeString(this.orderNum);
        dest.writeString(this.title);
        dest.writeString(this.params);
        dest.writeFloat(this.price);
        dest.writeString(this.billId);
    }
}
