/*
 * Binds the farm-service detail screen's views to fields of the activity and wires two click
 * handlers, then clears those fields when unbound. bind looks up each id in source, casts the view
 * to the field's declared type and assigns it. The date text view and the praise layout both send
 * clicks through a debouncing listener to target.onViewClicked, which picks its action by view id.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class AgriculturalServiceDetailActivity$$ViewBinder<T extends AgriculturalServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error naming the quoted field or method when the id
     * is missing from source, so every id here must exist in the bound layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_agricultural_service_details_wv, "field 'webView'");
        target.webView = finder.castView(view, R.id.activity_agricultural_service_details_wv, "field 'webView'");
        view = finder.findRequiredView(source, R.id.item_agricultural_service_tv_title, "field 'itemAgriculturalServiceTvTitle'");
        target.itemAgriculturalServiceTvTitle = finder.castView(view, R.id.item_agricultural_service_tv_title, "field 'itemAgriculturalServiceTvTitle'");
        view = finder.findRequiredView(source, R.id.item_agricultural_service_tv_name, "field 'itemAgriculturalServiceTvName'");
        target.itemAgriculturalServiceTvName = finder.castView(view, R.id.item_agricultural_service_tv_name, "field 'itemAgriculturalServiceTvName'");
        // The description names both a field and a method because this one view gets a field
        // assignment and a click listener.
        view = finder.findRequiredView(source, R.id.item_agricultural_service_tv_date, "field 'itemAgriculturalServiceTvDate' and method 'onViewClicked'");
        target.itemAgriculturalServiceTvDate = finder.castView(view, R.id.item_agricultural_service_tv_date, "field 'itemAgriculturalServiceTvDate'");
        // DebouncingOnClickListener drops a click that follows too closely on another, so a double
        // tap calls onViewClicked once; the clicked view is passed on so its id can pick the case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_agricultural_service_tv_praise, "field 'itemAgriculturalServiceTvPraise'");
        target.itemAgriculturalServiceTvPraise = finder.castView(view, R.id.item_agricultural_service_tv_praise, "field 'itemAgriculturalServiceTvPraise'");
        view = finder.findRequiredView(source, R.id.item_agricultural_service_iv_praise, "field 'itemAgriculturalServiceIvPraise'");
        target.itemAgriculturalServiceIvPraise = finder.castView(view, R.id.item_agricultural_service_iv_praise, "field 'itemAgriculturalServiceIvPraise'");
        view = finder.findRequiredView(source, R.id.item_agricultural_service_tv_pageView, "field 'itemAgriculturalServiceTvPageView'");
        target.itemAgriculturalServiceTvPageView = finder.castView(view, R.id.item_agricultural_service_tv_pageView, "field 'itemAgriculturalServiceTvPageView'");
        view = finder.findRequiredView(source, R.id.agricultural_service_head, "field 'agriculturalServiceHead'");
        target.agriculturalServiceHead = finder.castView(view, R.id.agricultural_service_head, "field 'agriculturalServiceHead'");
        // The praise layout has no field; it is looked up only to attach the listener, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.item_agricultural_service_layout_praise, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls only the eight fields set in bind; the listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.webView = null;
        target.itemAgriculturalServiceTvTitle = null;
        target.itemAgriculturalServiceTvName = null;
        target.itemAgriculturalServiceTvDate = null;
        target.itemAgriculturalServiceTvPraise = null;
        target.itemAgriculturalServiceIvPraise = null;
        target.itemAgriculturalServiceTvPageView = null;
        target.agriculturalServiceHead = null;
    }
}
