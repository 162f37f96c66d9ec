/*
 * Connects the forecast screen's widgets and clicks to an activity instance. bind looks up
 * fourteen views in the source by resource id, casts each one to its field type and stores it on
 * the target. It then attaches a debouncing click listener to five clickable views, and each
 * listener passes the clicked view to target.onViewClicked, which switches on the view id. unbind
 * nulls those same fourteen fields, so the target must not use them after unbinding.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import com.zalneno.bigdata.R;

public class ProductionForecastActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.management.ProductionForecastActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description when an id is absent from the source, so
   * every id listed here must exist in the inflated layout. castView likewise reports a type
   * mismatch using the same description.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
    view = finder.findRequiredView(source, R.id.rb_area, "field 'rbArea'");
    target.rbArea = finder.castView(view, R.id.rb_area, "field 'rbArea'");
    view = finder.findRequiredView(source, R.id.rb_order, "field 'rbOrder'");
    target.rbOrder = finder.castView(view, R.id.rb_order, "field 'rbOrder'");
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'rgSort'");
    target.rgSort = finder.castView(view, R.id.rg_sort, "field 'rgSort'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_seed_dosage, "field 'tvSeedDosage'");
    target.tvSeedDosage = finder.castView(view, R.id.tv_seed_dosage, "field 'tvSeedDosage'");
    view = finder.findRequiredView(source, R.id.tv_type_fertilizer, "field 'tvTypeFertilizer'");
    target.tvTypeFertilizer = finder.castView(view, R.id.tv_type_fertilizer, "field 'tvTypeFertilizer'");
    view = finder.findRequiredView(source, R.id.tv_fertilizer_dosage, "field 'tvFertilizerDosage'");
    target.tvFertilizerDosage = finder.castView(view, R.id.tv_fertilizer_dosage, "field 'tvFertilizerDosage'");
    view = finder.findRequiredView(source, R.id.tv_type_pesticide, "field 'tvTypePesticide'");
    target.tvTypePesticide = finder.castView(view, R.id.tv_type_pesticide, "field 'tvTypePesticide'");
    view = finder.findRequiredView(source, R.id.tv_pesticide_dosage, "field 'tvPesticideDosage'");
    target.tvPesticideDosage = finder.castView(view, R.id.tv_pesticide_dosage, "field 'tvPesticideDosage'");
    // The five click bindings share one handler method. The debouncing listener drops a click that
    // arrives before the previous one has been handled, so a quick double tap runs onViewClicked
    // only once.
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_variety, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_type_fertilizer, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_type_pesticide, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This is the submit button. Its click runs the input checks and then the forecast request in
    // the activity.
    view = finder.findRequiredView(source, R.id.bt_result, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners attached in bind are not
   * detached here.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvName = null;
    target.etNum = null;
    target.etWeight = null;
    target.tvVariety = null;
    target.rbArea = null;
    target.rbOrder = null;
    target.rgSort = null;
    target.tvWeight = null;
    target.tvSeedDosage = null;
    target.tvTypeFertilizer = null;
    target.tvFertilizerDosage = null;
    target.tvTypePesticide = null;
    target.tvPesticideDosage = null;
  }
}
