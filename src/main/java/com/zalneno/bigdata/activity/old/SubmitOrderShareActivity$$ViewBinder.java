/*
 * Binds the order-confirmation screen's views into the fields of a SubmitOrderShareActivity and
 * wires its clickable views. bind looks up each view by resource id in source through the
 * ButterKnife finder, casts it to the field's declared type and stores it on target. Eight of the
 * views get a DebouncingOnClickListener that passes the clicked view to target.onViewClicked,
 * which tells them apart by id: post, take, the address row, both minus and plus buttons, and
 * submit. unbind undoes only the field assignments, so it belongs after bind on the same target.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

public class SubmitOrderShareActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.SubmitOrderShareActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, so each find/cast pair, and the listener after it,
   * must stay together. The listener has to go on the view that was just found. findRequiredView
   * throws when an id is absent from source, so a layout missing any of these ids fails here
   * instead of leaving a null field. The quoted text names the field, and the method where there
   * is one, in that error.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    // castView takes its target type from the field being assigned, so changing a field's type in
    // the activity changes the cast. A view of the wrong type fails with the quoted description.
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    // DebouncingOnClickListener collapses clicks that arrive in quick succession. A fast double
    // tap on this button therefore produces one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view itself. onViewClicked switches on its id, which is why every
        // listener here can share the same target method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_take, "field 'tvTake' and method 'onViewClicked'");
    target.tvTake = finder.castView(view, R.id.tv_take, "field 'tvTake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener; the method name appears in the description only for
    // views that also get one.
    view = finder.findRequiredView(source, R.id.tv_address_type, "field 'tvAddressType'");
    target.tvAddressType = finder.castView(view, R.id.tv_address_type, "field 'tvAddressType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The whole address row is clickable, not just its text. The activity acts on this click only
    // when delivery is by post.
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_logo, "field 'sdvLogo'");
    target.sdvLogo = finder.castView(view, R.id.sdv_logo, "field 'sdvLogo'");
    view = finder.findRequiredView(source, R.id.tv_farm_name, "field 'tvFarmName'");
    target.tvFarmName = finder.castView(view, R.id.tv_farm_name, "field 'tvFarmName'");
    view = finder.findRequiredView(source, R.id.sdv_goods_image, "field 'sdvGoodsImage'");
    target.sdvGoodsImage = finder.castView(view, R.id.sdv_goods_image, "field 'sdvGoodsImage'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The minus and plus buttons for both quantities route to the same method, which reads and
    // rewrites the matching number text on each click.
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
    target.ivMinus = finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = finder.castView(view, R.id.iv_plus, "field 'ivPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_minus2, "field 'ivMinus2' and method 'onViewClicked'");
    target.ivMinus2 = finder.castView(view, R.id.iv_minus2, "field 'ivMinus2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number2, "field 'tvNumber2'");
    target.tvNumber2 = finder.castView(view, R.id.tv_number2, "field 'tvNumber2'");
    view = finder.findRequiredView(source, R.id.iv_plus2, "field 'ivPlus2' and method 'onViewClicked'");
    target.ivPlus2 = finder.castView(view, R.id.iv_plus2, "field 'ivPlus2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bzj, "field 'tvBzj'");
    target.tvBzj = finder.castView(view, R.id.tv_bzj, "field 'tvBzj'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_tag, "field 'tvTotalTag'");
    target.tvTotalTag = finder.castView(view, R.id.tv_total_tag, "field 'tvTotalTag'");
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tv_postage, "field 'tvPostage'");
    view = finder.findRequiredView(source, R.id.tv_total_price2, "field 'tvTotalPrice2'");
    target.tvTotalPrice2 = finder.castView(view, R.id.tv_total_price2, "field 'tvTotalPrice2'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The remaining bindings are layouts and a label that the activity hides or shows depending on
    // order type and delivery method.
    view = finder.findRequiredView(source, R.id.ll_submit_order_bottom_layout, "field 'llSubmitOrderBottomLayout'");
    target.llSubmitOrderBottomLayout = finder.castView(view, R.id.ll_submit_order_bottom_layout, "field 'llSubmitOrderBottomLayout'");
    view = finder.findRequiredView(source, R.id.layout_dwgs, "field 'layoutDwgs'");
    target.layoutDwgs = finder.castView(view, R.id.layout_dwgs, "field 'layoutDwgs'");
    view = finder.findRequiredView(source, R.id.layout_bzj, "field 'layoutBzj'");
    target.layoutBzj = finder.castView(view, R.id.layout_bzj, "field 'layoutBzj'");
    view = finder.findRequiredView(source, R.id.layout_people, "field 'layoutPeople'");
    target.layoutPeople = finder.castView(view, R.id.layout_people, "field 'layoutPeople'");
    view = finder.findRequiredView(source, R.id.tv_address_take, "field 'tvAddressTake'");
    target.tvAddressTake = finder.castView(view, R.id.tv_address_take, "field 'tvAddressTake'");
  }

  /**
   * Clears every field set in bind so the target no longer holds the views. The click listeners
   * installed in bind stay on the views and keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.tvPost = null;
    target.tvTake = null;
    target.tvAddressType = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.sdvLogo = null;
    target.tvFarmName = null;
    target.sdvGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvDate = null;
    target.ivMinus = null;
    target.tvNumber = null;
    target.ivPlus = null;
    target.ivMinus2 = null;
    target.tvNumber2 = null;
    target.ivPlus2 = null;
    target.tvBzj = null;
    target.tvMsg = null;
    target.tvTotalPrice = null;
    target.tvTotalTag = null;
    target.tvPostage = null;
    target.tvTotalPrice2 = null;
    target.btnSubmit = null;
    target.llSubmitOrderBottomLayout = null;
    target.layoutDwgs = null;
    target.layoutBzj = null;
    target.layoutPeople = null;
    target.tvAddressTake = null;
  }
}
