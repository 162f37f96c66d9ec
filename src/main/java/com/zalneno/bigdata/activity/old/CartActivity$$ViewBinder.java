/*
 * Fills CartActivity's nine view fields from the source by id and clears them all in unbind. The
 * clear-invalid and checkout views also get a DebouncingOnClickListener that forwards the click to
 * the target's onClick, which tells the two apart by view id.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class CartActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing; the quoted text names the field, and for the
    // two clickable views also the method, in that failure.
    view = finder.findRequiredView(source, R.id.expand_list_view, "field 'expandListView'");
    target.expandListView = finder.castView(view, R.id.expand_list_view, "field 'expandListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cart_cb_total, "field 'cartCbTotal'");
    target.cartCbTotal = finder.castView(view, R.id.cart_cb_total, "field 'cartCbTotal'");
    view = finder.findRequiredView(source, R.id.cart_tv_clear_invalid, "field 'cartTvClearInvalid' and method 'onClick'");
    target.cartTvClearInvalid = finder.castView(view, R.id.cart_tv_clear_invalid, "field 'cartTvClearInvalid'");
    // DebouncingOnClickListener guards against a quick double tap firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_tv_clearing, "field 'cartTvClearing' and method 'onClick'");
    target.cartTvClearing = finder.castView(view, R.id.cart_tv_clearing, "field 'cartTvClearing'");
    // Same forwarding as above; CartActivity.onClick picks delete or checkout for this view from
    // its edit mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_tv_total_price, "field 'cartTvTotalPrice'");
    target.cartTvTotalPrice = finder.castView(view, R.id.cart_tv_total_price, "field 'cartTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.cart_tv_total, "field 'cartTvTotal'");
    target.cartTvTotal = finder.castView(view, R.id.cart_tv_total, "field 'cartTvTotal'");
    view = finder.findRequiredView(source, R.id.cart_tv_total_tag, "field 'cartTvTotalTag'");
    target.cartTvTotalTag = finder.castView(view, R.id.cart_tv_total_tag, "field 'cartTvTotalTag'");
    view = finder.findRequiredView(source, R.id.cart_ll_total, "field 'cartLlTotal'");
    target.cartLlTotal = finder.castView(view, R.id.cart_ll_total, "field 'cartLlTotal'");
  }

  /**
   * Every field set in bind is cleared here, so the activity no longer holds the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.expandListView = null;
    target.swipeRefreshLayout = null;
    target.cartCbTotal = null;
    target.cartTvClearInvalid = null;
    target.cartTvClearing = null;
    target.cartTvTotalPrice = null;
    target.cartTvTotal = null;
    target.cartTvTotalTag = null;
    target.cartLlTotal = null;
  }
}
