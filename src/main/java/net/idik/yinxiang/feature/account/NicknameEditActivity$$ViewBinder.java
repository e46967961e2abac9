/*
 * Binds the toolbar and nickname field of NicknameEditActivity to its views, and sends taps on
 * btnSave to onClickSave. unbind later clears the two view fields.
 */
package net.idik.yinxiang.feature.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class NicknameEditActivity$$ViewBinder<T extends NicknameEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.editNickname, "field 'editNickname'");
    target.editNickname = finder.castView(view, R.id.editNickname, "field 'editNickname'");
    view = finder.findRequiredView(source, R.id.btnSave, "method 'onClickSave'");
    // A debouncing listener ignores further taps until the current one has been handled. A quick
    // double tap on Save thus calls onClickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editNickname = null;
  }
}
