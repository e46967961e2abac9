package net.idik.yinxiang.bus.event;

/**
 * A photo was dragged into the group of this config key.
 */
public class DragChangePhotoConfigEvent {

    private final String configKey;
    private final long photoId;

    public DragChangePhotoConfigEvent(String configKey, long photoId) {
        this.configKey = configKey;
        this.photoId = photoId;
    }

    public String getConfigKey() {
        return configKey;
    }

    public long getPhotoId() {
        return photoId;
    }
}
