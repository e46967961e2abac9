/*
 * ButterKnife binder that both assigns the holder's imageView field and makes that same view call
 * onClick when tapped. Unbind clears the field.
 */
package net.idik.yinxiang.feature.discussme.send.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class DiscussionPhotoViewHolder$$ViewBinder<T extends DiscussionPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click, which is why the message names both; if the
    // id is missing the bind fails.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }

  /**
   * Debounced like the add-photo binder, so a quick double tap starts the edit screen once.
   */
  static class ClickListener extends DebouncingOnClickListener {
    final DiscussionPhotoViewHolder$$ViewBinder binder;

    final DiscussionPhotoViewHolder target;

    ClickListener(DiscussionPhotoViewHolder$$ViewBinder binder, DiscussionPhotoViewHolder target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick(View view) {
      target.onClick();
    }
  }
}
