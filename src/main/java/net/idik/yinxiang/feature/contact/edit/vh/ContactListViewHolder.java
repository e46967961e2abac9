/*
 * Fills a contact row with the name, phone and full address. When the container is tapped, it logs
 * an analytics event and opens ContactEditActivity for that contact, using the row's own context.
 * bindData has to run first so that onClick has a contact to pass.
 */
package net.idik.yinxiang.feature.contact.edit.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.feature.contact.edit.ContactEditActivity;

public class ContactListViewHolder extends BaseViewHolder<Contact> {
  @Bind(R.id.textName)
  TextView textName;
  @Bind(R.id.textPhone)
  TextView textPhone;
  @Bind(R.id.textContact)
  TextView textContact;
  private Contact contact;

  public ContactListViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_select, parent, false));
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bindData(Contact item) {
    this.contact = item;
    textName.setText(contact.getName());
    textPhone.setText(contact.getPhone());
    // The address line comes from fullAddress on the contact rather than from a single field.
    textContact.setText(contact.fullAddress());

  }

  @OnClick(R.id.container)
  public void onClick() {
    Analytics.trackEvent("110_004");
    // The row view's context starts the screen, so the holder keeps no activity reference of its
    // own.
    itemView.getContext().startActivity(ContactEditActivity.newIntent(itemView.getContext(), contact));
  }
}
