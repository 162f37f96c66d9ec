/*
 * Binds the tips label and the content input of TrainingInfoUpdateActivity by resource id and
 * nulls both on unbind. findRequiredView fails with the quoted field description if either id is
 * absent from the layout.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TrainingInfoUpdateActivity$$ViewBinder<T extends TrainingInfoUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.training_update_tv_tips, "field 'trainingUpdateTvTips'");
    target.trainingUpdateTvTips = finder.castView(view, R.id.training_update_tv_tips, "field 'trainingUpdateTvTips'");
    view = finder.findRequiredView(source, R.id.training_update_et_content, "field 'trainingUpdateEtContent'");
    target.trainingUpdateEtContent = finder.castView(view, R.id.training_update_et_content, "field 'trainingUpdateEtContent'");
  }

  /**
   * Must clear the same two fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.trainingUpdateTvTips = null;
    target.trainingUpdateEtContent = null;
  }
}
