/*
 * Binds the question detail activity's web view field from its layout and clears it again on
 * unbind, using ButterKnife's Finder to look the view up by id and cast it to the field's type.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without this id fails here rather than leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.question_detail_wv, "field 'questionDetailWv'");
    target.questionDetailWv = finder.castView(view, R.id.question_detail_wv, "field 'questionDetailWv'");
  }

  @Override public void unbind(T target) {
    // Clearing the field stops the activity from keeping a reference to the view after unbinding.
    target.questionDetailWv = null;
  }
}
