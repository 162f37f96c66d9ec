/*
 * Binds the logistics screen's four views into the activity's fields, each looked up by id in the
 * source and cast to the field's type; findRequiredView makes every one of them mandatory in the
 * layout. unbind sets all four back to null, and no click listeners are attached.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class LogisticsQueryActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.LogisticsQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_tv_name, "field 'logisticsTvName'");
    target.logisticsTvName = finder.castView(view, R.id.logistics_tv_name, "field 'logisticsTvName'");
    view = finder.findRequiredView(source, R.id.logistics_tv_number, "field 'logisticsTvNumber'");
    target.logisticsTvNumber = finder.castView(view, R.id.logistics_tv_number, "field 'logisticsTvNumber'");
    view = finder.findRequiredView(source, R.id.logistics_tv_null, "field 'logisticsTvNull'");
    target.logisticsTvNull = finder.castView(view, R.id.logistics_tv_null, "field 'logisticsTvNull'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Only references are cleared; the adapter set on the list is left to the activity.
   */
  @Override
  public void unbind(T target) {
    target.logisticsTvName = null;
    target.logisticsTvNumber = null;
    target.logisticsTvNull = null;
    target.recyclerView = null;
  }
}
