/*
 * Adapter that lays out an order's photos as groups, where each entry's type code picks the
 * holder. spanSize tells a grid layout how many spans an entry takes: three for headers and
 * footers and one for photos. With three spans per row, a header fills its row and photos follow
 * three to a row. Creation and binding live in public helpers that the overrides delegate to.
 */
package net.idik.yinxiang.feature.order.details.photo;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.idik.yinxiang.core.base.BaseViewHolder;

public class DetailPhotoAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<OrderDetailDataWrapper> items;

    public DetailPhotoAdapter(List<OrderDetailDataWrapper> items) {
        this.items = items;
    }

    public int spanSize(int position) {
        // A type code not listed below falls back to one span.
        int size = 1;

        switch (items.get(position).getType()) {
            case OrderDetailDataWrapper.TYPE_PHOTO:
                size = 1;
                break;
            case OrderDetailDataWrapper.TYPE_GROUP_HEADER:
                size = 3;
                break;
            case OrderDetailDataWrapper.TYPE_GROUP_FOOTER:
                size = 3;
                break;
        }

        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type code doubles as the view type that createItemViewHolder switches on.
        return items.get(position).getType();
    }


    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // A view type not matched below returns null.
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            case OrderDetailDataWrapper.TYPE_PHOTO:
                viewHolder = new DetailPhotoViewHolder(parent);
                break;
            case OrderDetailDataWrapper.TYPE_GROUP_HEADER:
                viewHolder = new DetailGroupHeaderViewHolder(parent);
                break;
            case OrderDetailDataWrapper.TYPE_GROUP_FOOTER:
                viewHolder = new DetailGroupFooterViewHolder(parent);
                break;
        }

        return viewHolder;
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        // The whole wrapper is passed, so each holder gets its own wrapper subclass. If a type
        // code and its subclass disagree, the generic bind fails with ClassCastException.
        holder.bind(items.get(position));
    }
}
