/*
 * Carries the tapped group and its position, both final and fixed at construction. Position is
 * stored as given, with no range check.
 */
package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.entity.PhotoConfigGroup;

/**
 * The add button of a photo group was tapped.
 */
public class PhotoConfigGroupAddClickedEvent {

    private final PhotoConfigGroup group;
    private final int position;

    public PhotoConfigGroupAddClickedEvent(PhotoConfigGroup group, int position) {
        this.group = group;
        this.position = position;
    }

    public PhotoConfigGroup getGroup() {
        return group;
    }

    public int getPosition() {
        return position;
    }
}
