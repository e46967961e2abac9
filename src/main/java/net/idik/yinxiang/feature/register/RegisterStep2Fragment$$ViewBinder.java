/*
 * Sets RegisterStep2Fragment's editCode and textResend fields from required views in the source
 * and attaches debounced click handlers: textResend calls onClickResend and btnNext calls
 * onClickNext. unbind nulls the two fields, and setUserVisibleHint relies on textResend being null
 * to skip the countdown when no view is bound.
 */
package net.idik.yinxiang.feature.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class RegisterStep2Fragment$$ViewBinder<T extends RegisterStep2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editCode, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.editCode, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.textResend, "field 'textResend' and method 'onClickResend'");
    target.textResend = finder.castView(view, R.id.textResend, "field 'textResend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickResend();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editCode = null;
    target.textResend = null;
  }
}
