/*
 * Binds the reply screen's text input, submit button and image view. Clicks on both the button and
 * the image go to target.onViewClicked, which tells them apart by view id. The debouncing listener
 * filters out rapid repeated clicks.
 */
package com.zalneno.bigdata.activity.ecardConsult;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EcardReplyConsultActivity$$ViewBinder<T extends EcardReplyConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.consult_issue_et_issue, "field 'consultIssueEtIssue'");
    target.consultIssueEtIssue = finder.castView(view, R.id.consult_issue_et_issue, "field 'consultIssueEtIssue'");
    view = finder.findRequiredView(source, R.id.consult_issue_btn_ask, "field 'consultIssueBtnAsk' and method 'onViewClicked'");
    target.consultIssueBtnAsk = finder.castView(view, R.id.consult_issue_btn_ask, "field 'consultIssueBtnAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img, "field 'sdvImg' and method 'onViewClicked'");
    target.sdvImg = finder.castView(view, R.id.sdv_img, "field 'sdvImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the three fields. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.consultIssueEtIssue = null;
    target.consultIssueBtnAsk = null;
    target.sdvImg = null;
  }
}
