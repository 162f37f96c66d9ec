/*
 * Binds a selectable reward amount chip whose text colour and background follow the item's
 * selected flag.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.RewardVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * <p>
 * 描述：打赏价格适配器
 */
public class RewardHolder extends BaseViewHolder<RewardVO> {

    private TextView tvCoin;

    public RewardHolder(ViewGroup parent) {
        super(parent, R.layout.item_reward);
        tvCoin = $(R.id.tv_coin);
    }

    @Override
    public void setData(RewardVO data) {
        super.setData(data);
        tvCoin.setText(data.getDescribe());
        // Both branches set the text colour and the background, because a recycled holder would
        // otherwise keep the look of an earlier item. Selected chips use the app colour on
        // bg_reward_select, and the others are gray on a gray outline.
        if (data.isSelected()) {
            tvCoin.setTextColor(getContext().getResources().getColor(R.color.app_color));
            tvCoin.setBackgroundResource(R.drawable.bg_reward_select);
        } else {
            tvCoin.setBackgroundResource(R.drawable.shape_bt_gray_line);
            tvCoin.setTextColor(getContext().getResources().getColor(R.color.colorGray));
        }
    }
}
