/*
 * Binds CreateOrderInfoFragment's three TextViews (photo count, fee and discount) from the given
 * source, which for this fragment is the view inflated in onCreateView.
 */
package net.idik.yinxiang.feature.order.create;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class CreateOrderInfoFragment$$ViewBinder<T extends CreateOrderInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails if its id is absent from the source, naming the field in the
    // failure text.
    view = finder.findRequiredView(source, R.id.photoCount, "field 'photoCount'");
    target.photoCount = finder.castView(view, R.id.photoCount, "field 'photoCount'");
    view = finder.findRequiredView(source, R.id.photoFee, "field 'photoFee'");
    target.photoFee = finder.castView(view, R.id.photoFee, "field 'photoFee'");
    view = finder.findRequiredView(source, R.id.photoDiscount, "field 'photoDiscount'");
    target.photoDiscount = finder.castView(view, R.id.photoDiscount, "field 'photoDiscount'");
  }

  /**
   * Nulls all three fields so the fragment keeps no references to the released views.
   */
  @Override public void unbind(T target) {
    target.photoCount = null;
    target.photoFee = null;
    target.photoDiscount = null;
  }
}
