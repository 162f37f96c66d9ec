package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.TextureMapView;
import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

/**
 * ButterKnife binder for AgriculturalTrainingDetailsActivity. Each field is looked up by its
 * layout id and cast to its declared type. Renaming a field or an id requires matching changes
 * here.
 */
public class AgriculturalTrainingDetailsActivity$$ViewBinder<T extends AgriculturalTrainingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the layout, and castView fails when the
   * view is of another type. Each error message names the field so the failure can be traced.
   * Binding therefore fails fast instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_title, "field 'trainDetailsTvTitle'");
    target.trainDetailsTvTitle = (TextView) finder.castView(view, R.id.train_details_tv_title, "field 'trainDetailsTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.headview_lecturer_tv_score_tip, "field 'headviewLecturerTvScoreTip'");
    target.headviewLecturerTvScoreTip = (TextView) finder.castView(view, R.id.headview_lecturer_tv_score_tip, "field 'headviewLecturerTvScoreTip'");
    view = (View) finder.findRequiredView(source, R.id.train_details_rb_score, "field 'trainDetailsRbScore'");
    target.trainDetailsRbScore = (RatingBar) finder.castView(view, R.id.train_details_rb_score, "field 'trainDetailsRbScore'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_expert_name, "field 'trainDetailsTvExpertName'");
    target.trainDetailsTvExpertName = (TextView) finder.castView(view, R.id.train_details_tv_expert_name, "field 'trainDetailsTvExpertName'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_expert_name, "field 'trainDetailsTvShowExpertName'");
    target.trainDetailsTvShowExpertName = (TextView) finder.castView(view, R.id.train_details_tv_show_expert_name, "field 'trainDetailsTvShowExpertName'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_expert_title, "field 'trainDetailsTvExpertTitle'");
    target.trainDetailsTvExpertTitle = (TextView) finder.castView(view, R.id.train_details_tv_expert_title, "field 'trainDetailsTvExpertTitle'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_expert_title, "field 'trainDetailsTvShowExpertTitle'");
    target.trainDetailsTvShowExpertTitle = (TextView) finder.castView(view, R.id.train_details_tv_show_expert_title, "field 'trainDetailsTvShowExpertTitle'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_expert_field, "field 'trainDetailsTvExpertField'");
    target.trainDetailsTvExpertField = (TextView) finder.castView(view, R.id.train_details_tv_expert_field, "field 'trainDetailsTvExpertField'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_expert_field, "field 'trainDetailsTvShowExpertField'");
    target.trainDetailsTvShowExpertField = (TextView) finder.castView(view, R.id.train_details_tv_show_expert_field, "field 'trainDetailsTvShowExpertField'");
    view = (View) finder.findRequiredView(source, R.id.train_details_sdv_expert_avatar, "field 'trainDetailsSdvExpertAvatar'");
    target.trainDetailsSdvExpertAvatar = (SimpleDraweeView) finder.castView(view, R.id.train_details_sdv_expert_avatar, "field 'trainDetailsSdvExpertAvatar'");
    // The message names both the field and the onClick method, because this view carries both.
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_attend, "field 'trainDetailsTvAttend' and method 'onClick'");
    target.trainDetailsTvAttend = (TextView) finder.castView(view, R.id.train_details_tv_attend, "field 'trainDetailsTvAttend'");
    // The debouncing listener collapses rapid repeated taps, so a burst of taps sends one
    // attention request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.train_details_sdv_expert_avatar_follow, "field 'trainDetailsSdvExpertAvatarFollow'");
    target.trainDetailsSdvExpertAvatarFollow = (RelativeLayout) finder.castView(view, R.id.train_details_sdv_expert_avatar_follow, "field 'trainDetailsSdvExpertAvatarFollow'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_expert_intro, "field 'trainDetailsTvExpertIntro'");
    target.trainDetailsTvExpertIntro = (TextView) finder.castView(view, R.id.train_details_tv_expert_intro, "field 'trainDetailsTvExpertIntro'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_expert_intro, "field 'trainDetailsTvShowExpertIntro'");
    target.trainDetailsTvShowExpertIntro = (TextView) finder.castView(view, R.id.train_details_tv_show_expert_intro, "field 'trainDetailsTvShowExpertIntro'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_train_intro, "field 'trainDetailsTvTrainIntro'");
    target.trainDetailsTvTrainIntro = (TextView) finder.castView(view, R.id.train_details_tv_train_intro, "field 'trainDetailsTvTrainIntro'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_train_intro, "field 'trainDetailsTvShowTrainIntro'");
    target.trainDetailsTvShowTrainIntro = (TextView) finder.castView(view, R.id.train_details_tv_show_train_intro, "field 'trainDetailsTvShowTrainIntro'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_train_date, "field 'trainDetailsTvTrainDate'");
    target.trainDetailsTvTrainDate = (TextView) finder.castView(view, R.id.train_details_tv_train_date, "field 'trainDetailsTvTrainDate'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_train_date, "field 'trainDetailsTvShowTrainDate'");
    target.trainDetailsTvShowTrainDate = (TextView) finder.castView(view, R.id.train_details_tv_show_train_date, "field 'trainDetailsTvShowTrainDate'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_train_address, "field 'trainDetailsTvTrainAddress'");
    target.trainDetailsTvTrainAddress = (TextView) finder.castView(view, R.id.train_details_tv_train_address, "field 'trainDetailsTvTrainAddress'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_train_address, "field 'trainDetailsTvShowTrainAddress'");
    target.trainDetailsTvShowTrainAddress = (TextView) finder.castView(view, R.id.train_details_tv_show_train_address, "field 'trainDetailsTvShowTrainAddress'");
    // The map's id does not follow the train_details_ prefix. A layout change must keep "bmapView"
    // or update both lines here.
    view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (TextureMapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_work_place, "field 'trainDetailsTvShowWorkPlace'");
    target.trainDetailsTvShowWorkPlace = (TextView) finder.castView(view, R.id.train_details_tv_show_work_place, "field 'trainDetailsTvShowWorkPlace'");
    view = (View) finder.findRequiredView(source, R.id.train_details_tv_show_expert_grade, "field 'trainDetailsTvShowExpertGrade'");
    target.trainDetailsTvShowExpertGrade = (TextView) finder.castView(view, R.id.train_details_tv_show_expert_grade, "field 'trainDetailsTvShowExpertGrade'");
  }

  /**
   * Nulls every bound field. The activity must then treat its views as gone, which is why mMapView
   * is null-checked in onResume, onPause and onDestroy. Listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.trainDetailsTvTitle = null;
    target.headviewLecturerTvScoreTip = null;
    target.trainDetailsRbScore = null;
    target.trainDetailsTvExpertName = null;
    target.trainDetailsTvShowExpertName = null;
    target.trainDetailsTvExpertTitle = null;
    target.trainDetailsTvShowExpertTitle = null;
    target.trainDetailsTvExpertField = null;
    target.trainDetailsTvShowExpertField = null;
    target.trainDetailsSdvExpertAvatar = null;
    target.trainDetailsTvAttend = null;
    target.trainDetailsSdvExpertAvatarFollow = null;
    target.trainDetailsTvExpertIntro = null;
    target.trainDetailsTvShowExpertIntro = null;
    target.trainDetailsTvTrainIntro = null;
    target.trainDetailsTvShowTrainIntro = null;
    target.trainDetailsTvTrainDate = null;
    target.trainDetailsTvShowTrainDate = null;
    target.trainDetailsTvTrainAddress = null;
    target.trainDetailsTvShowTrainAddress = null;
    target.mMapView = null;
    target.trainDetailsTvShowWorkPlace = null;
    target.trainDetailsTvShowExpertGrade = null;
  }
}
