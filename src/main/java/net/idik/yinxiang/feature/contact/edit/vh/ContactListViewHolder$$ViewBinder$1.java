package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks on the container view on to ContactListViewHolder.onClick.
 */
class ContactListViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
  final ContactListViewHolder$$ViewBinder binder;
  final ContactListViewHolder target;

  ContactListViewHolder$$ViewBinder$1(ContactListViewHolder$$ViewBinder binder, ContactListViewHolder holder) {
    this.binder = binder;
    this.target = holder;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick();
  }
}
