/*
 * Connects the farm-coin screen's views to its activity. bind finds each required view by id in
 * the source, casts it to the field's type and stores it on the target. Three of the layouts also
 * get click handlers, and all three forward to the one onViewClicked method, which switches on the
 * clicked view's id. unbind sets the same six fields to null so the activity no longer holds the
 * views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class MyFarmMoneyActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.MyFarmMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife reports this description string if the id is missing from the inflated layout,
    // so a missing view fails at bind time instead of showing up later as a null field.
    view = finder.findRequiredView(source, R.id.my_farm_money_tv_number, "field 'myFarmMoneyTvNumber'");
    target.myFarmMoneyTvNumber = finder.castView(view, R.id.my_farm_money_tv_number, "field 'myFarmMoneyTvNumber'");
    view = finder.findRequiredView(source, R.id.my_farm_money_layout_rule, "field 'myFarmMoneyLayoutRule' and method 'onViewClicked'");
    target.myFarmMoneyLayoutRule = finder.castView(view, R.id.my_farm_money_layout_rule, "field 'myFarmMoneyLayoutRule'");
    // DebouncingOnClickListener ignores a second tap that comes before the first has been handled,
    // so a quick double tap opens one screen or one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_farm_money_layout_mall, "field 'myFarmMoneyLayoutMall' and method 'onViewClicked'");
    target.myFarmMoneyLayoutMall = finder.castView(view, R.id.my_farm_money_layout_mall, "field 'myFarmMoneyLayoutMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.my_farm_money_layout_type, "field 'myFarmMoneyLayoutType' and method 'onViewClicked'");
    target.myFarmMoneyLayoutType = finder.castView(view, R.id.my_farm_money_layout_type, "field 'myFarmMoneyLayoutType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_farm_money_tv_type, "field 'myFarmMoneyTvType'");
    target.myFarmMoneyTvType = finder.castView(view, R.id.my_farm_money_tv_type, "field 'myFarmMoneyTvType'");
  }

  @Override
  public void unbind(T target) {
    target.myFarmMoneyTvNumber = null;
    target.myFarmMoneyLayoutRule = null;
    target.myFarmMoneyLayoutMall = null;
    target.recyclerView = null;
    target.myFarmMoneyLayoutType = null;
    target.myFarmMoneyTvType = null;
  }
}
