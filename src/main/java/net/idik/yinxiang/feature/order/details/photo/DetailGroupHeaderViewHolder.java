/*
 * Row holder for a group header that shows the group title in a single text view.
 */
package net.idik.yinxiang.feature.order.details.photo;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseViewHolder;

public class DetailGroupHeaderViewHolder extends BaseViewHolder<OrderDetailGroupData> {

    @Bind(R.id.textConfigKey)
    TextView textConfigKey;

    private String title;

    public DetailGroupHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_detail_group, parent, false));
        // Butter Knife binds right after inflation, so the text view is set before bind calls
        // setText on it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OrderDetailGroupData data) {
        // The title is copied into a field and then shown. A null title goes straight to setText.
        this.title = data.getTitle();
        textConfigKey.setText(title);
    }
}
