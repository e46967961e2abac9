package net.idik.yinxiang.feature.config;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class DefaultConfigActivity$$ViewBinder<T extends DefaultConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.textDefaultConfig, "field 'textDefaultConfig'");
    target.textDefaultConfig = finder.castView(view, R.id.textDefaultConfig, "field 'textDefaultConfig'");
    view = finder.findRequiredView(source, R.id.btnEdit, "method 'onClickEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textDefaultConfig = null;
  }
}
