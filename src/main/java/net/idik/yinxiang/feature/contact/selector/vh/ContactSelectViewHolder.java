/*
 * Renders one contact row with name, phone and full address, and keeps the bound Contact so its
 * handlers act on the current row. A tap posts a ContactSelectEvent on RxBus, which
 * ContactSelectorActivity turns into its result. A long press opens the contact editor for that
 * contact instead.
 */
package net.idik.yinxiang.feature.contact.selector.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.ContactSelectEvent;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.feature.contact.edit.ContactEditActivity;

public class ContactSelectViewHolder extends BaseViewHolder<Contact> {
    /**
     * Replaced on each bind because holders are recycled across positions; null until the first
     * bind.
     */
    private Contact contact;
    @Bind(R.id.textName)
    TextView textName;
    @Bind(R.id.textPhone)
    TextView textPhone;
    @Bind(R.id.textContact)
    TextView textContact;

    public ContactSelectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_select, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Binds the contact into this ViewHolder.
     */
    @Override
    public void bind(Contact data) {
        this.contact = data;
        textName.setText(contact.getName());
        textPhone.setText(contact.getPhone());
        textContact.setText(contact.fullAddress());
    }

    @OnClick(R.id.container)
    public void onClick() {
        Analytics.trackEvent("110_001");
        RxBus.getInstance().post(new ContactSelectEvent(contact));
    }

    @OnLongClick(R.id.container)
    public boolean onLongClick() {
        Analytics.trackEvent("110_002");
        getContext().startActivity(ContactEditActivity.newEditIntent(getContext(), contact));
        // Returning true consumes the long press, so the tap handler does not also fire and select
        // the contact.
        return true;
    }

}
