/*
 * Connects the eight view fields of a PrintAttributeView to the children of its inflated layout by
 * id, and clears them again. bind looks up each id in source and casts the view to the field's
 * type, except for the three container fields. unbind sets every field back to null so the target
 * no longer holds the views.
 */
package net.idik.yinxiang.feature.order.create.config.view;

import android.view.View;

import butterknife.ButterKnife;

import net.idik.yinxiang.R;

public class PrintAttributeView$$ViewBinder<T extends net.idik.yinxiang.feature.order.create.config.view.PrintAttributeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so binding stops at the first id the layout lacks.
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.toggleSwitch, "field 'toggleSwitch'");
    target.toggleSwitch = finder.castView(view, R.id.toggleSwitch, "field 'toggleSwitch'");
    view = finder.findRequiredView(source, R.id.containerStr, "field 'containerStr'");
    // The container fields are declared as plain View, so the found view is stored without a cast.
    target.containerStr = view;
    view = finder.findRequiredView(source, R.id.editStr, "field 'editStr'");
    target.editStr = finder.castView(view, R.id.editStr, "field 'editStr'");
    view = finder.findRequiredView(source, R.id.containerNumber, "field 'containerNumber'");
    target.containerNumber = view;
    view = finder.findRequiredView(source, R.id.editNumber, "field 'editNumber'");
    target.editNumber = finder.castView(view, R.id.editNumber, "field 'editNumber'");
    view = finder.findRequiredView(source, R.id.containerCheckbox, "field 'containerCheckbox'");
    target.containerCheckbox = view;
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
  }

  @Override
  public void unbind(T target) {
    target.textViewName = null;
    target.toggleSwitch = null;
    target.containerStr = null;
    target.editStr = null;
    target.containerNumber = null;
    target.editNumber = null;
    target.containerCheckbox = null;
    target.flowLayout = null;
  }
}
