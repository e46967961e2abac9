/*
 * Pairs an order id with the photo parameter list sent for that order. The constructor sets both
 * fields, and setters can replace them later.
 */
package net.idik.yinxiang.data.entity;

import java.util.List;

public class OrderParams {

    private long orderId;
    private List<PhotoParams> photos;

    public OrderParams(long orderId, List<PhotoParams> photos) {
        this.orderId = orderId;
        this.photos = photos;
    }

    public long getOrderId() {
        return orderId;
    }

    public List<PhotoParams> getPhotos() {
        return photos;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPhotos(List<PhotoParams> photos) {
        this.photos = photos;
    }
}
