/*
 * Reads, deletes and batch-writes the configuration entries tied to a photo id;
 * findActiveByPhotoId narrows them to active entries.
 */
package net.idik.yinxiang.data.dao;

import java.util.List;

import net.idik.yinxiang.data.entity.PhotoConf;

public interface PhotoConfDao {
    List<PhotoConf> findByPhotoId(long photoId);

    List<PhotoConf> findActiveByPhotoId(long photoId);

    int getModeSelected(long photoId);

    int getItemSelected(long photoId);

    void deleteByPhotoId(long photoId);

    void saveAll(List<PhotoConf> confs);

    void updateAll(List<PhotoConf> confs);

    void insertAll(List<PhotoConf> confs);
}
