package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on textViewArea on to DistrictSelectViewHolder.onClick.
 */
class DistrictSelectViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final DistrictSelectViewHolder$$ViewBinder binder;
  final DistrictSelectViewHolder target;

  DistrictSelectViewHolder$$ViewBinder$1(DistrictSelectViewHolder$$ViewBinder binder, DistrictSelectViewHolder holder) {
    this.binder = binder;
    this.target = holder;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick();
  }
}
