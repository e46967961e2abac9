/*
 * Binds CitySelectorFragment's recyclerView to the view with that id inside the given source,
 * failing with the field name if it is absent; unbind sets the field back to null.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class CitySelectorFragment$$ViewBinder<T extends CitySelectorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
