/*
 * Connects SendFeedbackActivity's three view fields to the views in its layout. bind looks up each
 * id in source, failing if the layout lacks it, and casts the view to the field's type. unbind
 * sets the same fields back to null so the activity no longer holds the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;


import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class SendFeedbackActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.SendFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.consult_issue_et_issue, "field 'consultIssueEtIssue'");
    target.consultIssueEtIssue = finder.castView(view, R.id.consult_issue_et_issue, "field 'consultIssueEtIssue'");
    view = finder.findRequiredView(source, R.id.consult_issue_picture, "field 'consultIssuePicture'");
    target.consultIssuePicture = finder.castView(view, R.id.consult_issue_picture, "field 'consultIssuePicture'");
    view = finder.findRequiredView(source, R.id.consult_issue_btn_ask, "field 'consultIssueBtnAsk'");
    target.consultIssueBtnAsk = finder.castView(view, R.id.consult_issue_btn_ask, "field 'consultIssueBtnAsk'");
  }

  @Override
  public void unbind(T target) {
    target.consultIssueEtIssue = null;
    target.consultIssuePicture = null;
    target.consultIssueBtnAsk = null;
  }
}
