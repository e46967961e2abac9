/*
 * Wires the footer row's add button to PhotoGroupFooterViewHolder.onClickAdd. No view is stored in
 * a field, so unbind has nothing to clear.
 */
package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class PhotoGroupFooterViewHolder$$ViewBinder<T extends PhotoGroupFooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description names the method, so a missing btnAdd id reports which handler could not be
    // bound.
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'onClickAdd'");
    view.setOnClickListener(new AddClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }

  /**
   * Debounced: repeat taps before the main thread re-enables the listener are dropped, so one
   * burst of taps posts one event.
   */
  static class AddClickListener extends DebouncingOnClickListener {
    final PhotoGroupFooterViewHolder$$ViewBinder binder;
    final PhotoGroupFooterViewHolder target;

    AddClickListener(PhotoGroupFooterViewHolder$$ViewBinder binder, PhotoGroupFooterViewHolder target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick( View view) {
      this.target.onClickAdd();
    }
  }
}
