/*
 * Connects SelectProductionDetailActivity's web view, name, price and next fields to their layout
 * views by id, casting each view to its field type. The next view also gets a
 * DebouncingOnClickListener that calls the activity's onViewClicked, which ignores rapid repeat
 * taps. unbind nulls all four fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SelectProductionDetailActivity$$ViewBinder<T extends SelectProductionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The lookup message names both the field and the method, since this one view supplies both.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNext = null;
  }
}
