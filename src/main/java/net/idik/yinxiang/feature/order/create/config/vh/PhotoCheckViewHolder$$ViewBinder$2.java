package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

/**
 * Container long-press listener. It is not debounced and returns the holder's result unchanged.
 */
class PhotoCheckViewHolder$$ViewBinder$2 implements View.OnLongClickListener {
  final PhotoCheckViewHolder$$ViewBinder binder;
  final PhotoCheckViewHolder target;

  PhotoCheckViewHolder$$ViewBinder$2(PhotoCheckViewHolder$$ViewBinder binder, PhotoCheckViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public boolean onLongClick( View view) {
    return this.target.onLongClick();
  }
}
