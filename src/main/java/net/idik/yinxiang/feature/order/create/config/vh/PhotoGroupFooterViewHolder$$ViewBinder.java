package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

/**
 * Only a listener is bound, so unbind has no field to clear. btnAdd must exist in the footer
 * layout.
 */
public class PhotoGroupFooterViewHolder$$ViewBinder<T extends PhotoGroupFooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'onClickAdd'");
    view.setOnClickListener(new PhotoGroupFooterViewHolder$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
