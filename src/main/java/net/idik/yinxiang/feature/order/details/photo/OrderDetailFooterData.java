/*
 * Footer entry that carries no data and is identified only by its footer type code.
 */
package net.idik.yinxiang.feature.order.details.photo;

public class OrderDetailFooterData extends OrderDetailDataWrapper{
    @Override
    public int getType() {
        return TYPE_GROUP_FOOTER;
    }
}
