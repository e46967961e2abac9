/*
 * Base holder for DragSortAdapter rows; subclasses fill the row from one item of type D in bind.
 */
package net.idik.yinxiang.core.base;

import android.view.View;

import com.makeramen.dragsortadapter.DragSortAdapter;

public abstract class BaseDragableViewHolder<D> extends DragSortAdapter.ViewHolder {

    public BaseDragableViewHolder(DragSortAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    public abstract void bind(D data);
}
