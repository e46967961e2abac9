/*
 * Looks up the toolbar and the version text view by id in the source, casts them to the activity's
 * field types and assigns them. unbind sets both fields to null.
 */
package net.idik.yinxiang.feature.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class VersionActivity$$ViewBinder<T extends net.idik.yinxiang.feature.setting.VersionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The text view must be bound before VersionActivity writes the version string into it in
    // onCreate.
    view = finder.findRequiredView(source, R.id.textVersionInfo, "field 'textVersionInfo'");
    target.textVersionInfo = finder.castView(view, R.id.textVersionInfo, "field 'textVersionInfo'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textVersionInfo = null;
  }
}
