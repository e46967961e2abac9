/*
 * Feeds a RecyclerView with one row per contact followed by a single trailing add-contact row.
 * View type 0 builds a ContactSelectViewHolder and type 1 a ContactAddViewHolder; only contact
 * rows receive data.
 */
package net.idik.yinxiang.feature.contact.selector;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.feature.contact.selector.vh.ContactAddViewHolder;
import net.idik.yinxiang.feature.contact.selector.vh.ContactSelectViewHolder;

public class ContactSelectorAdapter extends RecyclerView.Adapter{

    private List<Contact> contacts;
    public ContactSelectorAdapter(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any unknown view type falls back to a contact row.
        switch (viewType) {
            case 0:
            default:
                holder = new ContactSelectViewHolder(parent);
                break;
            case 1:
                holder = new ContactAddViewHolder(parent);
                break;
        }
        return holder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // the last item is the "add contact" entry and has no data
        if (position < getItemCount() - 1) {
            holder.bind(contacts.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields the add row alone, so the count is never below one.
        return contacts == null ? 1 : contacts.size() + 1;
    }

    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
