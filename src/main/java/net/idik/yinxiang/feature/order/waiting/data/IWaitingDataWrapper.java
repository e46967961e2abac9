/*
 * Base type for waiting-print list entries: each one supplies a view type and its payload.
 */
package net.idik.yinxiang.feature.order.waiting.data;

public abstract class IWaitingDataWrapper<T> {
    public abstract int getViewType();

    public abstract T getData();
}
