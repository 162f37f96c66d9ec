/*
 * Binds the eight view fields of EcardConsultDetailsActivity to views found by id in the source,
 * and clears them again on unbind. For each field, bind first resolves the id with
 * findRequiredView and then casts the view to the field's type. unbind nulls the same eight
 * fields, so the activity stops holding its views. No click listeners are attached, because the
 * details screen only displays data.
 */
package com.zalneno.bigdata.activity.ecardConsult;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.lzy.ninegrid.NineGridView;

public class EcardConsultDetailsActivity$$ViewBinder<T extends EcardConsultDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what ButterKnife puts in its error when the id is missing from the
    // layout, so each id listed here must exist in activity_ecard_consult_details.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'nineGrid'");
    target.nineGrid = finder.castView(view, R.id.nineGrid, "field 'nineGrid'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_rep_time, "field 'tvRepTime'");
    target.tvRepTime = finder.castView(view, R.id.tv_rep_time, "field 'tvRepTime'");
    view = finder.findRequiredView(source, R.id.nineGrid_rep, "field 'nineGridRep'");
    target.nineGridRep = finder.castView(view, R.id.nineGrid_rep, "field 'nineGridRep'");
  }

  /**
   * Only the field references are cleared here. The views themselves and any adapters already set
   * on the grids are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.nineGrid = null;
    target.tvReply = null;
    target.tvName = null;
    target.tvRepTime = null;
    target.nineGridRep = null;
  }
}
