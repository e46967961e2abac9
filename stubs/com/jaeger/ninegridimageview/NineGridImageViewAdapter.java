// Stand-in for com.jaeger.ninegridimageview.NineGridImageViewAdapter (not served here): tells
// NineGridImageView how to show one item in an image view, a(Context, ImageView, T), and hears
// taps on the images, a(Context, int, List<T>). Names as the app calls them (DiscussMeViewHolder).
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridImageViewAdapter<T> {

    /** Shows item in imageView. */
    protected abstract void a(Context context, ImageView imageView, T item);

    /** The image at index was tapped; list holds all items of the grid. */
    protected void a(Context context, int index, List<T> list) {
    }
}
