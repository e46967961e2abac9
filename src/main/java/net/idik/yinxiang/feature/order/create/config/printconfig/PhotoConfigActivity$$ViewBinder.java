/*
 * Binds the toolbar, image, config panel and help views of PhotoConfigActivity's layout to its
 * fields, and routes clicks on the help view to onClickMenuHelp. unbind sets all four fields back
 * to null.
 */
package net.idik.yinxiang.feature.order.create.config.printconfig;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class PhotoConfigActivity$$ViewBinder<T extends PhotoConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.configPanel, "field 'configPanel'");
    target.configPanel = finder.castView(view, R.id.configPanel, "field 'configPanel'");
    // One lookup serves both the field and the click handler, so the failure message names both if
    // the view is missing.
    view = finder.findRequiredView(source, R.id.menuItemHelp, "field 'menuItemHelp' and method 'onClickMenuHelp'");
    target.menuItemHelp = finder.castView(view, R.id.menuItemHelp, "field 'menuItemHelp'");
    // ButterKnife's debouncing listener drops taps that follow too quickly, so a fast double tap
    // calls onClickMenuHelp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMenuHelp(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set on the help view is not removed here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imageView = null;
    target.configPanel = null;
    target.menuItemHelp = null;
  }
}
