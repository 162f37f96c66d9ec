/*
 * Connects the nine views of the watering detail layout (text views, two radio buttons and the
 * phone row) to DetailWateringActivity's fields, and clears them on unbind. Each id goes through a
 * required lookup, which fails with an error naming the field when the id is missing. The view is
 * then cast to the field's type.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailWateringActivity$$ViewBinder<T extends DetailWateringActivity> implements ButterKnife.ViewBinder<T> {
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
    // The two radio buttons are bound as separate fields, so the activity can check either one
    // according to the response's water type.
    view = finder.findRequiredView(source, R.id.rb_watering, "field 'rbWatering'");
    target.rbWatering = finder.castView(view, R.id.rb_watering, "field 'rbWatering'");
    view = finder.findRequiredView(source, R.id.rb_fertilizer, "field 'rbFertilizer'");
    target.rbFertilizer = finder.castView(view, R.id.rb_fertilizer, "field 'rbFertilizer'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
  }

  /**
   * Setting all nine fields to null drops the view references held by the activity after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.tvNumArea = null;
    target.rbWatering = null;
    target.rbFertilizer = null;
    target.tvWorkTime = null;
    target.tvMember = null;
    target.layoutTel = null;
  }
}
