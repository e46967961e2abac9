package net.idik.yinxiang.bus.event;

/**
 * The order being created changed: its photo count, the freight and the photos' price.
 */
public class OrderPriceUpdateEvent {

    private final int photoCount;
    private final float freight;
    private final float photosPrice;

    public OrderPriceUpdateEvent(int photoCount, float freight, float photosPrice) {
        this.photoCount = photoCount;
        this.freight = freight;
        this.photosPrice = photosPrice;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public float getFreight() {
        return freight;
    }

    public float getPhotosPrice() {
        return photosPrice;
    }
}
