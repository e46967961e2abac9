package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener on the print type text, so repeated taps before re-enabling open settings
 * only once.
 */
class PhotoGroupHeaderViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final PhotoGroupHeaderViewHolder$$ViewBinder binder;
  final PhotoGroupHeaderViewHolder target;

  PhotoGroupHeaderViewHolder$$ViewBinder$1(PhotoGroupHeaderViewHolder$$ViewBinder binder, PhotoGroupHeaderViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick( View view) {
    this.target.onClick();
  }
}
