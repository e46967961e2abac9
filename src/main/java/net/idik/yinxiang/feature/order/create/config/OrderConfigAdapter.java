/*
 * Drives a drag-sortable RecyclerView of photos grouped by print configuration. The data is a flat
 * list of IOrderDataWrapper items set through setData, where each group is a header (view type 1),
 * its photos (type 2) and a footer (type 3); getSpanSize gives headers and footers 3 cells and
 * photos 1. move lets only photos shift and refuses some steps onto headers or footers. onDrop
 * then walks back to the photo's group header, copies that group's PrintConfigs into the photo's,
 * saves them, refreshes the list and posts a DragChangePhotoConfigEvent.
 */
package net.idik.yinxiang.feature.order.create.config;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.dragsortadapter.DragSortAdapter;

import java.util.List;

import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DragChangePhotoConfigEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseDragableViewHolder;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.entity.PhotoConfigGroup;
import net.idik.yinxiang.data.entity.PrintConfigs;
import net.idik.yinxiang.feature.order.create.config.data.IOrderDataWrapper;
import net.idik.yinxiang.feature.order.create.config.vh.PhotoCheckViewHolder;
import net.idik.yinxiang.feature.order.create.config.vh.PhotoGroupFooterViewHolder;
import net.idik.yinxiang.feature.order.create.config.vh.PhotoGroupHeaderViewHolder;

public class OrderConfigAdapter extends DragSortAdapter {


    Activity activity;
    PhotoConfDao photoConfDao;
    PrintConfigManager printConfigManager;
    /**
     * Only getItemCount tolerates a null list; the other lookups index it directly, so setData
     * must come first.
     */
    private List<IOrderDataWrapper> dataWrappers;

    public OrderConfigAdapter(Activity activity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
        Core.getInstance().getSessionComponent().injectOrderConfigAdapter(this);
    }

    // view types: 1 = group header, 2 = photo, 3 = group footer
    public int getSpanSize(int position) {
        // View types other than 1, 2 or 3 fall back to a span of 1.
        int spanSize = 1;
        switch (dataWrappers.get(position).getViewType()) {
            case 1:
            case 3: {
                spanSize = 3;
                break;
            }
            case 2: {
                spanSize = 1;
                break;
            }
        }

        return spanSize;
    }

    @Override
    public int getPositionForId(long id) {
        // When no item has the id, 0 is returned, the same result as a match at the first
        // position.
        int position = 0;
        for (int i = 0; i < dataWrappers.size(); i++) {
            IOrderDataWrapper dataWrapper = dataWrappers.get(i);
            if (dataWrapper.getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    public BaseDragableViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseDragableViewHolder holder;
        // Any view type other than 1 or 3 gets a PhotoCheckViewHolder, the same as type 2.
        switch (viewType) {
            case 1: {
                holder = new PhotoGroupHeaderViewHolder(this, parent);
                break;
            }
            case 2: {
                holder = new PhotoCheckViewHolder(this, parent);
                break;
            }
            case 3: {
                holder = new PhotoGroupFooterViewHolder(this, parent);
                break;
            }
            default:
                holder = new PhotoCheckViewHolder(this, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onDrop() {
        // This position is in the list as already reordered by move during the drag.
        int position = getPositionForId(getDraggingId());
        // walk back to the header of the group the photo was dropped into
        int groupPosition = position;
        // For example, with header 0, photo 1, photo 2, footer 3, header 4, photo 5, a drop at 2
        // walks back to 0 and a drop at 5 stops at 4.
        while (groupPosition >= 0) {
            if (dataWrappers.get(groupPosition).getViewType() != 1) {
                groupPosition --;
            } else {
                break;
            }
        }
        // groupPosition is -1 only when no header lies at or above the item, and then the base
        // drop handling runs instead.
        if (groupPosition >= 0) {
            // The cast expects a photo here; move only lets type 2 items change place.
            Photo photo = (Photo) dataWrappers.get(position).getData();
            PrintConfigs printConfigs = photo.getPrintConfigs();
            PrintConfigs newPrintConfigs = ((PhotoConfigGroup) dataWrappers.get(groupPosition).getData()).getPrintConfigs();
            // Copies the group's settings into the photo's PrintConfigs and persists them with
            // save.
            printConfigs.update(newPrintConfigs);
            printConfigs.save();
            // A full refresh rebinds every row after the config change.
            notifyDataSetChanged();
            // Listeners receive the photo's new config key together with its id.
            RxBus.getInstance().post(new DragChangePhotoConfigEvent(printConfigs.configKey(), photo.getId()));
            Analytics.trackEvent("115_006");
            return;
        }
        super.onDrop();
    }

    public void setData(List<IOrderDataWrapper> dataWrappers) {
        this.dataWrappers = dataWrappers;
        this.notifyDataSetChanged();
    }

    public void bindHolder(BaseDragableViewHolder holder, int position) {
        holder.bind(dataWrappers.get(position).getData());
        // The row of the item being dragged is made invisible, leaving a gap where it will land
        // while the drag is shown elsewhere.
        holder.itemView.setVisibility(getDraggingId() == getItemId(position) ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.postInvalidate();
    }

    @Override
    public boolean move(int fromPosition, int toPosition) {
        // Only photos move; headers and footers keep their places.
        if (dataWrappers.get(fromPosition).getViewType() != 2) {
            return false;
        }

        // Targets outside the list are refused rather than left to throw from get.
        if (toPosition < 0 || toPosition >= dataWrappers.size()) {
            return false;
        }

        // Moving up onto a header or down onto a footer is refused, but moving down onto a header
        // or up onto a footer is allowed, and that is how a photo crosses into a neighbouring
        // group.
        if ((fromPosition > toPosition && dataWrappers.get(toPosition).getViewType() == 1) ||
                (fromPosition < toPosition && dataWrappers.get(toPosition).getViewType() == 3)) {
            return false;
        }

        // remove shifts later items left before add, so toPosition counts in the shortened list:
        // with header 0, photo 1, footer 2, header 3, photo 4, moving 1 to 3 gives header, footer,
        // header, moved photo, photo.
        dataWrappers.add(toPosition, dataWrappers.remove(fromPosition));
        return true;
    }

    @Override
    public int getItemCount() {
        return dataWrappers == null ? 0 : dataWrappers.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the wrappers, and getPositionForId and the dragging check in bindHolder
        // both need them to be distinct.
        return dataWrappers.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return dataWrappers.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseDragableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
