/*
 * Holds the print modes for one photo id and keeps them in step with stored PhotoConf rows through
 * the DAO. Construction loads that photo's rows, applies them to modes, attributes and values,
 * then reactivates a mode if no row made one active. save writes the whole tree back through
 * toPhotoConfList. The other methods read the active mode and its active attributes to compute a
 * price factor, a grouping key and the description check, or copy choices from another instance.
 * Instances made by clone or from a Parcel carry no DAO.
 */
package net.idik.yinxiang.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.idik.yinxiang.data.dao.PhotoConfDao;

@SuppressWarnings("unused")
public class PrintConfigs implements Parcelable, Cloneable {


    /**
     * Modes are passed in and changed in place, not copied; newPhotoPrintConfig passes another
     * instance's list, so both instances share the same mode objects.
     */
    private List<PrintMode> modes;

    private PhotoConfDao photoConfDao;
    private long photoId;

    private PrintConfigs() {
    }

    /**
     * Stored rows are indexed twice: by type and value id, to find the row of a given mode or
     * attribute, and by type and parent id, to collect the value rows under an attribute. A later
     * row with the same key replaces an earlier one in the first map.
     */
    private PrintConfigs(List<PrintMode> modes, PhotoConfDao photoConfDao, long photoId) {
        this.modes = modes;
        this.photoId = photoId;
        this.photoConfDao = photoConfDao;
        List<PhotoConf> photoConfs = photoConfDao.findByPhotoId(photoId);
        PrintMode lastActiveMode = null;
        boolean hasActive = false;
        Map<String, PhotoConf> configKeyMap = new HashMap<>();
        Map<String, List<PhotoConf>> configParentMap = new HashMap<>();
        if (photoConfs != null && !photoConfs.isEmpty()) {
            for (PhotoConf photoConf : photoConfs) {
                String key = photoConf.getType() + "_" + photoConf.getValueId();
                String parentKey = photoConf.getType() + "_" + photoConf.getParentId();
                configKeyMap.put(key, photoConf);
                List<PhotoConf> childList = configParentMap.get(parentKey);
                if (childList == null) {
                    childList = new ArrayList<>();
                    configParentMap.put(parentKey, childList);
                }
                childList.add(photoConf);
            }
        }

        // lastActiveMode reflects the flag on entry, before the stored row overwrites it.
        for (PrintMode printMode : modes) {
            if (printMode.isActive()) {
                lastActiveMode = printMode;
            }
            // Keys are built as type, underscore, id, so a lookup hits only rows whose type number
            // equals the literal prefix and whose id matches.
            PhotoConf modeConf = configKeyMap.get("1_" + printMode.getId());
            if (modeConf != null) {
                if (modeConf.isActive())
                    hasActive = true;
                printMode.setActive(modeConf.isActive());

                for (PrintAttribute printAttribute : printMode.getAttributes()) {
                    PhotoConf attributeConf = configKeyMap.get("2_" + printAttribute.getId());
                    if (attributeConf != null) {
                        printAttribute.setActive(attributeConf.isActive());
                    }
                    List<PhotoConf> valueConfs = configParentMap.get("3_" + printAttribute.getId());
                    if (valueConfs != null) {
                        printAttribute.setupConfigValues(valueConfs);
                    }
                }
            } else {
                // A mode without a stored row is switched off; its attributes still get the depend
                // check below.
                printMode.setActive(false);
            }

            // Each attribute's active flag is finally decided by its depend rule, after stored
            // values were applied, and this replaces the flag taken from the attribute row.
            for (PrintAttribute printAttribute : printMode.getAttributes()) {
                printAttribute.setActive(printAttribute.isDependSuccess(printMode));
            }
        }
        // When no stored row activates a mode, the last mode active on entry is reactivated, or
        // the first mode when none was. This needs at least one mode.
        if (!hasActive)
            (lastActiveMode != null ? lastActiveMode : modes.get(0)).setActive(true);
    }

    /**
     * Multiplies the price factors of active values of active attributes in the active mode, then
     * rounds to two decimals. Example: factors 1.5 and 1.25 give 1.875; 187.5 rounds to 188, so
     * the result is 1.88. With no active mode or no active values the result is 1.0.
     */
    public float calculatePrice() {
        PrintMode printMode = getActiveMode();
        float factor = 1.0f;
        if (printMode != null) {
            for (PrintAttribute attribute : printMode.getAttributes()) {
                if (attribute.isActive()) {
                    List<PrintValue> printValues = attribute.getValues();
                    for (PrintValue printValue : printValues) {
                        if (printValue.isActive()) {
                            factor *= printValue.getPriceFactor();
                        }
                    }
                }
            }
        }
        // 保留两位小数
        return Math.round(factor * 100) / 100f;
    }

    /**
     * True only when the description flag attribute has an active value coded CODE_DESCRIPTION_YES
     * and the active content attribute's first value holds non-empty text; when no description is
     * requested, the result is false.
     */
    public boolean checkComment() {
        boolean valid = false;
        PrintAttribute hasDescriptionAttribute = findActiveAttribute(PrintAttribute.CODE_HAS_DESCRIPTION);
        if (hasDescriptionAttribute != null) {
            for (PrintValue value : hasDescriptionAttribute.getValues()) {
                if (value.isActive()) {
                    if (value.getCode() == PrintValue.CODE_DESCRIPTION_YES) {
                        PrintAttribute desAttribute = findActiveAttribute(PrintAttribute.CODE_DESCRIPTION_CONTENT);
                        if (desAttribute != null) {
                            valid = !TextUtils.isEmpty(desAttribute.getValues().get(0).getValue());
                        }
                    }
                }
            }
        }
        return valid;

    }

    /**
     * Loads the rows stored under PhotoConf.DEFAULT_USER_CONFIG_ID in place of a real photo id.
     */
    public static PrintConfigs newBasePrintConfig(List<PrintMode> printModes, PhotoConfDao photoConfDao) {
        return new PrintConfigs(printModes, photoConfDao, PhotoConf.DEFAULT_USER_CONFIG_ID);
    }

    /**
     * Applies this photo's stored rows onto the given instance's modes; afterwards both instances
     * share the same mode objects.
     */
    public static PrintConfigs newPhotoPrintConfig(PrintConfigs printConfigs, PhotoConfDao photoConfDao, long photoId) {
        return new PrintConfigs(printConfigs, photoConfDao, photoId);
    }


    private PrintConfigs(PrintConfigs printConfigs, PhotoConfDao photoConfDao, long photoId) {
        this(printConfigs.getModes(), photoConfDao, photoId);
    }

    /**
     * Works on a deep copy and drops non-groupable attributes, walking each list backwards so that
     * removals do not shift indexes not yet visited. The result has no DAO.
     */
    public static PrintConfigs newGroupPrintConfigs(PrintConfigs printConfigs) {
        PrintConfigs newConfigs = printConfigs.clone();
        for (PrintMode printMode : newConfigs.getModes()) {
            for (int i = printMode.getAttributes().size() - 1; i > -1; i--) {
                if (!printMode.getAttributes().get(i).isGroupable()) {
                    printMode.getAttributes().remove(i);
                }
            }
        }
        return newConfigs;
    }


    /**
     * Deep-copies only the modes; the copy has photoId 0 and no DAO, so save needs an instance
     * made by one of the factory methods.
     */
    @Override
    public PrintConfigs clone() {
        PrintConfigs printConfigs = new PrintConfigs();
        List<PrintMode> printModeList = new ArrayList<>();
        for (PrintMode printMode : modes) {
            printModeList.add(printMode.clone());
        }
        printConfigs.modes = printModeList;
        return printConfigs;
    }

    /**
     * Builds a label from the first active mode: its name, then the text of active values of
     * groupable attributes. Example: mode A with values x and y gives "A : x y"; with no such
     * values the trailing " :" is cut, giving "A"; with no active mode the key is empty.
     */
    public String configKey() {
        StringBuilder key = new StringBuilder();
        for (PrintMode printMode : modes) {
            if (printMode.isActive()) {
                key.append(printMode.getName() + " :");
                for (PrintAttribute attribute : printMode.getAttributes()) {
                    if (attribute.isGroupable())
                        for (PrintValue printValue : attribute.getValues()) {
                            if (printValue.isActive()) {
                                key.append(" " + printValue.getValue());
                            }
                        }
                }
                break;
            }
        }
        String keyStr = key.toString();
        if (keyStr.endsWith(" :")) {
            keyStr = keyStr.substring(0, keyStr.length() - 2);
        }
        return keyStr;
    }

    /**
     * Searches every active mode and returns the first active attribute with the code, or null.
     */
    public PrintAttribute findActiveAttribute(int code) {
        for (PrintMode printMode : modes) {
            if (!printMode.isActive()) {
                continue;
            }
            for (PrintAttribute attribute : printMode.getAttributes()) {
                if (attribute.isActive()) {
                    if (attribute.getCode() == code) {
                        return attribute;
                    }
                }
            }
        }
        return null;
    }

    public PrintMode findMode(int id) {
        for (PrintMode printMode : getModes()) {
            if (printMode.getId() == id) {
                return printMode;
            }
        }
        return null;
    }

    public PrintMode getActiveMode() {
        for (PrintMode printMode : modes) {
            if (printMode.isActive()) {
                return printMode;
            }
        }
        return null;
    }


    public List<PrintMode> getModes() {
        return modes;
    }

    public long getPhotoId() {
        return photoId;
    }

    /**
     * Position of the first active mode, or -1 when none is active.
     */
    public int indexOfActiveMode() {
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).isActive()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes the full row list for photoId through the DAO.
     */
    public void save() {
        photoConfDao.saveAll(toPhotoConfList());
    }

    /**
     * Orders modes by descending priority, then attributes and values within each mode; the nested
     * sorting runs only when there are at least two modes.
     */
    public void sort() {
        if (modes != null && modes.size() > 1) {
            Collections.sort(modes, new Comparator<PrintMode>() {
                @Override
                public int compare(PrintMode lhs, PrintMode rhs) {
                    return rhs.getPriority() - lhs.getPriority();
                }
            });
            for (PrintMode printMode : modes) {
                printMode.sortAttributes();
                for (PrintAttribute printAttribute : printMode.getAttributes()) {
                    printAttribute.sortValues();
                }
            }
        }
    }

    /**
     * Rows of all modes in list order, each mode followed by its attributes and their values.
     */
    public List<PhotoConf> toPhotoConfList() {
        List<PhotoConf> photoConfList = new ArrayList<>();
        for (PrintMode mode : modes) {
            photoConfList.addAll(mode.toPhotoConfList(photoId));
        }
        return photoConfList;
    }

    /**
     * Copies active flags and value text from modes, attributes and values with matching ids; ids
     * not found locally are skipped. The attribute flags copied here are then recomputed from
     * depend by refreshAttrActiveStatus.
     */
    public void update(PrintConfigs newPrintConfig) {
        for (PrintMode printMode : newPrintConfig.getModes()) {
            PrintMode localPrintMode = findMode(printMode.getId());
            if (localPrintMode == null) {
                continue;
            }
            localPrintMode.setActive(printMode.isActive());
            for (PrintAttribute printAttribute : printMode.getAttributes()) {
                PrintAttribute localPrintAttribute = localPrintMode.findAttribute(printAttribute.getId());
                if (localPrintAttribute == null) {
                    continue;
                }
                localPrintAttribute.setActive(printAttribute.isActive());
                for (PrintValue printValue : printAttribute.getValues()) {
                    PrintValue localPrintValue = localPrintAttribute.findPrintValue(printValue.getId());
                    if (localPrintValue == null) {
                        continue;
                    }
                    localPrintValue.setActive(printValue.isActive());
                    localPrintValue.setValue(printValue.getValue());
                }
            }
            localPrintMode.refreshAttrActiveStatus();
        }
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the modes travel through a Parcel; the DAO and photoId are not restored.
     */
    protected PrintConfigs(Parcel in) {
        modes = new ArrayList<>();
        in.readList(modes, PrintMode.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(modes);
    }

    public static final Creator<PrintConfigs> CREATOR = new Creator<PrintConfigs>() {
        @Override
        public PrintConfigs createFromParcel(Parcel in) {
            return new PrintConfigs(in);
        }

        @Override
        public PrintConfigs[] newArray(int size) {
            return new PrintConfigs[size];
        }
    };
}
