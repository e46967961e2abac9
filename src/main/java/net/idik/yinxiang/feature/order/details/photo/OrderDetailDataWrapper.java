/*
 * Base for detail list entries. Each subclass's type code picks both its row holder and its span.
 */
package net.idik.yinxiang.feature.order.details.photo;

public abstract class OrderDetailDataWrapper {
	public static final int TYPE_GROUP_HEADER = 1;
	public static final int TYPE_PHOTO = 2;
	public static final int TYPE_GROUP_FOOTER = 3;

	public abstract int getType();
}
