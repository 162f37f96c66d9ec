/*
 * Connects RealTimePriceTabActivity's tab strip, add image, ViewPager and update-time label to its
 * fields by resource id. Clicks on the tab strip and the add image both go to the activity's
 * onViewClicked. bind must run before the activity reads those fields, and unbind sets all four
 * back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * >Auto-generated file. Do not modify.
 */
public class RealTimePriceTabActivity$$ViewBinder<T extends RealTimePriceTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so each of these ids must exist in activity_realtime_price_tab.
    view = finder.findRequiredView(source, R.id.tab, "field 'tab' and method 'onViewClicked'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    // The debouncing listener filters out rapid repeated taps before they reach onViewClicked,
    // which then tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = finder.castView(view, R.id.image_add, "field 'imageAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_tv_update_time, "field 'tabTvUpdateTime'");
    target.tabTvUpdateTime = finder.castView(view, R.id.tab_tv_update_time, "field 'tabTvUpdateTime'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any code that reads these fields gets null.
    target.tab = null;
    target.imageAdd = null;
    target.viewPager = null;
    target.tabTvUpdateTime = null;
  }
}
