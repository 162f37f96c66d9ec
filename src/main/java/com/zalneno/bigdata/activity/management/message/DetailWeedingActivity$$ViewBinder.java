/*
 * Connects the weeding detail layout's seven views to DetailWeedingActivity's fields and releases
 * them again. bind does a required lookup for each id, which fails with an error built from the
 * quoted field description when the layout lacks that id. It then casts the view to the declared
 * field type.
 */
package com.zalneno.bigdata.activity.management.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class DetailWeedingActivity$$ViewBinder<T extends DetailWeedingActivity> implements ButterKnife.ViewBinder<T> {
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
    // tv_num_people is bound only in this binder among the three detail screens; the activity puts
    // the people count there.
    view = finder.findRequiredView(source, R.id.tv_num_people, "field 'tvNumPeople'");
    target.tvNumPeople = finder.castView(view, R.id.tv_num_people, "field 'tvNumPeople'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.castView(view, R.id.layout_tel, "field 'layoutTel'");
  }

  /**
   * unbind nulls the same seven fields that bind set, so the two lists must be kept in step when a
   * view is added.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.tvNumArea = null;
    target.tvNumPeople = null;
    target.tvMember = null;
    target.layoutTel = null;
  }
}
