/*
 * Binds AddPlantActivity's layout to its view fields and click handler. bind looks up four
 * required views by id, casts each one into its field, and gives each of the three clickable views
 * its own debouncing listener that calls the same onViewClicked, which tells them apart by view
 * id. unbind clears the four fields. bind must run before the activity reads any of them.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class AddPlantActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.management.AddPlantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // quoted text names the field in that error. castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
    // The debouncing wrapper ignores further clicks until the current one has been handled, so a
    // double tap on save sends one request.
    view = finder.findRequiredView(source, R.id.layout_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_variety, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.tvType = null;
    target.etArea = null;
    target.etNum = null;
    target.tvVariety = null;
  }
}
