/*
 * Binds the views of a BasicInfoActivity. It finds each required view by resource id in source,
 * casts four text inputs and two recycler lists onto the activity's fields, and sends clicks on
 * three views to the activity's single onViewClicked handler. unbind clears the six view fields so
 * the activity no longer holds them, while the click listeners set here stay on the views.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class BasicInfoActivity$$ViewBinder<T extends BasicInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and findRequiredView raises an error naming the given
    // field or method when source has no view with that id, so binding stops at the first missing
    // id.
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.recycler_dk, "field 'recyclerDk'");
    target.recyclerDk = finder.castView(view, R.id.recycler_dk, "field 'recyclerDk'");
    view = finder.findRequiredView(source, R.id.recycler_zh, "field 'recyclerZh'");
    target.recyclerZh = finder.castView(view, R.id.recycler_zh, "field 'recyclerZh'");
    view = finder.findRequiredView(source, R.id.layout_dk, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three clickable views share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layout_zh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six fields set in bind are cleared, so any use of them after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etCode = null;
    target.etUser = null;
    target.etTel = null;
    target.recyclerDk = null;
    target.recyclerZh = null;
  }
}
