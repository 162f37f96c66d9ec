/*
 * Connects the harvest screen's views to its fields and routes its clicks. bind looks up each
 * required view by id in the source and casts it into the matching field of the target. Clicks on
 * the date, crop and land rows and on the save button all go to the target's single onViewClicked,
 * which tells them apart by view id. unbind clears the view fields again, so the target may only
 * touch them between bind and unbind.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class HarvestActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.management.HarvestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout. castView fails the same way when the view is not of the field's type, so a layout
    // change breaks here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_num_area, "field 'etNumArea'");
    target.etNumArea = finder.castView(view, R.id.et_num_area, "field 'etNumArea'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.et_packaging_type, "field 'etPackagingType'");
    target.etPackagingType = finder.castView(view, R.id.et_packaging_type, "field 'etPackagingType'");
    view = finder.findRequiredView(source, R.id.et_batch, "field 'etBatch'");
    target.etBatch = finder.castView(view, R.id.et_batch, "field 'etBatch'");
    view = finder.findRequiredView(source, R.id.et_member, "field 'etMember'");
    target.etMember = finder.castView(view, R.id.et_member, "field 'etMember'");
    view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap does not open a picker twice or post the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_land, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listeners set in bind stay on their views.
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.etNumArea = null;
    target.etWeight = null;
    target.etPackagingType = null;
    target.etBatch = null;
    target.etMember = null;
  }
}
