/*
 * Draws one category in the left-hand list, highlighting the selected one with the app colour on
 * its name and side indicator.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TopSortVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ChannelV2LeftHolder extends BaseViewHolder<TopSortVO> {
    private TextView tvName;
    private View view;

    public ChannelV2LeftHolder(ViewGroup parent) {
        super(parent, R.layout.item_chnnel_v2_left);
        tvName = $(R.id.tv_name);
        view = $(R.id.view);
    }

    @Override
    public void setData(TopSortVO topSortVO) {
        super.setData(topSortVO);
        tvName.setText(topSortVO.getName());
        // Selection is read from the TopSortVO flag on each bind, so the caller moves the
        // highlight by updating the flags and rebinding. Unselected rows get black text and a
        // white indicator.
        if (topSortVO.isSelect()) {
            tvName.setTextColor(getContext().getResources().getColor(R.color.app_color));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.app_color));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorFontBlack));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
        }
    }
}
