/*
 * Binds the five view fields of TrainEvaluateNewActivity to views found by resource id in the
 * given source, and clears them again on unbind. ButterKnife.bind on the activity uses this
 * binder. Each lookup goes through findRequiredView, which fails with the quoted field description
 * when the id is absent, and then castView converts the view to the field's declared type.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TrainEvaluateNewActivity$$ViewBinder<T extends TrainEvaluateNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.train_evaluate_layout, "field 'trainEvaluateLayout'");
    target.trainEvaluateLayout = finder.castView(view, R.id.train_evaluate_layout, "field 'trainEvaluateLayout'");
    view = finder.findRequiredView(source, R.id.train_evaluate_sv, "field 'trainEvaluateSv'");
    target.trainEvaluateSv = finder.castView(view, R.id.train_evaluate_sv, "field 'trainEvaluateSv'");
    view = finder.findRequiredView(source, R.id.view_train_evaluate_edt, "field 'viewTrainEvaluateEdt'");
    target.viewTrainEvaluateEdt = finder.castView(view, R.id.view_train_evaluate_edt, "field 'viewTrainEvaluateEdt'");
    view = finder.findRequiredView(source, R.id.view_train_evaluate_btn_submit, "field 'viewTrainEvaluateBtnSubmit'");
    target.viewTrainEvaluateBtnSubmit = finder.castView(view, R.id.view_train_evaluate_btn_submit, "field 'viewTrainEvaluateBtnSubmit'");
    view = finder.findRequiredView(source, R.id.train_evaluate_layout_parent, "field 'trainEvaluateLayoutParent'");
    target.trainEvaluateLayoutParent = finder.castView(view, R.id.train_evaluate_layout_parent, "field 'trainEvaluateLayoutParent'");
  }

  /**
   * Nulls every field that bind sets, so the activity no longer holds the views after unbinding;
   * bind and unbind must list the same fields.
   */
  @Override public void unbind(T target) {
    target.trainEvaluateLayout = null;
    target.trainEvaluateSv = null;
    target.viewTrainEvaluateEdt = null;
    target.viewTrainEvaluateBtnSubmit = null;
    target.trainEvaluateLayoutParent = null;
  }
}
