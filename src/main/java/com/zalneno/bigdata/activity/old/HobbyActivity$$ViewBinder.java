/*
 * Binds the hobbyFlowLayout field of HobbyActivity to its view by resource id on bind, and sets it
 * back to null on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class HobbyActivity$$ViewBinder<T extends HobbyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hobby_flow_layout, "field 'hobbyFlowLayout'");
    target.hobbyFlowLayout = finder.castView(view, R.id.hobby_flow_layout, "field 'hobbyFlowLayout'");
  }

  @Override public void unbind(T target) {
    target.hobbyFlowLayout = null;
  }
}
