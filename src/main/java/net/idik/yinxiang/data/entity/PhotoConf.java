/*
 * Holds one photo configuration entry: a mode, an attribute or an attribute value, chosen by type,
 * plus ids, code, ext and flags. It can be parcelled, cloned, or assembled through the nested
 * Builder. The parcel constructor and writeToParcel share one field order. Fresh instances start
 * with photoId and valueId at -1, while Builder output starts them at 0 unless they are set.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoConf implements Parcelable,Cloneable {

    /**
     * These sentinel ids are static but not final. DEFAULT_USER_CONFIG_ID, DEFAULT_NO_PARENT_ID
     * and NO_VALUE_ID all hold -1, and DEFAULT_GROUP_ID holds -2.
     */
    public static int DEFAULT_USER_CONFIG_ID = -1;
    public static int DEFAULT_GROUP_ID = -2;
    public static int DEFAULT_NO_PARENT_ID = -1;
    public static int NO_VALUE_ID = -1;

    /**
     * These are the values for the type field: 1 is a mode, 2 an attribute and 3 an attribute
     * value.
     */
    public static final int TYPE_MODE = 1;
    public static final int TYPE_ATTRIBUTE = 2;
    public static final int TYPE_ATTRIBUTE_VALUE = 3;

    public static final Creator<PhotoConf> CREATOR = new Creator<PhotoConf>() {
        @Override
        public PhotoConf createFromParcel(Parcel source) {
            return new PhotoConf(source);
        }

        @Override
        public PhotoConf[] newArray(int size) {
            return new PhotoConf[size];
        }
    };

    /**
     * Starts at -1 when made by the no-arg constructor. The Builder and the parcel constructor
     * overwrite it.
     */
    private long photoId = DEFAULT_USER_CONFIG_ID;
    private int type;
    private int code;
    private int parentId;
    /**
     * Starts at NO_VALUE_ID (-1) unless it is set, so a fresh PhotoConf means "no value" and not
     * id 0.
     */
    private int valueId = NO_VALUE_ID;
    private String ext;
    private boolean groupable;
    private boolean active;
    private int modeId;

    public PhotoConf() {
    }

    /**
     * Reads in the order writeToParcel writes: photoId, type, code, parentId, valueId, ext,
     * modeId, then groupable and active as bytes, where nonzero means true. Note that modeId comes
     * before the two booleans here, unlike the declaration order.
     */
    protected PhotoConf(Parcel in) {
        this.photoId = in.readLong();
        this.type = in.readInt();
        this.code = in.readInt();
        this.parentId = in.readInt();
        this.valueId = in.readInt();
        this.ext = in.readString();
        this.modeId = in.readInt();
        this.groupable = in.readByte() != 0;
        this.active = in.readByte() != 0;
    }

    /**
     * Makes a field-by-field copy through Object.clone. Every field is a primitive or a String, so
     * changing the copy's fields does not touch the original. The class implements Cloneable, so
     * super.clone succeeds. The catch branch instead builds a new instance and copies all nine
     * fields through the setters.
     */
    @Override
    public PhotoConf clone() {
        PhotoConf conf = null;
        try {
            conf = (PhotoConf) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            conf = new PhotoConf();
            conf.setPhotoId(this.photoId);
            conf.setValueId(this.valueId);
            conf.setType(this.type);
            conf.setCode(this.code);
            conf.setExt(this.ext);
            conf.setParentId(this.parentId);
            conf.setGroupable(this.groupable);
            conf.setActive(this.active);
            conf.setModeId(this.modeId);
        }
        return conf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public String getExt() {
        return ext;
    }

    public int getModeId() {
        return modeId;
    }

    public int getParentId() {
        return parentId;
    }

    public long getPhotoId() {
        return photoId;
    }

    public int getType() {
        return type;
    }

    public int getValueId() {
        return valueId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isGroupable() {
        return groupable;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGroupable(boolean groupable) {
        this.groupable = groupable;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    /**
     * Prints all nine fields in one brace-wrapped line, for example "{
     * photoId=-1,type=0,...,active=false}".
     */
    @Override
    public String toString() {
        return "{ photoId=" + photoId +
                ",type=" + type +
                ",code=" + code +
                ",valueId=" + valueId +
                ",parentId=" + parentId +
                ",ext=" + ext +
                ",modeId=" + modeId +
                ",groupable=" + groupable +
                ",active=" + active +
                "}";
    }

    /**
     * Writes the booleans as one byte each, 1 or 0, because the parcel constructor reads them back
     * with readByte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.photoId);
        dest.writeInt(this.type);
        dest.writeInt(this.code);
        dest.writeInt(this.parentId);
        dest.writeInt(this.valueId);
        dest.writeString(this.ext);
        dest.writeInt(this.modeId);
        dest.writeByte(this.groupable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    /**
     * Gathers field values and applies them to a new PhotoConf in build(). Its fields default to
     * Java zero values, not the -1 sentinels.
     */
    public static class Builder{
        private long photoId;
        private int type;
        private int code;
        private int parentId;
        private int valueId;
        private String ext;
        private boolean groupable;
        private boolean active;
        private int modeId;

        public Builder() {
        }


        /**
         * Overwrites every field of the new instance, including the -1 defaults. For example, new
         * Builder().setType(TYPE_MODE).build() gives type 1 with photoId 0 and valueId 0. Call
         * setPhotoId and setValueId explicitly when the sentinels are needed.
         */
        public PhotoConf build(){
            PhotoConf photoConf = new PhotoConf();
            photoConf.setPhotoId(photoId);
            photoConf.setType(type);
            photoConf.setCode(code);
            photoConf.setParentId(parentId);
            photoConf.setValueId(valueId);
            photoConf.setExt(ext);
            photoConf.setGroupable(groupable);
            photoConf.setActive(active);
            photoConf.setModeId(modeId);
            return photoConf;
        }

        public Builder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public Builder setGroupable(boolean groupable) {
            this.groupable = groupable;
            return this;
        }

        public Builder setModeId(int modeId) {
            this.modeId = modeId;
            return this;
        }

        public Builder setParentId(int parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder setPhotoId(long photoId) {
            this.photoId = photoId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setValueId(int valueId) {
            this.valueId = valueId;
            return this;
        }
    }
}
