/*
 * Shows a flat list mixing city entries and their per-type price entries. getViewType picks the
 * view type from each item's class: CityTypePriceVO maps to TYPE_CITY and
 * CityTypePriceVO.CityDataListBean to TYPE_TYPE. OnCreateViewHolder then builds the matching
 * holder.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalneno.bigdata.entity.CityTypePriceVO;
import com.zalneno.bigdata.viewholder.CityTypePriceViewHolder;
import com.zalneno.bigdata.viewholder.CityTypeViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * @Title: 城市价格 城市列表适配器
 */
public class CityWithTypeAdapter extends RecyclerArrayAdapter<Object> {
    public static final int TYPE_CITY = 1;
    public static final int TYPE_TYPE = 2;


    public CityWithTypeAdapter(Context context) {
        super(context);
    }


    @Override
    public int getViewType(int position) {
        // instanceof also matches subclasses; a null item or any other class matches neither
        // branch and yields 0.
        if (getItem(position) instanceof CityTypePriceVO) {
            return TYPE_CITY;
        } else if (getItem(position) instanceof CityTypePriceVO.CityDataListBean) {
            return TYPE_TYPE;
        }
        return 0;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CITY:
                return new CityTypeViewHolder(parent);
            case TYPE_TYPE:
                return new CityTypePriceViewHolder(parent);
            default:
                // View type 0 ends here, so only the two recognised classes may be added to this
                // adapter.
                throw new InvalidParameterException();
        }
    }
}
