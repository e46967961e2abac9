/*
 * Row holder for the footer entry of a photo-detail group. It inflates the footer layout into the
 * parent without attaching it and shows no data.
 */
package net.idik.yinxiang.feature.order.details.photo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseViewHolder;

public class DetailGroupFooterViewHolder extends BaseViewHolder{

    public DetailGroupFooterViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_footer, parent, false));
    }

    @Override
    public void bind(Object data) {

    }
}
