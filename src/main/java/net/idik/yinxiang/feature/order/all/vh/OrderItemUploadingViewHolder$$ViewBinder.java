/*
 * Wires the uploading order row's views into the holder's fields and routes its clicks. bind finds
 * each required view by id under source, casts it to the field's type and stores it on the target.
 * The container and the operator button also get a debouncing click listener that passes the
 * clicked view to target.onClick, so onClick tells the two apart by view id. unbind clears every
 * field that bind set.
 */
package net.idik.yinxiang.feature.order.all.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class OrderItemUploadingViewHolder$$ViewBinder<T extends OrderItemUploadingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent from the inflated
        // layout, so every listed id must exist in the row layout.
        target.textOrderNum = finder.castView(finder.findRequiredView(source, R.id.textOrderNum, "field 'textOrderNum'"), R.id.textOrderNum, "field 'textOrderNum'");
        target.textCreateTime = finder.castView(finder.findRequiredView(source, R.id.textCreateTime, "field 'textCreateTime'"), R.id.textCreateTime, "field 'textCreateTime'");
        target.textPrice = finder.castView(finder.findRequiredView(source, R.id.textPrice, "field 'textPrice'"), R.id.textPrice, "field 'textPrice'");
        target.textState = finder.castView(finder.findRequiredView(source, R.id.textState, "field 'textState'"), R.id.textState, "field 'textState'");
        target.linearLayoutImageContainer = finder.castView(finder.findRequiredView(source, R.id.linearLayoutImageContainer, "field 'linearLayoutImageContainer'"), R.id.linearLayoutImageContainer, "field 'linearLayoutImageContainer'");
        View view;
        // The found view is kept in a local because it serves both the field and the click
        // listener; the description names both uses so a missing-id error points at each.
        view = finder.findRequiredView(source, R.id.container, "field 'linearLayout' and method 'onClick'");
        target.linearLayout = finder.castView(view, R.id.container, "field 'linearLayout'");
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a
        // double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOperator, "field 'btnOperator' and method 'onClick'");
        target.btnOperator = finder.castView(view, R.id.btnOperator, "field 'btnOperator'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textOrderNum = null;
        target.textCreateTime = null;
        target.textPrice = null;
        target.textState = null;
        target.linearLayoutImageContainer = null;
        target.linearLayout = null;
        target.btnOperator = null;
    }
}
