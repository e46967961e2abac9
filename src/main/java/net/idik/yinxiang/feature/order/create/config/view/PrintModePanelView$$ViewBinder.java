/*
 * Connects the mode toggle and the attribute row container of a PrintModePanelView to its inflated
 * layout by id, casting each to its field type. Both fields are set back to null on unbind, and a
 * missing id fails binding with the quoted field description.
 */
package net.idik.yinxiang.feature.order.create.config.view;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class PrintModePanelView$$ViewBinder<T extends net.idik.yinxiang.feature.order.create.config.view.PrintModePanelView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toggleSwitchMode, "field 'toggleSwitchMode'");
    target.toggleSwitchMode = finder.castView(view, R.id.toggleSwitchMode, "field 'toggleSwitchMode'");
    view = finder.findRequiredView(source, R.id.configContainer, "field 'configContainer'");
    target.configContainer = finder.castView(view, R.id.configContainer, "field 'configContainer'");
  }

  @Override
  public void unbind(T target) {
    target.toggleSwitchMode = null;
    target.configContainer = null;
  }
}
