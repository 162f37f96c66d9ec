/*
 * Fills one row of a county price list with the type name, the average price joined directly to
 * its unit, and the comment text. It then shows or hides item_city_view by comparing the row's
 * adapter position with the owner adapter's item count.
 */
package com.zalneno.bigdata.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PriceCountyDataVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CityTypePriceViewV2Holder extends BaseViewHolder<PriceCountyDataVO.CountyDataListBean> {

    private TextView tvName;
    private TextView tvSize;
    private TextView tvPrice;
    private View view;
    @SuppressLint("ResourceType")
    public CityTypePriceViewV2Holder(ViewGroup parent) {
        super(parent, R.layout.item_city_type_v2);
        tvName = $(R.id.item_tv_city_type);
        tvSize = $(R.id.item_tv_size);
        tvPrice = $(R.id.item_tv_city_price);
        view=$(R.id.item_city_view);
    }

    @Override
    public void setData(PriceCountyDataVO.CountyDataListBean data) {
        super.setData(data);
        tvName.setText(data.getTypeName());
        tvPrice.setText(data.getAveragePrice() + data.getPriceUnit());
        tvSize.setText(data.getComment() + "");

        // The view is hidden only when the adapter position equals the owner adapter's item count,
        // and every other position makes it visible again. Setting both branches matters because a
        // recycled holder may carry the state from its previous item.
        if ((getOwnerAdapter().getItemCount())==getAdapterPosition()){
            view.setVisibility(View.INVISIBLE);
        }else{
            view.setVisibility(View.VISIBLE);
        }



    }

}
