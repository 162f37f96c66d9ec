/*
 * Wires DetailFarmProductActivity's seven views into its fields. bind finds each view by id in
 * source and casts it to the field's type, and unbind clears all seven. No click listeners are set
 * here; the phone row gets its listener from the activity itself.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailFarmProductActivity$$ViewBinder<T extends DetailFarmProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    // layoutTel is bound only as a field, so the activity can attach its own listener to it in
    // addListener.
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
  }

  /**
   * Clearing the fields drops the view references, so the activity must not touch them again until
   * bind runs.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvName = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.layoutTel = null;
  }
}
