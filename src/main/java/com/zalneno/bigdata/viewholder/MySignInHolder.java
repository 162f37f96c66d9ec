/*
 * Fills a training-session row with the title, the lecturer's avatar and name, the address, every
 * scheduled time slot and an evaluate action. The action depends on isIsEvaluate. An evaluated
 * session opens the evaluation screen with the id under the key evaluateDetail. Otherwise the same
 * screen is started for a result under the key JPush_evaluate, so the hosting activity gets a
 * result callback when it closes.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.TrainEvaluateNewLocalDataActivity;
import com.zalneno.bigdata.entity.TrainVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class MySignInHolder extends BaseViewHolder<TrainVO> {

    private TextView tvTrainTitle;
    private TextView tvEvaluate;
    private SimpleDraweeView ivLecturerHead;
    private TextView tvLecturerName;
    private TextView tvTrainDate;
    private TextView tvTrainAddress;

    public MySignInHolder(ViewGroup parent) {
        super(parent, R.layout.item_lecturer_train_list);
        tvTrainTitle = (TextView) $(R.id.item_lecturer_train_tv_title);
        tvEvaluate = (TextView) $(R.id.item_lecturer_train_tv_evaluate);
        ivLecturerHead = (SimpleDraweeView) $(R.id.item_lecturer_train_iv_lecturer_head);
        tvLecturerName = (TextView) $(R.id.item_lecturer_train_tv_lecturer_name);
        tvTrainDate = (TextView) $(R.id.item_lecturer_train_tv_train_date);
        tvTrainAddress = (TextView) $(R.id.item_lecturer_train_tv_train_address);
    }

    @Override
    public void setData(final TrainVO data) {
        super.setData(data);
        if (data.isIsEvaluate()) {
            tvEvaluate.setText("查看评价");
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's context is cast to Activity, so the row must be inflated from
                    // an Activity-backed parent.
                    GotoUtil.gotoActivity((Activity) getContext(), TrainEvaluateNewLocalDataActivity.class, "evaluateDetail", data.getId());
                }
            });
        } else {
            tvEvaluate.setText("点击评价");
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 132 is the request code the host activity receives in onActivityResult when
                    // that screen finishes.
                    GotoUtil.gotoForResultActivity((Activity) getContext(), TrainEvaluateNewLocalDataActivity.class,
                            132, "JPush_evaluate", data.getId());
                }
            });
        }

        tvTrainTitle.setText(data.getTitle() != null ? data.getTitle() : "");

        TrainVO.AgriTeacherBean teacherBean = data.getAgriTeacher();
        // A missing lecturer passes an empty URL instead of skipping the call, so the avatar view
        // is still updated on every bind.
        FrescoUtil.showImageSmall(teacherBean != null ? teacherBean.getImg() : "", ivLecturerHead);

        tvLecturerName.setText(data.getAgriTeacher() != null ? data.getAgriTeacher().getName() : "");

        List<TrainVO.TrainingTimesBean> timesBeens = data.getTrainingTimes();
        // Each slot becomes one line "date start-end", and the lines are joined by newlines. For
        // example, two slots give "d1 s1-e1\nd2 s2-e2", and an empty list leaves the text empty.
        String time = "";
        for (int i = 0; i < timesBeens.size(); i++) {
            TrainVO.TrainingTimesBean trainTime = timesBeens.get(i);
            if (i == 0) {
                time = trainTime.getTrainDate() + " " + trainTime.getStartTime() + "-" + trainTime.getEndTime();
            } else {
                time = time + "\n" + trainTime.getTrainDate() + " " + trainTime.getStartTime() + "-" + trainTime.getEndTime();
            }
        }
        tvTrainDate.setText(time);

        tvTrainAddress.setText(data.getFullAddress() != null ? data.getFullAddress() : "");
    }
}
