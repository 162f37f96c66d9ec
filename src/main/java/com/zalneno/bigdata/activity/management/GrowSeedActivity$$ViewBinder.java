/*
 * Connects GrowSeedActivity's layout to its fields and click handler, in the form ButterKnife
 * expects of a ViewBinder. bind looks up eleven required views by resource id, casts each to
 * TextView or EditText and stores it straight in the target's package-visible fields. It then
 * attaches click listeners to six container and button views, all of which call the same
 * onViewClicked, and that method tells them apart by view id. unbind clears the eleven view fields
 * again.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class GrowSeedActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.management.GrowSeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is used only until the next
    // findRequiredView overwrites it.
    View view;
    // The quoted text only names the binding in the finder's error when the id is absent from
    // source; a missing required view stops bind at that point, leaving the later fields and
    // listeners unset.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.<TextView>castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.<TextView>castView(view, R.id.tv_land, "field 'tvLand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.<TextView>castView(view, R.id.tv_variety, "field 'tvVariety'");
    view = finder.findRequiredView(source, R.id.et_num_bags, "field 'etNumBags'");
    target.etNumBags = finder.<EditText>castView(view, R.id.et_num_bags, "field 'etNumBags'");
    view = finder.findRequiredView(source, R.id.et_num_hole, "field 'etNumHole'");
    target.etNumHole = finder.<EditText>castView(view, R.id.et_num_hole, "field 'etNumHole'");
    view = finder.findRequiredView(source, R.id.et_num_grow, "field 'etNumGrow'");
    target.etNumGrow = finder.<EditText>castView(view, R.id.et_num_grow, "field 'etNumGrow'");
    view = finder.findRequiredView(source, R.id.et_num_people, "field 'etNumPeople'");
    target.etNumPeople = finder.<EditText>castView(view, R.id.et_num_people, "field 'etNumPeople'");
    view = finder.findRequiredView(source, R.id.et_work_time, "field 'etWorkTime'");
    target.etWorkTime = finder.<EditText>castView(view, R.id.et_work_time, "field 'etWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_grow_time, "field 'tvGrowTime'");
    target.tvGrowTime = finder.<TextView>castView(view, R.id.tv_grow_time, "field 'tvGrowTime'");
    view = finder.findRequiredView(source, R.id.et_member, "field 'etMember'");
    target.etMember = finder.<EditText>castView(view, R.id.et_member, "field 'etMember'");
    // Clicks go through DebouncingOnClickListener, which ignores a click that follows too closely
    // on an earlier one, so a quick double tap on the save button does not start two requests.
    view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_variety, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_land, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_grow_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button shares the same handler; onViewClicked sends it to save() by its id.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the six click listeners stay attached to their views, each
   * still holding target, until those views are released.
   */
  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.tvVariety = null;
    target.etNumBags = null;
    target.etNumHole = null;
    target.etNumGrow = null;
    target.etNumPeople = null;
    target.etWorkTime = null;
    target.tvGrowTime = null;
    target.etMember = null;
  }
}
