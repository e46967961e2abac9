/*
 * Connects the add-photo holder's ripple view to its onClick method. bind looks up the view and
 * attaches a listener that passes each click on to the target holder. unbind has nothing to clear
 * because no view field is stored on the holder.
 */
package net.idik.yinxiang.feature.order.waiting.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class AddPhotoViewHolder$$ViewBinder<T extends AddPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails at bind time if the layout has no ripple view; the description string names the method
    // that needs it.
    view = finder.findRequiredView(source, R.id.ripple, "method 'onClick'");
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }

  /**
   * The debouncing base class drops a second click that comes in quickly after the first, so a
   * fast double tap runs onClick once.
   */
  static class ClickListener extends DebouncingOnClickListener {
    final AddPhotoViewHolder$$ViewBinder binder;

    final AddPhotoViewHolder target;

    ClickListener(AddPhotoViewHolder$$ViewBinder binder, AddPhotoViewHolder target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick();
    }
  }
}
