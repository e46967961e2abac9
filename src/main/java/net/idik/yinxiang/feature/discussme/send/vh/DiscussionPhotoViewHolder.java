/*
 * Holder showing one picked photo: bind loads the image at the row's index into imageView, and a
 * tap opens EditImagesActivity on the full list at that index, started from the fragment so the
 * result returns there.
 */
package net.idik.yinxiang.feature.discussme.send.vh;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.feature.discussme.send.SendDiscussionFragment;
import net.idik.yinxiang.feature.discussme.send.data.SendDiscussionPhoto;
import net.idik.yinxiang.feature.imgdetail.edit.EditImagesActivity;
import net.idik.yinxiang.image.YXImageLoader;

public class DiscussionPhotoViewHolder extends BaseViewHolder<SendDiscussionPhoto> {

    private SendDiscussionFragment fragment;
    private SendDiscussionPhoto photo;

    @Bind(R.id.imageView)
    ImageView imageView;

    public DiscussionPhotoViewHolder(ViewGroup parent, SendDiscussionFragment fragment) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_discussion_photo, parent, false));
        // Sets the imageView field, which bind needs before it can load an image into it.
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
    }

    @Override
    public void bind(SendDiscussionPhoto data) {
        photo = data;
        // Picks the entry by index; for example, position 2 in a list of three loads the third
        // photo.
        YXImageLoader.load(data.getPhotos().get(data.getPosition()), imageView);
    }

    @OnClick(R.id.imageView)
    public void onClick() {
        Intent intent = EditImagesActivity.createIntent(itemView.getContext(), photo.getPhotos(), photo.getPosition());
        // Request code 1001 marks the result as coming from the image editor rather than from the
        // selector's 1000.
        fragment.startActivityForResult(intent, 1001);
    }
}
