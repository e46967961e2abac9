// Stand-in for com.jaeger.ninegridimageview.NineGridImageViewAdapter (not served here): tells
// NineGridImageView how to show one item in an image view and hears taps on the images.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridImageViewAdapter<T> {

    /** Shows item in imageView. */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T item);

    /** The image at index was tapped; list holds all items of the grid. */
    protected void onItemImageClick(Context context, int index, List<T> list) {
    }
}
