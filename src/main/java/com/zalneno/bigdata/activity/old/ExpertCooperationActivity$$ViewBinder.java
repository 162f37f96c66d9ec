/*
 * Connects the views of the expert cooperation screen to the activity's fields and sends clicks on
 * its three row layouts to the activity's onViewClicked. bind looks up each view by id in source,
 * casts it to the field's type and stores it on target. A view missing from the layout makes the
 * lookup throw, and the quoted description names the field in that error. unbind clears the same
 * six fields, so the fields are null again after it runs.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class ExpertCooperationActivity$$ViewBinder<T extends ExpertCooperationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cooperation_tv_wechat, "field 'cooperationTvWechat'");
    target.cooperationTvWechat = finder.castView(view, R.id.cooperation_tv_wechat, "field 'cooperationTvWechat'");
    // The description string only feeds the error message raised when this id is missing, so it
    // names both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.cooperation_layout_wechat, "field 'cooperationLayoutWechat' and method 'onViewClicked'");
    target.cooperationLayoutWechat = finder.castView(view, R.id.cooperation_layout_wechat, "field 'cooperationLayoutWechat'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap copies or
    // dials once. All three rows share one handler, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cooperation_tv_tel_one, "field 'cooperationTvTelOne'");
    target.cooperationTvTelOne = finder.castView(view, R.id.cooperation_tv_tel_one, "field 'cooperationTvTelOne'");
    view = finder.findRequiredView(source, R.id.cooperation_layout_tel_one, "field 'cooperationLayoutTelOne' and method 'onViewClicked'");
    target.cooperationLayoutTelOne = finder.castView(view, R.id.cooperation_layout_tel_one, "field 'cooperationLayoutTelOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cooperation_tv_tel_two, "field 'cooperationTvTelTwo'");
    target.cooperationTvTelTwo = finder.castView(view, R.id.cooperation_tv_tel_two, "field 'cooperationTvTelTwo'");
    view = finder.findRequiredView(source, R.id.cooperation_layout_tel_two, "field 'cooperationLayoutTelTwo' and method 'onViewClicked'");
    target.cooperationLayoutTelTwo = finder.castView(view, R.id.cooperation_layout_tel_two, "field 'cooperationLayoutTelTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.cooperationTvWechat = null;
    target.cooperationLayoutWechat = null;
    target.cooperationTvTelOne = null;
    target.cooperationLayoutTelOne = null;
    target.cooperationTvTelTwo = null;
    target.cooperationLayoutTelTwo = null;
  }
}
