/*
 * Shows one question row with its title, answer count and relative creation time. A null title or
 * time is replaced by an empty string before use.
 */
package com.zalneno.bigdata.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.toolkit.TimeUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.MessageFormat;

public class QuestionHolder extends BaseViewHolder<TechnologyVO.QuestionBean> {
    private TextView tvQuestionTitle;//item_tv_question_title
    private TextView tvQuestionCount;//item_tv_question_count
    private TextView tvQuestionTime;//item_tv_question_time

    public QuestionHolder(ViewGroup parent) {
        super(parent, R.layout.item_my_question);
        tvQuestionTitle = $(R.id.item_tv_question_title);
        tvQuestionCount = $(R.id.item_tv_question_count);
        tvQuestionTime = $(R.id.item_tv_question_time);
    }

    @Override
    public void setData(TechnologyVO.QuestionBean data) {
        super.setData(data);

        tvQuestionTitle.setText(data.getTitle()!=null?data.getTitle():"");
        // MessageFormat formats a numeric count with locale grouping, so 1234 answers would read
        // "1,234" in an English locale.
        tvQuestionCount.setText(MessageFormat.format("{0}个回答", data.getAnswerCount()));
        // The empty-string fallback means TimeUtil always receives a non-null string, even when
        // the creation time is missing.
        tvQuestionTime.setText(TimeUtil.getDatebefore(data.getCreateTime()!=null?data.getCreateTime():""));
    }
}
