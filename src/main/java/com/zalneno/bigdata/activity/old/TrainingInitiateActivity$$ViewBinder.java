/*
 * Connects TrainingInitiateActivity to its layout through ButterKnife. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target, and unbind clears those
 * same fields. The name, date, place, start-time and end-time rows and the submit button all send
 * clicks to the single target.onClick(View), which switches on the view id. The person row is
 * stored but gets no listener. bind must run against a source that already holds the inflated
 * layout.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class TrainingInitiateActivity$$ViewBinder<T extends TrainingInitiateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. findRequiredView throws when an id is
   * absent, and the quoted description names the field and method in that error. So a layout
   * missing any of these ids fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.initiate_training_tv_name, "field 'initiateTrainingTvName'");
    target.initiateTrainingTvName = finder.castView(view, R.id.initiate_training_tv_name, "field 'initiateTrainingTvName'");
    view = finder.findRequiredView(source, R.id.initiate_training_ll_name, "field 'initiateTrainingLlName' and method 'onClick'");
    target.initiateTrainingLlName = finder.castView(view, R.id.initiate_training_ll_name, "field 'initiateTrainingLlName'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables clicks
    // after the previous one. A fast double tap on a row therefore opens only one picker or
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_training_tv_person, "field 'initiateTrainingTvPerson'");
    target.initiateTrainingTvPerson = finder.castView(view, R.id.initiate_training_tv_person, "field 'initiateTrainingTvPerson'");
    // Unlike the other rows, the person row gets no click handler. Its text is filled from stored
    // user data, not picked by the user.
    view = finder.findRequiredView(source, R.id.initiate_training_ll_person, "field 'initiateTrainingLlPerson'");
    target.initiateTrainingLlPerson = finder.castView(view, R.id.initiate_training_ll_person, "field 'initiateTrainingLlPerson'");
    view = finder.findRequiredView(source, R.id.initiate_training_tv_date, "field 'initiateTrainingTvDate'");
    target.initiateTrainingTvDate = finder.castView(view, R.id.initiate_training_tv_date, "field 'initiateTrainingTvDate'");
    view = finder.findRequiredView(source, R.id.initiate_training_ll_date, "field 'initiateTrainingLlDate' and method 'onClick'");
    target.initiateTrainingLlDate = finder.castView(view, R.id.initiate_training_ll_date, "field 'initiateTrainingLlDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_training_tv_place, "field 'initiateTrainingTvPlace'");
    target.initiateTrainingTvPlace = finder.castView(view, R.id.initiate_training_tv_place, "field 'initiateTrainingTvPlace'");
    view = finder.findRequiredView(source, R.id.initiate_training_ll_place, "field 'initiateTrainingLlPlace' and method 'onClick'");
    target.initiateTrainingLlPlace = finder.castView(view, R.id.initiate_training_ll_place, "field 'initiateTrainingLlPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_training_tv_start_time, "field 'initiateTrainingTvStartTime'");
    target.initiateTrainingTvStartTime = finder.castView(view, R.id.initiate_training_tv_start_time, "field 'initiateTrainingTvStartTime'");
    view = finder.findRequiredView(source, R.id.initiate_training_ll_start_time, "field 'initiateTrainingLlStartTime' and method 'onClick'");
    target.initiateTrainingLlStartTime = finder.castView(view, R.id.initiate_training_ll_start_time, "field 'initiateTrainingLlStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_training_tv_end_time, "field 'initiateTrainingTvEndTime'");
    target.initiateTrainingTvEndTime = finder.castView(view, R.id.initiate_training_tv_end_time, "field 'initiateTrainingTvEndTime'");
    view = finder.findRequiredView(source, R.id.initiate_training_ll_end_time, "field 'initiateTrainingLlEndTime' and method 'onClick'");
    target.initiateTrainingLlEndTime = finder.castView(view, R.id.initiate_training_ll_end_time, "field 'initiateTrainingLlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Submit uses the same onClick(View) entry point as the rows. The id switch there sends it to
    // validation and the save request.
    view = finder.findRequiredView(source, R.id.initiate_training_btn_submit, "field 'initiateTrainingBtnSubmit' and method 'onClick'");
    target.initiateTrainingBtnSubmit = finder.castView(view, R.id.initiate_training_btn_submit, "field 'initiateTrainingBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all thirteen fields set in bind, so the activity keeps no view references after
   * unbinding. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.initiateTrainingTvName = null;
    target.initiateTrainingLlName = null;
    target.initiateTrainingTvPerson = null;
    target.initiateTrainingLlPerson = null;
    target.initiateTrainingTvDate = null;
    target.initiateTrainingLlDate = null;
    target.initiateTrainingTvPlace = null;
    target.initiateTrainingLlPlace = null;
    target.initiateTrainingTvStartTime = null;
    target.initiateTrainingLlStartTime = null;
    target.initiateTrainingTvEndTime = null;
    target.initiateTrainingLlEndTime = null;
    target.initiateTrainingBtnSubmit = null;
  }
}
