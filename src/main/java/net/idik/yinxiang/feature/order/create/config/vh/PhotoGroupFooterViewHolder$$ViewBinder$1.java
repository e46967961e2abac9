package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced btnAdd listener: repeat taps are ignored until the main thread re-enables it, then the
 * tap goes to onClickAdd.
 */
class PhotoGroupFooterViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final PhotoGroupFooterViewHolder$$ViewBinder binder;
  final PhotoGroupFooterViewHolder target;

  PhotoGroupFooterViewHolder$$ViewBinder$1(PhotoGroupFooterViewHolder$$ViewBinder binder, PhotoGroupFooterViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick( View view) {
    this.target.onClickAdd();
  }
}
