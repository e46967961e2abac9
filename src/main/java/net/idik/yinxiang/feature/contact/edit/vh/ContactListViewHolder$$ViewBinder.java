/*
 * Links the holder's three text fields to the views with ids textName, textPhone and textContact.
 * It also attaches a debouncing click listener to the view with id container, which calls the
 * holder's onClick. Every lookup is required, so a row layout missing any of these ids fails
 * during bind. unbind clears the three fields but leaves the container's listener in place.
 */
package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class ContactListViewHolder$$ViewBinder<T extends ContactListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
    target.textName = finder.castView(view, R.id.textName, "field 'textName'");
    view = finder.findRequiredView(source, R.id.textPhone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.textPhone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.textContact, "field 'textContact'");
    target.textContact = finder.castView(view, R.id.textContact, "field 'textContact'");
    // The container view is not kept in any field; it is looked up only so that it can take the
    // click listener.
    view = finder.findRequiredView(source, R.id.container, "method 'onClick'");
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textPhone = null;
    target.textContact = null;
  }

  /**
   * Forwards each accepted click to the holder's onClick; the stored binder is never read.
   */
  static class ClickListener extends DebouncingOnClickListener {
    final ContactListViewHolder$$ViewBinder binder;
    final ContactListViewHolder target;

    ClickListener(ContactListViewHolder$$ViewBinder binder, ContactListViewHolder holder) {
      this.binder = binder;
      this.target = holder;
    }

    @Override
    public void doClick(View view) {
      this.target.onClick();
    }
  }
}
