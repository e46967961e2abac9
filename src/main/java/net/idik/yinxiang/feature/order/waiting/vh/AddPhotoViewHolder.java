/*
 * Holds the add-button row of the waiting-print list. On a tap it records an analytics event and
 * asks the image selector to open from the hosting fragment, so several images can be picked.
 */
package net.idik.yinxiang.feature.order.waiting.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.feature.order.waiting.WaitingPrintFragment;
import net.idik.yinxiang.image.ImageSelectorManager;

public class AddPhotoViewHolder extends BaseViewHolder {
    private WaitingPrintFragment fragment;

    public AddPhotoViewHolder(ViewGroup parent, WaitingPrintFragment fragment) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves adding the view to the list.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_add, parent, false));
        ButterKnife.bind(this, itemView);

        // The fragment is kept because the selector has to be opened from it, not from this
        // holder.
        this.fragment = fragment;
    }

    /**
     * The button shows no per-item data, so binding does nothing.
     */
    @Override
    public void bind(Object data) {
    }

    @OnClick(R.id.ripple)
    public void onClick() {
        Analytics.trackEvent("114_002");
        //选取多张图片
        ImageSelectorManager.openSelectorFromFragment(fragment, 1000);
    }
}
