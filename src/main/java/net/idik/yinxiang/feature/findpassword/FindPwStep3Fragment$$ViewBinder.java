/*
 * Binds FindPwStep3Fragment's password field and routes taps on the next button to onClickNext.
 */
package net.idik.yinxiang.feature.findpassword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class FindPwStep3Fragment$$ViewBinder<T extends FindPwStep3Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required. The button is looked up only to attach its listener, and no field keeps
   * it. The debouncing listener makes a quick double tap call onClickNext once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editPassword, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.editPassword, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.btnNext, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  /**
   * Only the field is cleared; the listener is left on the button view.
   */
  @Override public void unbind(T target) {
    target.editPassword = null;
  }
}
