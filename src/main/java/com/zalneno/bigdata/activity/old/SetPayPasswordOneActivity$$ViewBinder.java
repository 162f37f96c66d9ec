/*
 * Binds SetPayPasswordOneActivity's phone label, code input and two buttons to their layout views,
 * failing if an id is missing and casting each view to its field's type. Both buttons send their
 * clicks to the same onViewClicked method through a debouncing listener that drops quick repeat
 * clicks. unbind clears all four fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SetPayPasswordOneActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.SetPayPasswordOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = finder.castView(view, R.id.bt_code, "field 'btCode'");
    // view is still the bt_code button here, so the listener attaches to it before view is reused
    // for bt_next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPhone = null;
    target.etCode = null;
    target.btCode = null;
    target.btNext = null;
  }
}
