/*
 * Binds DiscussMeFragment's recyclerView and swipeRefresh to the views with those ids in the given
 * source, failing with the field name if either is absent; unbind nulls both fields.
 */
package net.idik.yinxiang.feature.discussme;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class DiscussMeFragment$$ViewBinder<T extends DiscussMeFragment> implements ButterKnife.ViewBinder<T> {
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
