/*
 * Binds an answer item to a row: question title, answerer name, optional first picture, answer
 * text, agree count and a reformatted creation date. A null item returns right after the base
 * bind. Question and person are optional; when either is null its text view is not touched and
 * keeps what it showed before.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TechnologyVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TechnologyHolder extends BaseViewHolder<TechnologyVO> {


    private TextView tvQuestion;
    private SimpleDraweeView ivAnswerImage;
    private TextView tvAnswerContent;
    private TextView tvWhoAnswered;
    private TextView tvPraise;
    private TextView tvAnswerDate;

    public TechnologyHolder(ViewGroup parent) {
        super(parent, R.layout.item_technology_list);
        tvQuestion = $(R.id.technology_question);
        ivAnswerImage = $(R.id.technology_iv_answered_image);
        tvAnswerContent = $(R.id.technology_answered_content);
        tvWhoAnswered = $(R.id.technology_who_answered);
        tvPraise = $(R.id.technology_tv_praise);
        tvAnswerDate = $(R.id.technology_tv_answer_date);
    }

    @Override
    public void setData(TechnologyVO data) {
        super.setData(data);
        if (data == null) {
            return;
        }

        if (data.getQuestion() != null) {
            tvQuestion.setText(data.getQuestion().getTitle());
        }
        if (data.getPerson() != null) {
            // The nickname is used unless it is null; an empty nickname is still shown, and the
            // user name appears only when the nickname is null.
            tvWhoAnswered.setText(data.getPerson().getNiceName() != null ? data.getPerson().getNiceName() : data.getPerson().getUserName());
        }
        // Visibility is set in both branches so a recycled row hides or shows the image to match
        // the current item.
        if (StringUtil.isStrEmpty(data.getFirstPic())) {
            ivAnswerImage.setVisibility(View.GONE);
        } else {
            ivAnswerImage.setVisibility(View.VISIBLE);
            FrescoUtil.showImageNoSize(data.getFirstPic(), ivAnswerImage);
        }
        // Newlines are removed rather than replaced, so "a\nb" becomes "ab" and the answer reads
        // as a single run.
        tvAnswerContent.setText(data.getWordContent() != null ? data.getWordContent().replace("\n","") : "");
        // The count is formatted with %s and the suffix "赞同": a praise count of 12 shows "12赞同".
        tvPraise.setText(String.format("%s赞同", data.getPraiseCount()));
        // DateUtil.StringToString converts the createAt string into the YYYY_MM_DD_EN style.
        tvAnswerDate.setText(DateUtil.StringToString(data.getCreateAt(), DateStyle.YYYY_MM_DD_EN));
    }
}
