/*
 * Holds a result code and the affected photos in final fields set once by the constructor. The
 * list is stored as passed, so later changes to it show through.
 */
package net.idik.yinxiang.bus.event;

import java.util.List;

import net.idik.yinxiang.data.entity.Photo;

/**
 * Photos were added to the print basket; code 1 = success.
 */
public class AddPhotoEvent {

    private final int code;
    private final List<Photo> photos;

    public AddPhotoEvent(int code, List<Photo> photos) {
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
