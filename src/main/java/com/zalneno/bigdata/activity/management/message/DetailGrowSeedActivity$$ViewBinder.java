/*
 * Looks up each of the twelve views on the seedling and sowing detail screen by resource id in the
 * source, casts it to the field's declared type and stores it on the target
 * DetailGrowSeedActivity, then clears the same fields on unbind. With ButterKnife,
 * findRequiredView fails when an id is absent from the layout, and castView fails when the view
 * has another type. In both cases binding stops with an error that quotes the field description,
 * so these ids and the activity's layout must stay in step.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailGrowSeedActivity$$ViewBinder<T extends DetailGrowSeedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks the view up first and casts it second, reusing the single local view
   * for every field. The description string is used only for the error text when a lookup or cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
    view = finder.findRequiredView(source, R.id.tv_num_bags, "field 'tvNumBags'");
    target.tvNumBags = finder.castView(view, R.id.tv_num_bags, "field 'tvNumBags'");
    view = finder.findRequiredView(source, R.id.tv_num_hole, "field 'tvNumHole'");
    target.tvNumHole = finder.castView(view, R.id.tv_num_hole, "field 'tvNumHole'");
    view = finder.findRequiredView(source, R.id.tv_num_grow, "field 'tvNumGrow'");
    target.tvNumGrow = finder.castView(view, R.id.tv_num_grow, "field 'tvNumGrow'");
    view = finder.findRequiredView(source, R.id.tv_num_people, "field 'tvNumPeople'");
    target.tvNumPeople = finder.castView(view, R.id.tv_num_people, "field 'tvNumPeople'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_grow_time, "field 'tvGrowTime'");
    target.tvGrowTime = finder.castView(view, R.id.tv_grow_time, "field 'tvGrowTime'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
  }

  /**
   * Nulls every field that bind set, so the target keeps no references to the views after unbind.
   * A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.tvVariety = null;
    target.tvNumBags = null;
    target.tvNumHole = null;
    target.tvNumGrow = null;
    target.tvNumPeople = null;
    target.tvWorkTime = null;
    target.tvGrowTime = null;
    target.tvMember = null;
    target.layoutTel = null;
  }
}
