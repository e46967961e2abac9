package net.idik.yinxiang.feature.discussme.send.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that forwards taps on the ripple view to the holder's onClick.
 */
class AddDiscussionPhotoHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final AddDiscussionPhotoHolder$$ViewBinder binder;

  final AddDiscussionPhotoHolder target;

  AddDiscussionPhotoHolder$$ViewBinder$1(AddDiscussionPhotoHolder$$ViewBinder binder, AddDiscussionPhotoHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick();
  }
}
