/*
 * Binds the evaluation screen's rating bar, option list, opinion field and submit button into an
 * IssueEvaluateActivity by resource id, and unbind nulls them again. Unlike the detail screen's
 * binder, it attaches no click handlers, so the activity sets its own listeners in addListener.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class IssueEvaluateActivity$$ViewBinder<T extends IssueEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id fails bind with the quoted field description.
    view = finder.findRequiredView(source, R.id.issue_evaluate_ratingbar, "field 'issueEvaluateRatingbar'");
    target.issueEvaluateRatingbar = finder.castView(view, R.id.issue_evaluate_ratingbar, "field 'issueEvaluateRatingbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // castView converts the found view to the field's type, here an EasyRecyclerView, and fails if
    // the layout uses another view class.
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.issue_evaluate_et_opinion, "field 'issueEvaluateEtOpinion'");
    target.issueEvaluateEtOpinion = finder.castView(view, R.id.issue_evaluate_et_opinion, "field 'issueEvaluateEtOpinion'");
    view = finder.findRequiredView(source, R.id.issue_evaluate_btn_submit, "field 'issueEvaluateBtnSubmit'");
    target.issueEvaluateBtnSubmit = finder.castView(view, R.id.issue_evaluate_btn_submit, "field 'issueEvaluateBtnSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.issueEvaluateRatingbar = null;
    target.recyclerView = null;
    target.issueEvaluateEtOpinion = null;
    target.issueEvaluateBtnSubmit = null;
  }
}
