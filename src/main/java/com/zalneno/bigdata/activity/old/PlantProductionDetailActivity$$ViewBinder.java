/*
 * Fills the three view fields of a PlantProductionDetailActivity from its layout and clears them
 * again on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class PlantProductionDetailActivity$$ViewBinder<T extends PlantProductionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is not found fails here, and the quoted field name goes into the error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
  }

  @Override
  public void unbind(T target) {
    // Drops the references so the views can be released with the activity.
    target.recyclerView = null;
    target.etMsg = null;
    target.tvSend = null;
  }
}
