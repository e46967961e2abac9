package net.idik.yinxiang.bus.event;

/**
 * Photos' print configs changed; type 1 = saved.
 */
public class PhotoConfigChangedEvent {

    private final int type;

    public PhotoConfigChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
