/*
 * Binds an expert record to a consultation list row. The constructor finds every view in
 * item_expert_consultation once, and setData then writes all of them on each bind, so a reused row
 * keeps no text or visibility from the previous expert. Empty or missing fields fall back to
 * defaults, such as an anonymous-expert name or a count of 0.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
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
public class ExpertConsultationHolder extends BaseViewHolder<ExpertNewVO> {

    private SimpleDraweeView ivImage;
    private TextView tvExpertName;
    private TextView tvExpertTitle;
    private TextView tvExpertArea;
    private RatingBar barScore;
    private TextView tvAskNum;
    private TextView tvReplyNum;
    private TextView tvStudentNum;
    private TextView address, tvFree;

    public ExpertConsultationHolder(ViewGroup parent) {
        super(parent, R.layout.item_expert_consultation);

        ivImage = $(R.id.item_iv_expert_iv_avatar);
        tvExpertName = $(R.id.item_expert_list_tv_name);
        tvExpertTitle = $(R.id.item_expert_list_tv_titles);
        tvExpertArea = $(R.id.item_expert_list_tv_area);
        barScore = $(R.id.item_expert_list_bar_score);
        tvAskNum = $(R.id.item_expert_list_tv_ask_num);
        tvReplyNum = $(R.id.item_expert_list_tv_reply_num);
        tvStudentNum = $(R.id.item_expert_list_tv_student_num);
        address = $(R.id.address);
        tvFree = $(R.id.tv_free);
    }

    @Override
    public void setData(ExpertNewVO data) {
        super.setData(data);
        // Only the exact string "1" marks a paid consultation, and the fee is then shown per
        // consultation: a fee of 20 gives 20元/次 问专家. Any other value, including null, shows the
        // free label.
        if ("1".equals(data.getConsultIsFee())) {
            tvFree.setText(data.getConsultFee() + "元/次 问专家");
        } else {
            tvFree.setText("免费问专家");
        }

        tvExpertName.setText(!StringUtil.isStrEmpty(data.getExpertName()) ? data.getExpertName() : "匿名专家");
        // MessageFormat fills {0} with the count string as given, and uses "0" when StringUtil
        // reports the count empty.
        tvAskNum.setText(MessageFormat.format("提问量：{0}", StringUtil.isStrEmpty(data.getQuestionNUm()) ? "0" : data.getQuestionNUm()));
        tvReplyNum.setText(MessageFormat.format("回复量：{0}", StringUtil.isStrEmpty(data.getAnswerNum()) ? "0" : data.getAnswerNum()));
        tvStudentNum.setText(MessageFormat.format("学员数：{0}", !StringUtil.isStrEmpty(data.getStudentNum()) ? data.getStudentNum() : "0"));
        // Province, city and county names are joined with no separator, and each missing level
        // adds nothing. A record with only a province and a county therefore shows those two names
        // run together.
        address.setText((data.getProvince() == null ? "" : data.getProvince().getName()) +
                (data.getCity() == null ? "" : data.getCity().getName()) +
                (data.getCounty() == null ? "" : data.getCounty().getName()));
        FrescoUtil.showImageSmall(data.getPhoto(), ivImage);
        // The title view is hidden with GONE, not just cleared, when there is no title object or
        // its text is empty, so it takes no space in the row.
        if (data.getExpertTitle() != null && !StringUtil.isStrEmpty(data.getExpertTitle().getTitle())) {
            tvExpertTitle.setVisibility(View.VISIBLE);
            tvExpertTitle.setText(data.getExpertTitle().getTitle());
        } else {
            tvExpertTitle.setVisibility(View.GONE);
        }
        // With a null area list the text is cleared, so a reused row shows no areas from an
        // earlier bind.
        if (data.getExpertAreas() != null) {
            String area = "";
            for (int i = 0; i < data.getExpertAreas().size(); i++) {
                // Each area becomes type-direction followed by two spaces, so two areas give "A-B
                // C-D  ".
                area += data.getExpertAreas().get(i).getExpertAreaType().getName() +
                        "-" + data.getExpertAreas().get(i).getExpertAreaDirection().getName() + "  ";
            }
            tvExpertArea.setText(area);
        } else {
            tvExpertArea.setText("");
        }
        barScore.setStar(data.getScore());
    }
}
