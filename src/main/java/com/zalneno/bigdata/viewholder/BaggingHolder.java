/*
 * Shows a packing option's name as one row of a popup window list, with a null name shown as empty
 * text so a recycled row is cleared.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.PackingVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class BaggingHolder extends BaseViewHolder<PackingVO> {
    private TextView tvContent;

    public BaggingHolder(ViewGroup parent) {
        super(parent, R.layout.item_popupwindow);
        tvContent = $(R.id.item_popup_window_tv_content);
    }

    @Override
    public void setData(PackingVO packingVO) {
        super.setData(packingVO);
        tvContent.setText(packingVO.getPackingName() == null ? "" : packingVO.getPackingName());
    }
}
