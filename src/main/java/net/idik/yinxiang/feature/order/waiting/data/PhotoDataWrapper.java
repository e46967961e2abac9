/*
 * Wraps one Photo as a waiting-print list entry with view type 3. getData and getPhoto both return
 * the photo stored by the constructor.
 */
package net.idik.yinxiang.feature.order.waiting.data;

import net.idik.yinxiang.data.entity.Photo;

/**
 * 打印图片
 */
public class PhotoDataWrapper extends IWaitingDataWrapper {
    private Photo photo;

    public PhotoDataWrapper(Photo photo) {
        this.photo = photo;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public Object getData() {
        return getPhoto();
    }

    public Photo getPhoto() {
        return photo;
    }
}
