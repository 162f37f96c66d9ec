/*
 * Binds an FAQ entry to a single-title row. The constructor finds the title view in item_faq_list,
 * and setData writes the entry's title into it on every bind.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.CompromanagerVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description：常见问题列表
 */
public class FAQListHolder extends BaseViewHolder<CompromanagerVO> {

    private TextView tvTitle;

    public FAQListHolder(ViewGroup parent) {
        super(parent, R.layout.item_faq_list);

        tvTitle = $(R.id.tv_title);
    }

    @Override
    public void setData(CompromanagerVO data) {
        super.setData(data);

        tvTitle.setText(data.getTitle());
    }
}
