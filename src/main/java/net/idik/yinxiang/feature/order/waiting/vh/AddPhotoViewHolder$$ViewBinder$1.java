package net.idik.yinxiang.feature.order.waiting.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for R.id.ripple. The debouncing base drops rapid repeat clicks before they reach
 * onClick.
 */
class AddPhotoViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final AddPhotoViewHolder$$ViewBinder binder;

  final AddPhotoViewHolder target;

  AddPhotoViewHolder$$ViewBinder$1(AddPhotoViewHolder$$ViewBinder binder, AddPhotoViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick();
  }
}
