// Stand-in for com.jaeger.ninegridimageview.NineGridImageView (not served here): up to
// setMaxSize(n) square images in a grid as wide as the view, each shown and its taps reported by
// the adapter set with setAdapter; setImagesData sets the items (none: the view is gone). Style 0
// keeps three columns (two for four images); another style fits the columns to the count.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridImageView<T> extends ViewGroup {

    private NineGridImageViewAdapter<T> adapter;
    private List<T> items;
    private int showStyle;
    private int maxSize = 9;
    private final int gap;
    private int columns = 1;
    private int cell;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
        requestLayout();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Sets the adapter. */
    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** Sets the items shown, at most maxSize of them. */
    public void setImagesData(List<T> list) {
        items = list;
        int count = list == null ? 0 : Math.min(list.size(), maxSize);
        setVisibility(count == 0 ? GONE : VISIBLE);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = getChildCount();
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemImageClick(getContext(), index, items);
                }
            });
            addView(imageView);
        }
        for (int i = 0; i < count; i++) {
            adapter.onDisplayImage(getContext(), (ImageView) getChildAt(i), list.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (showStyle == 0) {
            columns = count == 4 ? 2 : 3;
        } else {
            columns = count == 4 ? 2 : Math.max(1, Math.min(count, 3));
        }
        int rows = (count + columns - 1) / columns;
        cell = (width - getPaddingLeft() - getPaddingRight() - gap * (columns - 1)) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
