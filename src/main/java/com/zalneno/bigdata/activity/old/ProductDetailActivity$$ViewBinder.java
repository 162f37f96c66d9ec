/*
 * Connects the product detail screen's views to ProductDetailActivity's fields through
 * ButterKnife's Finder, and wires seven clickable views to the activity's single onClick method.
 * bind finds each view by resource id in source, casts it to the field's declared type and stores
 * it on the target. unbind later sets the same fields back to null. bind must run before the
 * activity reads any of these fields, which onCreate arranges by calling ButterKnife.bind right
 * after super.onCreate.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * The type bound lets this binder reach the activity's package-private fields and its onClick
 * method, since both classes sit in the same package.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView looks the id up in source and throws if it
   * is absent, naming the member from the description string. castView then converts the view to
   * the field's type. With ButterKnife.bind(this), source is the activity itself, so every id
   * below must exist in its content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener step attaches to whatever view it holds
    // at that moment.
    View view;
    view = finder.findRequiredView(source, R.id.headview_home_page_banner, "field 'banner'");
    // castView's target type comes from the assignment, so changing a field's type in the activity
    // changes the cast here; a mismatch with the real view fails at bind time.
    target.banner = finder.castView(view, R.id.headview_home_page_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.product_detail_iv_presell, "field 'productDetailIvPresell'");
    target.productDetailIvPresell = finder.castView(view, R.id.product_detail_iv_presell, "field 'productDetailIvPresell'");
    view = finder.findRequiredView(source, R.id.product_detail_ll_top_dots, "field 'productDetailLlTopDots'");
    target.productDetailLlTopDots = finder.castView(view, R.id.product_detail_ll_top_dots, "field 'productDetailLlTopDots'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_title, "field 'productDetailTvTitle'");
    target.productDetailTvTitle = finder.castView(view, R.id.product_detail_tv_title, "field 'productDetailTvTitle'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_price, "field 'productDetailTvPrice'");
    target.productDetailTvPrice = finder.castView(view, R.id.product_detail_tv_price, "field 'productDetailTvPrice'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_express, "field 'productDetailTvExpress'");
    target.productDetailTvExpress = finder.castView(view, R.id.product_detail_tv_express, "field 'productDetailTvExpress'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_sold_num, "field 'productDetailTvSoldNum'");
    target.productDetailTvSoldNum = finder.castView(view, R.id.product_detail_tv_sold_num, "field 'productDetailTvSoldNum'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_type, "field 'productDetailTvType'");
    target.productDetailTvType = finder.castView(view, R.id.product_detail_tv_type, "field 'productDetailTvType'");
    // The description names both the field and the method, so a missing id reports both uses; the
    // listener goes on the same view just stored in productDetailIvMinus.
    view = finder.findRequiredView(source, R.id.product_detail_iv_minus, "field 'productDetailIvMinus' and method 'onClick'");
    target.productDetailIvMinus = finder.castView(view, R.id.product_detail_iv_minus, "field 'productDetailIvMinus'");
    // DebouncingOnClickListener passes a click to doClick, then ignores clicks on all such
    // listeners until the main looper runs again. Two taps in the same frame, say on plus,
    // therefore raise the count once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells views apart by getId, so
        // each id wired here needs a matching case there or the tap does nothing.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_tv_number, "field 'productDetailTvNumber'");
    target.productDetailTvNumber = finder.castView(view, R.id.product_detail_tv_number, "field 'productDetailTvNumber'");
    view = finder.findRequiredView(source, R.id.product_detail_iv_plus, "field 'productDetailIvPlus' and method 'onClick'");
    target.productDetailIvPlus = finder.castView(view, R.id.product_detail_iv_plus, "field 'productDetailIvPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_tv_evaluate_num, "field 'productDetailTvEvaluateNum'");
    target.productDetailTvEvaluateNum = finder.castView(view, R.id.product_detail_tv_evaluate_num, "field 'productDetailTvEvaluateNum'");
    // The whole evaluation row is clickable; onClick opens the review list for productId.
    view = finder.findRequiredView(source, R.id.product_detail_rl_evaluate, "field 'productDetailRlEvaluate' and method 'onClick'");
    target.productDetailRlEvaluate = finder.castView(view, R.id.product_detail_rl_evaluate, "field 'productDetailRlEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_iv_appraiser_icon, "field 'productDetailIvAppraiserIcon'");
    target.productDetailIvAppraiserIcon = finder.castView(view, R.id.product_detail_iv_appraiser_icon, "field 'productDetailIvAppraiserIcon'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_appraiser_name, "field 'productDetailTvAppraiserName'");
    target.productDetailTvAppraiserName = finder.castView(view, R.id.product_detail_tv_appraiser_name, "field 'productDetailTvAppraiserName'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_appraiser_content, "field 'productDetailTvAppraiserContent'");
    target.productDetailTvAppraiserContent = finder.castView(view, R.id.product_detail_tv_appraiser_content, "field 'productDetailTvAppraiserContent'");
    view = finder.findRequiredView(source, R.id.product_detail_iv_farm_logo, "field 'productDetailIvFarmLogo'");
    target.productDetailIvFarmLogo = finder.castView(view, R.id.product_detail_iv_farm_logo, "field 'productDetailIvFarmLogo'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_farm_name, "field 'productDetailTvFarmName'");
    target.productDetailTvFarmName = finder.castView(view, R.id.product_detail_tv_farm_name, "field 'productDetailTvFarmName'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_message, "field 'productDetailTvMessage'");
    target.productDetailTvMessage = finder.castView(view, R.id.product_detail_tv_message, "field 'productDetailTvMessage'");
    view = finder.findRequiredView(source, R.id.product_detail_scrollview, "field 'productDetailScrollview'");
    target.productDetailScrollview = finder.castView(view, R.id.product_detail_scrollview, "field 'productDetailScrollview'");
    view = finder.findRequiredView(source, R.id.product_detail_webview, "field 'productDetailWebview'");
    target.productDetailWebview = finder.castView(view, R.id.product_detail_webview, "field 'productDetailWebview'");
    view = finder.findRequiredView(source, R.id.product_detail_slidedetails, "field 'productDetailSlidedetails'");
    target.productDetailSlidedetails = finder.castView(view, R.id.product_detail_slidedetails, "field 'productDetailSlidedetails'");
    // Reserve and add-to-cart both go through onClick, which ignores them until the product info
    // has loaded.
    view = finder.findRequiredView(source, R.id.product_detail_bt_reserve, "field 'productDetailBtReserve' and method 'onClick'");
    target.productDetailBtReserve = finder.castView(view, R.id.product_detail_bt_reserve, "field 'productDetailBtReserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_ll_bottom, "field 'productDetailLlBottom'");
    target.productDetailLlBottom = finder.castView(view, R.id.product_detail_ll_bottom, "field 'productDetailLlBottom'");
    view = finder.findRequiredView(source, R.id.product_detail_bt_add_cart, "field 'productDetailBtAddCart' and method 'onClick'");
    target.productDetailBtAddCart = finder.castView(view, R.id.product_detail_bt_add_cart, "field 'productDetailBtAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id are spelled differently here, so a rename must touch both the id
    // and the field line.
    view = finder.findRequiredView(source, R.id.product_detail_ll_buyNum, "field 'productDetailLLBuyNumLayout'");
    target.productDetailLLBuyNumLayout = finder.castView(view, R.id.product_detail_ll_buyNum, "field 'productDetailLLBuyNumLayout'");
    view = finder.findRequiredView(source, R.id.product_detail_ll_evaluation, "field 'productDetailLLEvaluation'");
    target.productDetailLLEvaluation = finder.castView(view, R.id.product_detail_ll_evaluation, "field 'productDetailLLEvaluation'");
    // This row opens the property dialog in its third mode.
    view = finder.findRequiredView(source, R.id.product_detail_rl_choose_goods_property, "field 'productDetailChooseGoodsProperty' and method 'onClick'");
    target.productDetailChooseGoodsProperty = finder.castView(view, R.id.product_detail_rl_choose_goods_property, "field 'productDetailChooseGoodsProperty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_tv_preferentialPrice, "field 'productDetailPreferentialPrice'");
    target.productDetailPreferentialPrice = finder.castView(view, R.id.product_detail_tv_preferentialPrice, "field 'productDetailPreferentialPrice'");
    view = finder.findRequiredView(source, R.id.relativeLayout_parent, "field 'relativeLayoutParent'");
    target.relativeLayoutParent = finder.castView(view, R.id.relativeLayout_parent, "field 'relativeLayoutParent'");
    view = finder.findRequiredView(source, R.id.product_detail_tv_loading, "field 'productDetailTvLoading'");
    target.productDetailTvLoading = finder.castView(view, R.id.product_detail_tv_loading, "field 'productDetailTvLoading'");
    // The cart entry has only a click listener and no field, so unbind has nothing to clear for
    // it; its description names just the method.
    view = finder.findRequiredView(source, R.id.product_detail_layout_cart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls the same fields bind set, in the same order, dropping the activity's references
   * to the views. It does not remove the click listeners, which still reach target through the
   * final parameter. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.productDetailIvPresell = null;
    target.productDetailLlTopDots = null;
    target.productDetailTvTitle = null;
    target.productDetailTvPrice = null;
    target.productDetailTvExpress = null;
    target.productDetailTvSoldNum = null;
    target.productDetailTvType = null;
    target.productDetailIvMinus = null;
    target.productDetailTvNumber = null;
    target.productDetailIvPlus = null;
    target.productDetailTvEvaluateNum = null;
    target.productDetailRlEvaluate = null;
    target.productDetailIvAppraiserIcon = null;
    target.productDetailTvAppraiserName = null;
    target.productDetailTvAppraiserContent = null;
    target.productDetailIvFarmLogo = null;
    target.productDetailTvFarmName = null;
    target.productDetailTvMessage = null;
    target.productDetailScrollview = null;
    target.productDetailWebview = null;
    target.productDetailSlidedetails = null;
    target.productDetailBtReserve = null;
    target.productDetailLlBottom = null;
    target.productDetailBtAddCart = null;
    target.productDetailLLBuyNumLayout = null;
    target.productDetailLLEvaluation = null;
    target.productDetailChooseGoodsProperty = null;
    target.productDetailPreferentialPrice = null;
    target.relativeLayoutParent = null;
    target.productDetailTvLoading = null;
  }
}
