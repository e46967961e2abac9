// Stand-in for 500px greedo-layout's GreedoLayoutManager (not served here): a vertical RecyclerView
// layout manager that places its items where GreedoLayoutSizeCalculator puts them, in rows of one
// height that fill the width, and scrolls them.
package com.fivehundredpx.greedolayout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Unlike greedo-layout's GreedoLayoutManager, which overrides scrollToPosition, this stub keeps
 * RecyclerView.LayoutManager's default for it, so scrolling to a position has no effect.
 */
public class GreedoLayoutManager extends RecyclerView.LayoutManager {

    private final GreedoLayoutSizeCalculator sizeCalculator;
    private int scrollY;

    public GreedoLayoutManager(GreedoLayoutSizeCalculator.SizeCalculatorDelegate delegate) {
        sizeCalculator = new GreedoLayoutSizeCalculator(delegate);
    }

    public void setMaxRowHeight(int maxRowHeight) {
        sizeCalculator.setMaxRowHeight(maxRowHeight);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler, state, 0);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return fill(recycler, state, dy);
    }

    /** Scrolls by dy as far as the rows reach and shows the items that meet the visible part. */
    private int fill(RecyclerView.Recycler recycler, RecyclerView.State state, int dy) {
        int count = state.getItemCount();
        sizeCalculator.compute(getWidth() - getPaddingLeft() - getPaddingRight(), count);
        int visibleHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int target = Math.max(0, Math.min(scrollY + dy, sizeCalculator.contentHeight() - visibleHeight));
        int consumed = target - scrollY;
        scrollY = target;

        detachAndScrapAttachedViews(recycler);
        Rect insets = new Rect();
        for (int i = 0; i < count; i++) {
            Rect r = sizeCalculator.rectForPosition(i);
            if (r.bottom <= scrollY || r.top >= scrollY + visibleHeight) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            calculateItemDecorationsForChild(view, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = r.width() - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
            int height = r.height() - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
            view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + r.left;
            int top = getPaddingTop() + r.top - scrollY;
            layoutDecoratedWithMargins(view, left, top, left + r.width(), top + r.height());
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }
}
