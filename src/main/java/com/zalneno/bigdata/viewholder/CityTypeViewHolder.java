/*
 * Header row for city type price lists, using the same header layout and city name field as the
 * county header but filled from a CityTypePriceVO.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CityTypePriceVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CityTypeViewHolder extends BaseViewHolder<CityTypePriceVO> {

    private TextView tvName;

    public CityTypeViewHolder(ViewGroup parent) {
        super(parent, R.layout.header_item);
        tvName = $(R.id.city_name);
    }

    @Override
    public void setData(CityTypePriceVO data) {
        super.setData(data);
        tvName.setText(data.getCityName());
    }
}
