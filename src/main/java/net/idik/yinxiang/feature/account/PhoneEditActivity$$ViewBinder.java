/*
 * Connects PhoneEditActivity's layout to it: bind stores the toolbar and phone field and wires the
 * save button to onClickSave, and unbind clears the stored fields.
 */
package net.idik.yinxiang.feature.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class PhoneEditActivity$$ViewBinder<T extends PhoneEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    // The save button is only wired to onClickSave and not stored, and findRequiredView fails if
    // the id is not in the layout.
    view = finder.findRequiredView(source, R.id.btnSave, "method 'onClickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editPhone = null;
  }
}
