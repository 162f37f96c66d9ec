/*
 * Fills a followed-expert row from the teacher record inside AttentionTeacherVO: name, profession,
 * work unit, an optional title and a small avatar. Every line reads getAgriTeacher(), so binding
 * needs that record to be non-null.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AttentionTeacherVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AttentionTeacherHolder extends BaseViewHolder<AttentionTeacherVO> {
    private SimpleDraweeView sdvHead;
    private TextView tvName, tvDes, tvLevel, tvWork;
    private RatingBar ratingBar;

    public AttentionTeacherHolder(ViewGroup parent) {
        super(parent, R.layout.item_attention_expert);
        sdvHead = $(R.id.item_attention_expert_iv_head);
        tvName = $(R.id.item_attention_expert_tv_name);
        tvDes = $(R.id.item_attention_expert_tv_des);
        tvLevel = $(R.id.item_attention_expert_tv_level);
        tvWork = $(R.id.item_attention_expert_tv_work);
        ratingBar = $(R.id.item_attention_expert_ab_stars);
    }

    @Override
    public void setData(AttentionTeacherVO data) {
        super.setData(data);
        tvName.setText(data.getAgriTeacher().getName());
        // An empty title hides the level view entirely instead of leaving a blank gap. The else
        // branch makes it visible again, since a recycled row may have hidden it.
        if (StringUtil.isStrEmpty(data.getAgriTeacher().getTitle())) {
            tvLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setText(data.getAgriTeacher().getTitle());
            tvLevel.setVisibility(View.VISIBLE);
        }
        tvDes.setText(data.getAgriTeacher().getProfession());
        tvWork.setText(data.getAgriTeacher().getWorkUnit());
        // The avatar is loaded into the SimpleDraweeView through FrescoUtil's small-image path.
        FrescoUtil.showImageSmall(data.getAgriTeacher().getImg(), sdvHead);
    }
}
