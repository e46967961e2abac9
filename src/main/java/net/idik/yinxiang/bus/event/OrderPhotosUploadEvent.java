/*
 * A snapshot of an order's upload as four final values set once. Progress is taken as given, not
 * derived from remaining and total; with remaining 3 and total 10, a matching progress would be
 * (10 − 3) / 10 = 0.7.
 */
package net.idik.yinxiang.bus.event;

/**
 * Upload progress of an order: photos still to upload, all photos, progress 0..1.
 */
public class OrderPhotosUploadEvent {

    private final long orderId;
    private final long remaining;
    private final long total;
    private final double progress;

    public OrderPhotosUploadEvent(long orderId, long remaining, long total, double progress) {
        this.orderId = orderId;
        this.remaining = remaining;
        this.total = total;
        this.progress = progress;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getRemaining() {
        return remaining;
    }

    public long getTotal() {
        return total;
    }

    public double getProgress() {
        return progress;
    }
}
