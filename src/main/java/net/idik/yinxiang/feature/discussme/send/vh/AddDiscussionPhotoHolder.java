/*
 * Holder for the add-photo tile: bind stores the row data, and a tap opens the image selector from
 * the fragment, preselecting the current photos with a limit of 9.
 */
package net.idik.yinxiang.feature.discussme.send.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.feature.discussme.send.SendDiscussionFragment;
import net.idik.yinxiang.feature.discussme.send.data.SendDiscussionPhotoAdd;
import net.idik.yinxiang.image.ImageSelectorManager;

public class AddDiscussionPhotoHolder extends BaseViewHolder<SendDiscussionPhotoAdd> {

    private SendDiscussionFragment fragment;
    private SendDiscussionPhotoAdd photoAdd;

    public AddDiscussionPhotoHolder(ViewGroup parent, SendDiscussionFragment fragment) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_discussion_add_photo, parent, false));
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
    }

    @Override
    public void bind(SendDiscussionPhotoAdd data) {
        // Kept for the click handler, which reads the photo list from it; a click must come after
        // a bind.
        photoAdd = data;
    }

    @OnClick(R.id.ripple)
    public void onClick() {
        // Request code 1000 differs from the 1001 the photo holder uses for editing, so results
        // from the two launches can be told apart by code.
        ImageSelectorManager.openSelectorWithConfig(fragment, 1000,
                ImageSelectorManager.createConfigWithSelection(photoAdd.getPhotos(), 9));
    }
}
