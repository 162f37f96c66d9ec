/*
 * Binds the eight views of the expert detail screen to fields of its activity. bind looks up each
 * view by id in the source, casts it to the declared field type (avatar image, plain texts, HTML
 * texts, list, rating bar) and assigns it. unbind sets the same fields back to null. No click
 * listeners are attached here; the activity sets them itself in addListener.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AgriculturalExpertsDetailsActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AgriculturalExpertsDetailsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description rather than leave the
    // field null, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.expert_details_iv_expert_avatar, "field 'expertDetailsIvExpertAvatar'");
    target.expertDetailsIvExpertAvatar = finder.castView(view, R.id.expert_details_iv_expert_avatar, "field 'expertDetailsIvExpertAvatar'");
    view = finder.findRequiredView(source, R.id.expert_details_tv_expert_titles, "field 'expertDetailsTvExpertTitles'");
    target.expertDetailsTvExpertTitles = finder.castView(view, R.id.expert_details_tv_expert_titles, "field 'expertDetailsTvExpertTitles'");
    view = finder.findRequiredView(source, R.id.expert_details_tv_expert_name, "field 'expertDetailsTvExpertName'");
    target.expertDetailsTvExpertName = finder.castView(view, R.id.expert_details_tv_expert_name, "field 'expertDetailsTvExpertName'");
    view = finder.findRequiredView(source, R.id.expert_details_tv_research_direction, "field 'expertDetailsTvResearchDirection'");
    target.expertDetailsTvResearchDirection = finder.castView(view, R.id.expert_details_tv_research_direction, "field 'expertDetailsTvResearchDirection'");
    view = finder.findRequiredView(source, R.id.expert_details_tv_research_result, "field 'expertDetailsTvResearchResult'");
    target.expertDetailsTvResearchResult = finder.castView(view, R.id.expert_details_tv_research_result, "field 'expertDetailsTvResearchResult'");
    view = finder.findRequiredView(source, R.id.expert_details_recyclerView, "field 'expertDetailsRecyclerView'");
    target.expertDetailsRecyclerView = finder.castView(view, R.id.expert_details_recyclerView, "field 'expertDetailsRecyclerView'");
    view = finder.findRequiredView(source, R.id.expert_details_ratingbar, "field 'expertDetailsRatingbar'");
    target.expertDetailsRatingbar = finder.castView(view, R.id.expert_details_ratingbar, "field 'expertDetailsRatingbar'");
    // The consultation view's field name does not follow its id. Listeners on it are set by the
    // activity, not here.
    view = finder.findRequiredView(source, R.id.expert_details_consultation, "field 'ivConsultation'");
    target.ivConsultation = finder.castView(view, R.id.expert_details_consultation, "field 'ivConsultation'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released after unbind; it does not detach the
    // listeners the activity set.
    target.expertDetailsIvExpertAvatar = null;
    target.expertDetailsTvExpertTitles = null;
    target.expertDetailsTvExpertName = null;
    target.expertDetailsTvResearchDirection = null;
    target.expertDetailsTvResearchResult = null;
    target.expertDetailsRecyclerView = null;
    target.expertDetailsRatingbar = null;
    target.ivConsultation = null;
  }
}
