/*
 * Looks up AreaSelectorActivity's toolbar and view pager by id in the source and casts them into
 * its fields, failing with a message that names the field if a view is absent; unbind nulls both
 * fields.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class AreaSelectorActivity$$ViewBinder<T extends AreaSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
  }
}
