/*
 * Data holder for one value of a print attribute, filled from JSON by Gson and passed between
 * Android components as a Parcelable. Gson fills active from the JSON key default, since default
 * is a Java keyword and cannot name a field. The Parcel constructor reads back what writeToParcel
 * writes, field by field in the same order, and PrintValueCreator is the factory that calls that
 * constructor. clone gives a separate instance, and the CODE_ constants name numbers for code.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrintValue implements Parcelable, Cloneable {

    public static final int NO_VALUE_ID = -1;

    /**
     * Android looks up this public static CREATOR by name when unparceling; the creator is its own
     * class but reaches the protected Parcel constructor from the same package.
     */
    public static final Parcelable.Creator<PrintValue> CREATOR = new PrintValueCreator();

    /** ID */
    private int id;
    /** 属性id */
    private int attributeId;
    /** 值内容 */
    private String value;
    /** 价格系数 */
    private float priceFactor;
    /** 默认值 */
    @SerializedName("default")
    private boolean active;
    /** 顺序值 */
    private int priority;

    private int code;

    /**
     * The same number recurs across groups, e.g. 1 is CODE_QUANTITY_ONE, CODE_QUALITY_HIGH and
     * CODE_PAPER_HIGHLIGHT, so a code read on its own does not say which group it belongs to.
     */
    public static final int CODE_QUANTITY_ONE = 1;
    public static final int CODE_SIZE_SEVEN = 7;
    public static final int CODE_SIZE_SIX = 6;
    public static final int CODE_SIZE_FIVE = 5;
    public static final int CODE_QUALITY_HIGH = 1;
    public static final int CODE_QUALITY_GENERAL = 2;
    public static final int CODE_PAPER_HIGHLIGHT = 1;
    public static final int CODE_PAPER_SCRUB = 2;
    public static final int CODE_PAPER_FINESCRUB = 3;
    public static final int CODE_SCALE_YES = 1;
    public static final int CODE_SCALE_NO = 2;
    public static final int CODE_MARGIN_YES = 1;
    public static final int CODE_MARGIN_NO = 2;
    public static final int CODE_DESCRIPTION_YES = 1;
    public static final int CODE_DESCRIPTION_NO = 2;
    public static final int CODE_CONTENT_YES = 1;
    public static final int CODE_ALIGN_LEFT = 0;
    public static final int CODE_ALIGN_MIDDLE = 1;
    public static final int CODE_ALIGN_RIGHT = 2;

    /**
     * Reads in the order writeToParcel wrote, so adding or reordering a field on only one side
     * shifts every later read; active comes back true for any nonzero byte.
     */
    protected PrintValue(Parcel in) {
        id = in.readInt();
        attributeId = in.readInt();
        value = in.readString();
        priceFactor = in.readFloat();
        active = in.readByte() != 0;
        priority = in.readInt();
        code = in.readInt();
    }

    public PrintValue() {

    }

    /**
     * Object.clone, allowed by the Cloneable marker, makes a shallow copy in which value refers to
     * the same String.
     */
    @Override
    protected PrintValue clone() {
        PrintValue printValue;
        try {
            printValue = (PrintValue) super.clone();
        } catch (Exception e) {
            // If super.clone throws, a new instance is filled through setters and the stack trace
            // is printed instead of rethrowing.
            printValue = new PrintValue();
            printValue.setId(id);
            printValue.setAttributeId(attributeId);
            printValue.setPriceFactor(priceFactor);
            printValue.setPriority(priority);
            printValue.setCode(code);
            printValue.setActive(active);
            e.printStackTrace();
        }
        return printValue;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public int getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public float getPriceFactor() {
        return priceFactor;
    }

    public int getPriority() {
        return priority;
    }

    public String getValue() {
        return value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPriceFactor(float priceFactor) {
        this.priceFactor = priceFactor;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(attributeId);
        dest.writeString(value);
        dest.writeFloat(priceFactor);
        // The boolean travels as one byte, 1 or 0, which the Parcel constructor turns back with
        // its nonzero check.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(priority);
        dest.writeInt(code);
    }

}
