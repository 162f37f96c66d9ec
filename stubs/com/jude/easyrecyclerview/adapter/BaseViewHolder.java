// Stand-in for the EasyRecyclerView library (not served by any registry here): the row holder the
// app's holders extend. It inflates the row layout into the parent and binds one item.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** Set by RecyclerArrayAdapter before each bind. */
    RecyclerArrayAdapter ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** Position of this row among the adapter's data items (headers not counted). */
    protected int getDataPosition() {
        int position = getAdapterPosition();
        if (ownerAdapter != null && position != RecyclerView.NO_POSITION) {
            position -= ownerAdapter.getHeaderCount();
        }
        return position;
    }

    /**
     * This stays null until RecyclerArrayAdapter binds the holder. The library's holder instead
     * looks up the adapter through the RecyclerView that owns it.
     */
    protected RecyclerView.Adapter getOwnerAdapter() {
        return ownerAdapter;
    }
}
