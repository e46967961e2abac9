/*
 * Connects the group header holder to its title view. bind looks up the required text view in the
 * source and stores it on the target, and unbind clears that reference.
 */
package net.idik.yinxiang.feature.order.details.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class DetailGroupHeaderViewHolder$$ViewBinder<T extends DetailGroupHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.textConfigKey, "field 'textConfigKey'");
    target.textConfigKey = finder.castView(view, R.id.textConfigKey, "field 'textConfigKey'");
  }

  @Override public void unbind(T target) {
    target.textConfigKey = null;
  }
}
