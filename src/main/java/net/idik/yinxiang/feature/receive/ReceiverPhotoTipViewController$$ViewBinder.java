/*
 * Sets the tip controller's textTip and textDiscount fields from required views in the given
 * source and attaches debounced click handlers: textTip calls onClickTip and btnClose calls
 * onClickClose. A layout lacking any of these views fails at bind. unbind clears the two fields
 * only and leaves the listeners in place.
 */
package net.idik.yinxiang.feature.receive;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class ReceiverPhotoTipViewController$$ViewBinder<T extends ReceiverPhotoTipViewController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textTip, "field 'textTip' and method 'onClickTip'");
    target.textTip = finder.castView(view, R.id.textTip, "field 'textTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTip();
      }
    });
    view = finder.findRequiredView(source, R.id.textDiscount, "field 'textDiscount'");
    target.textDiscount = finder.castView(view, R.id.textDiscount, "field 'textDiscount'");
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTip = null;
    target.textDiscount = null;
  }
}
