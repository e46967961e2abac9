/*
 * Wires SendDiscussionFragment's text box and photo grid from the inflated layout into its fields,
 * and clears those fields again on unbind.
 */
package net.idik.yinxiang.feature.discussme.send;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class SendDiscussionFragment$$ViewBinder<T extends SendDiscussionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and fails the bind if the id is absent under source; castView then
   * casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.editContent = null;
    target.recyclerView = null;
  }
}
