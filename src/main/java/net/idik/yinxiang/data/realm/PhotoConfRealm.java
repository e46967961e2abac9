/*
 * Stores one print-option row for a photo in Realm, holding its type, code, value id, parent id,
 * ext text, groupable and active flags, and mode id. The class has no primary key, so one photo
 * may own many rows, all linked by photoId. Every public getter and setter goes through the
 * realmGet$/realmSet$ methods, so on a managed object the value is read from or written to the
 * database.
 */
package net.idik.yinxiang.data.realm;

import io.realm.PhotoConfRealmRealmProxyInterface;
import io.realm.RealmObject;

/**
 * One print-option row of a photo, in the user realm: type 1 = mode, 2 = attribute, 3 = value.
 */
public class PhotoConfRealm extends RealmObject implements PhotoConfRealmRealmProxyInterface {

    /**
     * Neither a primary key nor indexed. Rows that repeat the same photoId are allowed, and
     * looking up all rows of one photo scans the table.
     */
    private long photoId;
    private int type;
    private int code;
    private int valueId;
    private int parentId;
    private String ext;
    /**
     * On a new instance both flags start false, and every int field starts at 0, until a setter
     * runs.
     */
    private boolean groupable;
    private boolean active;
    private int modeId;

    public long getPhotoId() {
        return realmGet$photoId();
    }

    public void setPhotoId(long photoId) {
        realmSet$photoId(photoId);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getCode() {
        return realmGet$code();
    }

    public void setCode(int code) {
        realmSet$code(code);
    }

    public int getValueId() {
        return realmGet$valueId();
    }

    public void setValueId(int valueId) {
        realmSet$valueId(valueId);
    }

    public int getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(int parentId) {
        realmSet$parentId(parentId);
    }

    public String getExt() {
        return realmGet$ext();
    }

    public void setExt(String ext) {
        realmSet$ext(ext);
    }

    public boolean isGroupable() {
        return realmGet$groupable();
    }

    public void setGroupable(boolean groupable) {
        realmSet$groupable(groupable);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public int getModeId() {
        return realmGet$modeId();
    }

    public void setModeId(int modeId) {
        realmSet$modeId(modeId);
    }

    /**
     * These accessors implement the proxy interface. A managed proxy overrides them to use the
     * database, while on an unmanaged object they touch only the plain fields.
     */
    @Override
    public long realmGet$photoId() {
        return photoId;
    }

    @Override
    public void realmSet$photoId(long value) {
        photoId = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int value) {
        code = value;
    }

    @Override
    public int realmGet$valueId() {
        return valueId;
    }

    @Override
    public void realmSet$valueId(int value) {
        valueId = value;
    }

    @Override
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public void realmSet$parentId(int value) {
        parentId = value;
    }

    @Override
    public String realmGet$ext() {
        return ext;
    }

    @Override
    public void realmSet$ext(String value) {
        ext = value;
    }

    @Override
    public boolean realmGet$groupable() {
        return groupable;
    }

    @Override
    public void realmSet$groupable(boolean value) {
        groupable = value;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean value) {
        active = value;
    }

    @Override
    public int realmGet$modeId() {
        return modeId;
    }

    @Override
    public void realmSet$modeId(int value) {
        modeId = value;
    }
}
