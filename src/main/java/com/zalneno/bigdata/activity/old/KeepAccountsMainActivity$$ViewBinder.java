/*
 * Binds the keep-accounts screen's views into the activity's fields and sends their clicks to it.
 * bind looks up each view by id in source and casts it into the matching field on target. It gives
 * the add button and the two tab layouts a debouncing click listener that calls
 * target.onViewClicked. unbind only clears the six view fields and leaves the listeners on the
 * views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class KeepAccountsMainActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.KeepAccountsMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so every id used
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_detail, "field 'ivDetail'");
    target.ivDetail = finder.castView(view, R.id.iv_detail, "field 'ivDetail'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.iv_count, "field 'ivCount'");
    target.ivCount = finder.castView(view, R.id.iv_count, "field 'ivCount'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // iv_add is both stored in ivAdd and given a listener, because the same view variable is
    // reused for the listener call that follows.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_detail and layout_count are looked up only to attach listeners and are not kept in
    // fields; onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layout_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_count, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.ivDetail = null;
    target.tvDetail = null;
    target.ivCount = null;
    target.tvCount = null;
    target.ivAdd = null;
  }
}
