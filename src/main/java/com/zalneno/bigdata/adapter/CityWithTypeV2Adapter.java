/*
 * Lists city rows (PriceCountyDataVO) together with county rows
 * (PriceCountyDataVO.CountyDataListBean) in one RecyclerView. getViewType maps each item's class
 * to TYPE_CITY or TYPE_TYPE, and OnCreateViewHolder builds the matching holder for that type.
 */
package com.zalneno.bigdata.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalneno.bigdata.entity.PriceCountyDataVO;
import com.zalneno.bigdata.viewholder.CityTypePriceViewV2Holder;
import com.zalneno.bigdata.viewholder.CityTypeV2ViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * 展示 市 级 +县级 列表适配器
 *
 *
 */
public class CityWithTypeV2Adapter extends RecyclerArrayAdapter<Object> {
    public static final int TYPE_CITY = 1;
    public static final int TYPE_TYPE = 2;

    public CityWithTypeV2Adapter(Context context) {
        super(context);
    }


    @Override
    public int getViewType(int position) {
        // instanceof also accepts subclasses; a null item or any other object gets view type 0.
        if (getItem(position) instanceof PriceCountyDataVO) {
            return TYPE_CITY;
        } else if (getItem(position) instanceof PriceCountyDataVO.CountyDataListBean) {
            return TYPE_TYPE;
        }
        return 0;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CITY:
                return new CityTypeV2ViewHolder(parent);
            case TYPE_TYPE:
                return new CityTypePriceViewV2Holder(parent);
            default:
                // Type 0 and any other unknown value throw InvalidParameterException, so the list
                // may hold only the two classes checked in getViewType.
                throw new InvalidParameterException();
        }
    }
}
