package net.idik.yinxiang.data.dao;

import java.util.List;

import net.idik.yinxiang.data.entity.Photo;

/**
 * Data access for photos by id, order or path. Photos waiting in the print basket have no order
 * yet; a photo is uploaded once it has a key.
 */
public interface PhotoDao {

    List<Photo> findAll();

    List<Photo> findPhotos();

    Photo findById(long photoId);

    List<Photo> findByOrderId(long orderId);

    List<Photo> findNotUploaded(long orderId);

    List<Photo> findByLimit(int limit);

    List<Photo> addPhotos(List<String> paths);

    boolean isUploaded(long photoId);

    void moveWaitingPhotosToOrder(long orderId);

    void deleteById(long photoId);

    void updateConfigKey(long photoId, String configKey);

    void updatePrice(long photoId, float price);

    void updateUploadInfo(String url, String key, long photoId);

    List<Photo> saveAll(List<Photo> photos);

    boolean deleteAllPhotos();

    long count();

    long countNotUploaded(long orderId);

    long countByOrderId(long orderId);

    List<Photo> addAll(List<Photo> photos);

    void deleteAll();
}
