/*
 * A delivery contact: name, phone, area text, street detail, region ids and a default flag. It
 * travels from the network layer and can be passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package net.idik.yinxiang.data.netentity;

import android.os.Parcel;
import android.os.Parcelable;

public class Contact extends NetEntity implements Parcelable {

    private long id;
    private String name;
    private String phone;
    private String area;
    private String detail;
    private int provinceId;
    private int cityId;
    private int districtId;
    private boolean isDefault;

    public Contact() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: one long, four strings, three ints, one
     * byte. Adding or moving a field on one side only shifts every later read, and the values come
     * back wrong.
     */
    protected Contact(Parcel in) {
        id = in.readLong();
        name = in.readString();
        phone = in.readString();
        area = in.readString();
        detail = in.readString();
        provinceId = in.readInt();
        cityId = in.readInt();
        districtId = in.readInt();
        // The flag travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        isDefault = in.readByte() != 0;
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * Area (province, city, district) followed by the street address.
     */
    public String fullAddress() {
        // Plain concatenation with no separator. A null part shows up as the text "null": area "A"
        // with detail null gives "Anull".
        return area + detail;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        // Zero, since no special objects such as file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(area);
        dest.writeString(detail);
        dest.writeInt(provinceId);
        dest.writeInt(cityId);
        dest.writeInt(districtId);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }
}
