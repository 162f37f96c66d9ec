/*
 * Set on the channel grid's ItemTouchHelper. Movement flags decide which rows can be dragged and
 * in which directions, onMove forwards each crossing to the adapter, and the selection and clear
 * hooks scale the dragged row. Swiping is turned off entirely.
 */
package com.zalneno.bigdata.view.ChannelView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 频道拖拽: lets the rows of "my channels" (ChannelAdapter.TYPE_MY) be dragged among themselves.
 * Drags are started by the adapter (long press), not by the helper; the adapter moves the data
 * (OnItemMoveListener) and the dragged row is told when it is picked up and put down
 * (OnDragVHListener).
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Headers and other channels get no flags, so ItemTouchHelper does not drag them even if
        // startDrag is called.
        if (viewHolder.getItemViewType() != ChannelAdapter.TYPE_MY) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        // In a grid, cells sit side by side, so left and right are needed too; a list only moves
        // vertically.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // only within my channels
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Returning true tells ItemTouchHelper the data moved, so it keeps the dragged view under
        // the finger; false leaves the row where it was.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state (here only dragging, since swipe is off) triggers onItemSelected; the
        // idle case is left to clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // the adapter starts drags itself
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
