/*
 * Connects SalesForecastActivity's ten view fields, including the etArea input and the
 * layoutResult container, to its layout, and routes three click targets to one handler. Field
 * lookups work as usual: findRequiredView fails on a missing id and castView on a wrong view
 * class. The crop row, the variety row and the submit button each get a DebouncingOnClickListener
 * that forwards to onViewClicked, which then branches on the clicked view's id. unbind clears only
 * the fields; the click listeners stay attached to the views.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SalesForecastActivity$$ViewBinder<T extends SalesForecastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_variety, "field 'tvVariety'");
    target.tvVariety = finder.castView(view, R.id.tv_variety, "field 'tvVariety'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_standard_output, "field 'tvStandardOutput'");
    target.tvStandardOutput = finder.castView(view, R.id.tv_standard_output, "field 'tvStandardOutput'");
    view = finder.findRequiredView(source, R.id.tv_standard_price, "field 'tvStandardPrice'");
    target.tvStandardPrice = finder.castView(view, R.id.tv_standard_price, "field 'tvStandardPrice'");
    view = finder.findRequiredView(source, R.id.tv_forecast_output, "field 'tvForecastOutput'");
    target.tvForecastOutput = finder.castView(view, R.id.tv_forecast_output, "field 'tvForecastOutput'");
    view = finder.findRequiredView(source, R.id.tv_forecast_price, "field 'tvForecastPrice'");
    target.tvForecastPrice = finder.castView(view, R.id.tv_forecast_price, "field 'tvForecastPrice'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
    target.layoutResult = finder.castView(view, R.id.layout_result, "field 'layoutResult'");
    // The description names the method rather than a field, so a missing layout_name row reports
    // which listener could not be wired.
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive before the main thread has run the
    // re-enable step queued by the previous click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The variety row shares the same target method; the id switch in onViewClicked keeps the
    // three actions apart.
    view = finder.findRequiredView(source, R.id.layout_variety, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // A click on the submit button ends in result(), which validates the form before sending
    // anything.
    view = finder.findRequiredView(source, R.id.bt_result, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // etArea and layoutResult are released along with the labels, so all ten bound fields are null
    // after this.
    target.tvDate = null;
    target.tvName = null;
    target.tvVariety = null;
    target.etArea = null;
    target.tvName2 = null;
    target.tvStandardOutput = null;
    target.tvStandardPrice = null;
    target.tvForecastOutput = null;
    target.tvForecastPrice = null;
    target.layoutResult = null;
  }
}
