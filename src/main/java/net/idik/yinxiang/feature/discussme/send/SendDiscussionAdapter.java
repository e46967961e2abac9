/*
 * RecyclerView adapter for the photo list of the send screen. Each item's getViewType picks the
 * holder: 1 gives the add-photo holder and 2 a photo holder, and both get the fragment so their
 * clicks can start activities from it. setItems replaces the whole list and redraws it, and
 * binding passes the item at a position to its holder.
 */
package net.idik.yinxiang.feature.discussme.send;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.feature.discussme.send.data.SendDiscusstionVhData;
import net.idik.yinxiang.feature.discussme.send.vh.AddDiscussionPhotoHolder;
import net.idik.yinxiang.feature.discussme.send.vh.DiscussionPhotoViewHolder;

public class SendDiscussionAdapter extends RecyclerView.Adapter {

    private SendDiscussionFragment fragment;
    /**
     * Null until setItems is first called; getItemCount reports 0 then, so RecyclerView asks for
     * no positions before a list is set.
     */
    private List<SendDiscusstionVhData> items;

    public SendDiscussionAdapter(SendDiscussionFragment fragment) {
        this.fragment = fragment;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = null;
        switch (viewType) {
            case 1:
                vh = new AddDiscussionPhotoHolder(parent, fragment);
                break;
            case 2:
                vh = new DiscussionPhotoViewHolder(parent, fragment);
                break;
            default:
                break;
        }
        return vh;
    }

    public void setItems(List<SendDiscusstionVhData> items) {
        this.items = items;
        // Full refresh with no diffing, so every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    public void bindHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value comes from the item's own class and is what createHolder switches on; for
        // example, a SendDiscussionPhotoAdd at position 0 yields 1 and so an
        // AddDiscussionPhotoHolder.
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }
}
