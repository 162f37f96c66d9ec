/*
 * Binds one reward history row with the time, a masked phone number, the reward type and the coin
 * amount.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.RewardHistoryVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * <p>
 * 描述：打赏记录适配器
 */
public class RewardHistoryHolder extends BaseViewHolder<RewardHistoryVO> {

    private TextView tvTime, tvTel, tvType, tvCoin;

    public RewardHistoryHolder(ViewGroup parent) {
        super(parent, R.layout.item_reward_history);
        tvTime = $(R.id.tv_time);
        tvTel = $(R.id.tv_tel);
        tvType = $(R.id.tv_type);
        tvCoin = $(R.id.tv_coin);
    }

    @Override
    public void setData(RewardHistoryVO data) {
        super.setData(data);
        // Each space becomes a line break, so a date and time separated by a space stack on two
        // lines.
        tvTime.setText(data.getCreateTime().replace(" ", "\n"));
        // Eleven consecutive digits keep their first three and last four, so 12345678901 becomes
        // 123****8901; text with no eleven-digit run is shown unchanged.
        tvTel.setText(data.getMobilePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Only red type "0" is labelled a consultation reward; every other value reads as a
        // live-stream reward.
        tvType.setText(data.getRedType().equals("0") ? "咨询打赏" : "直播打赏");
        tvCoin.setText(data.getMoney() + "农币");
    }
}
