/*
 * Looks up the toolbar and the view pager by resource id in the given source, casts each to its
 * field type and stores it on the activity. unbind sets both fields back to null.
 */
package net.idik.yinxiang.feature.register;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class RegisterActivity$$ViewBinder<T extends net.idik.yinxiang.feature.register.RegisterActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup expects this id in the inflated layout, so the layout and these ids must
    // stay in step.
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
