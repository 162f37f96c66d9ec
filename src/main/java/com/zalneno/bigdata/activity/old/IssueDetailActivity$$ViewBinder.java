/*
 * Wires the issue detail screen's views into an IssueDetailActivity. bind looks up each view in
 * the source by resource id and casts it into the matching field of the target. For the evaluate
 * text and the manual-operation layout, it also routes clicks to the target's onClick. unbind
 * clears the same four fields so the activity no longer holds its views, and the activity must not
 * touch them before bind or after unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class IssueDetailActivity$$ViewBinder<T extends IssueDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id used here.
    view = finder.findRequiredView(source, R.id.issue_detail_tv_title, "field 'issueDetailTvTitle'");
    target.issueDetailTvTitle = finder.castView(view, R.id.issue_detail_tv_title, "field 'issueDetailTvTitle'");
    view = finder.findRequiredView(source, R.id.issue_detail_tv_content, "field 'issueDetailTvContent'");
    target.issueDetailTvContent = finder.castView(view, R.id.issue_detail_tv_content, "field 'issueDetailTvContent'");
    view = finder.findRequiredView(source, R.id.issue_detail_tv_evaluate, "field 'issueDetailTvEvaluate' and method 'onClick'");
    target.issueDetailTvEvaluate = finder.castView(view, R.id.issue_detail_tv_evaluate, "field 'issueDetailTvEvaluate'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.issue_detail_ll_manual_operation, "field 'issueDetailLlManualOperation' and method 'onClick'");
    target.issueDetailLlManualOperation = finder.castView(view, R.id.issue_detail_ll_manual_operation, "field 'issueDetailLlManualOperation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.issueDetailTvTitle = null;
    target.issueDetailTvContent = null;
    target.issueDetailTvEvaluate = null;
    target.issueDetailLlManualOperation = null;
  }
}
