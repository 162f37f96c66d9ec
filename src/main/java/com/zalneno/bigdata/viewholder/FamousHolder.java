/*
 * Binds a famous-interview entry to its list row. The expert photo is loaded through FrescoUtil,
 * and the text fields come straight from the entry. Views are found once in the constructor, and
 * setData copies each field across on every bind with no fallback values.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.FamousInterviewVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description：名家访谈列表
 */
public class FamousHolder extends BaseViewHolder<FamousInterviewVO> {

    private TextView tvTitle;
    private TextView tvExTitle;
    private TextView tvAuthor;
    private TextView tvReadingQuantity;
    private TextView tvTime;
    private TextView tvExName;
    /**
     * Despite its tv prefix, this is a SimpleDraweeView that holds the expert's photo.
     */
    private SimpleDraweeView tvExImage;
    private TextView tvBriefIntroduction;

    public FamousHolder(ViewGroup parent) {
        super(parent, R.layout.item_famous_interview);

        tvTitle = $(R.id.fi_tv_title);
        tvExTitle = $(R.id.fi_tv_ex_title);
        tvAuthor = $(R.id.fi_tv_author);
        tvTime = $(R.id.fi_tv_time);
        tvReadingQuantity = $(R.id.fi_tv_readingQuantity);
        tvExName = $(R.id.fi_tv_ex_name);
        tvExImage = $(R.id.fi_iv_images);
        tvBriefIntroduction = $(R.id.fi_tv_ex_briefIntroduction);
    }

    @Override
    public void setData(FamousInterviewVO data) {
        super.setData(data);

        FrescoUtil.showImageSmall(data.getExpertPhoto(), tvExImage);
        tvTitle.setText(data.getTitle());
        tvExTitle.setText(data.getExpertTitle());
        tvAuthor.setText(data.getAuthor());
        tvTime.setText(data.getUpdateTime());
        // The view count is joined to the 浏览 suffix, so 120 shows as 120浏览.
        tvReadingQuantity.setText(data.getReadingQuantity() + "浏览");
        tvExName.setText(data.getExpertName());
        tvBriefIntroduction.setText(data.getBriefIntroduction());
    }
}
