/*
 * Fills CafMainActivity's two view fields from the source by id in bind, and clears both to null
 * in unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class CafMainActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.CafMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted field name is what
    // that failure reports.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.agricultural_experts_iv_information, "field 'agriculturalExpertsIvInformation'");
    target.agriculturalExpertsIvInformation = finder.castView(view, R.id.agricultural_experts_iv_information, "field 'agriculturalExpertsIvInformation'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.agriculturalExpertsIvInformation = null;
  }
}
