/*
 * Binds one MyPrizeListVO into a prize row with its level, name and claim deadline, and styles the
 * state label from the award state. An unclaimed prize shows the deadline. Claimed and expired
 * prizes hide it.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.MyPrizeListVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 我的奖品
 */
public class MyPrizeListHolder extends BaseViewHolder<MyPrizeListVO> {

    private TextView tvLevel;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvState;

    public MyPrizeListHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_my_prize_list);
       tvLevel = $(R.id.tv_level);
       tvName = $(R.id.tv_name);
       tvTime = $(R.id.tv_time);
       tvState = $(R.id.tv_state);
    }

    @Override
    public void setData(MyPrizeListVO data) {
        super.setData(data);


        tvLevel.setText(data.getPrizeLevelName()+"");
        tvName.setText(data.getPrizeName()+"");
        // The deadline is followed by "  前领取". A null deadline would print as "null" because of
        // string concatenation.
        tvTime.setText(data.getDeadline()+"  前领取");

        // The match is on exact strings. "0" gives the red claim style and shows the deadline. "1"
        // and "-1" share the gray style and hide it. Any other value changes neither tvState nor
        // tvTime's visibility.
        switch (data.getAwardState()){
            case "0":
                tvState.setText("领取奖品");
                tvState.setTextColor(getContext().getResources().getColor(R.color.colorRed));
                tvState.setBackgroundResource(R.drawable.shape_red_radius_2dp);
                tvTime.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvState.setText("已领取");
                tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontLightGrayB));
                tvState.setBackgroundResource(R.drawable.shape_bg_white_no_stroke);
                tvTime.setVisibility(View.GONE);
                break;
            case "-1":
                tvState.setText("已过期");
                tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontLightGrayB));
                tvState.setBackgroundResource(R.drawable.shape_bg_white_no_stroke);
                tvTime.setVisibility(View.GONE);
                break;
        }
    }
}
