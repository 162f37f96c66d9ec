/*
 * Connects the ten view fields of DetailPlantingActivity to its layout, and later releases them.
 * bind resolves each id under source through the Finder, then casts the view to the declared field
 * type and stores it on target. unbind nulls exactly those ten fields. Adding or removing a view
 * on the activity needs a matching change in both methods.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailPlantingActivity$$ViewBinder<T extends DetailPlantingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only label errors. If an id is absent or the view has the wrong class,
   * the Finder fails at that lookup, and the remaining fields stay unset.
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
    view = finder.findRequiredView(source, R.id.tv_num_area, "field 'tvNumArea'");
    target.tvNumArea = finder.castView(view, R.id.tv_num_area, "field 'tvNumArea'");
    view = finder.findRequiredView(source, R.id.tv_num_people, "field 'tvNumPeople'");
    target.tvNumPeople = finder.castView(view, R.id.tv_num_people, "field 'tvNumPeople'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
  }

  /**
   * After this runs, the activity holds no view references. Any later use of these fields is a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.tvVariety = null;
    target.tvNumArea = null;
    target.tvNumPeople = null;
    target.tvWorkTime = null;
    target.tvNum = null;
    target.tvMember = null;
    target.layoutTel = null;
  }
}
