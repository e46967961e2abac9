// Stand-in for com.makeramen:dragsortadapter's DragSortAdapter (not served here): a RecyclerView
// adapter whose rows are dragged after ViewHolder.beginDrag(), built on ItemTouchHelper. The row
// follows the finger over the others; each step over another row asks move(from, to) and onDrop()
// runs once the finger lifts.
package com.makeramen.dragsortadapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

public abstract class DragSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;
    private long draggingId = RecyclerView.NO_ID;

    public DragSortAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Rows are known by their ids while they move.
        setHasStableIds(true);
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                if (!move(fromPosition, toPosition)) {
                    return false;
                }
                notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
                super.onSelectedChanged(holder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && draggingId != RecyclerView.NO_ID) {
                    // Posted: the drag may end while the list is laying out.
                    DragSortAdapter.this.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            onDrop();
                            draggingId = RecyclerView.NO_ID;
                        }
                    });
                }
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /** Id of the row being dragged, RecyclerView.NO_ID when none is. */
    public long getDraggingId() {
        return draggingId;
    }

    public abstract int getPositionForId(long id);

    /** Moves the row at fromPosition to toPosition in the data; false refuses the move. */
    public abstract boolean move(int fromPosition, int toPosition);

    /** The finger lifted: the dragged row is redrawn where it now is. */
    public void onDrop() {
        notifyItemChanged(getPositionForId(draggingId));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final DragSortAdapter adapter;

        public ViewHolder(DragSortAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        /** Starts dragging this row; it then follows the finger that is down on the list. */
        public void beginDrag() {
            adapter.draggingId = getItemId();
            adapter.touchHelper.startDrag(this);
        }
    }
}
