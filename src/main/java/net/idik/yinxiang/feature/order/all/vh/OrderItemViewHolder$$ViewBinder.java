/*
 * Wires the general order row's views into the holder's fields and routes its clicks. bind finds
 * each required view by id, casts it and stores it; there is no price field here. The container's
 * click goes to the no-argument onClick and the operator button's to onClickOperator, so the
 * holder needs no id switch. unbind clears the six fields that bind set.
 */
package net.idik.yinxiang.feature.order.all.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class OrderItemViewHolder$$ViewBinder<T extends OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.textOrderNum = finder.castView(finder.findRequiredView(source, R.id.textOrderNum, "field 'textOrderNum'"), R.id.textOrderNum, "field 'textOrderNum'");
        target.textCreateTime = finder.castView(finder.findRequiredView(source, R.id.textCreateTime, "field 'textCreateTime'"), R.id.textCreateTime, "field 'textCreateTime'");
        target.textState = finder.castView(finder.findRequiredView(source, R.id.textState, "field 'textState'"), R.id.textState, "field 'textState'");
        target.linearLayoutImageContainer = finder.castView(finder.findRequiredView(source, R.id.linearLayoutImageContainer, "field 'linearLayoutImageContainer'"), R.id.linearLayoutImageContainer, "field 'linearLayoutImageContainer'");
        View view;
        // The view is kept in a local because it backs both the field and the click listener.
        view = finder.findRequiredView(source, R.id.container, "field 'linearLayout' and method 'onClick'");
        target.linearLayout = finder.castView(view, R.id.container, "field 'linearLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The button's description names onClickOperator, the method its debounced click listener
        // calls.
        view = finder.findRequiredView(source, R.id.btnOperator, "field 'btnOperator' and method 'onClickOperator'");
        target.btnOperator = finder.castView(view, R.id.btnOperator, "field 'btnOperator'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOperator();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textOrderNum = null;
        target.textCreateTime = null;
        target.textState = null;
        target.linearLayoutImageContainer = null;
        target.linearLayout = null;
        target.btnOperator = null;
    }
}
