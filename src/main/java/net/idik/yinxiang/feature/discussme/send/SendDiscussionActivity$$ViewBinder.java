/*
 * ButterKnife binder that fills the activity's toolbar field from the R.id.toolbar view when bound
 * and sets it back to null on unbind.
 */
package net.idik.yinxiang.feature.discussme.send;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class SendDiscussionActivity$$ViewBinder<T extends SendDiscussionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes the bind fail if the layout lacks this id, rather than leaving
    // toolbar null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
