/*
 * Connects a PhotoCheckViewHolder to its inflated row. bind looks up each required view by id,
 * stores three of them in the holder's fields and wires the container's tap and long press to the
 * holder's onClick and onLongClick. unbind clears those fields. findRequiredView fails with an
 * error that quotes the description string when an id is missing from the layout.
 */
package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class PhotoCheckViewHolder$$ViewBinder<T extends PhotoCheckViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    // castView converts the found View to the field's declared type, ImageView, and reports the
    // same description if the cast fails.
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.imageCheckSize, "field 'imageCheckSize'");
    target.imageCheckSize = view;
    view = finder.findRequiredView(source, R.id.imageComment, "field 'imageComment'");
    target.imageComment = view;
    // The container is not kept in a field; it only receives the two listeners.
    view = finder.findRequiredView(source, R.id.container, "method 'onClick' and method 'onLongClick'");
    view.setOnClickListener(new ClickListener(this, target));
    view.setOnLongClickListener(new LongClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set on the container stay attached.
    target.imageView = null;
    target.imageCheckSize = null;
    target.imageComment = null;
  }

  /**
   * Debounced tap: after one click, further clicks are ignored until the main thread re-enables
   * the listener, so a quick double tap opens the config screen once.
   */
  static class ClickListener extends DebouncingOnClickListener {
    final PhotoCheckViewHolder$$ViewBinder binder;
    final PhotoCheckViewHolder target;

    ClickListener(PhotoCheckViewHolder$$ViewBinder binder, PhotoCheckViewHolder target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick( View view) {
      this.target.onClick();
    }
  }

  static class LongClickListener implements View.OnLongClickListener {
    final PhotoCheckViewHolder$$ViewBinder binder;
    final PhotoCheckViewHolder target;

    LongClickListener(PhotoCheckViewHolder$$ViewBinder binder, PhotoCheckViewHolder target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public boolean onLongClick( View view) {
      // Passes on the holder's result; true consumes the long press so no tap follows it.
      return this.target.onLongClick();
    }
  }
}
