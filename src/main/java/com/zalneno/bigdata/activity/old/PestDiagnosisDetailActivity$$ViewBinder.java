/*
 * Binds the pest diagnosis detail screen's view fields to the views with matching resource ids in
 * the given source, and clears them again. bind looks up each required view, casts it to the
 * field's declared type and stores it on the target. It also routes clicks on the chat icon and
 * the expert layout to the target's onClick through debouncing listeners. unbind sets every field
 * that bind assigned back to null, so the target no longer holds the views once it has been
 * unbound.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The type bound on T lets bind write the activity's package-private view fields directly.
 */
public class PestDiagnosisDetailActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.PestDiagnosisDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup, because each view is stored on the target
    // right after it is found.
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_name, "field 'diagnosisDetailTvName'");
    // castView converts the found view to the field's type, and a view of another type fails here
    // with the same field name in the message.
    target.diagnosisDetailTvName = finder.castView(view, R.id.diagnosis_detail_tv_name, "field 'diagnosisDetailTvName'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_banner, "field 'diagnosisDetailBanner'");
    target.diagnosisDetailBanner = finder.castView(view, R.id.diagnosis_detail_banner, "field 'diagnosisDetailBanner'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_intro, "field 'diagnosisDetailTvIntro'");
    target.diagnosisDetailTvIntro = finder.castView(view, R.id.diagnosis_detail_tv_intro, "field 'diagnosisDetailTvIntro'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_damage, "field 'diagnosisDetailTvDamage'");
    target.diagnosisDetailTvDamage = finder.castView(view, R.id.diagnosis_detail_tv_damage, "field 'diagnosisDetailTvDamage'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_pathogen, "field 'diagnosisDetailTvPathogen'");
    target.diagnosisDetailTvPathogen = finder.castView(view, R.id.diagnosis_detail_tv_pathogen, "field 'diagnosisDetailTvPathogen'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_cycle, "field 'diagnosisDetailTvCycle'");
    target.diagnosisDetailTvCycle = finder.castView(view, R.id.diagnosis_detail_tv_cycle, "field 'diagnosisDetailTvCycle'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_factor, "field 'diagnosisDetailTvFactor'");
    target.diagnosisDetailTvFactor = finder.castView(view, R.id.diagnosis_detail_tv_factor, "field 'diagnosisDetailTvFactor'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_method, "field 'diagnosisDetailTvMethod'");
    target.diagnosisDetailTvMethod = finder.castView(view, R.id.diagnosis_detail_tv_method, "field 'diagnosisDetailTvMethod'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_sdv_head, "field 'diagnosisDetailSdvHead'");
    target.diagnosisDetailSdvHead = finder.castView(view, R.id.diagnosis_detail_sdv_head, "field 'diagnosisDetailSdvHead'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_expert_name, "field 'diagnosisDetailTvExpertName'");
    target.diagnosisDetailTvExpertName = finder.castView(view, R.id.diagnosis_detail_tv_expert_name, "field 'diagnosisDetailTvExpertName'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_expert_title, "field 'diagnosisDetailTvExpertTitle'");
    target.diagnosisDetailTvExpertTitle = finder.castView(view, R.id.diagnosis_detail_tv_expert_title, "field 'diagnosisDetailTvExpertTitle'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_expert_introduce, "field 'diagnosisDetailTvExpertIntroduce'");
    target.diagnosisDetailTvExpertIntroduce = finder.castView(view, R.id.diagnosis_detail_tv_expert_introduce, "field 'diagnosisDetailTvExpertIntroduce'");
    // The description names both the field and onClick, because a missing view would leave both
    // the field and the click handling unbound.
    view = finder.findRequiredView(source, R.id.diagnosis_detail_iv_chat, "field 'diagnosisDetailIvChat' and method 'onClick'");
    target.diagnosisDetailIvChat = finder.castView(view, R.id.diagnosis_detail_iv_chat, "field 'diagnosisDetailIvChat'");
    // The debouncing listener drops a second tap that arrives before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The activity's onClick only switches on the expert layout id, so a tap on the chat icon
        // reaches it but changes nothing.
        target.onClick(view);
      }
    });
    // Tapping this layout opens the expert consultation screen through the same onClick.
    view = finder.findRequiredView(source, R.id.diagnosis_detail_layout_expert, "field 'diagnosisDetailLayoutExpert' and method 'onClick'");
    target.diagnosisDetailLayoutExpert = finder.castView(view, R.id.diagnosis_detail_layout_expert, "field 'diagnosisDetailLayoutExpert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The pesticide list and the two "no" labels after it are shown or hidden against each other
    // by the activity once data arrives.
    view = finder.findRequiredView(source, R.id.diagnosis_detail_lv_pesticide, "field 'diagnosisDetailLvPesticide'");
    target.diagnosisDetailLvPesticide = finder.castView(view, R.id.diagnosis_detail_lv_pesticide, "field 'diagnosisDetailLvPesticide'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_no_expert, "field 'diagnosisDetailTvNoExpert'");
    target.diagnosisDetailTvNoExpert = finder.castView(view, R.id.diagnosis_detail_tv_no_expert, "field 'diagnosisDetailTvNoExpert'");
    view = finder.findRequiredView(source, R.id.diagnosis_detail_tv_no_pesticide, "field 'diagnosisDetailTvNoPesticide'");
    target.diagnosisDetailTvNoPesticide = finder.castView(view, R.id.diagnosis_detail_tv_no_pesticide, "field 'diagnosisDetailTvNoPesticide'");
  }

  /**
   * Only the fields are cleared, and the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.diagnosisDetailTvName = null;
    target.diagnosisDetailBanner = null;
    target.diagnosisDetailTvIntro = null;
    target.diagnosisDetailTvDamage = null;
    target.diagnosisDetailTvPathogen = null;
    target.diagnosisDetailTvCycle = null;
    target.diagnosisDetailTvFactor = null;
    target.diagnosisDetailTvMethod = null;
    target.diagnosisDetailSdvHead = null;
    target.diagnosisDetailTvExpertName = null;
    target.diagnosisDetailTvExpertTitle = null;
    target.diagnosisDetailTvExpertIntroduce = null;
    target.diagnosisDetailIvChat = null;
    target.diagnosisDetailLayoutExpert = null;
    target.diagnosisDetailLvPesticide = null;
    target.diagnosisDetailTvNoExpert = null;
    target.diagnosisDetailTvNoPesticide = null;
  }
}
