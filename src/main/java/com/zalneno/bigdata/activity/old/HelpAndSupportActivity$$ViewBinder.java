package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HelpAndSupportActivity$$ViewBinder<T extends HelpAndSupportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which fails with the field name in its
   * message when the layout lacks that id. castView then fails the same way if the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.help_and_support_ll_manual_operation, "field 'helpAndSupportLlManualOperation'");
    target.helpAndSupportLlManualOperation = (LinearLayout) finder.castView(view, R.id.help_and_support_ll_manual_operation, "field 'helpAndSupportLlManualOperation'");
    view = (View) finder.findRequiredView(source, R.id.help_and_support_tv_question, "field 'helpAndSupportTvQuestion'");
    target.helpAndSupportTvQuestion = (TextView) finder.castView(view, R.id.help_and_support_tv_question, "field 'helpAndSupportTvQuestion'");
    view = (View) finder.findRequiredView(source, R.id.help_and_support_tv_answer, "field 'helpAndSupportTvAnswer'");
    target.helpAndSupportTvAnswer = (TextView) finder.castView(view, R.id.help_and_support_tv_answer, "field 'helpAndSupportTvAnswer'");
    view = (View) finder.findRequiredView(source, R.id.layout_advisory_history, "field 'layoutAdvisoryHistory'");
    target.layoutAdvisoryHistory = (LinearLayout) finder.castView(view, R.id.layout_advisory_history, "field 'layoutAdvisoryHistory'");
    // Stored as a plain View, so no cast is needed and any view type is accepted.
    view = (View) finder.findRequiredView(source, R.id.view_line_advisory, "field 'viewLineAdvisory'");
    target.viewLineAdvisory = view;
    view = (View) finder.findRequiredView(source, R.id.layout_similar_question, "field 'layoutSimilarQuestion'");
    target.layoutSimilarQuestion = (LinearLayout) finder.castView(view, R.id.layout_similar_question, "field 'layoutSimilarQuestion'");
  }

  /**
   * Clears every bound field so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.helpAndSupportLlManualOperation = null;
    target.helpAndSupportTvQuestion = null;
    target.helpAndSupportTvAnswer = null;
    target.layoutAdvisoryHistory = null;
    target.viewLineAdvisory = null;
    target.layoutSimilarQuestion = null;
  }
}
