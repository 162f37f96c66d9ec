/*
 * Binds FarmingStatisticsActivity's views for ButterKnife. bind looks up each view by resource id
 * in source and casts it into the target's field. For the two date layouts, the crop and operation
 * layouts and the search button, it also installs a click listener that forwards to
 * target.onViewClicked, which branches on the clicked view's id. unbind nulls every field so the
 * activity stops referencing its views after release.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class FarmingStatisticsActivity$$ViewBinder<T extends FarmingStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup, so each setOnClickListener must run right after its
   * own findRequiredView and before view is reassigned. findRequiredView fails with the given
   * description string if the id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart'");
    target.tvDateStart = finder.castView(view, R.id.tv_date_start, "field 'tvDateStart'");
    view = finder.findRequiredView(source, R.id.layout_date_start, "field 'layoutDateStart' and method 'onViewClicked'");
    target.layoutDateStart = finder.castView(view, R.id.layout_date_start, "field 'layoutDateStart'");
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one. All five
    // listeners call the same onViewClicked, so the id of p0 alone decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd'");
    target.tvDateEnd = finder.castView(view, R.id.tv_date_end, "field 'tvDateEnd'");
    view = finder.findRequiredView(source, R.id.layout_date_end, "field 'layoutDateEnd' and method 'onViewClicked'");
    target.layoutDateEnd = finder.castView(view, R.id.layout_date_end, "field 'layoutDateEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and group get no listener here, because the activity attaches its own
    // checked-change listener in addListener.
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_operation, "field 'tvOperation'");
    target.tvOperation = finder.castView(view, R.id.tv_operation, "field 'tvOperation'");
    view = finder.findRequiredView(source, R.id.layout_operation, "field 'layoutOperation' and method 'onViewClicked'");
    target.layoutOperation = finder.castView(view, R.id.layout_operation, "field 'layoutOperation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its label, the search button does not search directly; onViewClicked routes the
    // R.id.bt_search id to search().
    view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    target.btSearch = finder.castView(view, R.id.bt_search, "field 'btSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutSearch is only bound, not clickable; the activity fills it with result rows.
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
  }

  /**
   * These are the same thirteen fields assigned in bind, and any field added there needs a
   * matching null here.
   */
  @Override public void unbind(T target) {
    target.tvDateStart = null;
    target.layoutDateStart = null;
    target.tvDateEnd = null;
    target.layoutDateEnd = null;
    target.rb1 = null;
    target.rb2 = null;
    target.radioGroup = null;
    target.tvName = null;
    target.layoutName = null;
    target.tvOperation = null;
    target.layoutOperation = null;
    target.btSearch = null;
    target.layoutSearch = null;
  }
}
