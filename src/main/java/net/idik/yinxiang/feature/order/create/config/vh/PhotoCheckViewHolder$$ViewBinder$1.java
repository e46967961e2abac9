package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Container click listener. Repeat taps are ignored until the main thread re-enables the listener,
 * and each accepted tap goes to onClick.
 */
class PhotoCheckViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final PhotoCheckViewHolder$$ViewBinder binder;
  final PhotoCheckViewHolder target;

  PhotoCheckViewHolder$$ViewBinder$1(PhotoCheckViewHolder$$ViewBinder binder, PhotoCheckViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick( View view) {
    this.target.onClick();
  }
}
