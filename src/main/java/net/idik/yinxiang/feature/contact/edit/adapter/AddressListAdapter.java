/*
 * Shows Contact objects in a RecyclerView with a single row type. The list given to the
 * constructor is kept by reference, so its owner edits it and calls the notify methods itself.
 * onCreateViewHolder always makes a ContactListViewHolder, and onBindViewHolder passes it the
 * contact at its position. A null list counts as zero rows.
 */
package net.idik.yinxiang.feature.contact.edit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.feature.contact.edit.vh.ContactListViewHolder;

public class AddressListAdapter extends RecyclerView.Adapter {

    private List<Contact> contacts;

    public AddressListAdapter(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public BaseViewHolder createContactViewHolder(ViewGroup parent, int viewType) {
        return new ContactListViewHolder(parent);
    }

    public void bindContactViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(contacts.get(position));
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContactViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContactViewHolder(parent, viewType);
    }
}
