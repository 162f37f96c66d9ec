/*
 * Wires SelectLogisticsActivity's views for ButterKnife: bind looks up each required view in the
 * source by resource id, casts it into the matching target field, and attaches debounced click
 * listeners that forward to target.onViewClicked, while unbind nulls the same four fields so the
 * activity no longer holds them.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SelectLogisticsActivity$$ViewBinder<T extends SelectLogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The carrier row and the submit button share one onViewClicked, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_no, "field 'etNo'");
    target.etNo = finder.castView(view, R.id.et_no, "field 'etNo'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.layoutName = null;
    target.etNo = null;
    target.btSubmit = null;
  }
}
