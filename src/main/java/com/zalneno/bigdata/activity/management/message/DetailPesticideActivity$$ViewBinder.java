/*
 * Connects DetailPesticideActivity's eight view fields to its layout, and later releases them.
 * bind looks up each id under source through the Finder and casts the view to the field's type.
 * unbind sets the same eight fields back to null. Both methods must list the same fields, and each
 * field must exist on the activity with a matching view type.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailPesticideActivity$$ViewBinder<T extends DetailPesticideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id or a view of the wrong type makes the Finder fail at
   * that line, and the quoted field text names that view in the error. Binding therefore stops at
   * the first bad view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num_area, "field 'tvNumArea'");
    target.tvNumArea = finder.castView(view, R.id.tv_num_area, "field 'tvNumArea'");
    view = finder.findRequiredView(source, R.id.tv_dosage_unit, "field 'tvDosageUnit'");
    target.tvDosageUnit = finder.castView(view, R.id.tv_dosage_unit, "field 'tvDosageUnit'");
    view = finder.findRequiredView(source, R.id.tv_dosage, "field 'tvDosage'");
    target.tvDosage = finder.castView(view, R.id.tv_dosage, "field 'tvDosage'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
  }

  /**
   * Clearing the references lets the views be freed with their layout. After this runs, the fields
   * are null and the activity must not touch them.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.tvNumArea = null;
    target.tvDosageUnit = null;
    target.tvDosage = null;
    target.tvMember = null;
    target.layoutTel = null;
  }
}
