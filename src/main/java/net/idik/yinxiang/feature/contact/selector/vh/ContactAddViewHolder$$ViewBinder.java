/*
 * Wires the add-contact row: it finds the required text view, stores it in textAddContact and
 * routes taps on it to the holder's onClick. If the view is missing, findRequiredView fails with a
 * message naming the field and the method.
 */
package net.idik.yinxiang.feature.contact.selector.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class ContactAddViewHolder$$ViewBinder<T extends net.idik.yinxiang.feature.contact.selector.vh.ContactAddViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textAddContact, "field 'textAddContact' and method 'onClick'");
    target.textAddContact = finder.castView(view, R.id.textAddContact, "field 'textAddContact'");
    // The debouncing listener drops repeated taps that come in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.textAddContact = null;
  }
}
