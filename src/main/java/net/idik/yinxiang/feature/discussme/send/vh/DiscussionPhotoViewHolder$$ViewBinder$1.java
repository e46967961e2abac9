package net.idik.yinxiang.feature.discussme.send.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that forwards image taps to the holder's onClick, which opens the editor.
 */
class DiscussionPhotoViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final DiscussionPhotoViewHolder$$ViewBinder binder;

  final DiscussionPhotoViewHolder target;

  DiscussionPhotoViewHolder$$ViewBinder$1(DiscussionPhotoViewHolder$$ViewBinder binder, DiscussionPhotoViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick();
  }
}
