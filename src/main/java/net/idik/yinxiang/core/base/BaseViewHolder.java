package net.idik.yinxiang.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder; subclasses fill the row from one item in bind.
 */
public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Context of the item view, not the application.
     */
    public Context getContext() {
        return itemView.getContext();
    }

    public void bind(D data) {
    }

    /**
     * Holders override either bind or bindData; by default bindData fills the row through bind.
     */
    public void bindData(D data) {
        bind(data);
    }
}
