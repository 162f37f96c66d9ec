/*
 * Shows one product's details and lets a logged-in user reserve it or add it to the cart.
 * initMember reads productId from the intent and requests product info, expecting the reply on
 * mHandler. The handler stores msg.what in msgWhat and routes success through callBack to
 * initData, which parses the JSON and calls setContent to fill the bound views. Taps reach onClick
 * through the ViewBinder: when priceType is "1", reserve and add-to-cart open
 * showGoodsPropertyDialog to pick a price entry; otherwise they go straight to SubmitOrderActivity
 * or a cart request. buyNumber, selectedPrice and selectedName are shared between the page and the
 * dialog.
 */
package com.zalneno.bigdata.activity.old;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.EvaluationVO;
import com.zalneno.bigdata.entity.ProductInfoVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GlideImageLoader;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.SlideDetailsLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bound fields are package-private because the binder in the same package assigns them
 * directly; they stay null until ButterKnife.bind runs in onCreate.
 */
public class ProductDetailActivity extends BaseActivity {

    Banner          banner;                                          //banner 轮播图
    ImageView       productDetailIvPresell;
    LinearLayout    productDetailLlTopDots;
    TextView        productDetailTvTitle;                                     //商品名称
    TextView        productDetailTvPrice;                                     //商品价格
    TextView        productDetailTvExpress;                                   //快递费用
    TextView        productDetailTvSoldNum;                                   //已售数量
    TextView        productDetailTvType;                                      //商品类别
    ImageView       productDetailIvMinus;
    TextView        productDetailTvNumber;
    ImageView       productDetailIvPlus;
    TextView        productDetailTvEvaluateNum;                               //评论数
    RelativeLayout  productDetailRlEvaluate;                                  //评论详情
    SimpleDraweeView productDetailIvAppraiserIcon;                            //评论用户头像
    TextView        productDetailTvAppraiserName;                             //评论用户名
    TextView        productDetailTvAppraiserContent;                          //评论内容
    SimpleDraweeView productDetailIvFarmLogo;                                 //商铺图标
    TextView        productDetailTvFarmName;                                  //商铺名称
    TextView        productDetailTvMessage;                                   //留言
    ScrollView      productDetailScrollview;                                  //商品信息滚动视图
    WebView         productDetailWebview;                                     //商品详情
    SlideDetailsLayout productDetailSlidedetails;                               //商品下拉和上拉布局
    Button          productDetailBtReserve;
    LinearLayout    productDetailLlBottom;
    Button          productDetailBtAddCart;                                   //加入购物车
    LinearLayout    productDetailLLBuyNumLayout;                              //购买数量布局
    LinearLayout    productDetailLLEvaluation;                                //查看评论布局
    RelativeLayout  productDetailChooseGoodsProperty;                         //选择商品属性
    TextView        productDetailPreferentialPrice;                           //商品优惠价格
    RelativeLayout  relativeLayoutParent;                                     //父控件
    TextView        productDetailTvLoading;                                   //加载提示


    /**
     * Null until initData parses the product-info reply; reserve and add-to-cart taps check it,
     * while setContent and the dialog assume it is set.
     */
    private ProductInfoVO             productVO;
    /**
     * The product's price entries, taken from productVO in initData; the property dialog lists
     * them as tags, and a tag's position indexes straight into this list.
     */
    private List<ProductInfoVO.AgricultureProductPriceListBean> agricultureList;
    /**
     * Quantity shared by the page's stepper and the dialog's stepper. The minus buttons never take
     * it below 1, and opening the dialog overwrites it with the dialog's displayed number.
     */
    private int               buyNumber   = 1;       //商品购买数量

    private boolean           isCollected = false;   //商品是否收藏,默认false，未收藏

    private List<EvaluationVO> evaluationVOList = new ArrayList<>();     //评论集合
    private String productId = "";
    /**
     * The price entry picked in the dialog, passed on to SubmitOrderActivity; clearSelectData
     * leaves it as is, so it keeps the last pick.
     */
    ProductInfoVO.AgricultureProductPriceListBean selectVO;
    /**
     * All four prices stay as the raw strings from the reply and are formatted with
     * Utils.formatPrice only when shown.
     */
    private String  lowPrice;                       //最小价格
    private String  highPrice;                      //最大价格
    private String  lowPreferPrice;                 //最小优惠价格
    private String  highPreferPrice;                //最大优惠价格
    private String  evaluateInfo;                   //评价
    /**
     * These flags are compared with "1".equals, so null or any other value counts as no.
     */
    private String hasPreferentialPrice;            //是否有优惠价
    private String hasProperty;               //是否有多种属性，如处理方式和尺寸

    /**
     * Empty means no tag has been picked: the dialog's confirm button checks selectedPrice, and
     * its add-to-cart button checks selectedName.
     */
    String selectedPrice="";
    String selectedName="";

    /**
     * The msg.what of the last handled message; callBack reads it to decide what its argument is.
     */
    private int msgWhat;//当前任务

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_product_detail);
        setTitle("商品详情");
    }

    @Override
    public void initMember() {
        // The product id arrives as a serializable extra and is cast to String. The request
        // reports to mHandler, so setHandler must have created mHandler before this point.
        productId = (String) getIntent().getSerializableExtra("productId");
        BusinessFarmSystem.getProductInfo(this,productId,mHandler);
    }

    /** 初始化商品详情 */
    private void setContent() {
        // Called only from initData, after productVO and the price strings are set. It reads
        // productVO's unit, type, farmInfo and image list directly, so the reply must contain
        // them.
        productDetailTvTitle.setText(productVO.getName());
        // The two flags give four price layouts. With a discount, the original price or range is
        // struck through and the discount goes on the second line. Without one, the original line
        // is hidden and the regular price takes the second line. A "low - high元/unit" range
        // appears only when hasProperty is "1".
        if ("1".equals(hasPreferentialPrice)) {
            if ("1".equals(hasProperty)) {

                productDetailTvPrice.setText(String.format("价格:%s - %s元/%s", Utils.formatPrice(lowPrice), Utils.formatPrice(highPrice), productVO.getUnit().getName()));
                // setFlags replaces the paint's whole flag set with strike-through alone, rather
                // than adding to the existing flags.
                productDetailTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
                productDetailPreferentialPrice.setText(String.format("￥ %s - %s元/%s", Utils.formatPrice(lowPreferPrice), Utils.formatPrice(highPreferPrice), productVO.getUnit().getName()));
            } else {
                // Single-price products show the high values here, while the no-discount branch
                // below uses lowPrice.
                productDetailTvPrice.setText(String.format("价格:%s元/%s", Utils.formatPrice(highPrice), productVO.getUnit().getName()));
                productDetailTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线
                productDetailPreferentialPrice.setText(String.format("￥ %s元/%s", Utils.formatPrice(highPreferPrice), productVO.getUnit().getName()));
            }
        } else {
            productDetailTvPrice.setVisibility(View.GONE); //没有优惠就隐藏原价TextVIew
            if ("1".equals(hasProperty)) {
                productDetailPreferentialPrice.setText(String.format("￥ %s - %s元/%s", Utils.formatPrice(lowPrice), Utils.formatPrice(highPrice), productVO.getUnit().getName()));
            } else {
                productDetailPreferentialPrice.setText(String.format("￥ %s元/%s", Utils.formatPrice(lowPrice), productVO.getUnit().getName()));
            }
        }
        // With several price entries the quantity stepper is hidden, since quantity and entry are
        // then chosen in the dialog.
        if ("1".equals(hasProperty)) {
            productDetailChooseGoodsProperty.setVisibility(View.VISIBLE);
            productDetailLLBuyNumLayout.setVisibility(View.GONE);
        } else {
            productDetailChooseGoodsProperty.setVisibility(View.GONE);
            productDetailLLBuyNumLayout.setVisibility(View.VISIBLE);
        }
        // "1" means free postage; a missing isFreePostage counts as no.
        if ("1".equals(productVO.getIsFreePostage())) {
            productDetailTvExpress.setText("快递：包邮");
        } else {
            productDetailTvExpress.setText(String.format("快递：%s/元", Utils.formatPrice(productVO.getPostage() + "")));
        }
        productDetailTvSoldNum.setText("已售：" + productVO.getSaleNum() + "件");
        productDetailTvType.setText(productVO.getType().getName());//商品类型

        //设置评论
        productDetailTvEvaluateNum.setVisibility(View.VISIBLE);
        // The product summary, not a review, is shown in the appraiser content view.
        productDetailTvAppraiserContent.setText(productVO.getSummary());

        /*设置商铺信息*/
        //（加载图片）
        FrescoUtil.showImageSmall(productVO.getFarmInfo().getLogo(), productDetailIvFarmLogo);//商铺logo
        productDetailTvFarmName.setText(productVO.getFarmInfo().getName());//商铺名

        //设置商品详细介绍
        setWebView("https://app-server.example/agsrv/product/productContent?id=" + productVO.getId());

        //设置商品主图
        List<String> imagesList = new ArrayList<>();
        // Each image becomes a URL made of the shared path, the stored image name and the suffix
        // "_c"; the server's order becomes the banner's order.
        for (int i = 0; i < productVO.getProductImageList().size(); i++) {
            imagesList.add("https://app-server.example/FileService/show/" + productVO.getProductImageList().get(i).getImage() + "_c");
        }
        banner.setImageLoader(new GlideImageLoader(0));
        banner.setImages(imagesList);//设置图片集合
        // 3000 ms keeps each image on screen for three seconds.
        banner.setDelayTime(3000); //设置轮播时间
        banner.setBannerStyle(2);
        banner.start(); //banner设置方法全部调用完毕时最后调用
    }

    private void setWebView(String url) {
        // JavaScript is enabled before loadUrl, so the description page's scripts run from the
        // first load.
        productDetailWebview.getSettings().setJavaScriptEnabled(true);
        productDetailWebview.loadUrl(url);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // A Handler built without arguments binds to the looper of the thread that calls
        // setHandler, so posted messages are handled on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msgWhat is stored before dispatch because callBack switches on it rather than on
                // the message.
                msgWhat = msg.what;
                switch (msg.what){
                    case MSG.MSG_GET_PRODUCT_INFO_SUCCESS:
                        //获取商品详情后回调
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_PRODUCT_INFO_FIELD:
                        //错误信息回调，同时显示在加载提示中
                        showToast(msg.obj.toString());
                        // The loading text stays on screen showing the error, since only initData
                        // hides it and shows the detail layout.
                        productDetailTvLoading.setText(msg.obj.toString());
                        break;
                    // Both cart replies clear the chosen name and price, so the next dialog needs
                    // a fresh pick; selectVO and buyNumber are kept.
                    case MSG.MSG_ADD_SHOPPING_CART_ITEM_AGSRV_SUCCESS:
                        //添加商品到购物车回调
                        clearSelectData();
                        showToast("已加入购物车");
                        break;
                    case MSG.MSG_ADD_SHOPPING_CART_ITEM_AGSRV_FIELD:
                        //返回错误信息回调
                        clearSelectData();
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /** 清除选择的属性 */
    private void clearSelectData(){
        selectedName = "";
        selectedPrice = "";
    }

    /**
     * Only product-info success is acted on; the argument is the reply object, turned into a JSON
     * string for initData.
     */
    @Override
    public void callBack(Object object) {
        switch (msgWhat){
            //获取商品详情后回调
            case MSG.MSG_GET_PRODUCT_INFO_SUCCESS:
                initData(object.toString());
                break;
        }
    }

    @Override
    public void rightOnClick() {

    }

    private void initData(String json){
        // productVO is read through the "body" and "productInfo" keys, while the prices and flags
        // come from their own keys through FastJsonUtil.getString. productVO must be parsed first,
        // because the lines below read from it.
        productVO = FastJsonUtil.getBean(json,"body","productInfo",ProductInfoVO.class);
        lowPrice = FastJsonUtil.getString(json,"lowPrice"); //最低价格
        highPrice = FastJsonUtil.getString(json,"highPrice");//最高价格
        lowPreferPrice = FastJsonUtil.getString(json,"lowPreferentialPrice");//最低优惠价格
        highPreferPrice = FastJsonUtil.getString(json,"highPreferentialPrice");//最高优惠价格
        hasPreferentialPrice = FastJsonUtil.getString(json,"hasPreferentialPrice");//是否有优惠价
        agricultureList = productVO.getAgricultureProductPriceList();//处理尺寸属性列表
        // priceType "1" sends reserve and add-to-cart through the dialog, and shows the property
        // row instead of the stepper.
        hasProperty = productVO.getPriceType();
        // The loading view is swapped for the detail layout before setContent fills it.
        productDetailTvLoading.setVisibility(View.GONE);
        productDetailSlidedetails.setVisibility(View.VISIBLE);
        setContent();
    }

    /**
     * Reached through the ViewBinder's listeners; the cases match the seven ids it wires.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_detail_iv_minus:  //减号点击
                // The quantity floor is 1: at 1, a minus tap changes nothing, not even the text.
                if (buyNumber > 1) {
                    buyNumber--;
                    productDetailTvNumber.setText(buyNumber + "");

                }
                break;
            case R.id.product_detail_iv_plus:   //加号点击
                // Plus has no upper limit here.
                buyNumber++;
                productDetailTvNumber.setText(buyNumber + "");
                break;
            case R.id.product_detail_rl_evaluate:   //评论点击
                GotoUtil.gotoActivity(this, EvaluateListActivity.class, "productId", productId);
                break;
            case R.id.product_detail_bt_reserve:    //预定点击
                // Until the product-info reply arrives, productVO is null and the tap does
                // nothing.
                if (productVO==null) return;
                if (Utils.isLogin(this)) {
                    if ("1".equals(hasProperty)) {
                        //弹出选择提示窗口  '1'预订
                        showGoodsPropertyDialog(agricultureList, "1");
                    } else {
                        // Without several entries, the order page gets productVO itself, with the
                        // quantity and the price from setProductPrice written into it.
                        productVO.setBuyNumber(buyNumber);
                        setProductPrice();
                        GotoUtil.gotoActivity(this, SubmitOrderActivity.class, "productVO", productVO);
                    }
                } else {
                    Utils.notLoginGoto(this);
                }

                break;
            case R.id.product_detail_bt_add_cart:   //加入购物车
                if (productVO==null) return;
                if (Utils.isLogin(this)) {
                    if ("1".equals(hasProperty)) {
                        //弹出选择窗口  '2'加入购物车
                        showGoodsPropertyDialog(agricultureList, "2");
                    } else {
                        // Single-price products send an empty attribute name; the reply reaches
                        // mHandler as one of the two cart messages.
                        BusinessFarmSystem.addShoppingCartItem(this,productVO.getId(),String.valueOf(buyNumber),"",productVO.getOrgAccId(),mHandler);
                    }
                }else {
                    Utils.notLoginGoto(this);
                }

                break;
            case R.id.product_detail_layout_cart:   //购物车
                if (Utils.isLogin(this)) {
                    GotoUtil.gotoActivity(this, CartActivity.class);
                } else {
                    Utils.notLoginGoto(this);
                }
                break;
            // Mode "3" keeps both dialog buttons unless the product is on presale; the login check
            // happens inside the dialog's buttons.
            case R.id.product_detail_rl_choose_goods_property:  //选择商品属性
                //弹出选择窗口，什么都不做 '3'选择属性
                showGoodsPropertyDialog(agricultureList, "3");
                break;
        }
    }

    /** 设置商品当前销售价格 */
    private void setProductPrice() {
        // Uses the low end of the range: lowPreferPrice with a discount, lowPrice without. A
        // presale product stores it as preSalePrice, others as price. For example,
        // hasPreferentialPrice "1" with isPreSale "0" ends in setPrice(lowPreferPrice).
        if ("1".equals(hasPreferentialPrice)) {//有优惠
            if ("1".equals(productVO.getIsPreSale())) {//预售
                productVO.setPreSalePrice(lowPreferPrice);
            } else {//不是预售
                productVO.setPrice(lowPreferPrice);
            }
        } else {//没有优惠
            if ("1".equals(productVO.getIsPreSale())) {
                productVO.setPreSalePrice(lowPrice);
            } else {
                productVO.setPrice(lowPrice);
            }
        }
    }

    /**
     * 显示商品属性
     *
     * @param from '1'是预订，'2'是加入购物车，'3'选择属性
     */
    private void showGoodsPropertyDialog(List<ProductInfoVO.AgricultureProductPriceListBean> agriculture, final String from) {
        // A new dialog is built on every call, so its listeners capture that call's from mode; it
        // sits at the bottom of the screen at full width.
        final Dialog dialog = new Dialog(this, R.style.GoodsPropertyDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_goods_property, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
        // The decor padding is cleared so that the MATCH_PARENT width reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(dialogView);

        final SimpleDraweeView goodsImage = (SimpleDraweeView) dialogView.findViewById(R.id.dialog_goods_image);
        ImageView           ivCancelBtn    = (ImageView) dialogView.findViewById(R.id.dialog_iv_cancel);
        final TextView      tvSelectedPrice = (TextView) dialogView.findViewById(R.id.dialog_tv_price);
        final TextView      tvSelectedName = (TextView) dialogView.findViewById(R.id.dialog_tv_checked_item);
        final TagFlowLayout propertyLayout  = (TagFlowLayout) dialogView.findViewById(R.id.dialog_show_goods_specifications);
        ImageView           ivMinus        = (ImageView) dialogView.findViewById(R.id.dialog_iv_minus);
        ImageView           ivPlus         = (ImageView) dialogView.findViewById(R.id.dialog_iv_plus);
        final TextView      tvNum        = (TextView) dialogView.findViewById(R.id.dialog_tv_number);
        final Button        addCartBtn     = (Button) dialogView.findViewById(R.id.dialog_btn_add_cart);
        final Button        reserveBtn     = (Button) dialogView.findViewById(R.id.dialog_btn_reserve);
        //初始化
        //价格展示范围
        if ("1".equals(hasPreferentialPrice)) {
            tvSelectedPrice.setText(String.format("￥ %s - %s", Utils.formatPrice(lowPreferPrice), Utils.formatPrice(highPreferPrice)));
        } else {
            if (lowPrice.equals(highPrice)) {
                tvSelectedPrice.setText(String.format("￥ %s", Utils.formatPrice(lowPrice)));
            } else {
                tvSelectedPrice.setText(String.format("%s - %s元/%s", Utils.formatPrice(lowPrice), Utils.formatPrice(highPrice), productVO.getUnit().getName()));
            }
        }
        //已选择提示文本设置
        tvSelectedName.setText(String.format("已选择: %s", ""));
        // Presale hides add-to-cart and relabels reserve. Modes "1" and "2" also hide add-to-cart
        // and turn reserve into a confirm button, whose handler then acts on from. Only mode "3"
        // on a non-presale product shows both buttons.
        if ("1".equals(productVO.getIsPreSale())) {//如果该商品是预售品，则只显示预定按钮
            addCartBtn.setVisibility(View.GONE);
            reserveBtn.setText("立即预定");
        }
        if ("1".equals(from)) {//如果点击的是'预定'按钮，则只显示确定按钮
            addCartBtn.setVisibility(View.GONE);
            reserveBtn.setText("确定");
        }
        if ("2".equals(from)) {//如果点击的是'加入购物车'，则只显示确定按钮
            addCartBtn.setVisibility(View.GONE);
            reserveBtn.setText("确定");
        }
        dialog.show();

        // The first image, if any, is the dialog thumbnail.
        if (!productVO.getProductImageList().isEmpty()) {
            FrescoUtil.showImageSmall(productVO.getProductImageList().get(0).getImage(), goodsImage);
        }
        // buyNumber is reset from the dialog's number view, so a count set on the page stepper
        // before opening is replaced by the layout's initial text.
        buyNumber = Integer.parseInt(tvNum.getText().toString());
        ivCancelBtn.setOnClickListener(new View.OnClickListener() {//取消，关闭对话框
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivMinus.setOnClickListener(new View.OnClickListener() {//减少商品数量
            @Override
            public void onClick(View v) {
                // Unlike the page stepper, this one rewrites the text even at 1.
                if (buyNumber > 1) {
                    buyNumber--;
                }
                tvNum.setText(String.valueOf(buyNumber));
            }
        });
        ivPlus.setOnClickListener(new View.OnClickListener() {//增加商品数量
            @Override
            public void onClick(View v) {
                buyNumber++;
                tvNum.setText(String.valueOf(buyNumber));
            }
        });
        //初始化商品属性
        propertyLayout.setAdapter(new TagAdapter<ProductInfoVO.AgricultureProductPriceListBean>(agriculture) {

            @Override
            public View getView(FlowLayout parent, int position, ProductInfoVO.AgricultureProductPriceListBean agricultureProductPriceListBean) {
                // Each entry becomes one TextView showing its attribute name, inflated without
                // attaching so that the flow layout can place it.
                TextView      tv              = (TextView) mInflater.inflate(R.layout.item_goods_property,
                        propertyLayout, false);
                tv.setText(agricultureProductPriceListBean.getAttrName());
                return tv;
            }
        });
        propertyLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // view: 被点击到的pos位置的控件 pos:点击的位置 parent:容器FlowLayout
            @Override
            public boolean onTagClick(View view, int pos, FlowLayout parent) {
                // A tap picks the entry at pos: its preferential price when non-null, otherwise
                // its regular price. For example, preferentialPrice null and price "15" shows "￥ "
                // plus formatPrice("15") and sets selectedPrice to "15". The adapter was built
                // from the agriculture argument, but this reads agricultureList, which is the list
                // every caller passes in.
                tvSelectedPrice.setText(String.format("￥ %s", Utils.formatPrice(agricultureList.get(pos).getPreferentialPrice() != null ? agricultureList.get(pos).getPreferentialPrice() : agricultureList.get(pos).getPrice())));
                tvSelectedName.setText(String.format("已选择: %s", agricultureList.get(pos).getAttrName()));
                selectVO = agricultureList.get(pos);//为商家提交订单选定商品属性
                selectedPrice = agricultureList.get(pos).getPreferentialPrice() != null ? agricultureList.get(pos).getPreferentialPrice() : agricultureList.get(pos).getPrice();
                // A null attribute name becomes "", which the add-to-cart check then treats as
                // nothing picked.
                selectedName = agricultureList.get(pos).getAttrName() != null ? agricultureList.get(pos).getAttrName() : "";
                // Returning true marks the tap as handled.
                return true;
            }
        });

        //加入购物车
        addCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add-to-cart needs a picked name; it sends the entry's attribute name with the
                // quantity and closes the dialog at once, and the result reaches mHandler.
                if (Utils.isLogin(ProductDetailActivity.this)) {
                    if ("".equals(selectedName)) {
                        showToast("请选择产品属性");
                        return;
                    }
                    BusinessFarmSystem.addShoppingCartItem(ProductDetailActivity.this,productVO.getId(),String.valueOf(buyNumber),selectedName,productVO.getOrgAccId(),mHandler);
                    dialog.dismiss();
                }else {
                    Utils.notLoginGoto(ProductDetailActivity.this);
                }

            }
        });
        reserveBtn.setOnClickListener(new View.OnClickListener() {//点击不同按钮，执行不同操作 '1'，'2'，'3'
            @Override
            public void onClick(View v) {
                if (Utils.isLogin(ProductDetailActivity.this)) {
                    // The confirm button requires a picked price. Modes "1" and "3" go to the
                    // order page with a map, and mode "2" sends a cart request.
                    if ("".equals(selectedPrice)) {
                        showToast("请选择产品属性");
                        return;
                    }
                    if ("1".equals(from) || "3".equals(from)) {
                        //跳到 提交订单页面
                        productVO.setBuyNumber(buyNumber);
                        // The picked price overwrites preSalePrice or price on the shared
                        // productVO, depending on whether the product is on presale.
                        if ("1".equals(productVO.getIsPreSale())) {
                            productVO.setPreSalePrice(selectedPrice);
                        } else {
                            productVO.setPrice(selectedPrice);
                        }
                        // Besides productVO, the order page gets the picked entry, price and name
                        // under these four keys.
                        Map<String, Object> propertyData = new HashMap<>();
                        propertyData.put("selectVO", selectVO);
                        propertyData.put("productVO", productVO);
                        propertyData.put("selectPrice", selectedPrice);
                        propertyData.put("selectName", selectedName);
                        GotoUtil.gotoActivity(ProductDetailActivity.this, SubmitOrderActivity.class, "propertyData", propertyData);
                        // Only selectedPrice is cleared, so reopening the dialog needs a new pick
                        // before confirming; selectedName is kept.
                        selectedPrice="";
                    }
                    if ("2".equals(from)) {
                        //添加到购物车中
                        BusinessFarmSystem.addShoppingCartItem(ProductDetailActivity.this,productVO.getId(),String.valueOf(buyNumber),selectedName,productVO.getOrgAccId(),mHandler);
                        dialog.dismiss();
                    }
                    // Every confirm that gets past the checks closes the dialog; in mode "2" the
                    // earlier dismiss has already done so.
                    dialog.dismiss();
                }else {
                    Utils.notLoginGoto(ProductDetailActivity.this);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind runs after super.onCreate, so the content view must be set by then for every
        // required id to be found.
        ButterKnife.bind(this);
    }

}
