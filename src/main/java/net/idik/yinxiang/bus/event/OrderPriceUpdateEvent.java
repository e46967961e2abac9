package net.idik.yinxiang.bus.event;

/**
 * The order being created changed: type holds the photo count, newPrice the freight, oldPrice the photos' price.
 */
public class OrderPrinceUpdateEvent {

    private final int type;
    private final float newPrice;
    private final float oldPrice;

    public OrderPrinceUpdateEvent(int type, float newPrice, float oldPrice) {
        this.type = type;
        this.newPrice = newPrice;
        this.oldPrice = oldPrice;
    }

    public int getType() {
        return type;
    }

    public float getNewPrice() {
        return newPrice;
    }

    public float getOldPrice() {
        return oldPrice;
    }
}
