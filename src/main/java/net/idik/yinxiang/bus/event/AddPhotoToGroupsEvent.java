package net.idik.yinxiang.bus.event;

import java.util.List;

import net.idik.yinxiang.data.entity.Photo;

/**
 * Photos were added with the print configs of a group; code 1 = success, 0 = failure.
 */
public class AddPhotoToGroupsEvent {

    private final int code;
    private final List<Photo> photos;

    public AddPhotoToGroupsEvent(int code, List<Photo> photos) {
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
