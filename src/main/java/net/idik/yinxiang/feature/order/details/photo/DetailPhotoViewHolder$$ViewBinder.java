/*
 * Wires the photo holder's image view. bind finds the required view, stores it on the target, and
 * installs a click listener that forwards to the holder's onClick. unbind only clears the field.
 */
package net.idik.yinxiang.feature.order.details.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class DetailPhotoViewHolder$$ViewBinder<T extends DetailPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens the image list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the click listener stays on the view.
    target.imageView = null;
  }
}
