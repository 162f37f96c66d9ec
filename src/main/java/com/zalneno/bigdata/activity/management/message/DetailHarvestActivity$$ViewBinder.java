/*
 * Binds the nine views of the harvest detail screen onto DetailHarvestActivity. Each view is
 * looked up by resource id in the source and cast to the field's type, and unbind releases them
 * again. A missing id, or a view of the wrong type, stops binding with an error naming the quoted
 * field, so every id here must exist in the layout the activity sets.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailHarvestActivity$$ViewBinder<T extends DetailHarvestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * In every pair the lookup comes before the cast, reusing one local view. The cast result is
   * assigned directly, relying on the field's declared type.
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
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_packaging_type, "field 'tvPackagingType'");
    target.tvPackagingType = finder.castView(view, R.id.tv_packaging_type, "field 'tvPackagingType'");
    view = finder.findRequiredView(source, R.id.tv_batch, "field 'tvBatch'");
    target.tvBatch = finder.castView(view, R.id.tv_batch, "field 'tvBatch'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
  }

  /**
   * Nulls the same nine fields that bind set, so the target drops its view references.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.tvNumArea = null;
    target.tvWeight = null;
    target.tvPackagingType = null;
    target.tvBatch = null;
    target.tvMember = null;
    target.layoutTel = null;
  }
}
