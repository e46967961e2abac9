package net.idik.yinxiang.data.dao;

import java.util.List;

import net.idik.yinxiang.data.entity.Photo;

/**
 * Data access for photos by id, album, folder, date or path. countBefore and countAfter both take
 * a recentlyModified value.
 */
public interface PhotoDao {

    List<Photo> findAll();

    List<Photo> findPhotos();

    Photo findById(long photoId);

    List<Photo> findByAlbumId(long albumId);

    List<Photo> findByFolderId(long folderId);

    List<Photo> findByDate(long date);

    List<Photo> findByLimit(int limit);

    List<Photo> findByPaths(List<String> paths);

    boolean existsById(long photoId);

    void deleteById(long photoId);

    void markDeleted(long photoId);

    void updatePath(long photoId, String newPath);

    void updatePrice(long photoId, float price);

    void insertPhoto(String path, String name, long id);

    List<Photo> saveAll(List<Photo> photos);

    void deleteByAlbumId(long albumId);

    boolean isEmpty();

    long count();

    long countBefore(long recentlyModified);

    long countAfter(long recentlyModified);

    List<Photo> addPhotos(List<String> paths);

    List<Photo> findByOrderId(long orderId);

    List<Photo> addAll(List<Photo> photos);

    void deleteAll();
}
