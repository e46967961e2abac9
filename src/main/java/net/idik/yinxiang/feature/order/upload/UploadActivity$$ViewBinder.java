/*
 * Binds UploadActivity's toolbar, progress bar, progress and state texts and operator button to
 * its fields, and routes operator button clicks to onClickOperator. unbind sets all five fields
 * back to null.
 */
package net.idik.yinxiang.feature.order.upload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.textProgress, "field 'textProgress'");
    target.textProgress = finder.castView(view, R.id.textProgress, "field 'textProgress'");
    view = finder.findRequiredView(source, R.id.textState, "field 'textState'");
    target.textState = finder.castView(view, R.id.textState, "field 'textState'");
    // The button is both a field and the click target, so the message for a missing view names
    // both.
    view = finder.findRequiredView(source, R.id.btnOperator, "field 'btnOperator' and method 'onClickOperator'");
    target.btnOperator = finder.castView(view, R.id.btnOperator, "field 'btnOperator'");
    // Taps that come too close together are dropped, so onClickOperator runs once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOperator();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.progressBar = null;
    target.textProgress = null;
    target.textState = null;
    target.btnOperator = null;
  }
}
