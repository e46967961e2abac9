/*
 * Binds ContactListActivity's toolbar field to the toolbar view found in the given source, failing
 * with the field name if it is absent; unbind sets the field back to null.
 */
package net.idik.yinxiang.feature.contact.edit;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class ContactListActivity$$ViewBinder<T extends ContactListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
