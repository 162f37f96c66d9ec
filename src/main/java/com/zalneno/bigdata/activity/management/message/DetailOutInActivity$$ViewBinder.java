/*
 * Binds the thirteen views of the stock in and out detail screen onto DetailOutInActivity. The
 * text views, four radio buttons and two layouts are each found by resource id in the source, cast
 * to the field's type and stored, and unbind clears them. findRequiredView and castView stop
 * binding with an error quoting the field when an id is absent or the view has another type. So in
 * the layout, rbFertilizer must be a RadioButton and layoutTotal a RelativeLayout.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailOutInActivity$$ViewBinder<T extends DetailOutInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The radio buttons are bound the same way as the text views; the activity only sets their
    // checked state from the detail.
    view = finder.findRequiredView(source, R.id.rb_fertilizer, "field 'rbFertilizer'");
    target.rbFertilizer = finder.castView(view, R.id.rb_fertilizer, "field 'rbFertilizer'");
    view = finder.findRequiredView(source, R.id.rb_pesticide, "field 'rbPesticide'");
    target.rbPesticide = finder.castView(view, R.id.rb_pesticide, "field 'rbPesticide'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_weight_unit, "field 'tvWeightUnit'");
    target.tvWeightUnit = finder.castView(view, R.id.tv_weight_unit, "field 'tvWeightUnit'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rb_in, "field 'rbIn'");
    target.rbIn = finder.castView(view, R.id.rb_in, "field 'rbIn'");
    view = finder.findRequiredView(source, R.id.rb_out, "field 'rbOut'");
    target.rbOut = finder.castView(view, R.id.rb_out, "field 'rbOut'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
    // layoutTotal is bound last, and its view must be a RelativeLayout to match the field declared
    // on the activity.
    view = finder.findRequiredView(source, R.id.layout_total, "field 'layoutTotal'");
    target.layoutTotal = finder.castView(view, R.id.layout_total, "field 'layoutTotal'");
  }

  /**
   * Drops every reference that bind stored, in the same order, so none of the thirteen views stays
   * held after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.rbFertilizer = null;
    target.rbPesticide = null;
    target.tvName = null;
    target.tvWeightUnit = null;
    target.tvWeight = null;
    target.tvType = null;
    target.tvNum = null;
    target.rbIn = null;
    target.rbOut = null;
    target.tvTotal = null;
    target.layoutTel = null;
    target.layoutTotal = null;
  }
}
