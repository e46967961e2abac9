/*
 * Binds an AnnounceViewHolder's textCallBoard field to the R.id.textCallBoard view inside source
 * and clears it on unbind. findRequiredView throws when that view is missing, so the item layout
 * must contain it.
 */
package net.idik.yinxiang.feature.discussme;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class AnnounceViewHolder$$ViewBinder<T extends AnnounceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textCallBoard, "field 'textCallBoard'");
    target.textCallBoard = finder.castView(view, R.id.textCallBoard, "field 'textCallBoard'");
  }

  @Override public void unbind(T target) {
    target.textCallBoard = null;
  }
}
