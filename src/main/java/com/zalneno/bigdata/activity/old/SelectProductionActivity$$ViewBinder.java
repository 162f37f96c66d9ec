/*
 * Binds SelectProductionActivity's views for ButterKnife: bind finds each required view by id,
 * stores four of them in target fields, and gives the stage row and the save button debounced
 * listeners that call target.onViewClicked, while unbind clears those four fields.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SelectProductionActivity$$ViewBinder<T extends SelectProductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'tvStage'");
    target.tvStage = finder.castView(view, R.id.tv_stage, "field 'tvStage'");
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    // layout_stage and bt_save are looked up only to attach listeners, so the activity keeps no
    // field for them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_stage, "method 'onViewClicked'");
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
    target.recyclerView = null;
    target.tvStage = null;
    target.layoutData = null;
    target.layoutEmpty = null;
  }
}
