package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on textViewArea on to CitySelectViewHolder.onClick.
 */
class CitySelectViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final CitySelectViewHolder$$ViewBinder binder;
  final CitySelectViewHolder target;

  CitySelectViewHolder$$ViewBinder$1(CitySelectViewHolder$$ViewBinder binder, CitySelectViewHolder holder) {
    this.binder = binder;
    this.target = holder;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick();
  }
}
