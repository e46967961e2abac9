/*
 * ButterKnife binder that wires the R.id.ripple view to the holder's onClick. The listener keeps
 * the binder and the target holder; unbind has no field to clear because the holder binds no view
 * fields.
 */
package net.idik.yinxiang.feature.discussme.send.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class AddDiscussionPhotoHolder$$ViewBinder<T extends AddDiscussionPhotoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ripple, "method 'onClick'");
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }

  /**
   * DebouncingOnClickListener drops a click that arrives right after another, so a quick double
   * tap does not open the selector twice.
   */
  static class ClickListener extends DebouncingOnClickListener {
    final AddDiscussionPhotoHolder$$ViewBinder binder;

    final AddDiscussionPhotoHolder target;

    ClickListener(AddDiscussionPhotoHolder$$ViewBinder binder, AddDiscussionPhotoHolder target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick(View view) {
      target.onClick();
    }
  }
}
