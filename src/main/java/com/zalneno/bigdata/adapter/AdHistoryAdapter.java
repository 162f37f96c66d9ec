/*
 * RecyclerView adapter for history entries of mixed kinds. getViewType asks each IRecyclerType
 * item for its own type(), and OnCreateViewHolder turns that number into a holder.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalneno.bigdata.interfaces.IRecyclerType;
import com.zalneno.bigdata.viewholder.ExpertTypeHolder;
import com.zalneno.bigdata.viewholder.UserTypeHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 历史记录适配器，按用户类型区分条目
 *
 */
public class AdHistoryAdapter extends RecyclerArrayAdapter<IRecyclerType> {
    /**
     * 普通用户
     */
    public static final int ITEM_TYPE_USER = 1;

    /**
     * 专家用户
     */
    public static final int ITEM_TYPE_EXPERT = 2;

    public AdHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only ITEM_TYPE_USER gets the user holder; any other value, not only ITEM_TYPE_EXPERT,
        // falls through to an ExpertTypeHolder.
        return viewType == ITEM_TYPE_USER ? new UserTypeHolder(parent) : new ExpertTypeHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        // Every row, including position 0, takes its view type from its own item.
        return getItem(position).type();
    }
}
