/*
 * Binds the idWv field of InterviewDetailActivity to its WebView by resource id, and sets it back
 * to null on unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class InterviewDetailActivity$$ViewBinder<T extends InterviewDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_wv, "field 'idWv'");
    target.idWv = finder.castView(view, R.id.id_wv, "field 'idWv'");
  }

  @Override public void unbind(T target) {
    target.idWv = null;
  }
}
