/*
 * Keeps photo records in Realm and hands them out as plain Photo copies, grouped by the order they
 * belong to. New photos get the orderId Order.ORDER_DEFAULT_UN_PRINT_ID, which marks them as
 * waiting, and moveWaitingPhotosToOrder later moves them all into a real order and creates its
 * OrderRealm. Upload state lives in each row's key: updateUploadInfo writes it, and isUploaded,
 * findNotUploaded and countNotUploaded read it. Ids come from the highest stored id plus one
 * rather than from the database. Every method opens a Realm from yxRealm and closes it before
 * returning.
 */
package net.idik.yinxiang.data.dao.impl;

import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.data.realm.OrderRealm;
import net.idik.yinxiang.data.realm.PhotoRealm;
import net.idik.yinxiang.image.ImageExifInterfaceHelper;

public class PhotoDaoImpl implements PhotoDao{
    private YXRealm yxRealm;

    public PhotoDaoImpl(YXRealm yxRealm){
        this.yxRealm = yxRealm;
    }

    private List<Photo> toPhotoList(RealmResults<PhotoRealm> photoRealms){
        List<Photo> photos = new ArrayList<>();
        for (PhotoRealm photoRealm:photoRealms){
            photos.add(toPhoto(photoRealm));
        }
        return photos;
    }

    /**
     * Copies all eleven fields. A field added to PhotoRealm needs a line here and in toRealm.
     */
    private Photo toPhoto(PhotoRealm photoRealm){
        Photo photo = new Photo();
        photo.setDescription(photoRealm.getDescription());
        photo.setExif(photoRealm.getExif());
        photo.setHeight(photoRealm.getHeight());
        photo.setId(photoRealm.getId());
        photo.setKey(photoRealm.getKey());
        photo.setOrderId(photoRealm.getOrderId());
        photo.setPath(photoRealm.getPath());
        photo.setPrice(photoRealm.getPrice());
        photo.setUrl(photoRealm.getUrl());
        photo.setWidth(photoRealm.getWidth());
        photo.setConfigKey(photoRealm.getConfigKey());
        return photo;
    }

    private PhotoRealm toRealm(Photo photo){
        PhotoRealm realm = new PhotoRealm();
        realm.setDescription(photo.getDescription());
        realm.setExif(photo.getExif());
        realm.setHeight(photo.getHeight());
        realm.setId(photo.getId());
        realm.setKey(photo.getKey());
        realm.setOrderId(photo.getOrderId());
        realm.setPath(photo.getPath());
        realm.setPrice(photo.getPrice());
        realm.setUrl(photo.getUrl());
        realm.setWidth(photo.getWidth());
        realm.setConfigKey(photo.getConfigKey());
        return realm;
    }

    private List<PhotoRealm> toRealmList(List<Photo> photos) {
        List<PhotoRealm> photoRealms = new ArrayList<>();
        for (Photo photo:photos){
            photoRealms.add(toRealm(photo));
        }
        return photoRealms;
    }

    @Override
    public List<Photo> findAll() {
        // Returns every photo, whether waiting or already in an order, with no sorting applied.
        Realm realm = yxRealm.getRealm();
        RealmResults<PhotoRealm> photoRealms = realm
                .where(PhotoRealm.class)
                .findAll();
        List<Photo> photos = toPhotoList(photoRealms);
        realm.close();
        return photos;
    }

    @Override
    public List<Photo> findByLimit(int limit) {
        Realm realm = yxRealm.getRealm();
        RealmResults<PhotoRealm> photoRealms = realm
                .where(PhotoRealm.class)
                .equalTo("orderId", Order.ORDER_DEFAULT_UN_PRINT_ID)
                .findAllSorted("id", Sort.DESCENDING);
        // limit must not be negative, since ArrayList rejects a negative capacity. Here it only
        // sizes the list.
        List<Photo> photos = new ArrayList<>(limit);
        // Rows are sorted by id, highest first. With 10 waiting photos and limit 4 the result is
        // the four highest ids; with 2 waiting photos the loop stops at 2.
        int max = Math.min(photoRealms.size(), limit);
        for (int i = 0; i < max; i++) {
            photos.add(toPhoto(photoRealms.get(i)));
        }
        realm.close();
        return photos;
    }

    // Creates a photo record without order (orderId -1) for every path.
    @Override
    public List<Photo> addPhotos(List<String> paths) {
        Realm realm = yxRealm.getRealm();
        realm.beginTransaction();
        Number nextId = realm.where(PhotoRealm.class).max("id");
        // On an empty table max is null and id starts at 1, so the first photo gets id 2. With a
        // stored max of 5, the paths get 6, 7 and so on.
        long id =  nextId != null ? nextId.longValue() : 1L;
        List<Photo> photos = new ArrayList<>();
        for (String path:paths){
            // size holds width then height, read from the file at path.
            int[] size = ImageExifInterfaceHelper.getImageSize(path);
            PhotoRealm photo = realm.createObject(PhotoRealm.class);
            photo.setId(++id);
            photo.setPath(path);
            photo.setUrl("");
            // The url and key start empty. isUploaded reports false for an empty key, so these
            // photos count as not uploaded until updateUploadInfo sets a key.
            photo.setKey("");
            photo.setExif(ImageExifInterfaceHelper.getExifJson(path));
            photo.setWidth(size[0]);
            photo.setHeight(size[1]);
            // The -1 value is what findByLimit, findPhotos, count and moveWaitingPhotosToOrder
            // select on.
            photo.setOrderId(Order.ORDER_DEFAULT_UN_PRINT_ID);
            // Each Photo is copied from the managed row inside the transaction, so the returned
            // list carries the assigned ids and stays usable after close.
            photos.add(toPhoto(photo));
        }
        realm.commitTransaction();
        realm.close();
        return photos;
    }

    // Assigns all photos without order to the given order id and creates that order.
    @Override
    public void moveWaitingPhotosToOrder(long orderId) {
        Realm realm = yxRealm.getRealm();
        RealmResults<PhotoRealm> photoRealms = realm
                .where(PhotoRealm.class)
                .equalTo("orderId", Order.ORDER_DEFAULT_UN_PRINT_ID)
                .findAll();
        // The matching rows are copied into a plain list before anything changes. The loop
        // therefore walks a fixed set, even though setting orderId takes each row out of the
        // query's condition.
        List<PhotoRealm> photoRealmList = new ArrayList<>();
        photoRealmList.addAll(photoRealms);
        realm.beginTransaction();
        for (PhotoRealm photoRealm:photoRealmList){
            photoRealm.setOrderId(orderId);
        }
        // The order row is created in the same transaction as the moves, so the photos and their
        // order commit together.
        OrderRealm order = realm.createObject(OrderRealm.class);
        order.setId(orderId);
        order.setState(Order.STATE_UPLOADING);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void updateConfigKey(long photoId, String configKey) {
        Realm realm = yxRealm.getRealm();
        PhotoRealm photoRealm = realm
                .where(PhotoRealm.class)
                .equalTo("id", photoId)
                .findFirst();
        // A photo with photoId must exist, or the next line throws NullPointerException.
        realm.beginTransaction();
        photoRealm.setConfigKey(configKey);
        realm.commitTransaction();
        realm.close();
    }

    // The price of the photo's print configs, which an order still uploading is shown with.
    @Override
    public void updatePrice(long photoId, float price) {
        Realm realm = yxRealm.getRealm();
        PhotoRealm photoRealm = realm
                .where(PhotoRealm.class)
                .equalTo("id", photoId)
                .findFirst();
        // Same precondition as updateConfigKey: a missing photoId leaves photoRealm null.
        realm.beginTransaction();
        photoRealm.setPrice(price);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void updateUploadInfo(String url, String key, long photoId) {
        Realm realm = yxRealm.getRealm();
        PhotoRealm photoRealm = realm
                .where(PhotoRealm.class)
                .equalTo("id",photoId)
                .findFirst();
        // url and key are written together. A non-empty key is what makes isUploaded report true
        // and keeps the photo out of findNotUploaded.
        realm.beginTransaction();
        photoRealm.setUrl(url);
        photoRealm.setKey(key);
        realm.commitTransaction();
        realm.close();
    }

    // Gives the photos new ids after the highest stored one and stores them.
    @Override
    public List<Photo> saveAll(List<Photo> photos) {
        // The rows are built before ids are set, so the loop below writes each new id into both
        // lists by index.
        List<PhotoRealm> photoRealms = toRealmList(photos);
        Realm realm = yxRealm.getRealm();
        Number nextId = realm.where(PhotoRealm.class).max("id");
        long id =  nextId != null ? nextId.longValue() : 1L;
        // The same new id goes into both the caller's Photo and its row, so the returned list,
        // which is the caller's own list, carries the stored ids. Ids continue from the value
        // found as in addPhotos, e.g. 7 gives 8, 9 and so on.
        for (int i = 0;i < photoRealms.size();i++){
            Photo photo = photos.get(i);
            photo.setId(++id);
            photoRealms.get(i).setId(id);
        }
        realm.beginTransaction();
        realm.copyToRealm(photoRealms);
        realm.commitTransaction();
        realm.close();
        return photos;
    }

    // Removes all photos and returns the result of the removal.
    @Override
    public boolean deleteAllPhotos() {
        Realm realm = yxRealm.getRealm();
        RealmResults<PhotoRealm> photoRealms = realm
                .where(PhotoRealm.class)
                .findAll();
        realm.beginTransaction();
        // The boolean comes straight from deleteAllFromRealm and is passed on. deleteAll discards
        // it.
        boolean deleted = photoRealms.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        return deleted;
    }

    @Override
    public long count() {
        Realm realm = yxRealm.getRealm();
        // Counts only the waiting photos, the same set that findPhotos lists and
        // moveWaitingPhotosToOrder moves.
        long count = realm
                .where(PhotoRealm.class)
                .equalTo("orderId", Order.ORDER_DEFAULT_UN_PRINT_ID)
                .count();
        realm.close();
        return count;
    }

    @Override
    public void deleteById(long photoId) {
        Realm realm = yxRealm.getRealm();
        // Here the lookup runs inside the transaction. An unknown photoId finds nothing, and the
        // transaction commits with no change.
        realm.beginTransaction();
        PhotoRealm photoRealm = realm
                .where(PhotoRealm.class)
                .equalTo("id",photoId)
                .findFirst();
        if (photoRealm != null)
            photoRealm.deleteFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<Photo> findPhotos() {
        Realm realm = yxRealm.getRealm();
        RealmResults<PhotoRealm> realmPhotos = realm.where(PhotoRealm.class)
                .equalTo("orderId", Order.ORDER_DEFAULT_UN_PRINT_ID)
                .findAllSorted("id", Sort.DESCENDING);
        List<Photo> photos = toPhotoList(realmPhotos);
        realm.close();
        return photos;
    }

    @Override
    public Photo findById(long id) {
        Realm realm = yxRealm.getRealm();
        PhotoRealm realmPhoto = realm.where(PhotoRealm.class)
                .equalTo("id",id)
                .findFirst();
        // The id must exist, because toPhoto reads from the found row and a null row throws
        // NullPointerException.
        Photo photo = toPhoto(realmPhoto);
        realm.close();
        return photo;
    }

    @Override
    public List<Photo> findByOrderId(long orderId) {
        Realm realm = yxRealm.getRealm();
        // Highest id first, as in findPhotos.
        RealmResults<PhotoRealm> realmPhotos = realm.where(PhotoRealm.class)
                .equalTo("orderId",orderId)
                .findAllSorted("id",Sort.DESCENDING);
        List<Photo> photos = toPhotoList(realmPhotos);
        realm.close();
        return photos;
    }

    @Override
    public boolean isUploaded(long photoId) {
        Realm realm = yxRealm.getRealm();
        PhotoRealm realmPhoto = realm.where(PhotoRealm.class)
                .equalTo("id", photoId)
                .findFirst();
        // The id must exist, or this throws NullPointerException. A photo counts as uploaded only
        // when its key is non-empty.
        boolean exist = TextUtils.isEmpty(realmPhoto.getKey()) ? false:true;
        realm.close();
        return exist;
    }

    @Override
    public List<Photo> findNotUploaded(long orderId) {
        Realm realm = yxRealm.getRealm();
        // isEmpty matches the empty key that addPhotos stores, so this returns the order's photos
        // whose upload info has not been set.
        RealmResults<PhotoRealm> realmPhotos = realm.where(PhotoRealm.class)
                .equalTo("orderId", orderId)
                .isEmpty("key")
                .findAll();
        List<Photo> photos = toPhotoList(realmPhotos);
        realm.close();
        return photos;
    }

    @Override
    public long countNotUploaded(long orderId) {
        Realm realm = yxRealm.getRealm();
        // Same condition as findNotUploaded, counted without loading the rows.
        long count =  realm.where(PhotoRealm.class)
                .equalTo("orderId", orderId)
                .isEmpty("key")
                .count();
        realm.close();
        return count;
    }

    @Override
    public long countByOrderId(long orderId) {
        Realm realm = yxRealm.getRealm();
        long count =  realm.where(PhotoRealm.class)
                .equalTo("orderId", orderId)
                .count();
        realm.close();
        return count;
    }

    @Override
    public List<Photo> addAll(List<Photo> photos) {
        // Delegates, so ids are reassigned exactly as in saveAll.
        return saveAll(photos);
    }

    @Override
    public void deleteAll() {
        deleteAllPhotos();
    }
}
