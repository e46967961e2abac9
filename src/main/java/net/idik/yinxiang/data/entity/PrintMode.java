/*
 * Represents one print mode with its active flag, priority and attribute list, and converts it to
 * PhotoConf rows. Gson fills the active flag from a JSON key named default. PrintConfigs drives
 * these methods while loading, sorting, copying and saving settings.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * PrintMode
 */
@SuppressWarnings("unused")
public class PrintMode implements Parcelable, Cloneable {
    public static final int NO_MODE_ID = -1;
    public static final int MODE_LOMO_ID = 3;
    public static final int CODE_MODE = -1;

    private int id;

    private String name;

    @SerializedName("default")
    private boolean active;

    private int priority;

    /**
     * Most methods iterate this list without a null check, so it must be set before they are used.
     */
    private List<PrintAttribute> attributes;

    public PrintMode() {
    }

    /**
     * Deep copy: attributes are cloned one by one, which leaves their active flags false, while
     * the mode's own active flag is copied.
     */
    @Override
    public PrintMode clone(){
        PrintMode copy = new PrintMode();
        copy.setId(id);
        copy.setName(name);
        copy.setPriority(priority);
        copy.setActive(active);
        List<PrintAttribute> attributeList = null;
        if(attributes!=null){
            attributeList = new ArrayList<>();
            for(PrintAttribute printAttribute: attributes){
                attributeList.add(printAttribute.clone());
            }
        }
        copy.setAttributes(attributeList);
        copy.setActive(active);

        return copy;
    }

    /**
     * First attribute with the id, or null.
     */
    public PrintAttribute findAttribute(int id) {
        for (PrintAttribute printAttribute : attributes) {
            if (printAttribute.getId() == id) {
                return printAttribute;
            }
        }
        return null;
    }

    public List<PrintAttribute> getAttributes() {
        return attributes;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Recomputes each attribute's active flag from its depend rule against this mode, replacing
     * whatever flag was set before.
     */
    public void refreshAttrActiveStatus() {
        for (PrintAttribute printAttribute : attributes) {
            printAttribute.setActive(printAttribute.isDependSuccess(this));
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAttributes(List<PrintAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Same order as PrintAttribute.sortValues: higher priority first, lower id first on ties.
     */
    public void sortAttributes() {
        if (attributes != null && attributes.size() > 1) {
            Collections.sort(attributes, new Comparator<PrintAttribute>() {
                @Override
                public int compare(PrintAttribute lhs, PrintAttribute rhs) {
                    if (lhs.getPriority() <= rhs.getPriority()) {
                        if (lhs.getPriority() >= rhs.getPriority()) {
                            if (lhs.getId() < rhs.getId())
                                return -1;
                            return 1;
                        }
                        return 1;
                    }
                    return -1;
                }
            });
        }
    }


    /**
     * Starts with the mode row, which has no parent and is always groupable, then adds each
     * attribute's rows in list order; PrintConfigs finds the mode row again by type and mode id.
     */
    public List<PhotoConf> toPhotoConfList(long photoId) {
        List<PhotoConf> photoConfList = new ArrayList<>();
        photoConfList.add(new PhotoConf.Builder().setPhotoId(photoId).setType(PhotoConf.TYPE_MODE).setCode(CODE_MODE).setValueId(id)
                .setParentId(PhotoConf.DEFAULT_NO_PARENT_ID).setGroupable(true).setModeId(getId()).setActive(active).build());
        for (PrintAttribute printAttribute : attributes) {
            photoConfList.addAll(printAttribute.toPhotoConfList(photoId));
        }
        return photoConfList;
    }


    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match writeToParcel exactly.
     */
    protected PrintMode(Parcel in) {
        id = in.readInt();
        name = in.readString();
        active = in.readByte() != 0;
        priority = in.readInt();
        attributes = new ArrayList<>();
        in.readList(attributes, PrintAttribute.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(priority);
        dest.writeList(attributes);
    }

    public static final Creator<PrintMode> CREATOR = new Creator<PrintMode>() {
        @Override
        public PrintMode createFromParcel(Parcel in) {
            return new PrintMode(in);
        }

        @Override
        public PrintMode[] newArray(int size) {
            return new PrintMode[size];
        }
    };
}
