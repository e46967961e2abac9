/*
 * Attaches the activity's toolbar view to its toolbar field and clears that field on unbind. bind
 * must run after the layout is set, or the required lookup cannot find the view.
 */
package net.idik.yinxiang.feature.contact.selector;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class ContactSelectorActivity$$ViewBinder<T extends net.idik.yinxiang.feature.contact.selector.ContactSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
