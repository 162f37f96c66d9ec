/*
 * Binds five views of the production detail screen to a StandardProductionDetailActivity by
 * resource id: the plan name text, the tappable top selector, the tab strip, the pager and the
 * validity text. No click listeners are set here, because the activity attaches its own. unbind
 * nulls the same five fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class StandardProductionDetailActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.StandardProductionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks any of these ids stops the bind at that
    // view.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layout_top_select, "field 'layoutTopSelect'");
    target.layoutTopSelect = finder.castView(view, R.id.layout_top_select, "field 'layoutTopSelect'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.layoutTopSelect = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTime = null;
  }
}
