/*
 * Marks the load-more row, view type 1; it carries no payload, so getData returns null.
 */
package net.idik.yinxiang.feature.discussme.data;

public class DiscussMeLoadMore extends DiscussMeDataWrapper {

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public Object getData() {
        return null;
    }
}
