/*
 * Stores and reads per-photo print configuration rows in Realm, copying field by field between the
 * plain PhotoConf type and the PhotoConfRealm row type. Within one photo the rows form a tree: a
 * row's parentId points at the valueId of a row one level up, from mode rows through attribute
 * rows to attribute value rows. The active flag marks the chosen branch of that tree. Every public
 * method opens a Realm from yxRealm, runs its query or a single transaction, and closes it before
 * returning, so results leave only as plain copies.
 */
package net.idik.yinxiang.data.dao.impl;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.entity.PhotoConf;
import net.idik.yinxiang.data.entity.PrintAttribute;
import net.idik.yinxiang.data.realm.PhotoConfRealm;

public class PhotoConfDaoImpl implements PhotoConfDao {
    private YXRealm yxRealm;

    public PhotoConfDaoImpl(YXRealm yxRealm) {
        this.yxRealm = yxRealm;
    }

    /**
     * Runs while the Realm is still open, because managed rows can't be read once the Realm is
     * closed. Callers close it only after this returns.
     */
    private List<PhotoConf> toConfList(RealmResults<PhotoConfRealm> photoConfRealms) {
        List<PhotoConf> photoConfs = new ArrayList<>();
        for (PhotoConfRealm photoConfRealm:photoConfRealms){
            photoConfs.add(toConf(photoConfRealm));
        }
        return photoConfs;
    }

    /**
     * Copies all nine fields. A field added to PhotoConfRealm must also be added here and in
     * toRealm, or it is lost on a round trip.
     */
    private PhotoConf toConf(PhotoConfRealm photoConfRealm) {
        PhotoConf photoConf = new PhotoConf();
        photoConf.setPhotoId(photoConfRealm.getPhotoId());
        photoConf.setType(photoConfRealm.getType());
        photoConf.setCode(photoConfRealm.getCode());
        photoConf.setValueId(photoConfRealm.getValueId());
        photoConf.setParentId(photoConfRealm.getParentId());
        photoConf.setGroupable(photoConfRealm.isGroupable());
        photoConf.setExt(photoConfRealm.getExt());
        photoConf.setActive(photoConfRealm.isActive());
        photoConf.setModeId(photoConfRealm.getModeId());
        return photoConf;
    }

    /**
     * Builds an unmanaged row. It reaches the database only through copyToRealm in saveAll or
     * updateAll.
     */
    private PhotoConfRealm toRealm(PhotoConf photoConf) {
        PhotoConfRealm photoConfRealm = new PhotoConfRealm();
        photoConfRealm.setPhotoId(photoConf.getPhotoId());
        photoConfRealm.setType(photoConf.getType());
        photoConfRealm.setCode(photoConf.getCode());
        photoConfRealm.setValueId(photoConf.getValueId());
        photoConfRealm.setParentId(photoConf.getParentId());
        photoConfRealm.setExt(photoConf.getExt());
        photoConfRealm.setGroupable(photoConf.isGroupable());
        photoConfRealm.setActive(photoConf.isActive());
        photoConfRealm.setModeId(photoConf.getModeId());
        return photoConfRealm;
    }

    private List<PhotoConfRealm> toRealmList(List<PhotoConf> photoConfs) {
        List<PhotoConfRealm> photoConfRealmList = new ArrayList<>();
        for (PhotoConf photoConf:photoConfs){
            photoConfRealmList.add(toRealm(photoConf));
        }
        return photoConfRealmList;
    }

    @Override
    public void deleteByPhotoId(long photoId) {
        Realm realm = yxRealm.getRealm();
        // The query runs before the write transaction, and deleteAllFromRealm runs inside it
        // because Realm writes need one. A photo with no rows deletes nothing.
        RealmResults<PhotoConfRealm> photoConfRealms = realm
                .where(PhotoConfRealm.class)
                .equalTo("photoId", photoId)
                .findAll();
        realm.beginTransaction();
        photoConfRealms.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    // Replaces all stored configurations of the photo of the first entry with the given ones.
    @Override
    public void saveAll(List<PhotoConf> photoConfs) {
        // photoConfs must be non-empty, since get(0) throws IndexOutOfBoundsException on an empty
        // list. Only this first photo's old rows are cleared, so entries for other photo ids are
        // added without removing theirs.
        long photoId = photoConfs.get(0).getPhotoId();
        List<PhotoConfRealm> photoConfRealms = toRealmList(photoConfs);
        Realm realm = yxRealm.getRealm();
        RealmResults<PhotoConfRealm> photoConfRealmsDel = realm
                .where(PhotoConfRealm.class)
                .equalTo("photoId", photoId)
                .findAll();
        // Delete and insert share one transaction, so both are committed together.
        realm.beginTransaction();
        photoConfRealmsDel.deleteAllFromRealm();
        realm.copyToRealm(photoConfRealms);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public int getModeSelected(long photoId) {
        Realm realm = yxRealm.getRealm();
        PhotoConfRealm photoConfRealm = realm
                .where(PhotoConfRealm.class)
                .equalTo("photoId", photoId)
                .equalTo("type", PhotoConf.TYPE_MODE)
                .equalTo("active", true)
                .findFirst();
        // Stays -1 when the photo has no active mode row. Otherwise it becomes the mode's valueId,
        // which attribute rows reference through parentId in findActiveByPhotoId.
        int modeSelectedId = -1;
        if (photoConfRealm != null){
            modeSelectedId = photoConfRealm.getValueId();
        }
        realm.close();
        return modeSelectedId;
    }

    @Override
    public void updateAll(List<PhotoConf> photoConfs) {
        // Only inserts and clears no existing rows, unlike saveAll. insertAll delegates here, so
        // the two behave the same.
        List<PhotoConfRealm> photoConfRealms = toRealmList(photoConfs);
        Realm realm = yxRealm.getRealm();
        realm.beginTransaction();
        realm.copyToRealm(photoConfRealms);
        realm.commitTransaction();
        realm.close();
    }

    // Code of the active type-3 entry below the active type-2 entry with code 3, or -1.
    @Override
    public int getItemSelected(long photoId) {
        Realm realm = yxRealm.getRealm();
        PhotoConfRealm photoConfRealm = realm
                .where(PhotoConfRealm.class)
                .equalTo("photoId", photoId)
                .equalTo("active", true)
                .equalTo("type", PhotoConf.TYPE_ATTRIBUTE)
                .equalTo("code", PrintAttribute.CODE_SIZE)
                .findFirst();
        int sizeCode = -1;
        if (photoConfRealm != null){
            // The size attribute's valueId is the parentId of its value rows, and the code of the
            // first active one found is returned.
            photoConfRealm = realm
                    .where(PhotoConfRealm.class)
                    .equalTo("photoId", photoId)
                    .equalTo("active", true)
                    .equalTo("type", PhotoConf.TYPE_ATTRIBUTE_VALUE)
                    .equalTo("parentId", photoConfRealm.getValueId())
                    .findFirst();
            if (photoConfRealm != null){
                sizeCode = photoConfRealm.getCode();
            }
        }
        realm.close();
        return sizeCode;
    }

    @Override
    public List<PhotoConf> findByPhotoId(long photoId) {
        Realm realm = yxRealm.getRealm();
        RealmResults<PhotoConfRealm> photoConfRealms = realm
                .where(PhotoConfRealm.class)
                .equalTo("photoId", photoId)
                .findAll();
        List<PhotoConf> photoConfList = toConfList(photoConfRealms);
        realm.close();
        return photoConfList;
    }

    @Override
    public List<PhotoConf> findActiveByPhotoId(long photoId) {
        List<PhotoConf> photoConfList = new ArrayList<>();
        Realm realm = yxRealm.getRealm();
        PhotoConfRealm modeConf = realm
                .where(PhotoConfRealm.class)
                .equalTo("photoId", photoId)
                .equalTo("active", true)
                .equalTo("type", PhotoConf.TYPE_MODE)
                .findFirst();
        // A photo with no active mode row has no active configuration.
        if (modeConf == null) {
            realm.close();
            return photoConfList;
        }
        photoConfList.add(toConf(modeConf));
        // Attribute rows belong to the mode when their parentId equals the mode's valueId.
        RealmResults<PhotoConfRealm> itemConf = realm
                .where(PhotoConfRealm.class)
                .equalTo("photoId", photoId)
                .equalTo("active", true)
                .equalTo("type", PhotoConf.TYPE_ATTRIBUTE)
                .equalTo("parentId", modeConf.getValueId())
                .findAll();
        photoConfList.addAll(toConfList(itemConf));
        // The list ends up ordered as the mode row, then all active attributes, then each
        // attribute's active values in attribute order. For example, one mode with attributes A
        // and B, each with one value, gives five entries: mode, A, B, value of A, value of B.
        for (PhotoConfRealm itemConfRealm:itemConf){
            photoConfList.addAll(toConfList(realm.where(PhotoConfRealm.class)
                    .equalTo("photoId", photoId)
                    .equalTo("active", true)
                    .equalTo("type", PhotoConf.TYPE_ATTRIBUTE_VALUE)
                    .equalTo("parentId",itemConfRealm.getValueId())
                    .findAll()));
        }
        realm.close();
        return photoConfList;
    }

    @Override
    public void insertAll(List<PhotoConf> photoConfs) {
        updateAll(photoConfs);
    }
}
