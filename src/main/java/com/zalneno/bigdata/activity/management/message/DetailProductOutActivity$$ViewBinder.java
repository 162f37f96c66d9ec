/*
 * Connects DetailProductOutActivity's nine view fields, including layoutTel and tvPrice, to the
 * layout, and later releases them. bind looks up each id in source and casts it to the field's
 * type. unbind nulls the same nine fields, so the two methods have to be kept in step with the
 * activity's declarations.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailProductOutActivity$$ViewBinder<T extends DetailProductOutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. A missing id or a mismatched widget type throws at that lookup, and
   * the quoted field name identifies which one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_batch, "field 'tvBatch'");
    target.tvBatch = finder.castView(view, R.id.tv_batch, "field 'tvBatch'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * Leaves the activity without view references. Nothing may call setText on these fields
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvName = null;
    target.tvVariety = null;
    target.tvNum = null;
    target.tvWeight = null;
    target.tvBatch = null;
    target.tvTotal = null;
    target.layoutTel = null;
    target.tvPrice = null;
  }
}
