/*
 * Fills one literature row with the item's name, creation time and a page-view label taken from a
 * LiteratureVO.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.LiteratureVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class LiteratureHolder extends BaseViewHolder<LiteratureVO> {

    private TextView tvTitle,tvTime,tvBrowse;

    public LiteratureHolder(ViewGroup parent) {
        super(parent, R.layout.item_expert_literature);
        tvTitle = $(R.id.tv_title);
        tvTime = $(R.id.tv_time);
        tvBrowse = $(R.id.tv_browse);
    }

    @Override
    public void setData(LiteratureVO data) {
        super.setData(data);
        tvTitle.setText(data.getLiteratureName());
        tvTime.setText(data.getCreateTime());
        // String concatenation turns whatever getPageView returns into text; for example, 12 gives
        // "浏览量：12".
        tvBrowse.setText("浏览量："+data.getPageView());
    }
}
