/*
 * Binds the management menu's two list views to lv1 and lv2 by id, failing at bind time if either
 * is missing or is not a ListView. unbind clears both fields again.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class ManagementDetailsActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.management.ManagementDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.lv2, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.lv2, "field 'lv2'");
  }

  @Override
  public void unbind(T target) {
    target.lv1 = null;
    target.lv2 = null;
  }
}
