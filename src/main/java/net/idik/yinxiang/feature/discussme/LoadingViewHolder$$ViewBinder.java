/*
 * Binds a LoadingViewHolder's textView and progressBar to their ids in source and clears both on
 * unbind. progressBar is a plain View field, so it is assigned without castView.
 */
package net.idik.yinxiang.feature.discussme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class LoadingViewHolder$$ViewBinder<T extends LoadingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = view;
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.progressBar = null;
  }
}
