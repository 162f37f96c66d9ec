/*
 * Binds a question's title and creation time into one row of the technology answer list.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.toolkit.TimeUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AnswerQuestionListHolder extends BaseViewHolder<TechnologyVO.QuestionBean> {
    private TextView tvAnswerQuestionTitle, tvAnswerQuestionTime;

    public AnswerQuestionListHolder(ViewGroup parent) {
        super(parent, R.layout.item_technology_answer);
        tvAnswerQuestionTitle = $(R.id.item_answer_tv_question);
        tvAnswerQuestionTime = $(R.id.item_answer_tv_question_time);
    }

    @Override
    public void setData(TechnologyVO.QuestionBean questionVO) {
        super.setData(questionVO);
        tvAnswerQuestionTitle.setText(questionVO.getTitle() == null ? "" : questionVO.getTitle());//问答标题
        // A null creation time is shown as empty text rather than passed to
        // TimeUtil.getDatebefore. Clearing the text also keeps a recycled row from showing the
        // previous question's time.
        tvAnswerQuestionTime.setText(questionVO.getCreateTime() != null ? TimeUtil.getDatebefore(questionVO.getCreateTime()) : "");//问答发布时间
    }
}
