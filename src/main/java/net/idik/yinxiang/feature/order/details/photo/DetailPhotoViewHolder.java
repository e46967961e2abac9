/*
 * Row holder for one photo in the order details. bind remembers the entry and shows its image,
 * using the network loader when the URL starts with http and the local loader otherwise. Tapping
 * the image opens the image list screen with the entry's full URL list, starting at the entry's
 * index.
 */
package net.idik.yinxiang.feature.order.details.photo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.feature.imgdetail.ImageListActivity;
import net.idik.yinxiang.image.YXImageLoader;

public class DetailPhotoViewHolder extends BaseViewHolder<OrderDetailPhotoData> {

    @Bind(R.id.imageView)
    ImageView imageView;

    /**
     * Kept from the last bind so onClick can read the URL list and the index. A click before any
     * bind would find this null.
     */
    private OrderDetailPhotoData data;
    private Photo photo;

    public DetailPhotoViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_photo, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(OrderDetailPhotoData data) {
        this.data = data;
        photo = data.getPhoto();
        // A null URL throws at startsWith.
        String imageUrl = photo.getImageUrl();
        // remote images and local files go through different loaders
        if (imageUrl.startsWith("http")) {
            YXImageLoader.displayNetworkImage(imageUrl, imageView);
        } else {
            // Anything without the http prefix, including file paths, is treated as local. https
            // URLs also match the prefix above.
            YXImageLoader.displayLocalImage(photo.getImageUrl(), imageView);
        }
    }

    @OnClick(R.id.imageView)
    public void onClick() {
        // The cast requires getImageUrls() to return an ArrayList at runtime. Any other List throws
        // ClassCastException here.
        Intent intent = ImageListActivity.createIntent(itemView.getContext(), (ArrayList<String>) data.getImageUrls(), data.getIndex());
        itemView.getContext().startActivity(intent);
    }
}
