/*
 * Shows a category name as one entry of the right-hand channel list, using the same
 * item_channel_v2_right layout that the video options holder inflates.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TopSortVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ChannelV2RightHolder extends BaseViewHolder<TopSortVO> {
    private TextView tvName;


    public ChannelV2RightHolder(ViewGroup parent) {
        super(parent, R.layout.item_channel_v2_right);
        tvName = $(R.id.tv_name);
    }

    @Override
    public void setData(TopSortVO topSortVO) {
        super.setData(topSortVO);
        tvName.setText(topSortVO.getName());
    }
}
