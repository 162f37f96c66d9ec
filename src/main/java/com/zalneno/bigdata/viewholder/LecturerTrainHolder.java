/*
 * Binds a TrainVO to a lecturer-training row: the title, the lecturer's head image and name from
 * the nested AgriTeacherBean, every training session joined into one multi-line string, and the
 * full address. The evaluate label is hidden for every row this holder binds.
 */
package com.zalneno.bigdata.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

/**
 * 讲师培训列表Holder
 */

public class LecturerTrainHolder extends BaseViewHolder<TrainVO> {
    private TextView tvTrainTitle;
    private TextView tvEvaluate;
    private SimpleDraweeView ivLecturerHead;
    private TextView tvLecturerName;
    private TextView tvTrainDate;
    private TextView tvTrainAddress;

    public LecturerTrainHolder(ViewGroup parent) {
        super(parent, R.layout.item_lecturer_train_list);
        tvTrainTitle = $(R.id.item_lecturer_train_tv_title);
        tvEvaluate = $(R.id.item_lecturer_train_tv_evaluate);
        ivLecturerHead = $(R.id.item_lecturer_train_iv_lecturer_head);
        tvLecturerName = $(R.id.item_lecturer_train_tv_lecturer_name);
        tvTrainDate = $(R.id.item_lecturer_train_tv_train_date);
        tvTrainAddress = $(R.id.item_lecturer_train_tv_train_address);
    }

    @Override
    public void setData(final TrainVO data) {
        super.setData(data);
        tvTrainTitle.setText(data.getTitle() == null ? "" : data.getTitle());
        tvEvaluate.setVisibility(View.GONE);

        TrainVO.AgriTeacherBean agriTeacher = data.getAgriTeacher();

        FrescoUtil.showImageSmall(agriTeacher.getImg(), ivLecturerHead);


        // A null lecturer name falls back to the fixed label "匿名讲师".
        tvLecturerName.setText(agriTeacher.getName() != null ? agriTeacher.getName() : "匿名讲师");
        List<TrainVO.TrainingTimesBean> trainingTimes = data.getTrainingTimes();
        String trainingTime = "";
        // 最后一条培训时间后不换行
        for (int i = 0; i < data.getTrainingTimes().size(); i++) {
            // Each session renders as "date start-end". Every entry except the last ends with
            // "\n", so two sessions give "d1 08:00-10:00\nd2 14:00-16:00" with no trailing
            // newline.
            if (i == data.getTrainingTimes().size() - 1) {
                trainingTime += data.getTrainingTimes().get(i).getTrainDate() + " " + data.getTrainingTimes().get(i).getStartTime() + "-" + data.getTrainingTimes().get(i).getEndTime();
            } else {
                trainingTime += data.getTrainingTimes().get(i).getTrainDate() + " " + data.getTrainingTimes().get(i).getStartTime() + "-" + data.getTrainingTimes().get(i).getEndTime() + "\n";
            }
        }
        // With no sessions the loop never runs, and the field is set to the empty string.
        tvTrainDate.setText(trainingTime);
        tvTrainAddress.setText(data.getFullAddress() == null ? "" : data.getFullAddress());
    }

}
