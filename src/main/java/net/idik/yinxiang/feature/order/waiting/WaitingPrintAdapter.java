/*
 * Adapter for the waiting-print list that also gives aspect ratios to a Greedo layout size
 * calculator. Entries are wrappers whose view type picks a holder: 2 builds an add-photo holder
 * tied to the fragment, and 3 or any other type builds a photo holder. The first position is
 * treated as a header, so addItems inserts after it. indexOfPhoto finds a photo entry's position
 * by id, which callers can pass to removeItem.
 */
package net.idik.yinxiang.feature.order.waiting;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fivehundredpx.greedolayout.GreedoLayoutSizeCalculator;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.feature.order.waiting.data.IWaitingDataWrapper;
import net.idik.yinxiang.feature.order.waiting.data.PhotoDataWrapper;
import net.idik.yinxiang.feature.order.waiting.vh.AddPhotoViewHolder;
import net.idik.yinxiang.feature.order.waiting.vh.PhotoViewHolder;

public class WaitingPrintAdapter extends RecyclerView.Adapter<BaseViewHolder>
        implements GreedoLayoutSizeCalculator.SizeCalculatorDelegate {

    /**
     * Starts empty so counts work before setItems. setItems replaces it with the caller's list,
     * which addItems and removeItem then change in place.
     */
    private List<IWaitingDataWrapper> items = new ArrayList<>();

    private WaitingPrintFragment fragment;

    public WaitingPrintAdapter(WaitingPrintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list, possible only through setItems, reads as empty.
        return items == null ? 0 : items.size();
    }

    private int getHeaderCount() {
        // Fixed at one leading entry. addItems relies on the list already holding it, because
        // inserting at index 1 into an empty list throws IndexOutOfBoundsException.
        return 1;
    }

    @Override
    public double aspectRatioForIndex(int index) {
        // An index past the end gets a square ratio of 1 instead of throwing.
        if (index >= items.size()) {
            return 1;
        }

        double ratio = 1;
        IWaitingDataWrapper wrapper = items.get(index);
        // Add entries (type 2) are square, and so is any type other than 2 and 3.
        if (wrapper.getViewType() == 2) {
            ratio = 1;
        } else if (wrapper.getViewType() == 3) {
            // Photo entries use width over height, so a 4000 by 3000 photo gives about 1.333. The
            // double cast keeps the fraction, and a zero height gives infinity or NaN rather than
            // an exception.
            Photo photo = (Photo) wrapper.getData();
            ratio = (double) photo.getWidth() / photo.getHeight();
        }
        return ratio;
    }

    public int indexOfPhoto(long id) {
        int index = -1;

        for (int i = 0; i < items.size(); i++) {
            IWaitingDataWrapper wrapper = items.get(i);
            // Only photo wrappers are compared. The first match wins, and -1 means no match.
            if (wrapper instanceof PhotoDataWrapper && ((Photo) wrapper.getData()).getId() == id) {
                index = i;
                break;
            }
        }

        return index;
    }


    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case 3:
                viewHolder = new PhotoViewHolder(parent);
                break;
            case 2:
                viewHolder = new AddPhotoViewHolder(parent, fragment);
                break;
            // Unknown types fall back to a photo holder, so this never returns null.
            default:
                viewHolder = new PhotoViewHolder(parent);
        }
        return viewHolder;
    }

    // new items go right after the header item
    public void addItems(List<IWaitingDataWrapper> items) {
        if (items != null) {
            int headerCount = getHeaderCount();
            // Inserting at index 1 shifts the existing entries down. For example, [header, A] plus
            // [B, C] gives [header, B, C, A], and positions 1 and 2 are reported as inserted.
            this.items.addAll(headerCount, items);
            notifyItemRangeInserted(headerCount, items.size());
        }
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        // Holders receive the wrapped payload, such as a Photo for photo entries, not the wrapper
        // itself.
        holder.bind(items.get(position).getData());
    }


    public void removeItem(int index) {
        // An out-of-range index throws before any notification is sent.
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void setItems(List<IWaitingDataWrapper> items) {
        // The list is kept by reference, and the full refresh redraws every row without item
        // animations.
        this.items = items;
        notifyDataSetChanged();
    }
}
