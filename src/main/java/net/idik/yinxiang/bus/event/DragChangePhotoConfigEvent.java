package net.idik.yinxiang.bus.event;

/**
 * A photo was dragged into the group of this config key; position holds the photo's id.
 */
public class DragChangePhotoConfigEvent {

    private final String configKey;
    private final long position;

    public DragChangePhotoConfigEvent(String configKey, long position) {
        this.configKey = configKey;
        this.position = position;
    }

    public String getConfigKey() {
        return configKey;
    }

    public long getPosition() {
        return position;
    }
}
