package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class PhotoGroupHeaderViewHolder$$ViewBinder<T extends PhotoGroupHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The same text view is both the bound field and the click target, so one required lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.textPrintType, "field 'textPrintType' and method 'onClick'");
    target.textPrintType = finder.castView(view, R.id.textPrintType, "field 'textPrintType'");
    view.setOnClickListener(new PhotoGroupHeaderViewHolder$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target) {
    target.textPrintType = null;
  }
}
