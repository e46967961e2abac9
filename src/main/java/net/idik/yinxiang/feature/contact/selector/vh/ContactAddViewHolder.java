/*
 * Renders the trailing add-contact row of the selector list with a fixed label; the row carries no
 * data, so bind does nothing. A tap records an analytics event and opens the contact editor for
 * result with request code 1002. ContactSelectorActivity.onActivityResult matches that code and
 * passes the editor's result on.
 */
package net.idik.yinxiang.feature.contact.selector.vh;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.feature.contact.edit.ContactEditActivity;

public class ContactAddViewHolder extends BaseViewHolder<String> {

    @Bind(R.id.textAddContact)
    TextView textAddContact;

    public ContactAddViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_add, parent, false));
        ButterKnife.bind(this, itemView);
        textAddContact.setText(R.string.text_use_other_contact);
    }

    @Override
    public void bind(String data) {

    }

    @OnClick(R.id.textAddContact)
    public void onClick() {
        Analytics.trackEvent("110_003");
        ((Activity)itemView.getContext()).startActivityForResult(ContactEditActivity.newIntent(itemView.getContext(), true), 1002);
    }
}
