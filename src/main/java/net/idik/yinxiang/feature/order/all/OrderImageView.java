/*
 * Thumbnail tile for one photo in an order's photo list; tapping it opens the full image list at
 * this photo's index. The view keeps the whole list and its own position so that the tap can pass
 * every image URL along with the starting index.
 */
package net.idik.yinxiang.feature.order.all;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.feature.imgdetail.ImageListActivity;
import net.idik.yinxiang.image.YXImageLoader;

public class OrderImageView extends FrameLayout {

    @Bind(R.id.imageView)
    ImageView imageView;

    private Photo photo;
    private List<Photo> photos;
    private int position;

    public OrderImageView(Context context, List<Photo> photos, int position) {
        super(context);

        View.inflate(context, R.layout.view_all_order_image, this);
        ButterKnife.bind(this);

        // position must be a valid index into photos, or get throws before anything is shown.
        this.photo = photos.get(position);
        this.photos = photos;
        this.position = position;

        setPhoto(photo);
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
        YXImageLoader.loadThumbnail(photo.getImageUrl(), imageView);
    }

    @OnClick(R.id.imageView)
    public void onClick() {
        ArrayList<String> images = new ArrayList<>();
        // The URLs are collected at click time, so changes made to the shared photo list after
        // construction show up in the opened screen.
        for (int i = 0; i < photos.size(); i++) {
            images.add(photos.get(i).getImageUrl());
        }

        Intent intent = ImageListActivity.createIntent(getContext(), images, position);
        getContext().startActivity(intent);
    }
}
