/*
 * Generated view binder that copies two TextViews from a view hierarchy into fields of
 * TradeSuccessVideoActivity, then clears them again on unbind. bind must run before the activity
 * touches those fields.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;

public class TradeSuccessVideoActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.farmVideo.TradeSuccessVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.trade_success_tv_product_name, "field 'tradeSuccessTvProductName'");
    target.tradeSuccessTvProductName = finder.castView(view, R.id.trade_success_tv_product_name, "field 'tradeSuccessTvProductName'");
    view = finder.findRequiredView(source, R.id.trade_success_tv_return_mall, "field 'tradeSuccessTvReturnMall'");
    target.tradeSuccessTvReturnMall = finder.castView(view, R.id.trade_success_tv_return_mall, "field 'tradeSuccessTvReturnMall'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding only drops the activity's references to the views.
    target.tradeSuccessTvProductName = null;
    target.tradeSuccessTvReturnMall = null;
  }
}
