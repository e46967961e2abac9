/*
 * Header entry holding the group title that the header holder displays.
 */
package net.idik.yinxiang.feature.order.details.photo;

public class OrderDetailGroupData extends OrderDetailDataWrapper{

    private String title;

    public OrderDetailGroupData(String title) {
        // The title is stored as given, null included.
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return TYPE_GROUP_HEADER;
    }
}
