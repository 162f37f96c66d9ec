/*
 * Renders a followed training session: title, teacher name and avatar, every scheduled time slot
 * and a styled address line. All data comes from the TrainVO wrapped in AttentionTrainVO. The
 * schedule and teacher parts are each skipped when their data is null.
 */
package com.zalneno.bigdata.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.AttentionTrainVO;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class AttentionTrainingHolder extends BaseViewHolder<AttentionTrainVO> {
    private TextView tvTitle, tvName, tvTime, tvLocation;
    private SimpleDraweeView ivHead;

    /**
     * This constructor only passes the given view to the base class and looks up none of the child
     * views.
     */
    public AttentionTrainingHolder(View itemView) {
        super(itemView);
    }

    public AttentionTrainingHolder(ViewGroup parent) {
        super(parent, R.layout.item_attention_training);
        tvTitle = $(R.id.item_attention_train_tv_title);
        tvName = $(R.id.item_attention_train_tv_name);
        tvTime = $(R.id.item_attention_train_tv_time);
        tvLocation = $(R.id.item_attention_train_tv_location);
        ivHead = $(R.id.item_attention_train_iv_head);
    }

    @Override
    public void setData(AttentionTrainVO attentionTrainVO) {
        super.setData(attentionTrainVO);
        TrainVO trainVO = attentionTrainVO.getTrain();
        // With no train attached, binding stops here and none of the row's views are updated.
        if (trainVO == null) return;
        List<TrainVO.TrainingTimesBean> trainingTimesBeanList = trainVO.getTrainingTimes();
        if (trainingTimesBeanList != null) {
            String time = "";
            // Each slot becomes one line: date, two spaces, start, a dash, then end. Lines are
            // joined by newlines with none after the last, so two slots give D1  S1—E1 then D2
            // S2—E2 on the next line. An empty list gives empty text.
            for (int i = 0; i < trainingTimesBeanList.size(); i++) {
                TrainVO.TrainingTimesBean trainingTimesBean = trainingTimesBeanList.get(i);
                time += trainingTimesBean.getTrainDate() + "  " + trainingTimesBean.getStartTime() + "—" + trainingTimesBean.getEndTime();
                if (i != trainingTimesBeanList.size() - 1)
                    time += "\n";
            }
            tvTime.setText(time);
        }
        TrainVO.AgriTeacherBean agriTeacher = trainVO.getAgriTeacher();
        if (agriTeacher != null) {
            tvName.setText(agriTeacher.getName());
            FrescoUtil.showImageSmall(agriTeacher.getImg(), ivHead);
        }
        tvTitle.setText(trainVO.getTitle());
        SpannableString spStr = new SpannableString("培训地址：" + trainVO.getFullAddress());
        // Index 5 is the length of the 培训地址： prefix, so the grey colour and the 12dp size cover
        // only the address. Changing the prefix means changing both start indexes.
        spStr.setSpan(new ForegroundColorSpan(0xff898989), 5, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new AbsoluteSizeSpan(12, true), 5, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLocation.setText(spStr);
    }
}
