/*
 * Connects UserCenterActivity's layout to its fields and click handlers. bind stores the toolbar,
 * avatar, nickname and phone views and gives the last three click listeners, and the contacts row
 * only gets a listener. unbind clears the stored fields.
 */
package net.idik.yinxiang.feature.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class UserCenterActivity$$ViewBinder<T extends UserCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The same view is both a stored field and a click target; its listener calls onClickAvatar on
    // the target passed to bind.
    view = finder.findRequiredView(source, R.id.imageAvatar, "field 'imageAvatar' and method 'onClickAvatar'");
    target.imageAvatar = finder.castView(view, R.id.imageAvatar, "field 'imageAvatar'");
    // DebouncingOnClickListener lets a quick double tap run the handler once, so one tap opens one
    // picker or edit screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.textNickname, "field 'textNickname' and method 'onClickNickname'");
    target.textNickname = finder.castView(view, R.id.textNickname, "field 'textNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNickname();
      }
    });
    view = finder.findRequiredView(source, R.id.textPhone, "field 'textPhone' and method 'onClickPhone'");
    target.textPhone = finder.castView(view, R.id.textPhone, "field 'textPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPhone();
      }
    });
    // Contacts is only a click target, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.textContacts, "method 'onClickContacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickContacts();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imageAvatar = null;
    target.textNickname = null;
    target.textPhone = null;
  }
}
