/*
 * Binds DownloadApkActivity's four views from the layout and sends clicks on the cancel and retry
 * texts to the activity's onClick. bind must run after the layout is set, because findRequiredView
 * fails when an id is not found. unbind clears the same four fields so the views can be released.
 */
package net.idik.yinxiang.feature.update;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class DownloadApkActivity$$ViewBinder<T extends DownloadApkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.circleProgress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.circleProgress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.textCancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = finder.castView(view, R.id.textCancel, "field 'textCancel'");
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textRetryDownload, "field 'textRetryDownload' and method 'onClick'");
    target.textRetryDownload = finder.castView(view, R.id.textRetryDownload, "field 'textRetryDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.circleProgress = null;
    target.textCancel = null;
    target.textRetryDownload = null;
  }
}
