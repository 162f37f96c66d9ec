/*
 * Fills the eight view fields of TrainEvaluateActivity: three rating bars, their three text
 * labels, the opinion field and the submit button. bind finds each required view by id in source
 * and casts it to the field's declared type, including the ratingbar library's RatingBar. If the
 * layout lacks an id, the lookup fails with the quoted field description. unbind nulls the same
 * eight fields, so a field added to the activity must be added to both methods.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.hedgehog.ratingbar.RatingBar;

// Generated code from Butter Knife. Do not modify!
public class TrainEvaluateActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.TrainEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines binds one field: the lookup first, then the typed cast. The id and
    // description repeat in both calls so that an error names the right field.
    view = finder.findRequiredView(source, R.id.train_evaluate_rating_bar_expert, "field 'trainEvaluateRatingBarExpert'");
    target.trainEvaluateRatingBarExpert = finder.castView(view, R.id.train_evaluate_rating_bar_expert, "field 'trainEvaluateRatingBarExpert'");
    view = finder.findRequiredView(source, R.id.train_tv_train_expert, "field 'trainTvTrainExpert'");
    target.trainTvTrainExpert = finder.castView(view, R.id.train_tv_train_expert, "field 'trainTvTrainExpert'");
    view = finder.findRequiredView(source, R.id.train_evaluate_rating_bar_content, "field 'trainEvaluateRatingBarContent'");
    target.trainEvaluateRatingBarContent = finder.castView(view, R.id.train_evaluate_rating_bar_content, "field 'trainEvaluateRatingBarContent'");
    view = finder.findRequiredView(source, R.id.train_tv_train_content, "field 'trainTvTrainContent'");
    target.trainTvTrainContent = finder.castView(view, R.id.train_tv_train_content, "field 'trainTvTrainContent'");
    view = finder.findRequiredView(source, R.id.train_evaluate_rating_bar_sponsor, "field 'trainEvaluateRatingBarSponsor'");
    target.trainEvaluateRatingBarSponsor = finder.castView(view, R.id.train_evaluate_rating_bar_sponsor, "field 'trainEvaluateRatingBarSponsor'");
    view = finder.findRequiredView(source, R.id.train_tv_train_sponsor, "field 'trainTvTrainSponsor'");
    target.trainTvTrainSponsor = finder.castView(view, R.id.train_tv_train_sponsor, "field 'trainTvTrainSponsor'");
    view = finder.findRequiredView(source, R.id.train_evaluate_et_opinion, "field 'trainEvaluateEtOpinion'");
    target.trainEvaluateEtOpinion = finder.castView(view, R.id.train_evaluate_et_opinion, "field 'trainEvaluateEtOpinion'");
    view = finder.findRequiredView(source, R.id.train_evaluate_btn_submit, "field 'trainEvaluateBtnSubmit'");
    target.trainEvaluateBtnSubmit = finder.castView(view, R.id.train_evaluate_btn_submit, "field 'trainEvaluateBtnSubmit'");
  }

  /**
   * Dropping these references lets the views be released once the activity unbinds.
   */
  @Override public void unbind(T target) {
    target.trainEvaluateRatingBarExpert = null;
    target.trainTvTrainExpert = null;
    target.trainEvaluateRatingBarContent = null;
    target.trainTvTrainContent = null;
    target.trainEvaluateRatingBarSponsor = null;
    target.trainTvTrainSponsor = null;
    target.trainEvaluateEtOpinion = null;
    target.trainEvaluateBtnSubmit = null;
  }
}
