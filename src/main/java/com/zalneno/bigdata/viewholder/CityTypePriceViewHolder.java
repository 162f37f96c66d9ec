/*
 * Shows one city price entry: the type name, and the average price followed directly by its unit.
 * A divider view's visibility depends on the row's position.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CityTypePriceVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CityTypePriceViewHolder extends BaseViewHolder<CityTypePriceVO.CityDataListBean> {

    private TextView tvName, tvPrice;
    private View view;

    public CityTypePriceViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_city_type);
        tvName = $(R.id.item_tv_city_type);
        tvPrice = $(R.id.item_tv_city_price);
        view = $(R.id.item_city_view);
    }

    @Override
    public void setData(CityTypePriceVO.CityDataListBean cityDataListBean) {
        super.setData(cityDataListBean);
        tvName.setText(cityDataListBean.getTypeName());
        // Price and unit are joined with no separator, so a price of 3.2 with unit /kg shows as
        // 3.2/kg.
        tvPrice.setText(cityDataListBean.getAveragePrice() + cityDataListBean.getPriceUnit());
        // The divider is made invisible, keeping its space, when the adapter position equals the
        // owner adapter's item count, and is visible otherwise.
        if (getOwnerAdapter().getItemCount() == getAdapterPosition()) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
