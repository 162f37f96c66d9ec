/*
 * Binds the seven view fields of HelpAndSupportActivity to the views in the given source, looked
 * up by resource id, and clears them again on unbind. bind looks up each required view and casts
 * it to its field's type. unbind sets every field back to null so the activity no longer holds its
 * views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class HelpAndSupportActivity$$ViewBinder<T extends HelpAndSupportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // each id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.help_and_support_ll_manual_operation, "field 'helpAndSupportLlManualOperation'");
    target.helpAndSupportLlManualOperation = finder.castView(view, R.id.help_and_support_ll_manual_operation, "field 'helpAndSupportLlManualOperation'");
    view = finder.findRequiredView(source, R.id.help_and_support_tv_question, "field 'helpAndSupportTvQuestion'");
    target.helpAndSupportTvQuestion = finder.castView(view, R.id.help_and_support_tv_question, "field 'helpAndSupportTvQuestion'");
    view = finder.findRequiredView(source, R.id.help_and_support_tv_answer, "field 'helpAndSupportTvAnswer'");
    target.helpAndSupportTvAnswer = finder.castView(view, R.id.help_and_support_tv_answer, "field 'helpAndSupportTvAnswer'");
    view = finder.findRequiredView(source, R.id.layout_advisory_history, "field 'layoutAdvisoryHistory'");
    target.layoutAdvisoryHistory = finder.castView(view, R.id.layout_advisory_history, "field 'layoutAdvisoryHistory'");
    view = finder.findRequiredView(source, R.id.view_line_advisory, "field 'viewLineAdvisory'");
    // viewLineAdvisory is declared as a plain View, so the found view is assigned without
    // castView.
    target.viewLineAdvisory = view;
    view = finder.findRequiredView(source, R.id.layout_similar_question, "field 'layoutSimilarQuestion'");
    target.layoutSimilarQuestion = finder.castView(view, R.id.layout_similar_question, "field 'layoutSimilarQuestion'");
  }

  @Override public void unbind(T target) {
    // unbind clears the same seven fields that bind set; a field added to bind needs a matching
    // line here.
    target.recyclerView = null;
    target.helpAndSupportLlManualOperation = null;
    target.helpAndSupportTvQuestion = null;
    target.helpAndSupportTvAnswer = null;
    target.layoutAdvisoryHistory = null;
    target.viewLineAdvisory = null;
    target.layoutSimilarQuestion = null;
  }
}
