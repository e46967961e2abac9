/*
 * RecyclerView adapter over an internal list of orders that picks the item layout by order state.
 * Uploading orders get an uploading view holder and every other state gets the plain one.
 * setOrders replaces the whole list and redraws it, while removeOrder deletes a single order by id
 * with an item-removed notification.
 */
package net.idik.yinxiang.feature.order.all;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.feature.order.all.vh.OrderItemUploadingViewHolder;
import net.idik.yinxiang.feature.order.all.vh.OrderItemViewHolder;

public class AllOrderAdapter extends RecyclerView.Adapter{

    /**
     * The list is created once; setOrders clears and refills it rather than keeping the caller's
     * list, so getOrders returns the same live list the adapter displays.
     */
    private List<Order> orders = new ArrayList<>();
    public List<Order> getOrders() {
        return orders;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Order.STATE_UPLOADING) {
            return new OrderItemUploadingViewHolder(parent);
        } else {
            return new OrderItemViewHolder(parent);
        }
    }

    /**
     * Removes only the first order whose id matches; an unknown id leaves the list untouched and
     * sends no notification.
     */
    public void removeOrder(long orderId) {
        int position = -1;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getId() == orderId) {
                position = i;
                break;
            }
        }

        if (position > -1) {
            orders.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOrders(List<Order> orders) {
        this.orders.clear();

        // A null argument leaves the list empty.
        if (orders != null)
            this.orders.addAll(orders);

        notifyDataSetChanged();
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public long getItemId(int position) {
        return orders.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // The order's state doubles as the view type, which createItemViewHolder compares against
        // STATE_UPLOADING.
        return orders.get(position).getState();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
