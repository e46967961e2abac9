/*
 * Wraps one DiscussMe entity as a row of view type 0; getData returns the same object as getItem,
 * typed as Object.
 */
package net.idik.yinxiang.feature.discussme.data;

import net.idik.yinxiang.data.entity.DiscussMe;

public class DiscussMeItem extends DiscussMeDataWrapper {

    private DiscussMe item;

    public DiscussMeItem(DiscussMe item) {
        this.item = item;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public DiscussMe getItem() {
        return item;
    }

    @Override
    public Object getData() {
        return getItem();
    }
}
