/*
 * Binds the share farm detail screen's view fields: for each layout id it looks the view up in the
 * source, casts it to the field's declared type and stores it on the target activity. Eight of the
 * views also get a debounced click listener, and every one of those listeners forwards to the
 * activity's single onViewClicked handler. bind must run only after the layout containing all
 * these ids exists, because every lookup is required. unbind is its counterpart and clears each
 * field that bind set.
 */
package com.zalneno.bigdata.activity.old;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalneno.bigdata.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

/**
 * The type bound limits this binder to ShareFarmDetailActivity or a subclass. Sharing that package
 * lets it write the activity's package-private fields directly.
 */
public class ShareFarmDetailActivity$$ViewBinder<T extends ShareFarmDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup. Each step overwrites it, and the click
    // listeners receive their own view through doClick rather than through this variable.
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the id is
    // absent from source. Because of this, every id below must be in the layout, even for views
    // the activity later hides.
    view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'");
    // castView converts the found view to the field's type, such as SimpleDraweeView here. If the
    // layout declares a different widget class under this id, it reports the same description.
    target.sdvImage = finder.castView(view, R.id.sdv_image, "field 'sdvImage'");
    view = finder.findRequiredView(source, R.id.tv_tips_gx, "field 'tvTipsGx'");
    target.tvTipsGx = finder.castView(view, R.id.tv_tips_gx, "field 'tvTipsGx'");
    view = finder.findRequiredView(source, R.id.tv_tips_cs, "field 'tvTipsCs'");
    target.tvTipsCs = finder.castView(view, R.id.tv_tips_cs, "field 'tvTipsCs'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tips_gx_price, "field 'tvTipsGxPrice'");
    target.tvTipsGxPrice = finder.castView(view, R.id.tv_tips_gx_price, "field 'tvTipsGxPrice'");
    view = finder.findRequiredView(source, R.id.tv_gx_price, "field 'tvGxPrice'");
    target.tvGxPrice = finder.castView(view, R.id.tv_gx_price, "field 'tvGxPrice'");
    view = finder.findRequiredView(source, R.id.tv_tips_bzj, "field 'tvTipsBzj'");
    target.tvTipsBzj = finder.castView(view, R.id.tv_tips_bzj, "field 'tvTipsBzj'");
    view = finder.findRequiredView(source, R.id.tv_bzj, "field 'tvBzj'");
    target.tvBzj = finder.castView(view, R.id.tv_bzj, "field 'tvBzj'");
    // The description names both the field and the method because this view is stored and also
    // wired to onViewClicked. That makes a failure message point at both uses.
    view = finder.findRequiredView(source, R.id.tv_tips_bzjsm, "field 'tvTipsBzjsm' and method 'onViewClicked'");
    target.tvTipsBzjsm = finder.castView(view, R.id.tv_tips_bzjsm, "field 'tvTipsBzjsm'");
    // ButterKnife's DebouncingOnClickListener lets a click reach doClick only when no other click
    // has been accepted too recently, so a rapid double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target method with the clicked view. The activity
        // tells them apart by switching on view.getId(), so a new clickable id must also get a
        // case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_gx, "field 'layoutGx'");
    target.layoutGx = finder.castView(view, R.id.layout_gx, "field 'layoutGx'");
    view = finder.findRequiredView(source, R.id.tv_tips_gm_price, "field 'tvTipsGmPrice'");
    target.tvTipsGmPrice = finder.castView(view, R.id.tv_tips_gm_price, "field 'tvTipsGmPrice'");
    view = finder.findRequiredView(source, R.id.tv_gm_price, "field 'tvGmPrice'");
    target.tvGmPrice = finder.castView(view, R.id.tv_gm_price, "field 'tvGmPrice'");
    view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tvYunfei'");
    target.tvYunfei = finder.castView(view, R.id.tv_yunfei, "field 'tvYunfei'");
    view = finder.findRequiredView(source, R.id.tv_ziti_address, "field 'tvZitiAddress'");
    target.tvZitiAddress = finder.castView(view, R.id.tv_ziti_address, "field 'tvZitiAddress'");
    view = finder.findRequiredView(source, R.id.layout_ziti, "field 'layoutZiti'");
    target.layoutZiti = finder.castView(view, R.id.layout_ziti, "field 'layoutZiti'");
    view = finder.findRequiredView(source, R.id.tv_gxfw, "field 'tvGxfw'");
    target.tvGxfw = finder.castView(view, R.id.tv_gxfw, "field 'tvGxfw'");
    // Setting the listener on the whole container makes a tap anywhere inside it count. The view
    // passed on is the container, whose id is layout_gxfw.
    view = finder.findRequiredView(source, R.id.layout_gxfw, "field 'layoutGxfw' and method 'onViewClicked'");
    target.layoutGxfw = finder.castView(view, R.id.layout_gxfw, "field 'layoutGxfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_detail, "field 'layoutDetail' and method 'onViewClicked'");
    target.layoutDetail = finder.castView(view, R.id.layout_detail, "field 'layoutDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips1, "field 'tvTips1'");
    target.tvTips1 = finder.castView(view, R.id.tv_tips1, "field 'tvTips1'");
    view = finder.findRequiredView(source, R.id.tv_pingfen, "field 'tvPingfen'");
    target.tvPingfen = finder.castView(view, R.id.tv_pingfen, "field 'tvPingfen'");
    view = finder.findRequiredView(source, R.id.star_all_pingjia, "field 'starAllPingjia'");
    target.starAllPingjia = finder.castView(view, R.id.star_all_pingjia, "field 'starAllPingjia'");
    // No cast is made here because the target field is a plain View, so the found view is assigned
    // as is.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'sdvHead'");
    target.sdvHead = finder.castView(view, R.id.sdv_head, "field 'sdvHead'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.star_user_pingjia, "field 'starUserPingjia'");
    target.starUserPingjia = finder.castView(view, R.id.star_user_pingjia, "field 'starUserPingjia'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    // The consult row is clickable. In the activity it opens the consult list even when no product
    // has loaded yet.
    view = finder.findRequiredView(source, R.id.rl_zixun, "field 'rlZixun' and method 'onViewClicked'");
    target.rlZixun = finder.castView(view, R.id.rl_zixun, "field 'rlZixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips2, "field 'tvTips2'");
    target.tvTips2 = finder.castView(view, R.id.tv_tips2, "field 'tvTips2'");
    view = finder.findRequiredView(source, R.id.tv_tips3, "field 'tvTips3'");
    target.tvTips3 = finder.castView(view, R.id.tv_tips3, "field 'tvTips3'");
    // The scroll view is bound as a field but has no listener. It follows the same required-lookup
    // rule as the others.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy and lease buttons only forward the click. The activity checks login state and
    // product data before it opens any dialog.
    view = finder.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = finder.castView(view, R.id.bt_buy, "field 'btBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_lease, "field 'btLease' and method 'onViewClicked'");
    target.btLease = finder.castView(view, R.id.bt_lease, "field 'btLease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These consult and reply views are looked up unconditionally. Whether they are shown depends
    // on the consult list reply the activity handles later.
    view = finder.findRequiredView(source, R.id.tv_consult_nothing, "field 'tvConsultNothing'");
    target.tvConsultNothing = finder.castView(view, R.id.tv_consult_nothing, "field 'tvConsultNothing'");
    view = finder.findRequiredView(source, R.id.layout_consult, "field 'layoutConsult'");
    target.layoutConsult = finder.castView(view, R.id.layout_consult, "field 'layoutConsult'");
    view = finder.findRequiredView(source, R.id.rl_comment_user, "field 'rlCommentUser'");
    target.rlCommentUser = finder.castView(view, R.id.rl_comment_user, "field 'rlCommentUser'");
    view = finder.findRequiredView(source, R.id.tv_name_consult, "field 'tvNameConsult'");
    target.tvNameConsult = finder.castView(view, R.id.tv_name_consult, "field 'tvNameConsult'");
    view = finder.findRequiredView(source, R.id.tv_time_consult, "field 'tvTimeConsult'");
    target.tvTimeConsult = finder.castView(view, R.id.tv_time_consult, "field 'tvTimeConsult'");
    view = finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult'");
    target.tvConsult = finder.castView(view, R.id.tv_consult, "field 'tvConsult'");
    view = finder.findRequiredView(source, R.id.tv_name_reply, "field 'tvNameReply'");
    target.tvNameReply = finder.castView(view, R.id.tv_name_reply, "field 'tvNameReply'");
    view = finder.findRequiredView(source, R.id.tv_time_reply, "field 'tvTimeReply'");
    target.tvTimeReply = finder.castView(view, R.id.tv_time_reply, "field 'tvTimeReply'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.layout_show, "field 'layoutShow'");
    target.layoutShow = finder.castView(view, R.id.layout_show, "field 'layoutShow'");
    view = finder.findRequiredView(source, R.id.layout_out, "field 'layoutOut'");
    target.layoutOut = finder.castView(view, R.id.layout_out, "field 'layoutOut'");
    view = finder.findRequiredView(source, R.id.layout_new, "field 'layoutNew'");
    target.layoutNew = finder.castView(view, R.id.layout_new, "field 'layoutNew'");
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    // This is the last lookup. Any field added to the activity with @Bind needs a matching pair of
    // lines here and a matching null assignment in unbind.
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
  }

  /**
   * unbind sets each field bound above to null so the activity stops referring to its views. It
   * does not remove the click listeners attached in bind.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound, which makes it easy to check that each
    // bound field has a matching line.
    target.sdvImage = null;
    target.tvTipsGx = null;
    target.tvTipsCs = null;
    target.tvTitle = null;
    target.tvTipsGxPrice = null;
    target.tvGxPrice = null;
    target.tvTipsBzj = null;
    target.tvBzj = null;
    target.tvTipsBzjsm = null;
    target.layoutGx = null;
    target.tvTipsGmPrice = null;
    target.tvGmPrice = null;
    target.tvYunfei = null;
    target.tvZitiAddress = null;
    target.layoutZiti = null;
    target.tvGxfw = null;
    target.layoutGxfw = null;
    target.layoutDetail = null;
    target.tvTips1 = null;
    target.tvPingfen = null;
    target.starAllPingjia = null;
    target.view = null;
    target.rlComment = null;
    target.sdvHead = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.starUserPingjia = null;
    target.tvCommentContent = null;
    target.rlZixun = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.scrollview = null;
    target.tvShop = null;
    target.btBuy = null;
    target.btLease = null;
    target.tvConsultNothing = null;
    target.layoutConsult = null;
    target.rlCommentUser = null;
    target.tvNameConsult = null;
    target.tvTimeConsult = null;
    target.tvConsult = null;
    target.tvNameReply = null;
    target.tvTimeReply = null;
    target.tvReply = null;
    target.layoutShow = null;
    target.layoutOut = null;
    target.layoutNew = null;
    target.tvSales = null;
  }
}
