/*
 * Binds an expert record to a row of item_experts_list. Unlike the consultation row, it shows a
 * classification instead of area pairs and has no fee or address. Views are found once in the
 * constructor and rewritten in setData on each bind, with 0 for empty counts and an anonymous name
 * for an empty expert name.
 */
package com.zalneno.bigdata.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.MessageFormat;

/**
 * Description：专家列表
 */
public class ExpertListHolder extends BaseViewHolder<ExpertNewVO> {

    private SimpleDraweeView ivImage;
    private TextView tvExpertName;
    private TextView tvExpertTitle;
    private TextView tvExpertArea;
    private RatingBar barScore;
    private TextView tvAskNum;
    private TextView tvReplyNum;
    private TextView tvStudentNum;
    private LinearLayout selectCheck;
    private ImageView chooseImage;

    public ExpertListHolder(ViewGroup parent) {
        super(parent, R.layout.item_experts_list);

        ivImage = $(R.id.item_iv_expert_iv_avatar);
        tvExpertName = $(R.id.item_expert_list_tv_name);
        tvExpertTitle = $(R.id.item_expert_list_tv_titles);
        tvExpertArea = $(R.id.item_expert_list_tv_area);
        barScore = $(R.id.item_expert_list_bar_score);
        tvAskNum = $(R.id.item_expert_list_tv_ask_num);
        tvReplyNum = $(R.id.item_expert_list_tv_reply_num);
        tvStudentNum = $(R.id.item_expert_list_tv_student_num);
        selectCheck = $(R.id.select_check);
        chooseImage = $(R.id.choose_image);
    }

    @Override
    public void setData(ExpertNewVO data) {
        super.setData(data);

        tvAskNum.setText(MessageFormat.format("提问量：{0}", StringUtil.isStrEmpty(data.getQuestionNUm()) ? "0" : data.getQuestionNUm()));
        tvReplyNum.setText(MessageFormat.format("回复量：{0}", StringUtil.isStrEmpty(data.getAnswerNum()) ? "0" : data.getAnswerNum()));
        tvStudentNum.setText(MessageFormat.format("学员数：{0}", !StringUtil.isStrEmpty(data.getStudentNum()) ? data.getStudentNum() : "0"));
        // A null photo path is replaced by an empty string before it reaches FrescoUtil.
        FrescoUtil.showImageSmall(data.getPhoto() != null ? data.getPhoto() : "", ivImage);
        tvExpertName.setText(!StringUtil.isStrEmpty(data.getExpertName()) ? data.getExpertName() : "匿名专家");
        // The title view is hidden with GONE, so it takes no space, when the title object is null
        // or its text is empty.
        if (data.getExpertTitle() != null && !StringUtil.isStrEmpty(data.getExpertTitle().getTitle())) {
            tvExpertTitle.setVisibility(View.VISIBLE);
            tvExpertTitle.setText(data.getExpertTitle().getTitle());
        } else {
            tvExpertTitle.setVisibility(View.GONE);
        }
        // Shows the parent classification name and the classification name separated by two
        // spaces, so names A and B give "A  B". With no classification the text is cleared.
        tvExpertArea.setText(data.getExpertClassification() != null ? data.getExpertClassification().getPname() + "  "
                + data.getExpertClassification().getName() : "");
        barScore.setStar(data.getScore());
    }

    /**
     * Puts the male icon at the start of the expert name. setBounds to the drawable's minimum size
     * is required, because setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds,
     * draws a drawable without bounds at zero size.
     */
    private void isMale() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_male);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvExpertName.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Same steps as isMale but with the female icon. Because the left slot is set again and the
     * other three slots are set to null, this replaces any earlier icon rather than adding a
     * second one.
     */
    private void isFemale() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_female);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvExpertName.setCompoundDrawables(drawable, null, null, null);
    }
}
