/*
 * Binds the photo holder's imageView field and sends its clicks to onClick through a debouncing
 * listener, so quick repeat taps are dropped. unbind clears the field again.
 */
package net.idik.yinxiang.feature.order.waiting.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class PhotoViewHolder$$ViewBinder<T extends PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws during bind if the layout lacks the view. The message names both the field and the
    // method that need it.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.<ImageView>castView(view, R.id.imageView, "field 'imageView'");
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Clearing the field means the holder no longer refers to the view after unbinding.
    target.imageView = null;
  }

  static class ClickListener extends DebouncingOnClickListener {
    final PhotoViewHolder$$ViewBinder binder;

    final PhotoViewHolder target;

    ClickListener(PhotoViewHolder$$ViewBinder binder, PhotoViewHolder target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick();
    }
  }
}
