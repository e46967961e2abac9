/*
 * Binds the textViewArea field of a CitySelectViewHolder to the view with id textViewArea, and
 * sends clicks on that view to the holder's onClick through a debouncing listener. unbind clears
 * the field but leaves the listener attached to the view.
 */
package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class CitySelectViewHolder$$ViewBinder<T extends CitySelectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a row layout without textViewArea fails here during binding.
    view = finder.findRequiredView(source, R.id.textViewArea, "field 'textViewArea' and method 'onClick'");
    target.textViewArea = finder.castView(view, R.id.textViewArea, "field 'textViewArea'");
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.textViewArea = null;
  }

  /**
   * Extends ButterKnife's debouncing listener, which ignores a click that comes right after one it
   * just handled, then calls the holder's onClick.
   */
  static class ClickListener extends DebouncingOnClickListener {
    final CitySelectViewHolder$$ViewBinder binder;
    final CitySelectViewHolder target;

    ClickListener(CitySelectViewHolder$$ViewBinder binder, CitySelectViewHolder holder) {
      this.binder = binder;
      this.target = holder;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick();
    }
  }
}
