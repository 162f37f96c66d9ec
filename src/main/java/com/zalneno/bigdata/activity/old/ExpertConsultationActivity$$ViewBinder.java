/*
 * Binds four views of the expert consultation screen to the activity's fields, looking each up by
 * resource id and casting it to the field's type. It clears the same fields on unbind so that the
 * activity no longer holds them.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class ExpertConsultationActivity$$ViewBinder<T extends ExpertConsultationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout, and this happens before the cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.expand_pop, "field 'expandPop'");
    target.expandPop = finder.castView(view, R.id.expand_pop, "field 'expandPop'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
  }

  @Override
  public void unbind(T target) {
    target.tvSearch = null;
    target.expandPop = null;
    target.recyclerView = null;
    target.ivCancel = null;
  }
}
