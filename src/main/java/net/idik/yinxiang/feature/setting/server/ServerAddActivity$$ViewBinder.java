/*
 * Binds the add-server screen's name field, host field and toolbar into the activity, and attaches
 * a debounced click listener to the add button that calls onClickAdd. unbind clears the three view
 * fields but leaves the button's listener in place.
 */
package net.idik.yinxiang.feature.setting.server;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class ServerAddActivity$$ViewBinder<T extends net.idik.yinxiang.feature.setting.server.ServerAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editServerName, "field 'editServerName'");
    target.editServerName = finder.castView(view, R.id.editServerName, "field 'editServerName'");
    view = finder.findRequiredView(source, R.id.editServerHost, "field 'editServerHost'");
    target.editServerHost = finder.castView(view, R.id.editServerHost, "field 'editServerHost'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The button is looked up only to attach the listener and is not stored.
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so a
    // rapid double tap calls onClickAdd once rather than adding the server twice.
    view = finder.findRequiredView(source, R.id.btnAddServer, "method 'onClickAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editServerName = null;
    target.editServerHost = null;
    target.toolbar = null;
  }
}
