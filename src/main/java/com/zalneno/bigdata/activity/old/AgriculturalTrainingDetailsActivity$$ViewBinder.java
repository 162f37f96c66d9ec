/*
 * Wires the views of the training details screen into its activity. bind finds each required view
 * in the source by resource id, casts it to the type of the matching field, stores it on the
 * target, and attaches the one click handler. unbind sets every one of those fields back to null.
 * The binder writes the fields directly, so they must stay non-private and in this package. Any
 * field added to the activity needs a matching pair of lines in bind and a null assignment in
 * unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * T is bounded by the activity so that a subclass of it can be bound with the same code; every
 * field written below is declared on AgriculturalTrainingDetailsActivity.
 */
public class AgriculturalTrainingDetailsActivity$$ViewBinder<T extends AgriculturalTrainingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up one at a time and the single local view is reused for each; the attend
   * view must be the one held in view when its listener is attached below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout, and the
    // quoted description names the field in that error so a missing view can be traced to its
    // field.
    view = finder.findRequiredView(source, R.id.train_details_tv_title, "field 'trainDetailsTvTitle'");
    // castView casts to whatever type the target field has, here a TextView; if the layout gives
    // this id a different widget class, the cast fails at bind time rather than later when the
    // field is used.
    target.trainDetailsTvTitle = finder.castView(view, R.id.train_details_tv_title, "field 'trainDetailsTvTitle'");
    view = finder.findRequiredView(source, R.id.headview_lecturer_tv_score_tip, "field 'headviewLecturerTvScoreTip'");
    target.headviewLecturerTvScoreTip = finder.castView(view, R.id.headview_lecturer_tv_score_tip, "field 'headviewLecturerTvScoreTip'");
    view = finder.findRequiredView(source, R.id.train_details_rb_score, "field 'trainDetailsRbScore'");
    target.trainDetailsRbScore = finder.castView(view, R.id.train_details_rb_score, "field 'trainDetailsRbScore'");
    view = finder.findRequiredView(source, R.id.train_details_tv_expert_name, "field 'trainDetailsTvExpertName'");
    target.trainDetailsTvExpertName = finder.castView(view, R.id.train_details_tv_expert_name, "field 'trainDetailsTvExpertName'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_expert_name, "field 'trainDetailsTvShowExpertName'");
    target.trainDetailsTvShowExpertName = finder.castView(view, R.id.train_details_tv_show_expert_name, "field 'trainDetailsTvShowExpertName'");
    view = finder.findRequiredView(source, R.id.train_details_tv_expert_title, "field 'trainDetailsTvExpertTitle'");
    target.trainDetailsTvExpertTitle = finder.castView(view, R.id.train_details_tv_expert_title, "field 'trainDetailsTvExpertTitle'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_expert_title, "field 'trainDetailsTvShowExpertTitle'");
    target.trainDetailsTvShowExpertTitle = finder.castView(view, R.id.train_details_tv_show_expert_title, "field 'trainDetailsTvShowExpertTitle'");
    view = finder.findRequiredView(source, R.id.train_details_tv_expert_field, "field 'trainDetailsTvExpertField'");
    target.trainDetailsTvExpertField = finder.castView(view, R.id.train_details_tv_expert_field, "field 'trainDetailsTvExpertField'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_expert_field, "field 'trainDetailsTvShowExpertField'");
    target.trainDetailsTvShowExpertField = finder.castView(view, R.id.train_details_tv_show_expert_field, "field 'trainDetailsTvShowExpertField'");
    view = finder.findRequiredView(source, R.id.train_details_sdv_expert_avatar, "field 'trainDetailsSdvExpertAvatar'");
    target.trainDetailsSdvExpertAvatar = finder.castView(view, R.id.train_details_sdv_expert_avatar, "field 'trainDetailsSdvExpertAvatar'");
    // The description names both the field and the method because this view is stored as a field
    // and also serves as the click source.
    view = finder.findRequiredView(source, R.id.train_details_tv_attend, "field 'trainDetailsTvAttend' and method 'onClick'");
    target.trainDetailsTvAttend = finder.castView(view, R.id.train_details_tv_attend, "field 'trainDetailsTvAttend'");
    // Clicks are routed to the activity's no-argument onClick; the debouncing listener filters a
    // second tap that arrives before the first has been handled, so a quick double tap does not
    // reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.train_details_sdv_expert_avatar_follow, "field 'trainDetailsSdvExpertAvatarFollow'");
    target.trainDetailsSdvExpertAvatarFollow = finder.castView(view, R.id.train_details_sdv_expert_avatar_follow, "field 'trainDetailsSdvExpertAvatarFollow'");
    view = finder.findRequiredView(source, R.id.train_details_tv_expert_intro, "field 'trainDetailsTvExpertIntro'");
    target.trainDetailsTvExpertIntro = finder.castView(view, R.id.train_details_tv_expert_intro, "field 'trainDetailsTvExpertIntro'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_expert_intro, "field 'trainDetailsTvShowExpertIntro'");
    target.trainDetailsTvShowExpertIntro = finder.castView(view, R.id.train_details_tv_show_expert_intro, "field 'trainDetailsTvShowExpertIntro'");
    view = finder.findRequiredView(source, R.id.train_details_tv_train_intro, "field 'trainDetailsTvTrainIntro'");
    target.trainDetailsTvTrainIntro = finder.castView(view, R.id.train_details_tv_train_intro, "field 'trainDetailsTvTrainIntro'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_train_intro, "field 'trainDetailsTvShowTrainIntro'");
    target.trainDetailsTvShowTrainIntro = finder.castView(view, R.id.train_details_tv_show_train_intro, "field 'trainDetailsTvShowTrainIntro'");
    view = finder.findRequiredView(source, R.id.train_details_tv_train_date, "field 'trainDetailsTvTrainDate'");
    target.trainDetailsTvTrainDate = finder.castView(view, R.id.train_details_tv_train_date, "field 'trainDetailsTvTrainDate'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_train_date, "field 'trainDetailsTvShowTrainDate'");
    target.trainDetailsTvShowTrainDate = finder.castView(view, R.id.train_details_tv_show_train_date, "field 'trainDetailsTvShowTrainDate'");
    view = finder.findRequiredView(source, R.id.train_details_tv_train_address, "field 'trainDetailsTvTrainAddress'");
    target.trainDetailsTvTrainAddress = finder.castView(view, R.id.train_details_tv_train_address, "field 'trainDetailsTvTrainAddress'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_train_address, "field 'trainDetailsTvShowTrainAddress'");
    target.trainDetailsTvShowTrainAddress = finder.castView(view, R.id.train_details_tv_show_train_address, "field 'trainDetailsTvShowTrainAddress'");
    // The layout id here is bmapView while the field is mMapView; the description uses the field
    // name, so error messages refer to mMapView.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_work_place, "field 'trainDetailsTvShowWorkPlace'");
    target.trainDetailsTvShowWorkPlace = finder.castView(view, R.id.train_details_tv_show_work_place, "field 'trainDetailsTvShowWorkPlace'");
    view = finder.findRequiredView(source, R.id.train_details_tv_show_expert_grade, "field 'trainDetailsTvShowExpertGrade'");
    target.trainDetailsTvShowExpertGrade = finder.castView(view, R.id.train_details_tv_show_expert_grade, "field 'trainDetailsTvShowExpertGrade'");
  }

  /**
   * Clears the references in the same order they were bound so the activity stops holding the
   * views; the click listener set in bind is left on the view itself.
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
