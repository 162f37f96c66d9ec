/*
 * Connects the submit screen's nine view fields to layout views by id and routes clicks on three
 * of them to the activity. bind assigns each field after finding and casting its view. The minus,
 * plus and submit views also get a listener that calls target.onViewClicked with the clicked view,
 * which that method tells apart by id. unbind nulls all nine fields but does not remove the
 * listeners set on the views.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class CoinPresentSubmitActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.CoinPresentSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sub_et_name, "field 'subEtName'");
    target.subEtName = finder.castView(view, R.id.sub_et_name, "field 'subEtName'");
    view = finder.findRequiredView(source, R.id.sub_et_phone, "field 'subEtPhone'");
    target.subEtPhone = finder.castView(view, R.id.sub_et_phone, "field 'subEtPhone'");
    view = finder.findRequiredView(source, R.id.sub_iv_minus, "field 'subIvMinus' and method 'onViewClicked'");
    target.subIvMinus = finder.castView(view, R.id.sub_iv_minus, "field 'subIvMinus'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on minus, plus or submit runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count display has no listener; the plus handler reads its text for the limit check and
    // both buttons rewrite it.
    view = finder.findRequiredView(source, R.id.sub_tv_number, "field 'subTvNumber'");
    target.subTvNumber = finder.castView(view, R.id.sub_tv_number, "field 'subTvNumber'");
    view = finder.findRequiredView(source, R.id.sub_iv_plus, "field 'subIvPlus' and method 'onViewClicked'");
    target.subIvPlus = finder.castView(view, R.id.sub_iv_plus, "field 'subIvPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sub_et_address, "field 'subEtAddress'");
    target.subEtAddress = finder.castView(view, R.id.sub_et_address, "field 'subEtAddress'");
    view = finder.findRequiredView(source, R.id.sub_tv_price, "field 'subTvPrice'");
    target.subTvPrice = finder.castView(view, R.id.sub_tv_price, "field 'subTvPrice'");
    // Submit runs through the same debounced path, which limits how often quick repeated taps can
    // reach the exchange request.
    view = finder.findRequiredView(source, R.id.sub_tv_submit, "field 'subTvSubmit' and method 'onViewClicked'");
    target.subTvSubmit = finder.castView(view, R.id.sub_tv_submit, "field 'subTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
  }

  @Override public void unbind(T target) {
    target.subEtName = null;
    target.subEtPhone = null;
    target.subIvMinus = null;
    target.subTvNumber = null;
    target.subIvPlus = null;
    target.subEtAddress = null;
    target.subTvPrice = null;
    target.subTvSubmit = null;
    target.layoutAddress = null;
  }
}
