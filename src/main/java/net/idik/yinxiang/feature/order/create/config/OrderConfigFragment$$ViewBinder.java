/*
 * Looks up the view with id recyclerView in the source, casts it and stores it in the target
 * fragment's recyclerView field.
 */
package net.idik.yinxiang.feature.order.create.config;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class OrderConfigFragment$$ViewBinder<T extends OrderConfigFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulling the field means the fragment holds no reference to the bound view after unbinding.
   */
  @Override public void unbind(final T target) {
    target.recyclerView = null;
  }
}
