package net.idik.yinxiang.feature.discussme.send.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class DiscussionPhotoViewHolder$$ViewBinder<T extends DiscussionPhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One required view serves both the imageView field and the click handler, so the listener
    // goes on that same view.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view.setOnClickListener(new DiscussionPhotoViewHolder$$ViewBinder$1(this, target));
  }

  /**
   * Only the field is cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
