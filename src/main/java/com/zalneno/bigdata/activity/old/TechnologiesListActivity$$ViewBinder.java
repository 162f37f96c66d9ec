/*
 * Wires the four views of TechnologiesListActivity by resource id: bind looks up each required
 * view in source and casts it into the matching field of target, and unbind sets the same fields
 * back to null.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TechnologiesListActivity$$ViewBinder<T extends TechnologiesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.expand_pop, "field 'expandPop'");
    target.expandPop = finder.castView(view, R.id.expand_pop, "field 'expandPop'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
  }

  @Override
  public void unbind(T target) {
    target.expandPop = null;
    target.recyclerView = null;
    target.tvSearch = null;
    target.ivCancel = null;
  }
}
