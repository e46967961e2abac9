package net.idik.yinxiang.feature.discussme.send.vh;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class AddDiscussionPhotoHolder$$ViewBinder<T extends AddDiscussionPhotoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ripple view is required; binding fails if the layout lacks it.
    view = finder.findRequiredView(source, R.id.ripple, "method 'onClick'");
    view.setOnClickListener(new AddDiscussionPhotoHolder$$ViewBinder$1(this, target));
  }

  /**
   * Nothing to clear, since only a click listener is bound and no fields.
   */
  @Override public void unbind(T target) {
  }
}
