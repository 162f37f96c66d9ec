/*
 * Wires the detail screen's views to the activity's fields and routes taps to the activity's
 * single onClick handler. bind walks each required id in turn. For each one it finds the view
 * under source, casts it to the field's type and stores it on the target. For tappable rows and
 * buttons it also installs a debouncing listener that passes the tapped view to target.onClick,
 * which branches on the view id. unbind only nulls those same fields, so every field is null
 * before bind and again after unbind.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;

/**
 * Typed on the activity so the binder can assign its package-private fields directly; those fields
 * must therefore stay non-private and in this package.
 */
public class DataDetailActivity$$ViewBinder<T extends com.zalneno.bigdata.activity.old.DataDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails here. The
   * exception names the field from the quoted description, instead of leaving a null for later
   * code to trip on.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each find overwrites it before the cast and
    // store that follow.
    View view;
    // The description string only feeds error messages, so renaming a field means updating its
    // text here to keep failures readable.
    view = finder.findRequiredView(source, R.id.data_detail_banner, "field 'dataDetailBanner'");
    // castView converts the found view to the field's declared type. For example, a layout that
    // puts an ImageView where a TextView field is expected fails at this point rather than at the
    // first setText.
    target.dataDetailBanner = finder.castView(view, R.id.data_detail_banner, "field 'dataDetailBanner'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_title, "field 'dataDetailTvTitle'");
    target.dataDetailTvTitle = finder.castView(view, R.id.data_detail_tv_title, "field 'dataDetailTvTitle'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_RMB_tag, "field 'dataDetailTvRMBTag'");
    target.dataDetailTvRMBTag = finder.castView(view, R.id.data_detail_tv_RMB_tag, "field 'dataDetailTvRMBTag'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_price, "field 'dataDetailTvPrice'");
    target.dataDetailTvPrice = finder.castView(view, R.id.data_detail_tv_price, "field 'dataDetailTvPrice'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_type, "field 'dataDetailTvType'");
    target.dataDetailTvType = finder.castView(view, R.id.data_detail_tv_type, "field 'dataDetailTvType'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_content, "field 'dataDetailTvContent'");
    target.dataDetailTvContent = finder.castView(view, R.id.data_detail_tv_content, "field 'dataDetailTvContent'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_check_goods, "field 'dataDetailTvCheckGoods'");
    target.dataDetailTvCheckGoods = finder.castView(view, R.id.data_detail_tv_check_goods, "field 'dataDetailTvCheckGoods'");
    // The description mentions both the field and onClick because this view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.data_detail_rl_goods_summary, "field 'dataDetailRlGoodsSummary' and method 'onClick'");
    target.dataDetailRlGoodsSummary = finder.castView(view, R.id.data_detail_rl_goods_summary, "field 'dataDetailRlGoodsSummary'");
    // The listener sits on the same view just stored, so tapping the goods summary row delivers
    // that row to onClick, whose switch matches R.id.data_detail_rl_goods_summary. The debouncing
    // listener drops repeat taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler; the view passed in is the only way onClick
        // tells them apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_detail_tv_evaluate, "field 'dataDetailTvEvaluate'");
    target.dataDetailTvEvaluate = finder.castView(view, R.id.data_detail_tv_evaluate, "field 'dataDetailTvEvaluate'");
    // The evaluation list row is always clickable, but onClick opens the list only when
    // evaluations were loaded.
    view = finder.findRequiredView(source, R.id.data_detail_rl_eva_list, "field 'dataDetailRlEvaList' and method 'onClick'");
    target.dataDetailRlEvaList = finder.castView(view, R.id.data_detail_rl_eva_list, "field 'dataDetailRlEvaList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_detail_tv_grade, "field 'dataDetailTvGrade'");
    target.dataDetailTvGrade = finder.castView(view, R.id.data_detail_tv_grade, "field 'dataDetailTvGrade'");
    // The five average-rating stars are bound separately so the activity can set each icon to
    // solid or hollow.
    view = finder.findRequiredView(source, R.id.data_detail_iv_star1, "field 'dataDetailIvStar1'");
    target.dataDetailIvStar1 = finder.castView(view, R.id.data_detail_iv_star1, "field 'dataDetailIvStar1'");
    view = finder.findRequiredView(source, R.id.data_detail_iv_star2, "field 'dataDetailIvStar2'");
    target.dataDetailIvStar2 = finder.castView(view, R.id.data_detail_iv_star2, "field 'dataDetailIvStar2'");
    view = finder.findRequiredView(source, R.id.data_detail_iv_star3, "field 'dataDetailIvStar3'");
    target.dataDetailIvStar3 = finder.castView(view, R.id.data_detail_iv_star3, "field 'dataDetailIvStar3'");
    view = finder.findRequiredView(source, R.id.data_detail_iv_star4, "field 'dataDetailIvStar4'");
    target.dataDetailIvStar4 = finder.castView(view, R.id.data_detail_iv_star4, "field 'dataDetailIvStar4'");
    view = finder.findRequiredView(source, R.id.data_detail_iv_star5, "field 'dataDetailIvStar5'");
    target.dataDetailIvStar5 = finder.castView(view, R.id.data_detail_iv_star5, "field 'dataDetailIvStar5'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_merchant, "field 'dataDetailTvMerchant'");
    target.dataDetailTvMerchant = finder.castView(view, R.id.data_detail_tv_merchant, "field 'dataDetailTvMerchant'");
    view = finder.findRequiredView(source, R.id.data_detail_sdv_merchant_logo, "field 'dataDetailSdvMerchantLogo'");
    target.dataDetailSdvMerchantLogo = finder.castView(view, R.id.data_detail_sdv_merchant_logo, "field 'dataDetailSdvMerchantLogo'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_merchant_name, "field 'dataDetailTvMerchantName'");
    target.dataDetailTvMerchantName = finder.castView(view, R.id.data_detail_tv_merchant_name, "field 'dataDetailTvMerchantName'");
    view = finder.findRequiredView(source, R.id.data_detail_tv_merchant_grade, "field 'dataDetailTvMerchantGrade'");
    target.dataDetailTvMerchantGrade = finder.castView(view, R.id.data_detail_tv_merchant_grade, "field 'dataDetailTvMerchantGrade'");
    // The five lantern icons show the merchant's credit level through their visibility.
    view = finder.findRequiredView(source, R.id.data_detail_iv_lantern1, "field 'dataDetailIvLantern1'");
    target.dataDetailIvLantern1 = finder.castView(view, R.id.data_detail_iv_lantern1, "field 'dataDetailIvLantern1'");
    view = finder.findRequiredView(source, R.id.data_detail_iv_lantern2, "field 'dataDetailIvLantern2'");
    target.dataDetailIvLantern2 = finder.castView(view, R.id.data_detail_iv_lantern2, "field 'dataDetailIvLantern2'");
    view = finder.findRequiredView(source, R.id.data_detail_iv_lantern3, "field 'dataDetailIvLantern3'");
    target.dataDetailIvLantern3 = finder.castView(view, R.id.data_detail_iv_lantern3, "field 'dataDetailIvLantern3'");
    view = finder.findRequiredView(source, R.id.data_detail_iv_lantern4, "field 'dataDetailIvLantern4'");
    target.dataDetailIvLantern4 = finder.castView(view, R.id.data_detail_iv_lantern4, "field 'dataDetailIvLantern4'");
    view = finder.findRequiredView(source, R.id.data_detail_iv_lantern5, "field 'dataDetailIvLantern5'");
    target.dataDetailIvLantern5 = finder.castView(view, R.id.data_detail_iv_lantern5, "field 'dataDetailIvLantern5'");
    // A tap on the chat icon reaches onClick, which opens a private conversation with the
    // merchant.
    view = finder.findRequiredView(source, R.id.data_detail_iv_chat, "field 'dataDetailIvChat' and method 'onClick'");
    target.dataDetailIvChat = finder.castView(view, R.id.data_detail_iv_chat, "field 'dataDetailIvChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids belong to the single evaluation preview block in the same layout; all must exist
    // even when the block is later hidden.
    view = finder.findRequiredView(source, R.id.item_evaluate_sdv_head, "field 'itemEvaluateSdvHead'");
    target.itemEvaluateSdvHead = finder.castView(view, R.id.item_evaluate_sdv_head, "field 'itemEvaluateSdvHead'");
    view = finder.findRequiredView(source, R.id.item_evaluate_tv_name, "field 'itemEvaluateTvName'");
    target.itemEvaluateTvName = finder.castView(view, R.id.item_evaluate_tv_name, "field 'itemEvaluateTvName'");
    view = finder.findRequiredView(source, R.id.item_evaluate_tv_time, "field 'itemEvaluateTvTime'");
    target.itemEvaluateTvTime = finder.castView(view, R.id.item_evaluate_tv_time, "field 'itemEvaluateTvTime'");
    view = finder.findRequiredView(source, R.id.item_evaluate_iv_star1, "field 'itemEvaluateIvStar1'");
    target.itemEvaluateIvStar1 = finder.castView(view, R.id.item_evaluate_iv_star1, "field 'itemEvaluateIvStar1'");
    view = finder.findRequiredView(source, R.id.item_evaluate_iv_star2, "field 'itemEvaluateIvStar2'");
    target.itemEvaluateIvStar2 = finder.castView(view, R.id.item_evaluate_iv_star2, "field 'itemEvaluateIvStar2'");
    view = finder.findRequiredView(source, R.id.item_evaluate_iv_star3, "field 'itemEvaluateIvStar3'");
    target.itemEvaluateIvStar3 = finder.castView(view, R.id.item_evaluate_iv_star3, "field 'itemEvaluateIvStar3'");
    view = finder.findRequiredView(source, R.id.item_evaluate_iv_star4, "field 'itemEvaluateIvStar4'");
    target.itemEvaluateIvStar4 = finder.castView(view, R.id.item_evaluate_iv_star4, "field 'itemEvaluateIvStar4'");
    view = finder.findRequiredView(source, R.id.item_evaluate_iv_star5, "field 'itemEvaluateIvStar5'");
    target.itemEvaluateIvStar5 = finder.castView(view, R.id.item_evaluate_iv_star5, "field 'itemEvaluateIvStar5'");
    view = finder.findRequiredView(source, R.id.item_evaluate_tv_content, "field 'itemEvaluateTvContent'");
    target.itemEvaluateTvContent = finder.castView(view, R.id.item_evaluate_tv_content, "field 'itemEvaluateTvContent'");
    // Merchant home row; onClick skips it when the product carries no merchant.
    view = finder.findRequiredView(source, R.id.data_detail_ll_goto_merchant_home, "field 'dataDetailLlGotoMerchantHome' and method 'onClick'");
    target.dataDetailLlGotoMerchantHome = finder.castView(view, R.id.data_detail_ll_goto_merchant_home, "field 'dataDetailLlGotoMerchantHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Merchant collect row; onClick checks the activity's merchant-collected flag before sending
    // anything.
    view = finder.findRequiredView(source, R.id.data_detail_ll_collect_merchants, "field 'dataDetailLlCollectMerchants' and method 'onClick'");
    target.dataDetailLlCollectMerchants = finder.castView(view, R.id.data_detail_ll_collect_merchants, "field 'dataDetailLlCollectMerchants'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The collect icon is stored as a plain field while the container at the next lookup receives
    // the taps, so the icon image can change without affecting click handling.
    view = finder.findRequiredView(source, R.id.detail_bottom_iv_collect, "field 'detailBottomIvCollect'");
    target.detailBottomIvCollect = finder.castView(view, R.id.detail_bottom_iv_collect, "field 'detailBottomIvCollect'");
    view = finder.findRequiredView(source, R.id.detail_bottom_ll_collect, "field 'detailBottomLlCollect' and method 'onClick'");
    target.detailBottomLlCollect = finder.castView(view, R.id.detail_bottom_ll_collect, "field 'detailBottomLlCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share row; onClick hands this tap to shareProduct.
    view = finder.findRequiredView(source, R.id.detail_bottom_ll_share, "field 'detailBottomLlShare' and method 'onClick'");
    target.detailBottomLlShare = finder.castView(view, R.id.detail_bottom_ll_share, "field 'detailBottomLlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same split for the cart: the icon is only stored, while the surrounding container carries
    // both the listener and the count badge.
    view = finder.findRequiredView(source, R.id.detail_bottom_iv_shop_cart, "field 'detailBottomIvShopCart'");
    target.detailBottomIvShopCart = finder.castView(view, R.id.detail_bottom_iv_shop_cart, "field 'detailBottomIvShopCart'");
    view = finder.findRequiredView(source, R.id.detail_bottom_ll_shop_cart, "field 'detailBottomLlShopCart' and method 'onClick'");
    target.detailBottomLlShopCart = finder.castView(view, R.id.detail_bottom_ll_shop_cart, "field 'detailBottomLlShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Add-to-cart and buy-now both route through onClick, which ignores them until product details
    // have arrived.
    view = finder.findRequiredView(source, R.id.detail_bottom_tv_add_cart, "field 'detailBottomTvAddCart' and method 'onClick'");
    target.detailBottomTvAddCart = finder.castView(view, R.id.detail_bottom_tv_add_cart, "field 'detailBottomTvAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_bottom_tv_buy_now, "field 'detailBottomTvBuyNow' and method 'onClick'");
    target.detailBottomTvBuyNow = finder.castView(view, R.id.detail_bottom_tv_buy_now, "field 'detailBottomTvBuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider field is typed View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line_evaluate, "field 'viewLineEvaluate'");
    target.viewLineEvaluate = view;
    // Bound last; its visibility is switched together with the divider when the evaluation list
    // response arrives.
    view = finder.findRequiredView(source, R.id.item_evaluate_layout, "field 'itemEvaluateLayout'");
    target.itemEvaluateLayout = finder.castView(view, R.id.item_evaluate_layout, "field 'itemEvaluateLayout'");
  }

  /**
   * Clears every reference set in bind, in the same order, so the activity no longer holds the
   * views. The listeners installed in bind stay on the views. Any activity method that touches
   * these fields afterwards would hit null.
   */
  @Override
  public void unbind(T target) {
    target.dataDetailBanner = null;
    target.dataDetailTvTitle = null;
    target.dataDetailTvRMBTag = null;
    target.dataDetailTvPrice = null;
    target.dataDetailTvType = null;
    target.dataDetailTvContent = null;
    target.dataDetailTvCheckGoods = null;
    target.dataDetailRlGoodsSummary = null;
    target.dataDetailTvEvaluate = null;
    target.dataDetailRlEvaList = null;
    target.dataDetailTvGrade = null;
    target.dataDetailIvStar1 = null;
    target.dataDetailIvStar2 = null;
    target.dataDetailIvStar3 = null;
    target.dataDetailIvStar4 = null;
    target.dataDetailIvStar5 = null;
    target.dataDetailTvMerchant = null;
    target.dataDetailSdvMerchantLogo = null;
    target.dataDetailTvMerchantName = null;
    target.dataDetailTvMerchantGrade = null;
    target.dataDetailIvLantern1 = null;
    target.dataDetailIvLantern2 = null;
    target.dataDetailIvLantern3 = null;
    target.dataDetailIvLantern4 = null;
    target.dataDetailIvLantern5 = null;
    target.dataDetailIvChat = null;
    target.itemEvaluateSdvHead = null;
    target.itemEvaluateTvName = null;
    target.itemEvaluateTvTime = null;
    target.itemEvaluateIvStar1 = null;
    target.itemEvaluateIvStar2 = null;
    target.itemEvaluateIvStar3 = null;
    target.itemEvaluateIvStar4 = null;
    target.itemEvaluateIvStar5 = null;
    target.itemEvaluateTvContent = null;
    target.dataDetailLlGotoMerchantHome = null;
    target.dataDetailLlCollectMerchants = null;
    target.detailBottomIvCollect = null;
    target.detailBottomLlCollect = null;
    target.detailBottomLlShare = null;
    target.detailBottomIvShopCart = null;
    target.detailBottomLlShopCart = null;
    target.detailBottomTvAddCart = null;
    target.detailBottomTvBuyNow = null;
    target.viewLineEvaluate = null;
    target.itemEvaluateLayout = null;
  }
}
