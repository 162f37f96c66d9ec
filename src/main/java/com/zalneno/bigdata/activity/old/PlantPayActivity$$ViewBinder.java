/*
 * Connects the plant payment layout's views to PlantPayActivity's fields and routes taps on tvNext
 * to its onViewClicked method. bind fills eight fields, and unbind clears the same eight.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class PlantPayActivity$$ViewBinder<T extends PlantPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nb, "field 'tvNb'");
    target.tvNb = finder.castView(view, R.id.tv_nb, "field 'tvNb'");
    view = finder.findRequiredView(source, R.id.sw_nb, "field 'swNb'");
    target.swNb = finder.castView(view, R.id.sw_nb, "field 'swNb'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction'");
    target.tvDeduction = finder.castView(view, R.id.tv_deduction, "field 'tvDeduction'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal'");
    target.tvPriceTotal = finder.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'");
    // The description names both the field and the method, so if tv_next is missing, the failure
    // reports both uses.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // DebouncingOnClickListener ignores clicks until the main thread has run the re-enable it
    // posts after the first one. Taps that land in that short gap call onViewClicked, and so
    // placeOrder, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The click listener set in bind stays on the tv_next view; only the field references are
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.tvNb = null;
    target.swNb = null;
    target.layout = null;
    target.tvPrice = null;
    target.tvDeduction = null;
    target.tvName = null;
    target.tvPriceTotal = null;
    target.tvNext = null;
  }
}
