/*
 * Finds the contact text view and the create-order button in the source view and stores them in
 * the target fragment's fields. It also sends their clicks to onClickContact and
 * onClickCreateOrder. unbind clears both fields.
 */
package net.idik.yinxiang.feature.order.create.contact;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.idik.yinxiang.R;

public class CreateOrderContactSelectorFragment$$ViewBinder<T extends CreateOrderContactSelectorFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // This is a required lookup, so a layout without this id makes binding fail with a message
    // naming the field and the method.
    View view = finder.findRequiredView(source, R.id.textContact, "field 'textContact' and method 'onClickContact'");
    target.textContact = finder.castView(view, R.id.textContact, "field 'textContact'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts one handler call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClickContact();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCreateOrder, "field 'btnCreateOrder' and method 'onClickCreateOrder'");
    target.btnCreateOrder = finder.castView(view, R.id.btnCreateOrder, "field 'btnCreateOrder'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClickCreateOrder();
      }
    });
  }

  public void unbind(T target)
  {
    // After unbind, the fragment must not touch these views until bind runs again.
    target.textContact = null;
    target.btnCreateOrder = null;
  }
}
