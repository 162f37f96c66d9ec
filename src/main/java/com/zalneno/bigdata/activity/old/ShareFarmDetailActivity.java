/*
 * Shows one shared farm product and lets the user buy it, lease it, collect it or share it. The
 * product comes either from the launching intent or from a detail request by contentId. setView
 * then fills the prices, postage and status panels and asks for evaluations and consultations,
 * whose replies come back through mHandler. Clicks go through onViewClicked, which opens related
 * screens or one of two bottom dialogs. Both dialogs reuse one Dialog and one submitBean, record
 * the delivery choice and quantities, attach them to vo and open the order screen. vo stays null
 * until product data arrives, so several actions check it first.
 */
package com.zalneno.bigdata.activity.old;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessCollect;
import com.zalneno.bigdata.api.BusinessConsult;
import com.zalneno.bigdata.api.BusinessEvaluate;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.api.BusinessStatistics;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ConsultVO;
import com.zalneno.bigdata.entity.EvaluateVO;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFarmDetailActivity extends BaseActivity {
    @Bind(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @Bind(R.id.tv_tips_gx)
    TextView tvTipsGx;
    @Bind(R.id.tv_tips_cs)
    TextView tvTipsCs;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_tips_gx_price)
    TextView tvTipsGxPrice;
    @Bind(R.id.tv_gx_price)
    TextView tvGxPrice;
    @Bind(R.id.tv_tips_bzj)
    TextView tvTipsBzj;
    @Bind(R.id.tv_bzj)
    TextView tvBzj;
    @Bind(R.id.tv_tips_bzjsm)
    TextView tvTipsBzjsm;
    @Bind(R.id.layout_gx)
    LinearLayout layoutGx;
    @Bind(R.id.tv_tips_gm_price)
    TextView tvTipsGmPrice;
    @Bind(R.id.tv_gm_price)
    TextView tvGmPrice;
    @Bind(R.id.tv_yunfei)
    TextView tvYunfei;
    @Bind(R.id.tv_ziti_address)
    TextView tvZitiAddress;
    @Bind(R.id.layout_ziti)
    LinearLayout layoutZiti;
    @Bind(R.id.tv_gxfw)
    TextView tvGxfw;
    @Bind(R.id.layout_gxfw)
    LinearLayout layoutGxfw;
    @Bind(R.id.layout_detail)
    RelativeLayout layoutDetail;
    @Bind(R.id.tv_tips1)
    TextView tvTips1;
    @Bind(R.id.tv_pingfen)
    TextView tvPingfen;
    @Bind(R.id.star_all_pingjia)
    RatingBar starAllPingjia;
    /**
     * This field is bound to the id "view" as a plain View. It is not touched anywhere else in the
     * class.
     */
    @Bind(R.id.view)
    View view;
    @Bind(R.id.rl_comment)
    RelativeLayout rlComment;
    @Bind(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @Bind(R.id.tv_comment_name)
    TextView tvCommentName;
    @Bind(R.id.tv_comment_time)
    TextView tvCommentTime;
    @Bind(R.id.star_user_pingjia)
    RatingBar starUserPingjia;
    @Bind(R.id.tv_comment_content)
    TextView tvCommentContent;
    @Bind(R.id.rl_zixun)
    RelativeLayout rlZixun;
    @Bind(R.id.tv_tips2)
    TextView tvTips2;
    @Bind(R.id.tv_tips3)
    TextView tvTips3;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.bt_buy)
    Button btBuy;
    @Bind(R.id.bt_lease)
    Button btLease;
    @Bind(R.id.tv_consult_nothing)
    TextView tvConsultNothing;
    @Bind(R.id.layout_consult)
    RelativeLayout layoutConsult;
    @Bind(R.id.rl_comment_user)
    RelativeLayout rlCommentUser;
    @Bind(R.id.tv_name_consult)
    TextView tvNameConsult;
    @Bind(R.id.tv_time_consult)
    TextView tvTimeConsult;
    @Bind(R.id.tv_consult)
    TextView tvConsult;
    @Bind(R.id.tv_name_reply)
    TextView tvNameReply;
    @Bind(R.id.tv_time_reply)
    TextView tvTimeReply;
    @Bind(R.id.tv_reply)
    TextView tvReply;
    @Bind(R.id.layout_show)
    LinearLayout layoutShow;
    @Bind(R.id.layout_out)
    LinearLayout layoutOut;
    @Bind(R.id.layout_new)
    LinearLayout layoutNew;
    @Bind(R.id.tv_sales)
    TextView tvSales;
    /**
     * This is one bottom-sheet dialog shared by the buy and lease flows, built once in initMember.
     * Each flow swaps its own content view in before showing it.
     */
    Dialog dialog = null;
    /**
     * These hold today's year, zero-based month and day, read once in initMember. They seed the
     * lease date text and are the initial selection of every date picker opened.
     */
    int mYear;
    int mMonth;
    int mDayOfMonth;
    /**
     * This is today's date as year-month-day with a one-based month and no zero padding. The lease
     * dialog shows it until the user picks another date.
     */
    String mData = "";
    /**
     * These cache the inflated buy (dialogView1) and lease (dialogView2) layouts. Each is inflated
     * once, so quantities and delivery highlighting persist between openings.
     */
    View dialogView1;
    View dialogView2;
    /**
     * The product shown. It is null until the intent extra or a detail reply sets it, and the
     * by-number detail reply replaces it.
     */
    private ShareFarmListVO vo;
    /**
     * One order bean is shared by both dialogs. Each submit overwrites type, delivery and counts,
     * and then the bean is attached to vo for the order screen.
     */
    ShareFarmListVO.SubmitBean submitBean = new ShareFarmListVO.SubmitBean();
    /**
     * This points at the date text inside the lease dialog. showDatePicker writes the chosen date
     * here, so the picker is only opened from that dialog.
     */
    TextView tvDate;
    /**
     * Delivery choices for lease (delivery1) and buy (delivery2): "0" when the post option is
     * tapped and "1" for the take option. They stay empty until a tap, and the matching submit
     * refuses to proceed while empty.
     */
    String delivery1 = "";
    String delivery2 = "";

    /**
     * This sets the page layout and title. It also sets the right-side text that rightOnClick
     * responds to.
     */
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_share_farm_detail);
        setTitle("共享详情");
        setRightText("更多");
    }

    @Override
    public void initMember() {
        // Calendar.MONTH is zero-based, which is why mData adds one. For example, month index 0
        // and day 5 give a string ending in "-1-5".
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDayOfMonth = ca.get(Calendar.DAY_OF_MONTH);
        mData = mYear + "-" + (mMonth + 1) + "-" + mDayOfMonth;
        // The window is pinned to the bottom, stripped of decor padding and stretched to full
        // width. That makes both dialogs appear as a full-width sheet rising from the bottom.
        dialog = new Dialog(this, R.style.GoodsPropertyDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        String id = "";
        // With a ShareFarmListVO extra the product is available at once, so the views are filled
        // immediately. Otherwise only a contentId is passed, and setView runs later, when
        // MSG_GET_SHARE_PRODUCT_DETAIL_SUCCESS arrives.
        if (getIntent().hasExtra("ShareFarmListVO")) {
            vo = (ShareFarmListVO) getIntent().getSerializableExtra("ShareFarmListVO");
            id = vo.getId();
            setView();
        } else {
            id = (String) getIntent().getSerializableExtra("contentId");
            BusinessShareFarm.getShareProductDetail(this, id, "", mHandler);
        }
        // The browse statistic is sent in both branches using whichever id was found. It does not
        // wait for product details.
        BusinessStatistics.browseStatistics(this, "3", id, mHandler);
    }

    /**
     * 赋值
     */
    private void setView() {
        // This guard covers a detail reply whose "product" value could not be parsed into a bean.
        if (vo == null) return;
        // Only one status panel is made visible: status 0 shows layoutOut, status 2 shows
        // layoutNew, and any other value shows layoutShow. The calls never hide layoutOut or
        // layoutShow, so a later call with a different status leaves an earlier panel visible.
        if (vo.getStatus() == 0) {
            layoutOut.setVisibility(View.VISIBLE);
        } else if (2 == vo.getStatus()) {
            layoutNew.setVisibility(View.VISIBLE);
        } else {
            layoutNew.setVisibility(View.GONE);
            layoutShow.setVisibility(View.VISIBLE);
        }
        //评价信息
        BusinessEvaluate.findProductEvalutionList(this, vo.getId(), "0", "1", "1", mHandler);
        // The evaluation list, evaluation counts and consult list are requested here, so they are
        // fetched again whenever setView reruns. Their replies are handled in setHandler, and each
        // section shows only the first entry it receives.
        BusinessEvaluate.findProductEvalutionTypeCount(this, vo.getId(), mHandler);
        //咨询信息
        BusinessConsult.consultList(this, vo.getId(), 1, 1, mHandler);

        // The first image in the product image list is used as the header image. With no images
        // the header keeps whatever it showed before.
        if (vo.getProductImageList() != null && vo.getProductImageList().size() > 0) {
            FrescoUtil.showImageMid(vo.getProductImageList().get(0).getImage(), sdvImage);
        }
        tvTitle.setText(vo.getName() + "");
        // A null price list leaves every price view as laid out. Both action buttons then stay
        // visible.
        if (vo.getAgricultureProductPriceList() == null) {

        } else {
            // Sizes other than 0, 1 and 2 leave the price views as laid out. With two entries the
            // order is not fixed: whichever entry is named "出售" gives the buy price and its label,
            // and the other the lease price and its label. For example, price 12 with unit X shows
            // "12元/X".
            switch (vo.getAgricultureProductPriceList().size()) {
                // With no prices, both price labels are hidden and the buttons stay as they are.
                case 0:
                    tvTipsGx.setVisibility(View.GONE);
                    tvTipsCs.setVisibility(View.GONE);
                    break;
                // With a single price, the lease label shows its name and the second label is
                // hidden.
                case 1:
                    tvTipsGx.setText(vo.getAgricultureProductPriceList().get(0).getAttrName());
                    tvTipsCs.setVisibility(View.GONE);
                    // This check calls equals on the entry's name, so a null name would fail here.
                    // A sale entry hides the lease block and the lease button and shows the price
                    // plus "元".
                    if (vo.getAgricultureProductPriceList().get(0).getAttrName().equals("出售")) {
                        layoutGx.setVisibility(View.GONE);
                        tvGmPrice.setText(vo.getAgricultureProductPriceList().get(0).getPrice() + "元");
                        btLease.setVisibility(View.GONE);
                    } else {
                        // For a lease entry, price 12 with unit X shows "12元/X", the deposit is
                        // shown, and the buy button is hidden.
                        tvGxPrice.setText(vo.getAgricultureProductPriceList().get(0).getPrice() + "元/" + vo.getAgricultureProductPriceList().get(0).getUnit());
                        tvBzj.setText(vo.getEnsureMoney() + "元");
                        btBuy.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // With both prices present, the deposit is always shown, and both buttons stay
                    // visible.
                    tvBzj.setText(vo.getEnsureMoney() + "元");
                    if (vo.getAgricultureProductPriceList().get(0).getAttrName().equals("出售")) {
                        tvTipsGx.setText(vo.getAgricultureProductPriceList().get(1).getAttrName());
                        tvTipsCs.setText(vo.getAgricultureProductPriceList().get(0).getAttrName());
                        tvGmPrice.setText(vo.getAgricultureProductPriceList().get(0).getPrice() + "元");
                        tvGxPrice.setText(vo.getAgricultureProductPriceList().get(1).getPrice() + "元/" + vo.getAgricultureProductPriceList().get(1).getUnit());
                    } else {
                        tvTipsGx.setText(vo.getAgricultureProductPriceList().get(0).getAttrName());
                        tvTipsCs.setText(vo.getAgricultureProductPriceList().get(1).getAttrName());
                        tvGmPrice.setText(vo.getAgricultureProductPriceList().get(1).getPrice() + "元");
                        tvGxPrice.setText(vo.getAgricultureProductPriceList().get(0).getPrice() + "元/" + vo.getAgricultureProductPriceList().get(0).getUnit());
                    }
                    break;
            }
        }
        // Postage text has three cases: an empty flag shows that mailing is not supported, "1"
        // shows free postage, and any other value shows the postage amount. For example, postage 8
        // shows "8元". The buy and lease dialogs copy whatever text ends up here.
        if (StringUtil.isStrEmpty(vo.getIsFreePostage())) {
            tvYunfei.setText("不支持邮寄");
        } else {
            if ("1".equals(vo.getIsFreePostage())) {
                tvYunfei.setText("包邮");
            } else {
                tvYunfei.setText(vo.getPostage() + "元");
            }
        }
        // Appending an empty string means a null delivery description is shown as the text "null"
        // rather than causing a failure.
        tvZitiAddress.setText(vo.getDeliveryModeDesc() + "");
        tvSales.setText("销量：" + vo.getSaleNum());
    }

    /**
     * These listeners are set on the status panels, which setView makes visible.
     */
    @Override
    public void addListener() {
        // This panel requests the product by its product serial number. The reply replaces vo and
        // reruns setView through the by-number success message.
        layoutNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //按商品编号获取详情
                BusinessShareFarm.getShareDetailByNo(ShareFarmDetailActivity.this, vo.getProduct_SN(), mHandler);
            }
        });
        // This listener does nothing. Its effect is that taps on the panel are consumed instead of
        // passing to views behind it.
        layoutOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void setHandler() {
        // Each request made by this activity reports back to this handler. msg.obj carries the
        // reply as text, which FastJsonUtil reads by key.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Collect results come from the action sheet's first option. Failures show the
                    // message text from the reply.
                    case MSG.MSG_ADD_STORE_SUCCESS:
                        showToast("收藏成功");
                        break;
                    case MSG.MSG_ADD_STORE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // Both detail replies read the "product" key and rerun setView. That means
                    // views and follow-up requests are refreshed for the new product.
                    case MSG.MSG_GET_SHARE_PRODUCT_DETAIL_SUCCESS:
                        //商品详情数据
                        vo = FastJsonUtil.getBean(msg.obj.toString(), "product", ShareFarmListVO.class);
                        setView();
                        break;
                    case MSG.MSG_GET_SHARE_PRODUCT_DETAIL_BY_NO_SUCCESS:
                        //按编号获取的详情数据
                        vo = FastJsonUtil.getBean(msg.obj.toString(), "product", ShareFarmListVO.class);
                        setView();
                        break;
                    case MSG.MSG_GET_SHARE_PRODUCT_DETAIL_BY_NO_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // Only the first consultation is shown. Finding none hides the consult block
                    // and shows the empty notice instead.
                    case MSG.MSG_CONSULT_LIST_SUCCESS:
                        List<ConsultVO> list = FastJsonUtil.getListBean(msg.obj.toString(), "consultations", ConsultVO.class);
                        if (list != null && list.size() > 0) {
                            tvConsultNothing.setVisibility(View.GONE);
                            layoutConsult.setVisibility(View.VISIBLE);
                            tvConsult.setText(list.get(0).getConsultContent());
                            // These calls read the consulter's and replier's phone numbers through
                            // getConsultMen and getReplyMen. Each of those objects must be present
                            // in the first entry.
                            tvNameConsult.setText(list.get(0).getConsultMen().getMobilePhone());
                            tvNameReply.setText(list.get(0).getReplyMen().getMobilePhone());
                            tvTimeConsult.setText(list.get(0).getConsultTime());
                            tvTimeReply.setText(list.get(0).getReplyTime());
                            // An empty reply is shown as a waiting-for-reply notice instead of
                            // blank text.
                            if (StringUtil.isStrEmpty(list.get(0).getReplyContent())) {
                                tvReply.setText("等待回复");
                            } else {
                                tvReply.setText(list.get(0).getReplyContent());
                            }
                        } else {
                            tvConsultNothing.setVisibility(View.VISIBLE);
                            layoutConsult.setVisibility(View.GONE);
                        }
                        break;
                    case MSG.MSG_EVALUATION_TYPE_COUNT_SUCCESS:
                        //评价统计
                        String EvaData = FastJsonUtil.getString(msg.obj.toString(), "productEvalateCounts");
                        if (!StringUtil.isStrEmpty(EvaData)) {
                            // split takes a regular expression, so the bar is escaped. For
                            // example, "4.5|12" becomes {"4.5", "12"}, which is a score of 4.5
                            // with 12 evaluations.
                            String[] data = EvaData.split("\\|");
                            setEvaData(data);
                        }
                        break;
                    // A failed count request shows zero evaluations, a 0.0 score and no stars, the
                    // same as the empty case in setEvaData.
                    case MSG.MSG_EVALUATION_TYPE_COUNT_FIELD:
                        tvTips1.setText(String.format("评价（%s）", "0"));
                        tvPingfen.setText(String.format("%s分", "0.0"));
                        starAllPingjia.setStar(0);
                        break;
                    // Only the first evaluation is rendered. An empty or failed list hides the
                    // evaluation row.
                    case MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_SUCCESS:
                        //评价列表
                        List<EvaluateVO> list2 = FastJsonUtil.getListBean(msg.obj.toString(), "productEvaList", EvaluateVO.class);
                        if (list2 != null && list2.size() > 0) {
                            rlCommentUser.setVisibility(View.VISIBLE);
                            setItemEvaData(list2);
                        } else {
                            rlCommentUser.setVisibility(View.GONE);
                        }
                        break;
                    case MSG.MSG_FIND_PRODUCT_EVALUTION_LIST_FIELD:
                        //评价列表
                        rlCommentUser.setVisibility(View.GONE);
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * 显示评分和评价数
     *
     * @param data data[0]为评分，data[1]为评价数
     */
    private void setEvaData(String[] data) {
        // The array can be empty: "|".split("\\|") yields no elements, because trailing empty
        // strings are dropped. In that case the zero display is used.
        if (data.length <= 0) {
            tvTips1.setText(String.format("评价（%s）", "0"));
            tvPingfen.setText(String.format("%s分", "0.0"));
            starAllPingjia.setStar(0);
        } else {
            // This branch reads both data[0] and data[1], so it expects the score and the count to
            // be present. The score text must also parse as a float for the star bar.
            tvTips1.setText(String.format("评价（%s）", data[1]));
            tvPingfen.setText(String.format("%s分", data[0]));
            starAllPingjia.setStar(Float.parseFloat(data[0]));
        }
    }

    /**
     * 显示第一条评价
     *
     * @param list2 评价列表
     */
    private void setItemEvaData(List<EvaluateVO> list2) {
        // The avatar is loaded only when the first evaluation has an image. Otherwise sdvHead
        // keeps whatever it showed before.
        if (list2.get(0).getImage() != null) {
            FrescoUtil.showImageSmall(list2.get(0).getImage(), sdvHead);
        }
        if (list2.size() > 0) {
            // Anonymous evaluations show a fixed anonymous label instead of the evaluator's name.
            if (list2.get(0).isIsAnonymity()) {
                tvCommentName.setText("匿名用户");
            } else {
                tvCommentName.setText(list2.get(0).getEvaluatePerson());
            }
            tvCommentTime.setText(list2.get(0).getEvaluateTime());
            tvCommentContent.setText(list2.get(0).getContent());
            // The evaluation's score drives the user's star bar directly.
            starUserPingjia.setStar(list2.get(0).getScore());
        }
    }

    @Override
    public void callBack(Object arg) {

    }

    /**
     * This handles the right-side "更多" text. It returns early until vo exists, because both
     * options read product fields.
     */
    @Override
    public void rightOnClick() {
        if (vo == null) return;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("收藏", "分享")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            // Collecting passes the product id, name, first image and type code,
                            // so the product needs at least one image and a non-null type.
                            case 0:
                                //收藏
                                BusinessCollect.addStore(ShareFarmDetailActivity.this, vo.getId(), vo.getName(), "17", vo.getProductImageList().get(0).getImage(), vo.getType().getCode(), mHandler);
                                break;
                            case 1:
                                String content = vo.getIntroduce();
                                // The share text is cut to at most 30 characters. For example, a
                                // 45-character introduction keeps its first 30, while a
                                // 20-character one is used unchanged.
                                if (!StringUtil.isStrEmpty(content) && content.length() > 30) {
                                    content = content.substring(0, 30);
                                }
                                // The share call passes the product name as title, the trimmed
                                // text, a link built from a fixed base address plus the product
                                // id, and the small version of the first image URL.
                                ShareUtil.showShare(ShareFarmDetailActivity.this, vo.getName(), content, "https://ags.example/admin" + "/shareproductmgr/infoH5ShareContent?id=" + vo.getId(), JointImageUrl.smallImageUrl(vo.getProductImageList().get(0).getImage()), vo.getId(), "17", vo.getName());
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @Bind fields and click bindings through the binder. It needs the content
        // view in place, because every bound id is a required lookup.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_tips_bzjsm, R.id.layout_gxfw, R.id.layout_detail, R.id.tv_shop, R.id.rl_comment, R.id.rl_zixun, R.id.bt_buy, R.id.bt_lease})
    public void onViewClicked(View view) {
        // The cases here must match the ids in @OnClick, since the binder routes all eight clicks
        // to this method.
        switch (view.getId()) {
            case R.id.tv_tips_bzjsm:
                CustomDialog.nativeDialog(this, "保证金由卖家收取，租借前请先联系卖家完成保证金支付。");
                break;
            // The share range screen receives a map holding the product id and an isDetail flag
            // set to true.
            case R.id.layout_gxfw:
                //共享范围
                if (vo != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("productId", vo.getId());
                    map.put("isDetail", true);
                    GotoUtil.gotoActivity(this, ShareSelectCityActivity.class, "map", map);
                }
                break;
            // Buying and leasing both send logged-out users to the login flow. A logged-in user
            // gets the dialog only once vo is loaded.
            case R.id.bt_buy:
                //购买必须登录
                if (!Utils.isLogin(this)) {
                    Utils.notLoginGoto(this);
                } else {
                    if (vo != null) {
                        showDialogBuy();
                    }
                }
                break;
            case R.id.bt_lease:
                //租借必须登录
                if (!Utils.isLogin(this)) {
                    Utils.notLoginGoto(this);
                } else {
                    if (vo != null) {
                        showDialogLease();
                    }
                }
                break;
            // Several cases open other screens with vo or its id, but only after checking that vo
            // is loaded.
            case R.id.layout_detail:
                if (vo != null) {
                    GotoUtil.gotoActivity(this, ShareFarmImageActivity.class, "ShareFarmListVO", vo);
                }
                break;
            case R.id.rl_comment:
                //跳转评价列表
                if (vo != null) {
                    GotoUtil.gotoActivity(this, EvaluateListActivity.class, "productId", vo.getId());
                }
                break;
            // The consult and shop cases pass vo without a null check, so before the product loads
            // they open their screens with a null extra.
            case R.id.rl_zixun:
                //跳转到咨询
                GotoUtil.gotoActivity(this, ConsultListActivity.class, "ShareFarmListVO", vo);
                break;
            case R.id.tv_shop:
                //跳转到店铺
                GotoUtil.gotoActivity(this, ShareShopActivity.class, "ShareFarmListVO", vo);
                break;
        }
    }

    /**
     * 弹出租借框
     */
    private void showDialogLease() {
        // The lease layout is inflated once and reused, so its quantities, chosen date and
        // delivery highlight carry over to the next opening. delivery1 keeps its value as well.
        if (dialogView2 == null) {
            dialogView2 = LayoutInflater.from(this).inflate(R.layout.dialog_zujie, null);
        }
        // Setting the content on every call lets the one shared dialog switch between the lease
        // and buy layouts.
        dialog.setContentView(dialogView2);
        ImageView ivCancelBtn = (ImageView) dialogView2.findViewById(R.id.iv_cancel);
        SimpleDraweeView sdv = (SimpleDraweeView) dialogView2.findViewById(R.id.sdv_img);
        TextView tvPrice = (TextView) dialogView2.findViewById(R.id.tv_price);
        TextView tvBzj = (TextView) dialogView2.findViewById(R.id.tv_bzj);
        TextView tvPost = (TextView) dialogView2.findViewById(R.id.tv_post);
        TextView tvTake = (TextView) dialogView2.findViewById(R.id.tv_take);

        TextView tvPostPrice = (TextView) dialogView2.findViewById(R.id.tv_post_price);
        // The date view is kept in a field because showDatePicker writes the picked date back into
        // it.
        tvDate = (TextView) dialogView2.findViewById(R.id.tv_date);
        ImageView ivMinus = (ImageView) dialogView2.findViewById(R.id.iv_minus);
        ImageView ivPlus = (ImageView) dialogView2.findViewById(R.id.iv_plus);
        TextView tvNum = (TextView) dialogView2.findViewById(R.id.tv_num);
        ImageView ivMinus2 = (ImageView) dialogView2.findViewById(R.id.iv_minus2);
        ImageView ivPlus2 = (ImageView) dialogView2.findViewById(R.id.iv_plus2);
        TextView tvNum2 = (TextView) dialogView2.findViewById(R.id.tv_num2);
        Button btBuy = (Button) dialogView2.findViewById(R.id.bt_buy);
        // Each opening resets the date to today's mData, even though other inputs keep their
        // previous values.
        tvDate.setText(mData);
        if (vo.getProductImageList() != null && vo.getProductImageList().size() > 0) {
            FrescoUtil.showImageMid(vo.getProductImageList().get(0).getImage(), sdv);
        }
        // The prices are copied from the text setView displayed, not recomputed. For example,
        // "12元/X" in tvGxPrice appears as is.
        tvPrice.setText(tvGxPrice.getText().toString());
        tvBzj.setText(vo.getEnsureMoney() + "元");
        tvPostPrice.setText(tvYunfei.getText().toString());
        // Post and take options are shown only when their flag is exactly "1". A hidden option
        // cannot be chosen, so delivery1 stays empty.
        if ("1".equals(vo.getHasPostMethod())) {
            tvPost.setVisibility(View.VISIBLE);
        } else {
            tvPost.setVisibility(View.GONE);
        }
        if ("1".equals(vo.getHasTakenMethod())) {
            tvTake.setVisibility(View.VISIBLE);
        } else {
            tvTake.setVisibility(View.GONE);
        }
        // Tapping an option records its code and highlights it while greying the other. The
        // highlight lives on the cached views.
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delivery1 = "0";
                tvPost.setBackgroundResource(R.drawable.shape_app_color_solid_radius_12dp);
                tvTake.setBackgroundResource(R.drawable.shape_gray_solid_radius_12dp);
                tvPost.setTextColor(getResources().getColor(R.color.colorWhite));
                tvTake.setTextColor(getResources().getColor(R.color.colorFontBlack));
            }
        });
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delivery1 = "1";
                tvTake.setBackgroundResource(R.drawable.shape_app_color_solid_radius_12dp);
                tvPost.setBackgroundResource(R.drawable.shape_gray_solid_radius_12dp);
                tvTake.setTextColor(getResources().getColor(R.color.colorWhite));
                tvPost.setTextColor(getResources().getColor(R.color.colorFontBlack));
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        // The count never goes below 1: 1 stays 1 and 3 becomes 2. The text must hold an integer,
        // or parseInt throws.
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int anInt = Integer.parseInt(tvNum.getText().toString());
                if (anInt <= 1) {

                } else {
                    anInt--;
                }
                tvNum.setText(anInt + "");
            }
        });
        // There is no upper limit on the count. Each tap adds one to the displayed value.
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int anInt = Integer.parseInt(tvNum.getText().toString());
                anInt++;
                tvNum.setText(anInt + "");
            }
        });
        ivMinus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int anInt = Integer.parseInt(tvNum2.getText().toString());
                if (anInt <= 1) {

                } else {
                    anInt--;
                }
                tvNum2.setText(anInt + "");
            }
        });
        ivPlus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int anInt = Integer.parseInt(tvNum2.getText().toString());
                anInt++;
                tvNum2.setText(anInt + "");
            }
        });
        ivCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 租借
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting requires a delivery choice. Without one, a toast asks the user to
                // choose and the dialog stays open.
                if (!StringUtil.isStrEmpty(delivery1)) {
                    dialog.dismiss();
                    // Type "0" marks a lease. The bean takes the shown date, both counts and the
                    // delivery code, and is then attached to vo, which travels to the order
                    // screen.
                    submitBean.setType("0");
                    submitBean.setDate(tvDate.getText().toString());
                    submitBean.setDelivery(delivery1);
                    submitBean.setNum1(tvNum.getText().toString());
                    submitBean.setNum2(tvNum2.getText().toString());
                    vo.setSubmit(submitBean);
                    //提交订单
                    GotoUtil.gotoActivity(ShareFarmDetailActivity.this, SubmitOrderShareActivity.class, "ShareFarmListVO", vo);
                } else {
                    showToast("请选择交付方式");
                }
            }
        });
        dialog.show();
    }

    /**
     * 弹出购买框
     */
    private void showDialogBuy() {
        // The buy layout is cached like the lease one, so its count and highlight carry over
        // between openings. delivery2 also keeps its value.
        if (dialogView1 == null) {
            dialogView1 = LayoutInflater.from(this).inflate(R.layout.dialog_goumai, null);
        }
        dialog.setContentView(dialogView1);
        ImageView ivCancelBtn = (ImageView) dialogView1.findViewById(R.id.iv_cancel);
        SimpleDraweeView sdv = (SimpleDraweeView) dialogView1.findViewById(R.id.sdv_img);
        TextView tvPrice = (TextView) dialogView1.findViewById(R.id.tv_price);
        TextView tvPost = (TextView) dialogView1.findViewById(R.id.tv_post);
        TextView tvTake = (TextView) dialogView1.findViewById(R.id.tv_take);
        TextView tvPostPrice = (TextView) dialogView1.findViewById(R.id.tv_post_price);
        ImageView ivMinus = (ImageView) dialogView1.findViewById(R.id.iv_minus);
        ImageView ivPlus = (ImageView) dialogView1.findViewById(R.id.iv_plus);
        TextView tvNum = (TextView) dialogView1.findViewById(R.id.tv_num);
        Button btBuy = (Button) dialogView1.findViewById(R.id.bt_buy);
        if (vo.getProductImageList() != null && vo.getProductImageList().size() > 0) {
            FrescoUtil.showImageMid(vo.getProductImageList().get(0).getImage(), sdv);
        }
        // The buy price is copied from tvGmPrice's displayed text, and the postage from
        // tvYunfei's.
        tvPrice.setText(tvGmPrice.getText().toString());
        tvPostPrice.setText(tvYunfei.getText().toString());
        if ("1".equals(vo.getHasPostMethod())) {
            tvPost.setVisibility(View.VISIBLE);
        } else {
            tvPost.setVisibility(View.GONE);
        }
        if ("1".equals(vo.getHasTakenMethod())) {
            tvTake.setVisibility(View.VISIBLE);
        } else {
            tvTake.setVisibility(View.GONE);
        }
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delivery2 = "0";
                tvPost.setBackgroundResource(R.drawable.shape_app_color_solid_radius_12dp);
                tvTake.setBackgroundResource(R.drawable.shape_gray_solid_radius_12dp);
                tvPost.setTextColor(getResources().getColor(R.color.colorWhite));
                tvTake.setTextColor(getResources().getColor(R.color.colorFontBlack));
            }
        });
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delivery2 = "1";
                tvTake.setBackgroundResource(R.drawable.shape_app_color_solid_radius_12dp);
                tvPost.setBackgroundResource(R.drawable.shape_gray_solid_radius_12dp);
                tvTake.setTextColor(getResources().getColor(R.color.colorWhite));
                tvPost.setTextColor(getResources().getColor(R.color.colorFontBlack));
            }
        });
        // The same floor of 1 applies here as in the lease dialog.
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int anInt = Integer.parseInt(tvNum.getText().toString());
                if (anInt <= 1) {

                } else {
                    anInt--;
                }
                tvNum.setText(anInt + "");
            }
        });
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int anInt = Integer.parseInt(tvNum.getText().toString());
                anInt++;
                tvNum.setText(anInt + "");
            }
        });
        ivCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //购买-->提交订单，跳转到订单页面
        btBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buying needs delivery2 set, just as leasing needs delivery1.
                if (!StringUtil.isStrEmpty(delivery2)) {
                    dialog.dismiss();
                    // Type "1" marks a purchase. The second count is fixed at "1", and no date is
                    // written, so the bean keeps any date set earlier.
                    submitBean.setType("1");
                    submitBean.setDelivery(delivery2);
                    submitBean.setNum1(tvNum.getText().toString());
                    submitBean.setNum2("1");
                    vo.setSubmit(submitBean);
                    //提交订单
                    GotoUtil.gotoActivity(ShareFarmDetailActivity.this, SubmitOrderShareActivity.class, "ShareFarmListVO", vo);
                } else {
                    showToast("请选择交付方式");
                }
            }
        });
        dialog.show();
    }

    /**
     * 弹出日期选择框，选中的日期写入租借框
     */
    private void showDatePicker() {
        // The picker always opens at today's date from initMember, not at the date last chosen.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, so one is added. This matches the format of mData.
                String date = (year) + "-"
                        + (monthOfYear + 1) + "-" + dayOfMonth;
                tvDate.setText(date);
            }
        }, mYear, mMonth, mDayOfMonth);
        datePickerDialog.show();
    }

}
