/*
 * ButterKnife binder for BaseHtmlActivity: bind looks up the required view R.id.dwebView, failing
 * if it is absent, casts it and stores it in dwebView; unbind sets that field back to null.
 */
package com.zalneno.bigdata.base;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

import wendu.dsbridge.DWebView;

public class BaseHtmlActivity$$ViewBinder<T extends BaseHtmlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dwebView, "field 'dwebView'");
    target.dwebView = finder.castView(view, R.id.dwebView, "field 'dwebView'");
  }

  @Override public void unbind(T target) {
    target.dwebView = null;
  }
}
