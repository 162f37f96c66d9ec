/*
 * Binds a course item to a video row whose layout depends on whether it is live or on demand. A
 * video type code of "1516" selects the live branch. There, liveState -1, 0 or 1 sets the status
 * label, its background colour, and whether the start time and sign-up button are visible. The
 * on-demand branch hides all three live-only views. A null item returns after the base bind; cover
 * and play count are set before the branch for both kinds.
 */
package com.zalneno.bigdata.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.TechnologyTrainingVideoSignUpActivity;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 课程
 */
public class TechnologyTrainingVideoListV2Holder extends BaseViewHolder<TrainingListVO> {


    private SimpleDraweeView technologyTrainingVideoListSdvVideo;
    private TextView technologyTrainingVideoListTvTitle;
    private TextView technologyTrainingVideoListTvTrainingTeacher;
    private TextView technologyTrainingVideoListTvPageView;
    private TextView tvSignUp;
    private TextView tvLiveStatus;
    private TextView tvLiveTime;


    public TechnologyTrainingVideoListV2Holder(ViewGroup parent) {
        super(parent, R.layout.item_technology_training_video_list_v2);
        technologyTrainingVideoListSdvVideo = $(R.id.technology_training_video_list_sdv_video);
        technologyTrainingVideoListTvTitle = $(R.id.technology_training_video_list_tv_title);
        technologyTrainingVideoListTvTrainingTeacher = $(R.id.technology_training_video_list_tv_training_teacher);
        technologyTrainingVideoListTvPageView = $(R.id.technology_training_video_list_tv_pageView);
        tvSignUp = $(R.id.tv_sign_up);
        tvLiveStatus = $(R.id.tv_live_status);
        tvLiveTime = $(R.id.tv_live_time);
    }

    @Override
    public void setData(final TrainingListVO data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        FrescoUtil.showImageSmall(data.getImg(), technologyTrainingVideoListSdvVideo);
        technologyTrainingVideoListTvPageView.setText(data.getViewCount() + "次播放");
        // getVideoType() and its code must both be non-null here, or the comparison throws
        // NullPointerException.
        if (data.getVideoType().getCode().equals("1516")) {
            // 直播
            tvLiveStatus.setVisibility(View.VISIBLE);
            // Only -1, 0 and 1 are handled; any other state leaves the label, colour and
            // visibility from the row's previous bind.
            switch (data.getLiveState()) {
                case -1:
                    tvLiveStatus.setText("●回放");
                    tvLiveStatus.setBackgroundResource(R.color.video_color_playback);
                    tvLiveTime.setVisibility(View.GONE);
                    tvSignUp.setVisibility(View.GONE);
                    break;
                case 0:
                    tvLiveStatus.setText("●预告");
                    tvLiveStatus.setBackgroundResource(R.color.video_color_advance);
                    tvLiveTime.setVisibility(View.VISIBLE);
                    tvSignUp.setVisibility(View.VISIBLE);
                    // Date and start time are joined with a space, then reformatted by
                    // DateUtil.getDate to the MM_DD_HH_MM style.
                    tvLiveTime.setText(DateUtil.getDate(data.getLiveDate() + " " + data.getStartTime(), DateStyle.MM_DD_HH_MM));
                    break;
                case 1:
                    tvLiveStatus.setText("●直播中");
                    tvLiveStatus.setBackgroundResource(R.color.video_color_live);
                    tvLiveTime.setVisibility(View.GONE);
                    tvSignUp.setVisibility(View.GONE);
                    break;
            }
            // In live mode the two text views swap roles: the teacher view shows the course name
            // and the title view shows "直播专家：" plus the teacher name.
            technologyTrainingVideoListTvTrainingTeacher.setText(data.getName());
            technologyTrainingVideoListTvTitle.setText("直播专家：" + data.getTeacherName());
            // The listener is set only in the live branch; on-demand rows hide the button, so a
            // listener left from an earlier live bind cannot be reached.
            tvSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the sign-up screen with the course id under the extra key
                    // "agriClassesId"; the cast needs the row's context to be an Activity.
                    GotoUtil.gotoActivity((Activity) getContext(), TechnologyTrainingVideoSignUpActivity.class, "agriClassesId", data.getId());
                }
            });
        } else {
            // 点播
            tvLiveStatus.setVisibility(View.GONE);
            tvLiveTime.setVisibility(View.GONE);
            tvSignUp.setVisibility(View.GONE);
            technologyTrainingVideoListTvTrainingTeacher.setText(data.getTeacherName());
            technologyTrainingVideoListTvTitle.setText(data.getName());
        }
    }
}
