/*
 * Shows a video option's name in the right-hand channel layout, the same item_channel_v2_right row
 * used for TopSortVO categories.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.VideoOptsVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ChannelV2VideoHolder extends BaseViewHolder<VideoOptsVO> {
    private TextView tvName;

    public ChannelV2VideoHolder(ViewGroup parent) {
        super(parent, R.layout.item_channel_v2_right);
        tvName = $(R.id.tv_name);
    }

    @Override
    public void setData(VideoOptsVO videoOptsVO) {
        super.setData(videoOptsVO);
        tvName.setText(videoOptsVO.getName());
    }
}
