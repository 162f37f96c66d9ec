/*
 * Shows one points record with its remark, time and a signed value coloured by whether the points
 * were gained or spent.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.FarmMoneyVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyFarmMoneyListHolder extends BaseViewHolder<FarmMoneyVO> {
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvNumber;

    public MyFarmMoneyListHolder(ViewGroup viewGroup) {
        super(viewGroup,R.layout.item_my_farm_money);
        tvTitle = $(R.id.item_my_farm_money_tv_title);
        tvTime = $(R.id.item_my_farm_money_tv_time);
        tvNumber = $(R.id.item_my_farm_money_tv_number);
    }

    @Override
    public void setData(FarmMoneyVO data) {
        super.setData(data);
        tvTitle.setText(data.getRemark());
        tvTime.setText(data.getCreateTime());
        // Status "0" counts as income, so a value of 20 shows "+20" in the app colour. Any other
        // status shows "-20" in red.
        if(data.getPointStatus().equals("0")){
            tvNumber.setText(String.format("+%s",data.getPointValue()));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.app_color));
        }else{
            tvNumber.setText(String.format("-%s",data.getPointValue()));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.colorFontRed));
        }


    }
}
