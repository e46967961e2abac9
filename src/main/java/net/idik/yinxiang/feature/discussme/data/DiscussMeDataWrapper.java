/*
 * Base for discussion list rows: each subclass reports an integer view type and the payload for
 * that row.
 */
package net.idik.yinxiang.feature.discussme.data;

public abstract class DiscussMeDataWrapper<T> {

    public abstract int getViewType();
    public abstract T getData();
}
