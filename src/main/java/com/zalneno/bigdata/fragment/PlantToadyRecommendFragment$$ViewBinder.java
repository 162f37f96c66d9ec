/*
 * Connects the recommendation fragment's view fields to the views with matching ids in an inflated
 * layout, and sends clicks on four of those views to the fragment's onViewClicked. bind looks up
 * each id in the source, casts it to the field's type and assigns it to the target; unbind sets
 * the same fields back to null. The fragment calls bind right after its layout is inflated and
 * unbind when its view is destroyed, so the fields are only usable between those two calls.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.widget.VerticalTextview;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T so the same binder also serves subclasses of the fragment, which inherit the
 * package-visible fields it assigns.
 */
public class PlantToadyRecommendFragment$$ViewBinder<T extends PlantToadyRecommendFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup, so each lookup and cast pair must stay
   * together. The quoted descriptions only name the field or method that needed the id, for use in
   * a failure message when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.<TextView>castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_today_farming, "field 'tvTodayFarming'");
    target.tvTodayFarming = finder.<TextView>castView(view, R.id.tv_today_farming, "field 'tvTodayFarming'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recyclerView1, "field 'recyclerView1'");
    target.recyclerView1 = finder.<RecyclerView>castView(view, R.id.recyclerView1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.<TextView>castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'tvTemperature'");
    target.tvTemperature = finder.<TextView>castView(view, R.id.tv_temperature, "field 'tvTemperature'");
    view = finder.findRequiredView(source, R.id.tv_wind, "field 'tvWind'");
    target.tvWind = finder.<TextView>castView(view, R.id.tv_wind, "field 'tvWind'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWeather = finder.<TextView>castView(view, R.id.tv_weather, "field 'tvWeather'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_message, "field 'productDetailTvMessage'");
    target.productDetailTvMessage = finder.<TextView>castView(view, R.id.product_detail_tv_message, "field 'productDetailTvMessage'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.<RecyclerView>castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.sdv_weather, "field 'sdvWeather'");
    target.sdvWeather = finder.<SimpleDraweeView>castView(view, R.id.sdv_weather, "field 'sdvWeather'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.<TextView>castView(view, R.id.tv_detail, "field 'tvDetail'");
    // This description names both the field and the click method because the one view is both
    // stored in tvVideo and given a listener.
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = finder.<TextView>castView(view, R.id.tv_video, "field 'tvVideo'");
    // Taps are routed through the library's debouncing listener, which ignores repeat taps that
    // arrive while an earlier one is still being handled. The view's id lets onViewClicked tell
    // the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    // tvTips is cast to the app's own VerticalTextview, so the layout must declare that class
    // under this id.
    target.tvTips = finder.<VerticalTextview>castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.layout_tips, "field 'layoutTips'");
    target.layoutTips = finder.<LinearLayout>castView(view, R.id.layout_tips, "field 'layoutTips'");
    view = finder.findRequiredView(source, R.id.tv_tips_null, "field 'tvTipsNull'");
    target.tvTipsNull = finder.<TextView>castView(view, R.id.tv_tips_null, "field 'tvTipsNull'");
    // Like tvVideo, tvTel is stored in a field and also forwards its clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = finder.<TextView>castView(view, R.id.tv_tel, "field 'tvTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layoutTel'");
    target.layoutTel = finder.<RelativeLayout>castView(view, R.id.layout_tel, "field 'layoutTel'");
    // layout_detail and layout_more get no field at all, only a click listener, so the fragment
    // can never reach them except through the view passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.layout_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to views that are being
   * discarded anyway. After this call every bound field is null, so any code that touches them
   * must run before onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvTodayFarming = null;
    target.tvContent = null;
    target.recyclerView1 = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.tvWind = null;
    target.tvWeather = null;
    target.productDetailTvMessage = null;
    target.recyclerView2 = null;
    target.sdvWeather = null;
    target.tvDetail = null;
    target.tvVideo = null;
    target.tvTips = null;
    target.layoutTips = null;
    target.tvTipsNull = null;
    target.tvTel = null;
    target.layoutTel = null;
  }
}
