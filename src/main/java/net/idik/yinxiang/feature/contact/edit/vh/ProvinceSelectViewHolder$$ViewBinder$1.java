package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on textViewArea on to ProvinceSelectViewHolder.onClick.
 */
class ProvinceSelectViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final ProvinceSelectViewHolder$$ViewBinder binder;
  final ProvinceSelectViewHolder target;

  ProvinceSelectViewHolder$$ViewBinder$1(ProvinceSelectViewHolder$$ViewBinder binder, ProvinceSelectViewHolder holder) {
    this.binder = binder;
    this.target = holder;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick();
  }
}
