/*
 * Holds a photo's size, price, upload url and key, local path and print configs, and moves them
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR calls that constructor. getImageUrl prefers the
 * uploaded url over the path. checkSize tests the pixel size against the active size attribute of
 * printConfigs.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.idik.yinxiang.business.PhotoSizeHelper;

/**
 * A photo to print: a picked local file (orderId -1 until it is given to an order, url and key
 * empty until it is uploaded) or a photo of an order from the server.
 */
public class Photo implements Parcelable {

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR;
     * createFromParcel delegates to the parcel constructor.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    private long id;
    private long orderId;
    private int width;
    private int height;
    private float price;
    private String url;
    private String key;
    private String path;
    private String exif;
    private String description;
    private String configKey;
    private PrintConfigs printConfigs;

    public Photo() {
    }

    /**
     * A Parcel is an untyped sequence, so each read must match the matching write in writeToParcel
     * in both position and type; swapping two reads silently yields wrong values.
     */
    protected Photo(Parcel in) {
        this.id = in.readLong();
        this.orderId = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.price = in.readFloat();
        this.url = in.readString();
        this.key = in.readString();
        this.path = in.readString();
        this.exif = in.readString();
        this.description = in.readString();
        this.configKey = in.readString();
        // Uses PrintConfigs' class loader so the nested class can be found. A null written by
        // writeParcelable reads back as null.
        this.printConfigs = in.readParcelable(PrintConfigs.class.getClassLoader());
    }

    /**
     * The uploaded url when there is one, else the local path.
     */
    public String getImageUrl() {
        // TextUtils.isEmpty treats null and "" alike. For example, url "" with path "a.jpg"
        // returns "a.jpg".
        return TextUtils.isEmpty(url) ? path : url;
    }

    /**
     * Whether the photo has the pixels its chosen print size asks for (PhotoSizeHelper's limits);
     * a mode without a chosen size passes.
     */
    public boolean checkSize() {
        // printConfigs must be set first; a photo without configs throws NullPointerException
        // here.
        PrintAttribute size = printConfigs.findActiveAttribute(PrintAttribute.CODE_SIZE);
        // Short-circuits: with no size attribute or no active value, this returns true before
        // PhotoSizeHelper is called.
        return size == null || size.getActiveValue() == null
                || PhotoSizeHelper.fitsLimits(width, height, size.getActiveValue().getCode());
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getDescription() {
        return description;
    }

    public String getExif() {
        return exif;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPath() {
        return path;
    }

    public float getPrice() {
        return price;
    }

    public PrintConfigs getPrintConfigs() {
        return printConfigs;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExif(String exif) {
        this.exif = exif;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPrintConfigs(PrintConfigs printConfigs) {
        this.printConfigs = printConfigs;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.orderId);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.price);
        dest.writeString(this.url);
        dest.writeString(this.key);
        dest.writeString(this.path);
        dest.writeString(this.exif);
        dest.writeString(this.description);
        dest.writeString(this.configKey);
        // Same field order as the parcel constructor reads; flags are passed on to the nested
        // Parcelable.
        dest.writeParcelable(this.printConfigs, flags);
    }
}
