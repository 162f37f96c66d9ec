/*
 * Binds the views of the question-history detail screen to fields of its activity, and sends
 * clicks on two layouts to the activity's onClick. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it. unbind sets the same seven fields back to
 * null so the activity stops holding them. The quoted description passed with each lookup is the
 * text ButterKnife uses in its error when a required view is missing.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class AdvisoryHistoryDetailsActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AdvisoryHistoryDetailsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain all seven of these ids.
    view = finder.findRequiredView(source, R.id.ad_history_tv_question_name, "field 'adHistoryTvQuestionName'");
    target.adHistoryTvQuestionName = finder.castView(view, R.id.ad_history_tv_question_name, "field 'adHistoryTvQuestionName'");
    view = finder.findRequiredView(source, R.id.hv_of_ad_history_tips, "field 'hvOfAdHistoryTips'");
    target.hvOfAdHistoryTips = finder.castView(view, R.id.hv_of_ad_history_tips, "field 'hvOfAdHistoryTips'");
    view = finder.findRequiredView(source, R.id.ad_history_tv_expert_name, "field 'adHistoryTvExpertName'");
    target.adHistoryTvExpertName = finder.castView(view, R.id.ad_history_tv_expert_name, "field 'adHistoryTvExpertName'");
    view = finder.findRequiredView(source, R.id.ad_history_tv_question_date, "field 'adHistoryTvQuestionDate'");
    target.adHistoryTvQuestionDate = finder.castView(view, R.id.ad_history_tv_question_date, "field 'adHistoryTvQuestionDate'");
    view = finder.findRequiredView(source, R.id.advisory_history_recycler_view, "field 'advisoryHistoryRecyclerView'");
    target.advisoryHistoryRecyclerView = finder.castView(view, R.id.advisory_history_recycler_view, "field 'advisoryHistoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.ad_history_ll_question_ok, "field 'adHistoryLlQuestionOk' and method 'onClick'");
    target.adHistoryLlQuestionOk = finder.castView(view, R.id.ad_history_ll_question_ok, "field 'adHistoryLlQuestionOk'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so fast taps open the next screen only once. Both layouts share the activity's onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ad_history_ll_person_service, "field 'adHistoryLlPersonService' and method 'onClick'");
    target.adHistoryLlPersonService = finder.castView(view, R.id.ad_history_ll_person_service, "field 'adHistoryLlPersonService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.adHistoryTvQuestionName = null;
    target.hvOfAdHistoryTips = null;
    target.adHistoryTvExpertName = null;
    target.adHistoryTvQuestionDate = null;
    target.advisoryHistoryRecyclerView = null;
    target.adHistoryLlQuestionOk = null;
    target.adHistoryLlPersonService = null;
  }
}
