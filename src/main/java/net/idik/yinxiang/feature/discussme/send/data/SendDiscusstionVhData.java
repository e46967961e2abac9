/*
 * Base for rows of the send-screen photo list; the view type selects which holder the adapter
 * creates.
 */
package net.idik.yinxiang.feature.discussme.send.data;

public abstract class SendDiscusstionVhData {

    public abstract int getViewType();
}
