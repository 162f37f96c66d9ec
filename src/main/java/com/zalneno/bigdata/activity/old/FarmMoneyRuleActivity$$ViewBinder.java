/*
 * Fills FarmMoneyRuleActivity's WebView field from the rule page layout on bind and clears it on
 * unbind. bind fails, naming the field, if the layout lacks that view.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

/**
 * 農幣規則
 */
public class FarmMoneyRuleActivity$$ViewBinder<T extends FarmMoneyRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_farm_money_rule_wv, "field 'activityFarmMoneyRuleWv'");
    target.activityFarmMoneyRuleWv = finder.castView(view, R.id.activity_farm_money_rule_wv, "field 'activityFarmMoneyRuleWv'");
  }

  @Override
  public void unbind(T target) {
    target.activityFarmMoneyRuleWv = null;
  }
}
