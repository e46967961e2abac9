/*
 * Connects the fragment's recyclerView field to the view with id recyclerView in bind, and clears
 * it in unbind, so the field is usable only between those two calls.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class DistrictSelectorFragment$$ViewBinder<T extends DistrictSelectorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
