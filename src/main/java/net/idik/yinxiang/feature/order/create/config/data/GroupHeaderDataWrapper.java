/*
 * Wraps a photo config group as a header row with view type 1; a header and a footer holding the
 * same id never compare equal, because the base equals also compares runtime classes.
 */
package net.idik.yinxiang.feature.order.create.config.data;

import net.idik.yinxiang.data.entity.PhotoConfigGroup;

public class GroupHeaderDataWrapper extends IOrderDataWrapper<PhotoConfigGroup> {

    PhotoConfigGroup group;

    public GroupHeaderDataWrapper(long id, PhotoConfigGroup group) {
        super(id);
        this.group = group;
    }

    @Override
    public int getViewType() {
        // 分组头部
        return 1;
    }

    @Override
    public PhotoConfigGroup getData() {
        return group;
    }
}
