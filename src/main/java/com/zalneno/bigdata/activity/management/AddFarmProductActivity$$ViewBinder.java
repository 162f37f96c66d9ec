/*
 * Connects AddFarmProductActivity's six form views to its fields and sends taps on the date row,
 * the type row and the save button to its onViewClicked method. bind must run before any of those
 * fields is used; unbind clears the field references again.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class AddFarmProductActivity$$ViewBinder<T extends AddFarmProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_total, "field 'etTotal'");
    target.etTotal = finder.castView(view, R.id.et_total, "field 'etTotal'");
    view = finder.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a quick second tap, so a double tap does not open a picker
    // twice or send the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to their views.
    target.tvDate = null;
    target.etName = null;
    target.tvType = null;
    target.etNum = null;
    target.etPrice = null;
    target.etTotal = null;
  }
}
