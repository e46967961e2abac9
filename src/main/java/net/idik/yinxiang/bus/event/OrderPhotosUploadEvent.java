package net.idik.yinxiang.bus.event;

/**
 * Upload progress of an order: photos still to upload, all photos, progress 0..1.
 */
public class OrderPhotosUploadEvent {

    private final long orderId;
    private final long before;
    private final long after;
    private final double progress;

    public OrderPhotosUploadEvent(long orderId, long before, long after, double progress) {
        this.orderId = orderId;
        this.before = before;
        this.after = after;
        this.progress = progress;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getBefore() {
        return before;
    }

    public long getAfter() {
        return after;
    }

    public double getProgress() {
        return progress;
    }
}
