/*
 * Connects RealTimePriceTabV2Activity's pager, update-time label, two "more" images, second-level
 * tab strip and first-level RecyclerView to its fields by resource id. Only more and more2 get
 * click listeners, and both go to onViewClicked, which tells them apart by id. bind must run
 * before the activity uses these views, and unbind sets all six back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * >Auto-generated file. Do not modify.
 */
public class RealTimePriceTabV2Activity$$ViewBinder<T extends RealTimePriceTabV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from
    // activity_realtime_price_tab_v2.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_tv_update_time, "field 'tabTvUpdateTime'");
    target.tabTvUpdateTime = finder.castView(view, R.id.tab_tv_update_time, "field 'tabTvUpdateTime'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tab2 is bound as a field only; its tab clicks are handled by its own ViewPager link, not
    // here.
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.more2, "field 'more2' and method 'onViewClicked'");
    target.more2 = finder.castView(view, R.id.more2, "field 'more2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabTvUpdateTime = null;
    target.more = null;
    target.tab2 = null;
    target.more2 = null;
    target.recyclerView = null;
  }
}
