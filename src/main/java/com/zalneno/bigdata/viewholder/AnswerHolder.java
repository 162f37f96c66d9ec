/*
 * Binds an AnswerVO into a row showing the question title, the answer content placed inside a
 * count label, the praise count, and the creation date reformatted through DateUtil in the
 * YYYY_MM_DD_EN style.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AnswerVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AnswerHolder extends BaseViewHolder<AnswerVO> {

    private TextView tvAnswerQuestion = $(R.id.item_tv_answer_question);
    private TextView tvAnswerContent = $(R.id.item_tv_answer_content);
    private TextView tvAnswerPraise = $(R.id.item_tv_answer_praise);
    private TextView tvAnswerDate = $(R.id.item_tv_answer_date);

    public AnswerHolder(ViewGroup parent) {
        super(parent, R.layout.item_my_answer);
    }

    @Override
    public void setData(AnswerVO data) {
        super.setData(data);
        AnswerVO.QuestionBean questionBean = data.getQuestion();
        // When there is no question, the title view is not touched and keeps the text the reused
        // row already had.
        if (questionBean != null) {
            tvAnswerQuestion.setText(data.getQuestion().getTitle() != null ? data.getQuestion().getTitle() : "");
        }
        // A null wordContent fills the format with empty text, so only the label is shown.
        tvAnswerContent.setText(String.format("%s个回答", (data.getWordContent() != null ? data.getWordContent() : "")));
        tvAnswerPraise.setText(String.format("%s赞同", data.getPraiseCount()));
        // createAt is converted from its stored string into the DateStyle.YYYY_MM_DD_EN layout
        // before it is displayed.
        String dateString = DateUtil.StringToString(data.getCreateAt(), DateStyle.YYYY_MM_DD_EN);
        tvAnswerDate.setText(dateString);
    }
}
