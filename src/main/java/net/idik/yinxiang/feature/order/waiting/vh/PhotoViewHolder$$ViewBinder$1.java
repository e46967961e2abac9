package net.idik.yinxiang.feature.order.waiting.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the image to PhotoViewHolder.onClick.
 */
class PhotoViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final PhotoViewHolder$$ViewBinder binder;

  final PhotoViewHolder target;

  PhotoViewHolder$$ViewBinder$1(PhotoViewHolder$$ViewBinder binder, PhotoViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick();
  }
}
