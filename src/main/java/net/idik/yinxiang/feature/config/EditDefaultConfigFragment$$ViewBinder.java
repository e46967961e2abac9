/*
 * ButterKnife binder that finds the required configPanel view in the source, casts it and stores
 * it on the target; unbind clears that field.
 */
package net.idik.yinxiang.feature.config;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class EditDefaultConfigFragment$$ViewBinder<T extends net.idik.yinxiang.feature.config.EditDefaultConfigFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when R.id.configPanel is absent from the source.
    view = finder.findRequiredView(source, R.id.configPanel, "field 'configPanel'");
    target.configPanel = finder.castView(view, R.id.configPanel, "field 'configPanel'");
  }

  @Override
  public void unbind(T target) {
    target.configPanel = null;
  }
}
