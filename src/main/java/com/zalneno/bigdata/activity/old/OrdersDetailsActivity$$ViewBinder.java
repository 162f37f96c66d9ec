/*
 * Connects the activity's three annotated view fields to views in its inflated layout and releases
 * them again. bind looks each id up in source, fails if it is absent, and casts the view to the
 * field's type. unbind clears the same fields so the target no longer holds those views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class OrdersDetailsActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.OrdersDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.orders_detail_tv_order_no, "field 'ordersDetailTvOrderNo'");
    target.ordersDetailTvOrderNo = finder.castView(view, R.id.orders_detail_tv_order_no, "field 'ordersDetailTvOrderNo'");
    view = finder.findRequiredView(source, R.id.orders_detail_tv_order_status, "field 'ordersDetailTvOrderStatus'");
    target.ordersDetailTvOrderStatus = finder.castView(view, R.id.orders_detail_tv_order_status, "field 'ordersDetailTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.expand_list_view, "field 'expandListView'");
    target.expandListView = finder.castView(view, R.id.expand_list_view, "field 'expandListView'");
  }

  @Override
  public void unbind(T target) {
    target.ordersDetailTvOrderNo = null;
    target.ordersDetailTvOrderStatus = null;
    target.expandListView = null;
  }
}
