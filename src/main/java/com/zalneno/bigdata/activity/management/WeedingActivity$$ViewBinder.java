/*
 * Connects WeedingActivity's layout to its fields and click handler. bind looks up each required
 * view by id in source and casts it into the matching field of target. It also attaches debouncing
 * click listeners to the date, name, land and save views, and each of these listeners forwards to
 * target.onViewClicked. unbind clears the six view fields again.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class WeedingActivity$$ViewBinder<T extends WeedingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from source, so every field assigned here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_land, "field 'tvLand'");
    target.tvLand = finder.castView(view, R.id.tv_land, "field 'tvLand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_num_area, "field 'etNumArea'");
    target.etNumArea = finder.castView(view, R.id.et_num_area, "field 'etNumArea'");
    view = finder.findRequiredView(source, R.id.et_num_people, "field 'etNumPeople'");
    target.etNumPeople = finder.castView(view, R.id.et_num_people, "field 'etNumPeople'");
    view = finder.findRequiredView(source, R.id.et_member, "field 'etMember'");
    target.etMember = finder.castView(view, R.id.et_member, "field 'etMember'");
    // The four clickable layouts get no field of their own. view is reused only to attach the
    // listener, and all four share one handler on the target that dispatches on the clicked id.
    view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the next
    // main-thread pass, so clicks in that short window never reach onViewClicked.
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
    view = finder.findRequiredView(source, R.id.layout_land, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvLand = null;
    target.tvName = null;
    target.etNumArea = null;
    target.etNumPeople = null;
    target.etMember = null;
  }
}
