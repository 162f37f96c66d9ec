/*
 * Binds six views into ShareShopActivity's fields and wires clicks on tvCollect and tvConsultation
 * to target.onViewClicked. Both clicks go through ButterKnife's DebouncingOnClickListener, which
 * ignores further clicks arriving in quick succession. Because both views share one method,
 * onViewClicked tells them apart by view id. unbind nulls the six fields but does not remove the
 * click listeners from the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privedor.dachshundtablayout.DachshundTabLayout;

public class ShareShopActivity$$ViewBinder<T extends ShareShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'sdvHead'");
    target.sdvHead = finder.castView(view, R.id.sdv_head, "field 'sdvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The same lookup serves both the field assignment and the click listener below, so the view
    // must exist and have the expected type.
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    // The listener calls the activity's onViewClicked with the clicked view, which switches on
    // R.id.tv_collect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = finder.castView(view, R.id.tv_consultation, "field 'tvConsultation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Only the six fields are cleared. The listeners set in bind stay on the views and still refer
   * to target.
   */
  @Override public void unbind(T target) {
    target.sdvHead = null;
    target.tvName = null;
    target.tvCollect = null;
    target.tvConsultation = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
