/*
 * Connects a ContactListFragment to its layout: bind finds the recyclerView and swipeRefresh views
 * by id in the given source, casts each to its field's type and stores it on the fragment, and
 * unbind sets both fields back to null.
 */
package net.idik.yinxiang.feature.contact.edit;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class ContactListFragment$$ViewBinder<T extends ContactListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
