package net.idik.yinxiang.feature.order.details.photo;

import java.util.List;

import net.idik.yinxiang.data.entity.Photo;

public class OrderDetailPhotoData extends OrderDetailDataWrapper {

    private Photo photo;
    private List<String> imageUrls;
    private int index;

    /**
     * imageUrls is the URL list of the whole order and index this photo's place in it, so a tap
     * can page through all of them.
     */
    public OrderDetailPhotoData(Photo photo, List<String> imageUrls, int index) {
        this.photo = photo;
        this.imageUrls = imageUrls;
        this.index = index;
    }

    public Photo getPhoto() {
        return photo;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getType() {
        return TYPE_PHOTO;
    }
}
