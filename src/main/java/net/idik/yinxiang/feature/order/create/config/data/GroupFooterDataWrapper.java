/*
 * Wraps a photo config group as the footer row of the order list, reporting view type 3 and
 * returning the same group instance it was built with.
 */
package net.idik.yinxiang.feature.order.create.config.data;

import net.idik.yinxiang.data.entity.PhotoConfigGroup;

public class GroupFooterDataWrapper extends IOrderDataWrapper<PhotoConfigGroup> {
    PhotoConfigGroup group;

    public GroupFooterDataWrapper(long id, PhotoConfigGroup group) {
        super(id);
        this.group = group;
    }

    @Override
    public int getViewType() {
        // 分组尾部
        return 3;
    }

    @Override
    public PhotoConfigGroup getData() {
        return group;
    }
}
