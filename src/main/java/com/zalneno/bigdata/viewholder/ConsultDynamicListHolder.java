/*
 * Fills one consultation list row with a masked phone number or an anonymous label, a relative
 * time from TimeUtil, and the question text with blanks stripped by StringUtil. It also shows the
 * reply count, the expert reply count and the comment count.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ConsultDynamicListVO;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.TimeUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.ParseException;

/**
 * 咨询列表item
 *
 */

public class ConsultDynamicListHolder extends BaseViewHolder<ConsultDynamicListVO> {

    private TextView tvTel;
    private TextView tvTime;
    private TextView tvIssue;
    private TextView tvReplyNum;
    private TextView tvCommentNum;

    public ConsultDynamicListHolder(ViewGroup parent) {
        super(parent, R.layout.item_consult_dynamic_list);
        tvTel = $(R.id.tv_tel);
        tvTime = $(R.id.tv_time);
        tvIssue = $(R.id.tv_issue);
        tvReplyNum = $(R.id.tv_reply_num);
        tvCommentNum = $(R.id.tv_comment_num);
    }

    @Override
    public void setData(ConsultDynamicListVO data) {
        super.setData(data);
        if (!StringUtil.isStrEmpty(data.getMobilePhone())) {
            // replaceAll masks every run of eleven digits, keeping the first three and the last
            // one; for example, 13812345678 becomes 138*******8. Numbers with fewer digits are
            // shown unchanged.
            String phone = data.getMobilePhone().replaceAll("(\\d{3})\\d{7}(\\d{1})", "$1*******$2");
            tvTel.setText(phone);
        } else {
            tvTel.setText("匿名用户");
        }
        // If the consult time can't be parsed, only the stack trace is printed and the time text
        // is not set for this item.
        try {
            tvTime.setText(TimeUtil.getDatebefore2(data.getConsultTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Empty content is swapped for an empty string before replaceBlank is called.
        tvIssue.setText(StringUtil.replaceBlank(StringUtil.isStrEmpty(data.getContent()) ? "" : data.getContent()));
        tvReplyNum.setText(data.getReplyMsgNum() + "个回复（" + data.getReplyExpertNum() + "个专家回复）");
        tvCommentNum.setText(data.getCommentNum() + "个评论");
    }

}
