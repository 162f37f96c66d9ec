/*
 * Wires WateringActivity's form. Nine views are looked up by id and cast into the target's fields.
 * The date, crop and land rows and the save button all send their clicks to the single
 * target.onViewClicked, which tells them apart by view id.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class WateringActivity$$ViewBinder<T extends WateringActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field or method in its message, when the id is
    // absent from the layout, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_num_area, "field 'etNumArea'");
    target.etNumArea = finder.castView(view, R.id.et_num_area, "field 'etNumArea'");
    view = finder.findRequiredView(source, R.id.et_work_time, "field 'etWorkTime'");
    target.etWorkTime = finder.castView(view, R.id.et_work_time, "field 'etWorkTime'");
    view = finder.findRequiredView(source, R.id.et_member, "field 'etMember'");
    target.etMember = finder.castView(view, R.id.et_member, "field 'etMember'");
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'rgSort'");
    target.rgSort = finder.castView(view, R.id.rg_sort, "field 'rgSort'");
    view = finder.findRequiredView(source, R.id.rb_watering, "field 'rbWatering'");
    target.rbWatering = finder.castView(view, R.id.rb_watering, "field 'rbWatering'");
    view = finder.findRequiredView(source, R.id.rb_fertilizer, "field 'rbFertilizer'");
    target.rbFertilizer = finder.castView(view, R.id.rb_fertilizer, "field 'rbFertilizer'");
    view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts after a
    // handled click has run. A quick double tap therefore reaches onViewClicked once and cannot
    // open a picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_land, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared. The click listeners stay on the views and still reference
   * target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.etNumArea = null;
    target.etWorkTime = null;
    target.etMember = null;
    target.rgSort = null;
    target.rbWatering = null;
    target.rbFertilizer = null;
  }
}
