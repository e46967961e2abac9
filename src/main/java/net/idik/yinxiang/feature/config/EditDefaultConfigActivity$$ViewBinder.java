/*
 * ButterKnife binder that finds the required toolbar view in the source, casts it and stores it on
 * the target; unbind clears that field.
 */
package net.idik.yinxiang.feature.config;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class EditDefaultConfigActivity$$ViewBinder<T extends net.idik.yinxiang.feature.config.EditDefaultConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when R.id.toolbar is absent from the source.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
