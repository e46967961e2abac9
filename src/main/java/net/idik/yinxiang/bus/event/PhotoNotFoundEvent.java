package net.idik.yinxiang.bus.event;

/**
 * A photo of an order could not be uploaded: its file is gone.
 */
public class PhotoNotFoundEvent {

    private final long orderId;
    private final long photoId;
    private final String path;

    public PhotoNotFoundEvent(long orderId, long photoId, String path) {
        this.orderId = orderId;
        this.photoId = photoId;
        this.path = path;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getPhotoId() {
        return photoId;
    }

    public String getPath() {
        return path;
    }
}
