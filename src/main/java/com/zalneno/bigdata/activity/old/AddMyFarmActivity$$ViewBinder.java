/*
 * Binds the activity's views for ButterKnife. bind looks up three required views by id and casts
 * them into the target's fields. It also puts debounced click listeners on the classification row
 * and the save button, and both listeners forward to onViewClicked. unbind clears the three fields
 * again.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class AddMyFarmActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.AddMyFarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted description when the id is absent from the source, so
    // the layout ids and the target fields must stay in step.
    view = finder.findRequiredView(source, R.id.tv_classification, "field 'tvClassification'");
    target.tvClassification = finder.castView(view, R.id.tv_classification, "field 'tvClassification'");
    view = finder.findRequiredView(source, R.id.et_unit, "field 'etUnit'");
    target.etUnit = finder.castView(view, R.id.et_unit, "field 'etUnit'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.rl_classification, "method 'onViewClicked'");
    // The debouncing listener collapses rapid repeat taps into one doClick, so a double tap does
    // not open the picker or start a save twice.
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

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.tvClassification = null;
    target.etUnit = null;
    target.tvUnit = null;
  }
}
