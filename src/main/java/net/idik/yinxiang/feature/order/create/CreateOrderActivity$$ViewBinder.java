/*
 * Binds CreateOrderActivity's toolbar and viewPager fields to the R.id.toolbar and R.id.container
 * views found in the given source, and clears both on unbind.
 */
package net.idik.yinxiang.feature.order.create;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class CreateOrderActivity$$ViewBinder<T extends CreateOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.container, "field 'viewPager'");
  }

  /**
   * Dropping both references keeps the activity from holding views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
  }
}
