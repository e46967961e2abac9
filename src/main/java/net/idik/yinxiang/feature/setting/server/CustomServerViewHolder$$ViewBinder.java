/*
 * Binds the server row's name and host text views, and attaches a debounced click listener to the
 * container view that calls the holder's onClick. unbind clears only the two text fields; the
 * listener stays on the container.
 */
package net.idik.yinxiang.feature.setting.server;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class CustomServerViewHolder$$ViewBinder<T extends net.idik.yinxiang.feature.setting.server.CustomServerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
    target.textName = finder.castView(view, R.id.textName, "field 'textName'");
    view = finder.findRequiredView(source, R.id.textHost, "field 'textHost'");
    target.textHost = finder.castView(view, R.id.textHost, "field 'textHost'");
    // The container is looked up only to attach the listener; its reference is not stored on the
    // holder.
    view = finder.findRequiredView(source, R.id.container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textName = null;
    target.textHost = null;
  }
}
