/*
 * Connects AddOutInActivity to its layout. bind looks up fourteen views by id, casts each to its
 * field's type and stores it on the target. It then attaches one click listener to each of the
 * date, name and type rows and to the save button, and all four forward to target.onViewClicked.
 * Any id missing from the source makes findRequiredView fail with the quoted field or method
 * description. unbind clears only the fourteen view fields; the four click listeners stay attached
 * to their views.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class AddOutInActivity$$ViewBinder<T extends AddOutInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup, so each field is assigned right after
    // its own findRequiredView, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.et_total, "field 'etTotal'");
    target.etTotal = finder.castView(view, R.id.et_total, "field 'etTotal'");
    view = finder.findRequiredView(source, R.id.rb_fertilizer, "field 'rbFertilizer'");
    target.rbFertilizer = finder.castView(view, R.id.rb_fertilizer, "field 'rbFertilizer'");
    view = finder.findRequiredView(source, R.id.rb_pesticide, "field 'rbPesticide'");
    target.rbPesticide = finder.castView(view, R.id.rb_pesticide, "field 'rbPesticide'");
    // rgSort and rgStatus are bound as groups because the activity listens for checked changes on
    // the groups rather than on single buttons.
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'rgSort'");
    target.rgSort = finder.castView(view, R.id.rg_sort, "field 'rgSort'");
    view = finder.findRequiredView(source, R.id.rb_in, "field 'rbIn'");
    target.rbIn = finder.castView(view, R.id.rb_in, "field 'rbIn'");
    view = finder.findRequiredView(source, R.id.rb_out, "field 'rbOut'");
    target.rbOut = finder.castView(view, R.id.rb_out, "field 'rbOut'");
    view = finder.findRequiredView(source, R.id.rg_status, "field 'rgStatus'");
    target.rgStatus = finder.castView(view, R.id.rg_status, "field 'rgStatus'");
    // layoutTotal is the row that the activity shows or hides when the in/out choice changes.
    view = finder.findRequiredView(source, R.id.layout_total, "field 'layoutTotal'");
    target.layoutTotal = finder.castView(view, R.id.layout_total, "field 'layoutTotal'");
    view = finder.findRequiredView(source, R.id.tv_weight_unit, "field 'tvWeightUnit'");
    target.tvWeightUnit = finder.castView(view, R.id.tv_weight_unit, "field 'tvWeightUnit'");
    // The row views have no fields; they are looked up only to attach a listener. The description
    // names the method, so a missing id is reported against onViewClicked.
    view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_type, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The save button shares onViewClicked with the rows, and the activity tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvName = null;
    target.tvType = null;
    target.etNum = null;
    target.etWeight = null;
    target.etTotal = null;
    target.rbFertilizer = null;
    target.rbPesticide = null;
    target.rgSort = null;
    target.rbIn = null;
    target.rbOut = null;
    target.rgStatus = null;
    target.layoutTotal = null;
    target.tvWeightUnit = null;
  }
}
