// Stand-in for 500px greedo-layout's GreedoLayoutSizeCalculator (not served here): puts items in
// rows of one height that fill the content width, from the aspect ratios its SizeCalculatorDelegate
// gives (WaitingPrintAdapter). Items join a row until the row, fitted to the width, is no taller
// than the maximum row height; the last row keeps the maximum height when it cannot fill.
package com.fivehundredpx.greedolayout;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class GreedoLayoutSizeCalculator {

    public interface SizeCalculatorDelegate {
        double aspectRatioForIndex(int index);
    }

    private final SizeCalculatorDelegate delegate;
    private int maxRowHeight;
    private final List<Rect> rects = new ArrayList<>();

    public GreedoLayoutSizeCalculator(SizeCalculatorDelegate delegate) {
        this.delegate = delegate;
    }

    public void setMaxRowHeight(int maxRowHeight) {
        this.maxRowHeight = maxRowHeight;
    }

    /** Places count items in contentWidth; a maximum row height of 0 means a third of the width. */
    public void compute(int contentWidth, int count) {
        rects.clear();
        int maxHeight = maxRowHeight > 0 ? maxRowHeight : contentWidth / 3;
        int top = 0;
        int rowStart = 0;
        double ratios = 0;
        for (int i = 0; i < count; i++) {
            ratios += delegate.aspectRatioForIndex(i);
            boolean last = i == count - 1;
            double height = contentWidth / ratios;
            if (height <= maxHeight || last) {
                boolean fill = height <= maxHeight;
                int rowHeight = (int) Math.round(fill ? height : maxHeight);
                int left = 0;
                for (int j = rowStart; j <= i; j++) {
                    int right = fill && j == i ? contentWidth
                            : left + (int) Math.round(delegate.aspectRatioForIndex(j) * rowHeight);
                    rects.add(new Rect(left, top, right, top + rowHeight));
                    left = right;
                }
                top += rowHeight;
                rowStart = i + 1;
                ratios = 0;
            }
        }
    }

    /** Where the item at position sits, from the last compute. */
    public Rect rectForPosition(int position) {
        return rects.get(position);
    }

    /** Height of all rows, from the last compute. */
    public int contentHeight() {
        return rects.isEmpty() ? 0 : rects.get(rects.size() - 1).bottom;
    }
}
