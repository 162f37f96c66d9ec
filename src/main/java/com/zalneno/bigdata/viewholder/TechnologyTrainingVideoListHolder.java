/*
 * Binds a training course item to a video row: cover image, title, teacher line, teacher summary
 * and play count. The two labelled lines use spans so only the value after the fixed label is
 * styled. A null item returns after the base bind. Title, teacher line and image are updated only
 * when their value is non-empty, so otherwise the row keeps what it showed before.
 */
package com.zalneno.bigdata.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.entity.TrainingListVO;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class TechnologyTrainingVideoListHolder extends BaseViewHolder<TrainingListVO> {


    private SimpleDraweeView technologyTrainingVideoListSdvVideo;
    private TextView technologyTrainingVideoListTvTitle;
    private TextView technologyTrainingVideoListTvTrainingTeacher;
    private TextView technologyTrainingVideoListTvSummary;
    private TextView technologyTrainingVideoListTvPageView;


    public TechnologyTrainingVideoListHolder(ViewGroup parent) {
        super(parent, R.layout.item_technology_training_video_list);
        technologyTrainingVideoListSdvVideo = $(R.id.technology_training_video_list_sdv_video);
        technologyTrainingVideoListTvTitle = $(R.id.technology_training_video_list_tv_title);
        technologyTrainingVideoListTvTrainingTeacher = $(R.id.technology_training_video_list_tv_training_teacher);
        technologyTrainingVideoListTvSummary = $(R.id.technology_training_video_list_tv_summary);
        technologyTrainingVideoListTvPageView = $(R.id.technology_training_video_list_tv_pageView);
    }

    @Override
    public void setData(TrainingListVO data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getName())) {
            technologyTrainingVideoListTvTitle.setText(data.getName());
        }
        if (!TextUtils.isEmpty(data.getTearcherSummary())) {
            // The label "讲师简介：" is five characters long, so a span starting at index 5 colours
            // only the summary text.
            SpannableString span = new SpannableString("讲师简介：" + data.getTearcherSummary());
            // The colour is an opaque ARGB constant; SPAN_EXCLUSIVE_EXCLUSIVE stops the span from
            // growing if text is inserted at its ends.
            span.setSpan(new ForegroundColorSpan(0xff555555), 5, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            technologyTrainingVideoListTvSummary.setText(span);
        } else {
            // The summary is cleared when empty so a recycled row does not show the previous
            // teacher's summary.
            technologyTrainingVideoListTvSummary.setText("");
        }
        if (!TextUtils.isEmpty(data.getName())) {
            // The label "培训人：" is four characters, so spans from index 4 style only the teacher
            // name.
            SpannableString span = new SpannableString("培训人：" + data.getTeacherName());
            // The size is 14 with dip set to true, so it scales with screen density.
            span.setSpan(new AbsoluteSizeSpan(14, true), 4, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(0xff36b6b7), 4, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            technologyTrainingVideoListTvTrainingTeacher.setText(span);
        }
        if (!TextUtils.isEmpty(data.getImg())) {
            FrescoUtil.showImageSmall(data.getImg(), technologyTrainingVideoListSdvVideo);
        }
        // The play count gets the suffix "次播放": a viewCount of 30 shows "30次播放".
        technologyTrainingVideoListTvPageView.setText(data.getViewCount() + "次播放");
    }
}
