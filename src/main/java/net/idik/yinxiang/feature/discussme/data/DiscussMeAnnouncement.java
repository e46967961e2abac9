/*
 * Wraps an AnnounceEntity as a list row of view type 2, so the list can tell announcement rows
 * from discussion items (0) and the load-more row (1).
 */
package net.idik.yinxiang.feature.discussme.data;

import net.idik.yinxiang.data.netentity.AnnounceEntity;

public class DiscussMeAnnouncement extends DiscussMeDataWrapper {

    private AnnounceEntity announcement;

    public DiscussMeAnnouncement(AnnounceEntity announcement) {
        this.announcement = announcement;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public AnnounceEntity getAnnouncement() {
        return announcement;
    }

    @Override
    public Object getData() {
        return getAnnouncement();
    }
}
