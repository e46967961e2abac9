/*
 * Holds a result code and the removed photos, both final. The list is kept as the caller passed
 * it, so later changes by the caller are visible through getPhotos.
 */
package net.idik.yinxiang.bus.event;

import java.util.List;

import net.idik.yinxiang.data.entity.Photo;

/**
 * Photos were deleted from the print basket; code 1 = success.
 */
public class DeletePhotoEvent {

    private final int code;
    private final List<Photo> photos;

    public DeletePhotoEvent(int code, List<Photo> photos) {
        this.code = code;
        this.photos = photos;
    }

    public int getCode() {
        return code;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
