/*
 * Binds one experience entry to a row inflated from item_exp_list. The constructor finds the four
 * text views once, and setData runs each time the row is reused for another item, copying the
 * author name, title, location and praise count into them.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExperienceVO;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description：经验列表
 */
public class ExperienceListHolder extends BaseViewHolder<ExperienceVO> {

    private TextView tvName;
    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvPraise;

    public ExperienceListHolder(ViewGroup parent) {
        super(parent, R.layout.item_exp_list);

        tvName = $(R.id.tv_name);
        tvTitle = $(R.id.tv_title);
        tvAddress = $(R.id.tv_address);
        tvPraise = $(R.id.tv_praise);
    }

    @Override
    public void setData(ExperienceVO data) {
        super.setData(data);

        tvName.setText(data.getUserName());
        tvTitle.setText(data.getTitle());
        tvAddress.setText(data.getGeographicalPosition());
        // The count is joined to a suffix, so 12 shows as 12赞同.
        tvPraise.setText(data.getPraiseNum() + "赞同");
    }
}
