/*
 * Feeds the home page's mixed recycler list. Each IRecyclerType item reports an int type,
 * getViewType picks the type for a row, and OnCreateViewHolder maps that int to one of eight
 * holder classes. Row 0 is pinned to type 9 whatever its item reports, so the first row always
 * gets a ConsultDynamicTypeHolder.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalneno.bigdata.interfaces.IRecyclerType;
import com.zalneno.bigdata.viewholder.ActivityListHolder;
import com.zalneno.bigdata.viewholder.ConsultDynamicListHolder;
import com.zalneno.bigdata.viewholder.ConsultDynamicTypeHolder;
import com.zalneno.bigdata.viewholder.FarmingInfoHolder;
import com.zalneno.bigdata.viewholder.HomeShareTypeHolder;
import com.zalneno.bigdata.viewholder.HotActivityTypeHolder;
import com.zalneno.bigdata.viewholder.ServiceTypeHolder;
import com.zalneno.bigdata.viewholder.ShareFarmListHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 主页热点的RecycleViewAdapter
 */
public class HomePageRecyclerAdapter extends RecyclerArrayAdapter<IRecyclerType> {

    public HomePageRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 9 to 14, 1 and 2 each map to one holder; for example, type 10 gets a
        // ConsultDynamicListHolder. Any other value returns null.
        if (viewType == 9) {
            return new ConsultDynamicTypeHolder(parent);
        } else if (viewType == 10) {
            return new ConsultDynamicListHolder(parent);
        } else if (viewType == 11) {
            return new HotActivityTypeHolder(parent);
        } else if (viewType == 12) {
            return new ActivityListHolder(parent);
        } else if (viewType == 1) {
            return new ServiceTypeHolder(parent);
        } else if (viewType == 2) {
            return new FarmingInfoHolder(parent);
        } else if (viewType == 13) {
            return new HomeShareTypeHolder(parent);
        } else if (viewType == 14) {
            return new ShareFarmListHolder(parent);
        }
        return null;
    }

    @Override
    public int getViewType(int position) {
        if(position == 0){
            return 9;
        }
        return getItem(position).type();
    }
}
