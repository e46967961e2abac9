/*
 * Sets PayActivity's toolbar, order number text, price text and radio button fields from required
 * views in the given source, so a layout lacking one fails at bind. Clicks on btnPay go to
 * onClickPay through a debouncing listener, which drops rapid repeat clicks. unbind nulls the four
 * fields but leaves the pay button's listener in place.
 */
package net.idik.yinxiang.feature.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.textOrderNum, "field 'textOrderNum'");
    target.textOrderNum = finder.castView(view, R.id.textOrderNum, "field 'textOrderNum'");
    view = finder.findRequiredView(source, R.id.textPrice, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.textPrice, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.radioAlipay, "field 'radioAlipay'");
    target.radioAlipay = finder.castView(view, R.id.radioAlipay, "field 'radioAlipay'");
    view = finder.findRequiredView(source, R.id.btnPay, "method 'onClickPay'");
    // The debounce matters here because each accepted click can start a new payment in onClickPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textOrderNum = null;
    target.textPrice = null;
    target.radioAlipay = null;
  }
}
