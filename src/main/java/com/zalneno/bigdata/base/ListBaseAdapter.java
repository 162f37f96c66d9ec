/*
 * Keeps the rows of a RecyclerView adapter in one list that subclasses read when they bind rows.
 * The item count always equals the list size, and setDataList replaces the contents and then
 * redraws every row.
 */
package com.zalneno.bigdata.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView 适配器基类 holding the row data list.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mDataList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it must notify the adapter
     * itself.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
