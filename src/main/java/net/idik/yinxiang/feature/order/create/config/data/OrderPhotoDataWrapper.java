/*
 * Wraps a single photo as a list row with view type 2; the constructor takes an int id, which is
 * widened to the long the base class stores.
 */
package net.idik.yinxiang.feature.order.create.config.data;

import net.idik.yinxiang.data.entity.Photo;

public class OrderPhotoDataWrapper extends IOrderDataWrapper<Photo> {

    private Photo photo;

    public OrderPhotoDataWrapper(int id, Photo photo) {
        super(id);
        this.photo = photo;
    }

    @Override
    public int getViewType() {
        // 照片
        return 2;
    }

    @Override
    public Photo getData() {
        return photo;
    }

}
