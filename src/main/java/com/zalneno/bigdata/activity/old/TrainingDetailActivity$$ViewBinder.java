/*
 * Binds the seven view fields of TrainingDetailActivity, six text views for the training's details
 * and one QR-code row, to views found by resource id, and nulls them on unbind. Each field is
 * looked up with findRequiredView, which fails with the quoted field description when the id is
 * missing from the layout. castView then casts it to the field's declared type and fails with that
 * same description on a type mismatch.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TrainingDetailActivity$$ViewBinder<T extends TrainingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.training_detail_tv_name, "field 'trainingDetailTvName'");
    target.trainingDetailTvName = finder.castView(view, R.id.training_detail_tv_name, "field 'trainingDetailTvName'");
    view = finder.findRequiredView(source, R.id.training_detail_tv_person, "field 'trainingDetailTvPerson'");
    target.trainingDetailTvPerson = finder.castView(view, R.id.training_detail_tv_person, "field 'trainingDetailTvPerson'");
    view = finder.findRequiredView(source, R.id.training_detail_tv_date, "field 'trainingDetailTvDate'");
    target.trainingDetailTvDate = finder.castView(view, R.id.training_detail_tv_date, "field 'trainingDetailTvDate'");
    view = finder.findRequiredView(source, R.id.training_detail_tv_place, "field 'trainingDetailTvPlace'");
    target.trainingDetailTvPlace = finder.castView(view, R.id.training_detail_tv_place, "field 'trainingDetailTvPlace'");
    view = finder.findRequiredView(source, R.id.training_detail_tv_start_time, "field 'trainingDetailTvStartTime'");
    target.trainingDetailTvStartTime = finder.castView(view, R.id.training_detail_tv_start_time, "field 'trainingDetailTvStartTime'");
    view = finder.findRequiredView(source, R.id.training_detail_tv_end_time, "field 'trainingDetailTvEndTime'");
    target.trainingDetailTvEndTime = finder.castView(view, R.id.training_detail_tv_end_time, "field 'trainingDetailTvEndTime'");
    // The QR-code row is bound as a LinearLayout container rather than a text view;
    // TrainingDetailActivity attaches its click listener to it.
    view = finder.findRequiredView(source, R.id.training_detail_ll_QR_code, "field 'trainingDetailLlQRCode'");
    target.trainingDetailLlQRCode = finder.castView(view, R.id.training_detail_ll_QR_code, "field 'trainingDetailLlQRCode'");
  }

  /**
   * Clears the same seven fields that bind sets, so both lists must change together.
   */
  @Override public void unbind(T target) {
    target.trainingDetailTvName = null;
    target.trainingDetailTvPerson = null;
    target.trainingDetailTvDate = null;
    target.trainingDetailTvPlace = null;
    target.trainingDetailTvStartTime = null;
    target.trainingDetailTvEndTime = null;
    target.trainingDetailLlQRCode = null;
  }
}
