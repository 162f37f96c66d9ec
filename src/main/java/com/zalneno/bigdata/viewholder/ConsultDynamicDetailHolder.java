/*
 * Shows the expert header of a consultation detail: the expert's small avatar and name, plus the
 * reply and comment counts, each followed by a fixed Chinese suffix.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ConsultDynamicDetailVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 专家动态item
 *
 */

public class ConsultDynamicDetailHolder extends BaseViewHolder<ConsultDynamicDetailVO> {

    private SimpleDraweeView sdvHead;
    private TextView tvName;
    private TextView tvReplyNum;
    private TextView tvCommentNum;

    public ConsultDynamicDetailHolder(ViewGroup parent) {
        super(parent, R.layout.item_consult_dynamic_detail);
        sdvHead = $(R.id.iv_head);
        tvName = $(R.id.tv_name);
        tvReplyNum = $(R.id.tv_reply_num);
        tvCommentNum = $(R.id.tv_comment_num);
    }

    @Override
    public void setData(ConsultDynamicDetailVO data) {
        super.setData(data);
        FrescoUtil.showImageSmall(data.getExpertImg(), sdvHead);
        tvName.setText(data.getExpertName() + "");
        // Counts are appended directly; for example, 3 replies shows "3个回复" and 0 comments shows
        // "0个评论".
        tvReplyNum.setText(data.getReplyMsgNum() + "个回复");
        tvCommentNum.setText(data.getCommentNum() + "个评论");
    }

}
