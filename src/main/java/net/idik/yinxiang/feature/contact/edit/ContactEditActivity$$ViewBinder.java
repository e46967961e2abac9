package net.idik.yinxiang.feature.contact.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class ContactEditActivity$$ViewBinder<T extends ContactEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.editName, "field 'editName'");
    target.editName = finder.castView(view, R.id.editName, "field 'editName'");
    view = finder.findRequiredView(source, R.id.editPhone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.editPhone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.textArea, "field 'textArea' and method 'onClickArea'");
    target.textArea = finder.castView(view, R.id.textArea, "field 'textArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickArea();
      }
    });
    view = finder.findRequiredView(source, R.id.editDetail, "field 'editDetail'");
    target.editDetail = finder.castView(view, R.id.editDetail, "field 'editDetail'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editName = null;
    target.editPhone = null;
    target.textArea = null;
    target.editDetail = null;
  }
}
