package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

/**
 * Binds textViewArea and its click listener. The view is required, so a layout without it fails at
 * bind time.
 */
public class ProvinceSelectViewHolder$$ViewBinder<T extends ProvinceSelectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewArea, "field 'textViewArea' and method 'onClick'");
    target.textViewArea = finder.castView(view, R.id.textViewArea, "field 'textViewArea'");
    view.setOnClickListener(new ProvinceSelectViewHolder$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared, and the listener stays on the view.
    target.textViewArea = null;
  }
}
