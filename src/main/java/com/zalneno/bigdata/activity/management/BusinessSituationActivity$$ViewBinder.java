/*
 * Connects BusinessSituationActivity's view fields and click handler to the inflated layout
 * through ButterKnife's Finder. bind looks up each view by id in source, casts it to the field's
 * declared type and stores it on the target. It then sends clicks on five ids (the start-date,
 * end-date and name layouts, and the query and history buttons) to the single
 * target.onViewClicked, which picks the action by view id. unbind clears the fields again, but the
 * click listeners stay on the views.
 */
package com.zalneno.bigdata.activity.management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * T is bounded by BusinessSituationActivity so bind can write its package-private fields directly,
 * which works because this binder sits in the same package.
 */
public class BusinessSituationActivity$$ViewBinder<T extends BusinessSituationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast or by
    // setOnClickListener before the next lookup replaces it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout missing
    // any of these ids breaks the whole bind; the quoted description names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    // castView's generic return type is inferred from the assigned field, so a mismatch between
    // the layout's view class and TextView surfaces here.
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_finish, "field 'tvOrderFinish'");
    target.tvOrderFinish = finder.castView(view, R.id.tv_order_finish, "field 'tvOrderFinish'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'tvExpend'");
    target.tvExpend = finder.castView(view, R.id.tv_expend, "field 'tvExpend'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tv_seed_dosage, "field 'tvSeedDosage'");
    target.tvSeedDosage = finder.castView(view, R.id.tv_seed_dosage, "field 'tvSeedDosage'");
    view = finder.findRequiredView(source, R.id.tv_fertilizer_dosage, "field 'tvFertilizerDosage'");
    target.tvFertilizerDosage = finder.castView(view, R.id.tv_fertilizer_dosage, "field 'tvFertilizerDosage'");
    view = finder.findRequiredView(source, R.id.tv_pesticide_ml, "field 'tvPesticideMl'");
    target.tvPesticideMl = finder.castView(view, R.id.tv_pesticide_ml, "field 'tvPesticideMl'");
    view = finder.findRequiredView(source, R.id.tv_pesticide_g, "field 'tvPesticideG'");
    target.tvPesticideG = finder.castView(view, R.id.tv_pesticide_g, "field 'tvPesticideG'");
    // The same cast inference yields a LinearLayout for the result panel that setView later makes
    // visible.
    view = finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
    target.layoutResult = finder.castView(view, R.id.layout_result, "field 'layoutResult'");
    // For click bindings the description names the handler method rather than a field, so a
    // missing id reports which binding needed it.
    view = finder.findRequiredView(source, R.id.layout_start_date, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself after the
    // previous one, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same routing for the end-date layout; the target tells the cases apart only by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.layout_end_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing matters most here, since each accepted query click posts a network request.
    view = finder.findRequiredView(source, R.id.bt_query, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The history button also reaches onViewClicked, which opens a web page built from the stored
    // account values.
    view = finder.findRequiredView(source, R.id.bt_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; listeners attached in bind
   * are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvName = null;
    target.tvArea = null;
    target.tvOrder = null;
    target.tvOrderFinish = null;
    target.tvIncome = null;
    target.tvExpend = null;
    target.tvProfit = null;
    target.tvSeedDosage = null;
    target.tvFertilizerDosage = null;
    target.tvPesticideMl = null;
    target.tvPesticideG = null;
    target.layoutResult = null;
  }
}
