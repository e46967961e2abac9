/*
 * Connects OrderDetailFragment's ten view fields to views found in the given source, and sends the
 * pay view's clicks to the fragment's onClick. bind looks up every view as required, so a missing
 * id makes binding fail with the quoted field description. unbind sets all ten fields back to
 * null.
 */
package net.idik.yinxiang.feature.order.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T fragment, Object source) {
        fragment.textOrderNum = finder.castView(finder.findRequiredView(source, R.id.textOrderNum, "field 'textOrderNum'"), R.id.textOrderNum, "field 'textOrderNum'");
        // Field and id names differ here: textOrderPrice binds R.id.textPrice, and
        // textOrderCreateTime binds R.id.textCreateTime.
        fragment.textOrderPrice = finder.castView(finder.findRequiredView(source, R.id.textPrice, "field 'textOrderPrice'"), R.id.textPrice, "field 'textOrderPrice'");
        fragment.textOrderCreateTime = finder.castView(finder.findRequiredView(source, R.id.textCreateTime, "field 'textOrderCreateTime'"), R.id.textCreateTime, "field 'textOrderCreateTime'");
        // The pay view is looked up once and serves both the textPayNow field and the click
        // listener, so its description names both.
        View payView = finder.findRequiredView(source, R.id.pay, "field 'textPayNow' and method 'onClick'");
        fragment.textPayNow = finder.castView(payView, R.id.pay, "field 'textPayNow'");
        // The debouncing listener forwards clicks to the fragment's onClick, which checks for the
        // view id R.id.pay.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        fragment.textState = finder.castView(finder.findRequiredView(source, R.id.textState, "field 'textState'"), R.id.textState, "field 'textState'");
        fragment.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        fragment.contactName = finder.castView(finder.findRequiredView(source, R.id.contactName, "field 'contactName'"), R.id.contactName, "field 'contactName'");
        fragment.contactPhone = finder.castView(finder.findRequiredView(source, R.id.contactPhone, "field 'contactPhone'"), R.id.contactPhone, "field 'contactPhone'");
        fragment.contactArea = finder.castView(finder.findRequiredView(source, R.id.contactArea, "field 'contactArea'"), R.id.contactArea, "field 'contactArea'");
        fragment.contactDetail = finder.castView(finder.findRequiredView(source, R.id.contactDetail, "field 'contactDetail'"), R.id.contactDetail, "field 'contactDetail'");
    }

    @Override
    public void unbind(T fragment) {
        fragment.textOrderNum = null;
        fragment.textOrderPrice = null;
        fragment.textOrderCreateTime = null;
        fragment.textPayNow = null;
        fragment.textState = null;
        fragment.recyclerView = null;
        fragment.contactName = null;
        fragment.contactPhone = null;
        fragment.contactArea = null;
        fragment.contactDetail = null;
    }
}
