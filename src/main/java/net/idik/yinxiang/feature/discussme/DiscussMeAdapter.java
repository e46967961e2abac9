/*
 * Feeds a RecyclerView with one flat list of wrappers: an optional announcement first, then pages
 * of comments, then a load-more footer. setAnnouncement resets the list, and appendItems adds each
 * later page before the footer. getItemViewType reads the wrapper's type, and createHolder and
 * bindHolder pick the matching holder. Only the footer draws the loading and noMore flags, and
 * getLastTime and canLoadMore give callers what they need to request the next page.
 */
package net.idik.yinxiang.feature.discussme;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.entity.DiscussMe;
import net.idik.yinxiang.data.netentity.AnnounceEntity;
import net.idik.yinxiang.feature.discussme.data.DiscussMeAnnouncement;
import net.idik.yinxiang.feature.discussme.data.DiscussMeDataWrapper;
import net.idik.yinxiang.feature.discussme.data.DiscussMeItem;
import net.idik.yinxiang.feature.discussme.data.DiscussMeLoadMore;

public class DiscussMeAdapter extends RecyclerView.Adapter {

    /**
     * setLoading changes this without notifying, so the footer shows the new state only after it
     * is next bound.
     */
    private boolean loading = false;
    private boolean noMore = false;

    /**
     * Announcement at index 0 if present, comments next, and the footer last once a non-empty page
     * has arrived.
     */
    private List<DiscussMeDataWrapper> items = new ArrayList<>();

    private List<DiscussMeItem> toItems(List<DiscussMe> data) {
        List<DiscussMeItem> discussMeItems = new ArrayList<>();
        for (DiscussMe d : data) {
            discussMeItems.add(new DiscussMeItem(d));
        }
        return discussMeItems;
    }

    /**
     * Types 0, 1 and 2 give the comment, footer and announcement holders; any other type returns
     * null.
     */
    public BaseViewHolder createHolder(ViewGroup container, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new DiscussMeViewHolder(container);
                break;
            case 1:
                holder = new LoadingViewHolder(container);
                break;
            case 2:
                holder = new AnnounceViewHolder(container);
                break;
        }
        return holder;
    }

    public void appendItems(List<DiscussMe> data) {
        // An empty or null page only sets noMore and leaves the list untouched, so an empty first
        // page leaves no footer.
        if (data == null || data.isEmpty()) {
            noMore = true;
            return;
        }
        DiscussMeDataWrapper footer = null;
        // An existing footer is taken off the end and re-added after the new comments, so the list
        // holds at most one.
        if (!items.isEmpty() && items.get(items.size() - 1) instanceof DiscussMeLoadMore) {
            footer = items.remove(items.size() - 1);
        }
        if (footer == null) {
            footer = new DiscussMeLoadMore();
        }
        items.addAll(toItems(data));
        items.add(footer);
        // a page shorter than 10 entries is the last one
        noMore = data.size() < 10;
        // The new page goes where the footer was and the footer moves to the end. Example:
        // announcement + 10 comments + footer, then 10 more comments: size 22, inserted at
        // 22-10-1=11, count 10, footer now at 21.
        notifyItemRangeInserted(items.size() - data.size() - 1, data.size());
        // The footer is rebound so it reflects the updated noMore.
        notifyItemChanged(items.size() - 1);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        if (holder instanceof DiscussMeViewHolder) {
            ((DiscussMeViewHolder) holder).bindData(((DiscussMe) items.get(position).getData()));
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).showFooterState(loading, noMore);
        } else if (holder instanceof AnnounceViewHolder) {
            ((AnnounceViewHolder) holder).bindData(((AnnounceEntity) items.get(position).getData()));
        }
    }

    /**
     * Replaces all content. data must not be null because getInfo is called on it.
     * notifyDataSetChanged follows the inserts that appendItems reported and also covers the
     * cleared rows.
     */
    public void setAnnouncement(AnnounceEntity data, List<DiscussMe> discussData) {
        items.clear();
        if (!TextUtils.isEmpty(data.getInfo())) {
            items.add(new DiscussMeAnnouncement(data));
        }
        appendItems(discussData);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNoMore() {
        return noMore;
    }

    // the last entry is the load-more footer, so the newest comment sits before it
    public long getLastTime() {
        // Throws when fewer than two items exist, which is the case until a non-empty page has
        // been appended.
        return ((DiscussMe) items.get(items.size() - 2).getData()).getTime();
    }

    public boolean canLoadMore() {
        // Counts every row, announcement and footer included. Example: an announcement, 8 comments
        // and the footer make 10 rows, so this returns true.
        return items != null && items.size() > 9;
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }
}
