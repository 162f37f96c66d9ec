/*
 * Header row for county price lists: it inflates the shared header layout and writes the county
 * name of a PriceCountyDataVO into its city name field.
 */
package com.zalneno.bigdata.viewholder;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PriceCountyDataVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CityTypeV2ViewHolder extends BaseViewHolder<PriceCountyDataVO> {

    private TextView tvName;

    @SuppressLint("ResourceType")
    public CityTypeV2ViewHolder(ViewGroup parent) {
        super(parent, R.layout.header_item);
        tvName = $(R.id.city_name);

    }

    @Override
    public void setData(PriceCountyDataVO data) {
        super.setData(data);
        // Only the county name is bound; no other field of the group object is read here.
        tvName.setText(data.getCountyName());
    }

}
