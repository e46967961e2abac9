/*
 * The footer row that closes a photo config group in the draggable list. bind only remembers the
 * group. Tapping add posts a PhotoConfigGroupAddClickedEvent on the shared RxBus instead of acting
 * itself, so subscribers of that event decide what adding means.
 */
package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.dragsortadapter.DragSortAdapter;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.PhotoConfigGroupAddClickedEvent;
import net.idik.yinxiang.core.base.BaseDragableViewHolder;
import net.idik.yinxiang.data.entity.PhotoConfigGroup;

public class PhotoGroupFooterViewHolder extends BaseDragableViewHolder<PhotoConfigGroup> {

    private PhotoConfigGroup group;

    public PhotoGroupFooterViewHolder(DragSortAdapter adapter, ViewGroup parent) {
        super(adapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_config_footer, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PhotoConfigGroup configGroup) {
        group = configGroup;
    }

    @OnClick(R.id.btnAdd)
    void onClickAdd() {
        // getAdapterPosition is read at tap time, so it reflects any drags since bind; it is
        // RecyclerView.NO_POSITION (-1) while a layout update is pending, and group is null if
        // tapped before bind.
        RxBus.getInstance().post(new PhotoConfigGroupAddClickedEvent(group, getAdapterPosition()));
    }
}
