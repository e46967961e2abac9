/*
 * Sets RegisterStep1Fragment's editPhone field from the required view with that id and sends
 * debounced btnNext clicks to onClickNext; unbind nulls editPhone, but the click listener stays on
 * the button.
 */
package net.idik.yinxiang.feature.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class RegisterStep1Fragment$$ViewBinder<T extends RegisterStep1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editPhone = null;
  }
}
