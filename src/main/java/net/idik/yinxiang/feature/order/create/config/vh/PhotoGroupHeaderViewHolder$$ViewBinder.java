/*
 * Binds the header row's textPrintType view. The one view both fills the holder's field and
 * forwards taps to its onClick; unbind clears the field.
 */
package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class PhotoGroupHeaderViewHolder$$ViewBinder<T extends PhotoGroupHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // One lookup serves the field and the click method, so the description names both for the
    // error when the id is missing.
    view = finder.findRequiredView(source, R.id.textPrintType, "field 'textPrintType' and method 'onClick'");
    target.textPrintType = finder.castView(view, R.id.textPrintType, "field 'textPrintType'");
    // Listener goes on the same view that was stored in the field, so tapping the label text opens
    // the group config.
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.textPrintType = null;
  }

  static class ClickListener extends DebouncingOnClickListener {
    final PhotoGroupHeaderViewHolder$$ViewBinder binder;
    final PhotoGroupHeaderViewHolder target;

    ClickListener(PhotoGroupHeaderViewHolder$$ViewBinder binder, PhotoGroupHeaderViewHolder target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick( View view) {
      this.target.onClick();
    }
  }
}
