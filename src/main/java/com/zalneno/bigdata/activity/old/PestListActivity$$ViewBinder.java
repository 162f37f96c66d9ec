/*
 * Finds the pest list screen's tab strip and view pager by id, casts them into the activity's
 * fields in bind and nulls both in unbind. A missing or wrongly typed view makes bind fail, with
 * the field name in the message.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class PestListActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.PestListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.viewpager = null;
  }
}
