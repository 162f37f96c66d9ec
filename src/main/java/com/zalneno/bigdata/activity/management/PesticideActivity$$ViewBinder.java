/*
 * Connects the pesticide form's layout views to the fields of PesticideActivity and sends its
 * clickable areas to one click method. bind looks up each view by id in the given source, casts it
 * to the field's declared type and stores it on the target. It then attaches debouncing click
 * listeners to the date, name and land rows and to the save button. All four call
 * target.onViewClicked, which switches on the view id. unbind clears the stored field references.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class PesticideActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.management.PesticideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, so every one of these ids must
    // exist in the layout that is bound.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    // castView converts to the field's own type, so the field types must match the widgets in the
    // layout.
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_num_area, "field 'etNumArea'");
    target.etNumArea = finder.castView(view, R.id.et_num_area, "field 'etNumArea'");
    view = finder.findRequiredView(source, R.id.et_dosage, "field 'etDosage'");
    target.etDosage = finder.castView(view, R.id.et_dosage, "field 'etDosage'");
    view = finder.findRequiredView(source, R.id.et_member, "field 'etMember'");
    target.etMember = finder.castView(view, R.id.et_member, "field 'etMember'");
    view = finder.findRequiredView(source, R.id.tv_dosage, "field 'tvDosage'");
    target.tvDosage = finder.castView(view, R.id.tv_dosage, "field 'tvDosage'");
    // The string names the target method only for error messages when the view cannot be found.
    view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_land, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views and still point
   * at the target.
   */
  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.etNumArea = null;
    target.etDosage = null;
    target.etMember = null;
    target.tvDosage = null;
  }
}
