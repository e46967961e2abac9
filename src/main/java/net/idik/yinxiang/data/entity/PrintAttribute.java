/*
 * Holds one print option of a mode, its candidate values and its active flag, and converts between
 * that state and stored PhotoConf rows. setupConfigValues applies stored value rows onto the
 * values. toPhotoConfList writes the attribute and its chosen values back out. isDependSuccess
 * decides from the depend text whether the attribute applies to a given mode. Which values count
 * as chosen depends on the type: number and string attributes use their first value's text, radio
 * attributes keep one active value, and checkbox attributes may have several.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.idik.yinxiang.business.parser.Parser;

/**
 * 打印属性
 * PrintAttribute
 */
@SuppressWarnings("unused")
public class PrintAttribute implements Parcelable, Cloneable {

    /**
     * The type decides how setupConfigValues and toPhotoConfList treat values;
     * ATTRIBUTE_TYPE_CHECKBOX is handled only when writing rows.
     */
    public static final int ATTRIBUTE_TYPE_NUMBER = 1;//属性的类型：数字
    public static final int ATTRIBUTE_TYPE_RADIO = 2;//属性的类型: 单选
    public static final int ATTRIBUTE_TYPE_CHECKBOX = 3;//属性的类型: 多选
    public static final int ATTRIBUTE_TYPE_STR = 4;//属性类型：字符串

    /**
     * PrintConfigs.findActiveAttribute compares against these codes, and checkComment uses it for
     * the two description codes.
     */
    public static final int CODE_PAPER = 1;        //纸张
    public static final int CODE_NUMBER = 2;       //数量
    public static final int CODE_SIZE = 3;         //尺寸
    public static final int CODE_QUALITY = 4;      //画质
    public static final int CODE_MARGIN = 5;       //白边
    public static final int CODE_SCALE = 6;        //缩放
    public static final int CODE_HAS_DESCRIPTION = 7;  //照片描述 是否需要描述
    public static final int CODE_DESCRIPTION_CONTENT = 8;      //照片描述 描述的内容
    public static final int CODE_DESCRIPTION_ALIGN = 9;//照片描述 位置


    private int id;

    private int modeId;

    private int code;

    private int priority;

    private int type;

    private String name;

    /**
     * Rule text that isDependSuccess parses to decide whether this attribute is active within a
     * mode.
     */
    private String depend;


    /**
     * Groupable attributes survive PrintConfigs.newGroupPrintConfigs and feed
     * PrintConfigs.configKey; the flag is copied into every row this attribute writes.
     */
    private boolean groupable;

    /**
     * Order is set by sortValues; number and string types read and write only index 0, so they
     * need at least one value, and most lookups here scan this list without a null check.
     */
    private List<PrintValue> values;

    private boolean hasOverDue;

    /**
     * Set from stored rows, then recomputed from depend by PrintConfigs and
     * PrintMode.refreshAttrActiveStatus.
     */
    private boolean active;

    public PrintAttribute() {
    }

    /**
     * Values are cloned one by one, so the copy can change without touching this instance; active
     * and hasOverDue are not copied and stay false, and the copy builds its own parser on first
     * use.
     */
    @Override
    public PrintAttribute clone(){
        PrintAttribute printAttribute = new PrintAttribute();
        printAttribute.setId(id);
        printAttribute.setModeId(modeId);
        printAttribute.setCode(code);
        printAttribute.setPriority(priority);
        printAttribute.setType(type);
        printAttribute.setName(name);
        printAttribute.setPriority(priority);
        printAttribute.setDepend(depend);
        printAttribute.setGroupable(groupable);
        List<PrintValue> valueList  = null;
        if(values!=null){
            valueList = new ArrayList<>();
            for(PrintValue printValue: values){
                valueList.add(printValue.clone());
            }
        }
        printAttribute.setValues(valueList);

        return printAttribute;
    }

    /**
     * Linear scan that returns the first value with the id, or null.
     */
    public PrintValue findPrintValue(int id) {
        for (PrintValue printValue : values) {
            if (printValue.getId() == id) {
                return printValue;
            }
        }
        return null;
    }

    /**
     * Returns the first active value, so for a checkbox attribute with several active values only
     * one is seen.
     */
    public PrintValue getActiveValue() {
        for (PrintValue value : values) {
            if (value.isActive()) {
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDepend() {
        return depend;
    }

    public int getId() {
        return id;
    }

    public int getModeId() {
        return modeId;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public List<PrintValue> getValues() {
        return values;
    }

    /**
     * List position of the first value with the id, or -1.
     */
    public int indexOfValue(int id) {
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Parses depend on the first call only and keeps that parser for later calls; the answer
     * itself comes from Parser.matches on the given mode.
     */
    @SuppressWarnings("ConstantConditions")
    public boolean isDependSuccess(PrintMode printMode) {
        if (parser == null) {
            parser = new Parser();
            parser.parse(depend);
        }
        return parser.matches(printMode);
    }

    public boolean isGroupable() {
        return groupable;
    }

    public boolean isHasOverDue() {
        return hasOverDue;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDepend(String depend) {
        this.depend = depend;
    }

    public void setGroupable(boolean groupable) {
        this.groupable = groupable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValues(List<PrintValue> values) {
        this.values = values;
    }

    /**
     * Only rows of TYPE_ATTRIBUTE_VALUE are used; they are applied in list order, so when several
     * rows are given the last one decides.
     */
    public void setupConfigValues(List<PhotoConf> photoConfs) {
        for (PhotoConf photoConf : photoConfs) {
            if (photoConf.getType() == PhotoConf.TYPE_ATTRIBUTE_VALUE) {
                switch (getType()) {
                    // Number and string attributes keep their entry in the first value: it is
                    // activated and its text is replaced by the row's ext.
                    case PrintAttribute.ATTRIBUTE_TYPE_NUMBER:
                    case PrintAttribute.ATTRIBUTE_TYPE_STR:
                        values.get(0).setActive(true);
                        values.get(0).setValue(photoConf.getExt());
                        break;
                    // All values are cleared while the last active one is remembered; then the
                    // row's value is activated if found, otherwise the remembered one. Example: A
                    // active and B inactive, with a row pointing at B, leaves only B active; a row
                    // with an unknown id leaves only A active.
                    case PrintAttribute.ATTRIBUTE_TYPE_RADIO: {
                        PrintValue printValue = findPrintValue(photoConf.getValueId());
                        PrintValue activeValue = null;
                        for (PrintValue value : values) {
                            if (value.isActive()) {
                                activeValue = value;
                            }
                            value.setActive(false);
                        }
                        if (printValue != null) {
                            activeValue = printValue;
                        }
                        if (activeValue != null) {
                            activeValue.setActive(true);
                        }
                        break;
                    }
                    // Checkbox and unknown types ignore stored value rows here.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sorts in place, highest priority first and lower id first on equal priority; for priorities
     * 5 and 3, compare returns -1, so the value with 5 comes first.
     */
    public void sortValues() {
        if (values != null && values.size() > 1) {
            Collections.sort(values, new Comparator<PrintValue>() {
                @Override
                public int compare(PrintValue lhs, PrintValue rhs) {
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
     * One attribute row whose parent is the mode id, followed by value rows whose parent is this
     * attribute's id; PrintConfigs uses that parent id to regroup value rows when loading.
     */
    public List<PhotoConf> toPhotoConfList(long photoId) {
        List<PhotoConf> photoConfs = new ArrayList<>();
        photoConfs.add(new PhotoConf.Builder().setPhotoId(photoId).setType(PhotoConf.TYPE_ATTRIBUTE).setCode(code)
                .setParentId(modeId).setValueId(id).setGroupable(groupable).setActive(active).setModeId(getModeId()).build());
        switch (type) {
            case PrintAttribute.ATTRIBUTE_TYPE_NUMBER:
            // One row for the first value, carrying its text in ext so that setupConfigValues can
            // restore it.
            case PrintAttribute.ATTRIBUTE_TYPE_STR:
                photoConfs.add(new PhotoConf.Builder().setPhotoId(photoId).setType(PhotoConf.TYPE_ATTRIBUTE_VALUE).setCode(values.get(0).getCode())
                        .setParentId(id).setValueId(values.get(0).getId()).setGroupable(groupable)
                        .setExt(values.get(0).getValue()).setActive(values.get(0).isActive()).setModeId(getModeId()).build());
                break;
            // Only the first active value is written, then the loop stops.
            case PrintAttribute.ATTRIBUTE_TYPE_RADIO:
                for (PrintValue printValue : values) {
                    if (printValue.isActive()) {
                        photoConfs.add(new PhotoConf.Builder().setPhotoId(photoId).setType(PhotoConf.TYPE_ATTRIBUTE_VALUE).setCode(printValue.getCode())
                                .setParentId(id).setValueId(printValue.getId()).setGroupable(groupable)
                                .setActive(printValue.isActive()).setModeId(getModeId()).build());
                        break;
                    }
                }
                break;
            // Every active value gets its own row; none are written when no value is active.
            case PrintAttribute.ATTRIBUTE_TYPE_CHECKBOX:
                for (PrintValue printValue : values) {
                    if (printValue.isActive()) {
                        photoConfs.add(new PhotoConf.Builder().setPhotoId(photoId).setType(PhotoConf.TYPE_ATTRIBUTE_VALUE).setCode(printValue.getCode())
                                .setParentId(id).setValueId(printValue.getId()).setGroupable(groupable)
                                .setActive(printValue.isActive()).setModeId(getModeId()).build());
                    }
                }
                break;
            default:
                break;
        }
        return photoConfs;
    }

    // lazily built from depend
    private transient Parser parser = null;

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so both sides must change
     * together; the parser is not carried over and is rebuilt from depend when needed.
     */
    protected PrintAttribute(Parcel in) {
        id = in.readInt();
        modeId = in.readInt();
        code = in.readInt();
        priority = in.readInt();
        type = in.readInt();
        name = in.readString();
        depend = in.readString();
        groupable = in.readByte() != 0;
        values = new ArrayList<>();
        in.readList(values, PrintValue.class.getClassLoader());
        hasOverDue = in.readByte() != 0;
        active = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(modeId);
        dest.writeInt(code);
        dest.writeInt(priority);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(depend);
        dest.writeByte((byte) (groupable ? 1 : 0));
        dest.writeList(values);
        dest.writeByte((byte) (hasOverDue ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
    }


    public static final Creator<PrintAttribute> CREATOR = new Creator<PrintAttribute>() {
        @Override
        public PrintAttribute createFromParcel(Parcel in) {
            return new PrintAttribute(in);
        }

        @Override
        public PrintAttribute[] newArray(int size) {
            return new PrintAttribute[size];
        }
    };

}
