package net.idik.yinxiang.widget.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that a RecyclerView with wrap_content height can wrap: GridLayoutManager measures its
 * children itself (auto-measure), so the RecyclerView takes the height of all rows.
 */
public class WrappableGridLayoutManager extends GridLayoutManager {

    public WrappableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
