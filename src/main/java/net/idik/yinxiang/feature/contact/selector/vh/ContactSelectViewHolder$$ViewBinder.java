/*
 * Wires a contact row: it stores the name, phone and address text views in the holder's fields and
 * attaches tap and long-press listeners to the container view. The container is kept in no field,
 * so unbind clears only the three text fields.
 */
package net.idik.yinxiang.feature.contact.selector.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class ContactSelectViewHolder$$ViewBinder<T extends net.idik.yinxiang.feature.contact.selector.vh.ContactSelectViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
    target.textName = finder.castView(view, R.id.textName, "field 'textName'");
    view = finder.findRequiredView(source, R.id.textPhone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.textPhone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.textContact, "field 'textContact'");
    target.textContact = finder.castView(view, R.id.textContact, "field 'textContact'");
    // The description names both methods, so a missing container fails with a message pointing to
    // onClick and onLongClick.
    view = finder.findRequiredView(source, R.id.container, "method 'onClick' and method 'onLongClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick();
        }
      });
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View clicked) {
          // The returned value tells Android whether the long press was consumed; the holder's
          // onLongClick always returns true.
          return target.onLongClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textPhone = null;
    target.textContact = null;
  }
}
