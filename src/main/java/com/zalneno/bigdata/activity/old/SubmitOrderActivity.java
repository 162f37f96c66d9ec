/*
 * Builds and submits an order from one of three launch paths, chosen by which Intent extra is
 * present: a single product ("productVO"), a product with a chosen price option ("propertyData"),
 * or the checked items of the first supplier in a cart ("cartList"). initMember starts
 * asynchronous address and postage requests. Their replies come back through mHandler, which
 * stores msg.what in msgWhat and passes the payload to callBack, where that stored code picks the
 * branch. Each postage reply replaces postPrice and refreshes the totals. Pressing submit
 * re-fetches product info for the single-product paths (then submitOrder) or builds a cart order
 * directly (submitCartOrder); both end in generateOrder, and success opens the payment screen with
 * the order total and the first order number.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessCart;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AddressVO;
import com.zalneno.bigdata.entity.CartVO;
import com.zalneno.bigdata.entity.GenerateOrderVO;
import com.zalneno.bigdata.entity.OrderItemVO;
import com.zalneno.bigdata.entity.OrderVO;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.entity.PostageVO;
import com.zalneno.bigdata.entity.ProductInfoVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.MathExtend;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.zalneno.bigdata.xml.PersonalInfoXML;
import com.zalneno.bigdata.xml.UserXML;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields below are read in initMember and addListener, so they need to be bound from the
 * layout before either of those runs.
 */
public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener {

    Button btnSubmitOrder;
    TextView tvSubmitOrderNumber;
    TextView tvSubmitOrderTotalGoodsNum;
    TextView tvSubmitOrderRealPayment;
    TextView tvSubmitOrderGoodsTotalPrice;
    TextView tvSubmitOrderGoodsTotalPriceTag;
    TextView tvSubmitOrderPayWay;
    TextView tvSubmitOrderChooseAddressHint;
    ImageView ivSubmitOrderAdd;
    ImageView ivSubmitOrderSubtract;
    TextView tvSubmitOrderTakeTheir;
    TextView tvSubmitOrderPost;
    TextView tvSubmitOrderGoodsNum;
    TextView tvSubmitOrderGoodsPrice;
    TextView tvSubmitOrderPersonName;
    TextView tvSubmitOrderPersonMobile;
    TextView tvSubmitOrderAddressType;
    TextView tvSubmitOrderShowAddress;
    SimpleDraweeView ivSubmitOrderFarmLogo;
    SimpleDraweeView ivSubmitOrderGoodsImage;
    TextView tvSubmitOrderGoodsDescription;
    TextView tvSubmitOrderFarmName;
    TextView tvSubmitOrderFarmContact;
    TextView tvSubmitOrderServiceDate;
    TextView tvSubmitOrderPostage;
    TextView tvSubOrderGoodsAttrName;
    LinearLayout llSubmitOrderAddress;
    LinearLayout llSubmitOrderAddressLayout;
    LinearLayout llSubmitOrderPersonInfo;
    LinearLayout llSubmitOrderChooseDate;
    LinearLayout llItemGoodsLayout;
    RelativeLayout rlSubmitOrderGoodsItem;
    RelativeLayout rlSubmitOrderChooseServiceDateLayout;
    RelativeLayout rlSubmitOrderBuyNumLayout;
    ImageView ivSubmitOrderRightArrow;


    /**
     * Filled from the address list reply; its first entry becomes the default addressVO.
     */
    private List<AddressVO> mAddressList;
    /**
     * The address currently in use: set from the first listed address or from the address picker
     * result, and re-read whenever the delivery mode is reselected.
     */
    private AddressVO addressVO;
    private List<ProductInfoVO> listProductVO = new ArrayList<>();
    private ProductInfoVO productVO;

    /**
     * Item list for the single-product order; submitOrder clears and refills it so repeated
     * submits never send extra items.
     */
    private List<OrderItemVO> orderItemVOList = new ArrayList<>();
    /**
     * Holds the one OrderVO that generateOrder sends; both order builders clear it first.
     */
    private List<OrderVO> orderVOList = new ArrayList<>();

    /**
     * Captured when the activity is created; initServiceData prints its date, adding 1 to the
     * month because Calendar months start at 0.
     */
    private Calendar calendar = Calendar.getInstance();
    private String chooseDate;
    private String productId;
    /**
     * Unit price as a decimal string, taken from the product or from the chosen price option, and
     * multiplied by num through MathExtend.
     */
    private String goodsPrice;
    /**
     * Postage amount. It starts at 0.00, is set from the product's postage, then is overwritten by
     * every postage reply, so displayed and ordered totals follow the latest reply.
     */
    private BigDecimal postPrice = new BigDecimal("0.00");
    /**
     * True only when the product's free-postage flag is exactly "1"; the quantity buttons then
     * skip the postage request.
     */
    private boolean isPostFree = false;
    /**
     * Quantity for the single-product paths: starts at the product's buyNumber and is changed by
     * the +/- buttons, never below 1.
     */
    private int num;

    /**
     * Both mode-selection methods set this true and isTakeBtnChecked false, so a repeated tap on
     * the post button returns early.
     */
    private boolean isPostBtnChecked;
    private boolean isTakeBtnChecked;

    private String defAddress;

    /**
     * The order last built; its totalPriceReal is read when the order-success reply arrives, and
     * both builders set it before calling generateOrder.
     */
    private OrderVO orderVO;
    private OrderItemVO orderItemVOs;
    private List<CartVO> cartVOList = new ArrayList<>();
    /**
     * Checked items of the first cart; they drive the item rows, totals, postage request and order
     * items.
     */
    private List<CartVO.ShoppingCartItemVOListBean> shoppingCartItemVOList = new ArrayList<>();

    /**
     * Parsed from getDeliveryType, so it is 0, 1 or 2.
     */
    private int cartDeliveryMode;

    /**
     * Map from the Intent with the keys productVO, selectVO, selectPrice and selectName, read in
     * initMember.
     */
    private HashMap<String, Object> propertyData = new HashMap<>();
    private String selectName;
    private ProductInfoVO.AgricultureProductPriceListBean selectVO;

    /**
     * Code of the last handled message; callBack switches on this field rather than on a
     * parameter, so it has to be stored just before each callBack call.
     */
    private int msgWhat;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_submit_order);
        setTitle("确认订单");
    }

    @Override
    public void initMember() {
        // The address reply arrives later through mHandler, so the name, phone and address views
        // show their initial text until that reply fills them.
        BusinessFarmSystem.getAddressList(SubmitOrderActivity.this, mHandler);


            // The extras are tested in order, so if several are present, "productVO" wins over
            // "propertyData", which wins over "cartList".
            if (getIntent().hasExtra("productVO")) {
                rlSubmitOrderGoodsItem.setVisibility(View.VISIBLE);
                productVO = (ProductInfoVO) getIntent().getSerializableExtra("productVO");
                productId = productVO.getId();
                goodsPrice = productVO.getPrice();
                // Any value other than "1" takes the paid branch, where a null or non-numeric
                // postage string makes the BigDecimal constructor throw.
                if ("1".equals(productVO.getIsFreePostage())) {
                    isPostFree = true;
                    postPrice = new BigDecimal("0.00");
                } else {
                    isPostFree = false;
                    postPrice = new BigDecimal(productVO.getPostage());
                }
                num = productVO.getBuyNumber();
                // A one-entry postage request with the starting quantity; its reply overwrites
                // postPrice and redraws the totals through setNumAndPrice.
                PostageVO postageVO = new PostageVO();
                postageVO.setProductId(productId);
                postageVO.setNum(num);
                List<PostageVO> list = new ArrayList<>();
                list.add(postageVO);
                computePostAge(list);
                // Selects the post mode, which also sends a postage request for the same product
                // and quantity.
                TakeTheirOrPostAddress("post");
                // The pick-up button is disabled, so posting is the only mode offered on this
                // path.
                tvSubmitOrderTakeTheir.setEnabled(false);
                tvSubmitOrderAddressType.setText("收货地址");

                // Subtotal is goodsPrice × num, rounded half-up to two places; for example, price
                // "12.5" and num 3 give 37.50. The image is the first product image, or "" when
                // the list is empty, and num fills the item count, the stepper and the total
                // count.
                initProductData(defAddress, productVO.getFarmInfo().getLogo(),
                        productVO.getFarmInfo().getName(), productVO.getFarmInfo().getContactNumber(),
                        productVO.getProductImageList().size() >= 1 ? productVO.getProductImageList().get(0).getImage() : "",
                        productVO.getName(), goodsPrice + "", num + "", num + "", num + "",
                        new BigDecimal(MathExtend.multiply(goodsPrice, String.valueOf(num))).setScale(2, BigDecimal.ROUND_HALF_UP) + "", "线下支付");

            } else if (getIntent().hasExtra("propertyData")) {
                rlSubmitOrderGoodsItem.setVisibility(View.VISIBLE);

                // The map values are cast to the expected types; a value of another type throws
                // ClassCastException here.
                propertyData = (HashMap<String, Object>) getIntent().getSerializableExtra("propertyData");
                productVO = (ProductInfoVO) propertyData.get("productVO");
                selectVO = (ProductInfoVO.AgricultureProductPriceListBean) propertyData.get("selectVO");
                // The unit price comes from the chosen price option, not from the product's own
                // price field.
                goodsPrice = (String) propertyData.get("selectPrice");
                selectName = (String) propertyData.get("selectName");

                productId = productVO.getId();
                if ("1".equals(productVO.getIsFreePostage())) {
                    isPostFree = true;
                    postPrice = new BigDecimal("0.00");
                } else {
                    isPostFree = false;
                    postPrice = new BigDecimal(productVO.getPostage());
                }
                num = productVO.getBuyNumber();
                PostageVO postageVO = new PostageVO();
                postageVO.setProductId(productId);
                postageVO.setNum(num);
                List<PostageVO> list = new ArrayList<>();
                list.add(postageVO);
                computePostAge(list);
                TakeTheirOrPostAddress("post");
                tvSubmitOrderTakeTheir.setEnabled(false);
                tvSubmitOrderAddressType.setText("收货地址");

                initProductData(defAddress, productVO.getFarmInfo().getLogo(),
                        productVO.getFarmInfo().getName(), productVO.getFarmInfo().getContactNumber(),
                        productVO.getProductImageList().size() >= 1 ? productVO.getProductImageList().get(0).getImage() : "",
                        productVO.getName(), goodsPrice + "", num + "", num + "", num + "",
                        new BigDecimal(MathExtend.multiply(goodsPrice, String.valueOf(num))).setScale(2, BigDecimal.ROUND_HALF_UP) + "", "线下支付");


            } else if (getIntent().hasExtra("cartList")) {
                // Only the first CartVO is used; an empty list makes get(0) throw.
                cartVOList = (List<CartVO>) getIntent().getSerializableExtra("cartList");
                LogUtils.e(cartVOList);
                // Copies only the checked items, keeping their original order.
                for (int i = 0; i < cartVOList.get(0).getShoppingCartItemVOList().size(); i++) {
                    if (cartVOList.get(0).getShoppingCartItemVOList().get(i).isCheck() == true) {
                        shoppingCartItemVOList.add(cartVOList.get(0).getShoppingCartItemVOList().get(i));
                    }
                }

                initCartData();

            }


    }

    /**
     * Derives the delivery mode, selects post mode (which requests postage for every checked
     * item), hides the date and quantity sections, and fills the supplier header and totals. The
     * real payment shown here leaves out postage until the postage reply adds it.
     */
    private void initCartData() {
        // getDeliveryType returns only "0", "1" or "2", so parseInt always succeeds.
        cartDeliveryMode = Integer.parseInt(getDeliveryType());

        cartAddressChoose("post");
        tvSubmitOrderTakeTheir.setEnabled(false);
        tvSubmitOrderAddressType.setText("收货地址");
        llSubmitOrderAddressLayout.setVisibility(View.VISIBLE);
        rlSubmitOrderChooseServiceDateLayout.setVisibility(View.GONE);
        rlSubmitOrderBuyNumLayout.setVisibility(View.GONE);

        tvSubmitOrderShowAddress.setText(defAddress);
        FrescoUtil.showImageSmall(cartVOList.get(0).getSupplierLogo(), ivSubmitOrderFarmLogo);
        tvSubmitOrderFarmName.setText(cartVOList.get(0).getSupplierName());
        tvSubmitOrderFarmContact.setText(cartVOList.get(0).getSupplierNumber());
        // Counts line items, not units; for example, two items with quantities 3 and 1 show 2.
        tvSubmitOrderTotalGoodsNum.setText(String.format("共%s件商品", shoppingCartItemVOList.size()));
        tvSubmitOrderGoodsTotalPriceTag.setText("小计 ￥");
        // Subtotal from getCartTotalPrice rounded half-up to two places; for example, 15 becomes
        // 15.00.
        tvSubmitOrderGoodsTotalPrice.setText(String.format("%s", new BigDecimal(getCartTotalPrice()).setScale(2, BigDecimal.ROUND_HALF_UP)));
        tvSubmitOrderRealPayment.setText(String.format("实付款￥ %s", new BigDecimal(getCartTotalPrice()).setScale(2, BigDecimal.ROUND_HALF_UP)));

        initGoodsView();

    }

    /**
     * Clearing the container first keeps repeated calls from stacking duplicate rows; one inflated
     * row is added per checked item.
     */
    private void initGoodsView() {
        llItemGoodsLayout.removeAllViews();
        int goodsListSize = shoppingCartItemVOList.size();
        for(int i = 0; i < goodsListSize; i++) {
            View goodsLayout = LayoutInflater.from(this).inflate(R.layout.item_goods, null);
            SimpleDraweeView goodsPic = (SimpleDraweeView) goodsLayout.findViewById(R.id.item_goods_iv_picture);
            TextView goodsName = (TextView) goodsLayout.findViewById(R.id.item_goods_tv_name);
            TextView goodsPrice = (TextView) goodsLayout.findViewById(R.id.item_goods_tv_price);
            TextView goodsNum = (TextView) goodsLayout.findViewById(R.id.item_goods_tv_num);
            TextView attrName = (TextView) goodsLayout.findViewById(R.id.item_goods_tv_attrName);

            // A null attribute name is shown as empty text.
            attrName.setText(shoppingCartItemVOList.get(i).getAttrName() != null ? shoppingCartItemVOList.get(i).getAttrName() : "");
            goodsName.setText(shoppingCartItemVOList.get(i).getItemName());
            FrescoUtil.showImageSmall(shoppingCartItemVOList.get(i).getItemLogo(), goodsPic);
            goodsPrice.setText(String.format("￥ %s", shoppingCartItemVOList.get(i).getItemPrice()));
            goodsNum.setText(String.format("x %s", shoppingCartItemVOList.get(i).getItemQuantity()));

            llItemGoodsLayout.addView(goodsLayout);
        }
    }

    /**
     * Sums price × quantity over the checked items, without postage and without rounding; for
     * example, 2.50 × 2 + 10 × 1 gives "15.00", and an empty list gives "0".
     */
    private String getCartTotalPrice() {
        BigDecimal total = BigDecimal.ZERO;
        for(int i = 0; i < shoppingCartItemVOList.size(); i++) {
            total = total.add(new BigDecimal(MathExtend.multiply(shoppingCartItemVOList.get(i).getItemPrice(), shoppingCartItemVOList.get(i).getItemQuantity())));
        }

        return total.toPlainString();
    }



    /**
     * Returns "2" if any item has post flag "0" and taken flag "1"; otherwise "1" if any item has
     * post "1" and taken "0"; otherwise "0". The first loop covers the whole list before the
     * second starts, so items [post "1"/taken "0", post "0"/taken "1"] give "2".
     */
    private String getDeliveryType() {
        for(int i = 0; i < shoppingCartItemVOList.size(); i++) {
            if( "0".equals(shoppingCartItemVOList.get(i).getHasPostMethod()) && "1".equals(shoppingCartItemVOList.get(i).getHasTakenMethod())) {
                return "2";
            }
        }

         for(int i = 0; i < shoppingCartItemVOList.size(); i++) {
            if("1".equals(shoppingCartItemVOList.get(i).getHasPostMethod()) && "0".equals(shoppingCartItemVOList.get(i).getHasTakenMethod())) {
                return "1";

            }
        }
         return "0";

    }


    /**
     * Builds one postage entry per checked item; a quantity string that is not an integer makes
     * parseInt throw.
     */
    private void getCartPostAge() {
        List<PostageVO> list = new ArrayList<>();
        int goodsListSize = shoppingCartItemVOList.size();
        for(int i = 0; i < goodsListSize; i++) {
            PostageVO postageVO = new PostageVO();
            postageVO.setNum(Integer.parseInt(shoppingCartItemVOList.get(i).getItemQuantity()));
            postageVO.setProductId(shoppingCartItemVOList.get(i).getItemId());
            list.add(postageVO);
        }
        computePostAge(list);
    }

    /**
     * The attribute name is shown only on the "propertyData" path. The same totalPrice fills both
     * the subtotal and the real payment until a postage reply calls setNumAndPrice, which adds
     * postage.
     */
    private void initProductData(String address, String farmLogo, String farmName, String farmContact,
                                 String goodsImage, String goodsDescription, String goodsPrice,
                                 String goodsNum, String buyNum, String totalGoodsNum,
                                 String totalPrice, String payWay) {
        if(getIntent().hasExtra("propertyData")) {
            tvSubOrderGoodsAttrName.setText(selectName);
        }
        llSubmitOrderAddressLayout.setVisibility(View.VISIBLE);
        rlSubmitOrderChooseServiceDateLayout.setVisibility(View.GONE);
        tvSubmitOrderShowAddress.setText(address);
        FrescoUtil.showImageSmall(farmLogo, ivSubmitOrderFarmLogo);
        tvSubmitOrderFarmName.setText(farmName);
        tvSubmitOrderFarmContact.setText(farmContact);
        FrescoUtil.showImageSmall(goodsImage, ivSubmitOrderGoodsImage);
        tvSubmitOrderGoodsDescription.setText(goodsDescription);
        tvSubmitOrderGoodsPrice.setText(String.format("￥ %s", goodsPrice));
        tvSubmitOrderGoodsNum.setText(String.format("× %s", goodsNum));
        tvSubmitOrderNumber.setText(buyNum);
        tvSubmitOrderTotalGoodsNum.setText(String.format("共%s件商品", totalGoodsNum));
        tvSubmitOrderGoodsTotalPriceTag.setText("小计 ￥");
        tvSubmitOrderGoodsTotalPrice.setText(String.format("%s", totalPrice));
        tvSubmitOrderPayWay.setText(payWay);
        tvSubmitOrderRealPayment.setText(String.format("实付款￥ %s", totalPrice));

    }

    /**
     * Fills the view for a service: hides the address and date sections, labels the count as
     * services, shows the attribute name only with a "serviceProperty" extra, and prints today's
     * date from calendar.
     */
    private void initServiceData(String farmLogo, String farmName, String farmContact,
                                 String goodsImage, String goodsDescription, String goodsPrice,
                                 String goodsNum, String buyNum, String totalGoodsNum,
                                 String totalPrice, String payWay) {

        llSubmitOrderAddressLayout.setVisibility(View.GONE);
        rlSubmitOrderChooseServiceDateLayout.setVisibility(View.GONE);
        FrescoUtil.showImageSmall(farmLogo, ivSubmitOrderFarmLogo);
        tvSubmitOrderFarmName.setText(farmName);
        tvSubmitOrderFarmContact.setText(farmContact);
        FrescoUtil.showImageSmall(goodsImage, ivSubmitOrderGoodsImage);
        tvSubmitOrderGoodsDescription.setText(goodsDescription);
        if(getIntent().hasExtra("serviceProperty")) {
            tvSubOrderGoodsAttrName.setText(selectName);
        }
        tvSubmitOrderGoodsPrice.setText(String.format("￥ %s", goodsPrice));
        tvSubmitOrderGoodsNum.setText(String.format("× %s", goodsNum));
        tvSubmitOrderNumber.setText(buyNum);
        tvSubmitOrderTotalGoodsNum.setText(String.format("共%s个服务", totalGoodsNum));
        tvSubmitOrderGoodsTotalPriceTag.setText("小计 ￥");
        tvSubmitOrderGoodsTotalPrice.setText(String.format("%s", totalPrice));
        tvSubmitOrderPayWay.setText(payWay);
        tvSubmitOrderRealPayment.setText(String.format("实付款￥ %s", totalPrice));
        tvSubmitOrderServiceDate.setText(String.format("%s/%s/%s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));

    }

    /**
     * Puts a drawable before the description by spanning an ImageSpan over all four characters of
     * the placeholder "icon", so the image is drawn in place of that text, followed by a tab and
     * the description.
     */
    private void insertImage(String goodsDescription) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.submit_order_before_sale);
        ImageSpan imgSpan = new ImageSpan(this, bitmap);
        SpannableString spanString = new SpannableString("icon");
        spanString.setSpan(imgSpan, 0, "icon".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubmitOrderGoodsDescription.setText(spanString);
        tvSubmitOrderGoodsDescription.append("\t");
        tvSubmitOrderGoodsDescription.append(goodsDescription);
    }

    /**
     * Every listener is this activity, so all taps go to onClick, which branches on the view id.
     */
    @Override
    public void addListener() {
        tvSubmitOrderTakeTheir.setOnClickListener(this);
        tvSubmitOrderPost.setOnClickListener(this);
        llSubmitOrderAddress.setOnClickListener(this);
        ivSubmitOrderAdd.setOnClickListener(this);
        ivSubmitOrderSubtract.setOnClickListener(this);
        llSubmitOrderAddressLayout.setOnClickListener(this);
        llSubmitOrderAddress.setOnClickListener(this);
        llSubmitOrderChooseDate.setOnClickListener(this);
        btnSubmitOrder.setOnClickListener(this);
    }

    @Override
    public void setHandler() {
        // new Handler() binds to the looper of the thread that calls setHandler, and every
        // business call in this class is given this handler.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stored before the switch because callBack reads msgWhat instead of taking the
                // code as an argument.
                msgWhat = msg.what;
                switch (msg.what) {
                    // The dialog shown on submit is dismissed on both order outcomes.
                    case MSG.MSG_GENERATE_ORDERS_SUCCESS:
                        dismissDialog();
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GENERATE_ORDERS_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                    // The dialog stays open here because callBack goes on to build and send the
                    // order, unless the product turns out to be unavailable.
                    case MSG.MSG_GET_PRODUCT_INFO_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_PRODUCT_INFO_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_ADDRESS_LIST_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_ADDRESS_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    // computePostAge shows no dialog, so this branch has nothing to dismiss; any
                    // code not listed falls to default and is ignored.
                    case MSG.MSG_COMPUTE_POSTAGE_FOR_PRODUCT_JSON_SUCCESS:
                        callBack(msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        switch (msgWhat) {
            // address list loaded
            case MSG.MSG_ADDRESS_LIST_SUCCESS:
                // Reads body.addressList; the first address becomes addressVO and fills the
                // contact views, and an empty or null list shows the select-address prompt.
                mAddressList = FastJsonUtil.getListBean(object.toString(), "body", "addressList", AddressVO.class);
                if (mAddressList != null && mAddressList.size() > 0) {
                    llSubmitOrderPersonInfo.setVisibility(View.VISIBLE);
                    addressVO = mAddressList.get(0);
                    tvSubmitOrderPersonName.setText(addressVO.getUserName());
                    tvSubmitOrderPersonMobile.setText(addressVO.getMobilePhone());
                    displayAddress(addressVO, tvSubmitOrderShowAddress);
                } else {
                    tvSubmitOrderShowAddress.setText("请选择收货地址");
                }
                break;

            // product info loaded
            case MSG.MSG_GET_PRODUCT_INFO_SUCCESS:
                ProductInfoVO productInfoVO = FastJsonUtil.getBean(object.toString(), "body", "productInfo", ProductInfoVO.class);
                // Status 0 stops the order: the dialog is dismissed and a toast is shown because
                // no order request follows.
                if (productInfoVO.getStatus() == 0) {
                    dismissDialog();
                    showToast("该农产品已下架");
                    return;
                }
                // The fresh product info supplies the descriptive fields, but price, quantity and
                // postage still come from goodsPrice, num and postPrice.
                submitOrder(productInfoVO);
                break;

            // order generated
            case MSG.MSG_GENERATE_ORDERS_SUCCESS:
                // Only the first order number is used; a null list leaves orderNo as "".
                List<String> orderNoList = FastJsonUtil.getListBean(object.toString(), "body", "orderNoList", String.class);
                String orderNo = "";
                if(orderNoList != null) {
                    orderNo = orderNoList.get(0);
                }

                // On the cart path, the ordered items are also removed from the cart using that
                // order number.
                if (getIntent().hasExtra("cartList")) {
                    BusinessCart.removeShoppingByOrderNos(this, orderNo, mHandler);
                }

                // The amount comes from the orderVO built before generateOrder, so it includes the
                // postage known at that time.
                PayVO payVO = new PayVO();
                payVO.setPrice(orderVO.getTotalPriceReal());
                payVO.setOrderNO(orderNo);
                payVO.setType(1);

                GotoUtil.gotoActivity(SubmitOrderActivity.this, WXPayEntryActivity.class, true, "payVO", payVO);
                break;

            // postage computed
            case MSG.MSG_COMPUTE_POSTAGE_FOR_PRODUCT_JSON_SUCCESS:
                // The reply's "data" string replaces postPrice whatever value it had before.
                String price = FastJsonUtil.getString(object.toString(), "data");
                postPrice = new BigDecimal(price);
                // Cart path: real payment = cart subtotal + postage, rounded; for example, 15.00 +
                // 6 gives 21.00. The single-product path redraws everything through
                // setNumAndPrice.
                if(getIntent().hasExtra("cartList")) {
                    tvSubmitOrderPostage.setText(String.format("运费%s元", postPrice.setScale(2, BigDecimal.ROUND_HALF_UP)));
                    tvSubmitOrderPostage.setVisibility(View.VISIBLE);
                    tvSubmitOrderRealPayment.setText(String.format("实付款￥ %s",
                            new BigDecimal(MathExtend.add(getCartTotalPrice(), String.valueOf(postPrice)))
                                    .setScale(2, BigDecimal.ROUND_HALF_UP)));

                } else {
                    setNumAndPrice(num);
                }

                break;
        }
    }


    @Override
    public void rightOnClick() {

    }

    String provinceName;
    String cityName;
    String countyName;
    String detailsName;
    String proCode;
    String cityCode;


    /**
     * Writes the parts into the shared fields below, then picks a three-part or four-part format
     * from the province and city codes.
     */
    private void displayAddress(AddressVO data, TextView tvAddress) {
        if (data.getProvince() == null) {
            provinceName = "";
        } else {
            // proCode and cityCode are overwritten only when that part is present, so a missing
            // province or city leaves the previous call's code for the check below.
            proCode = data.getProvince().getCode();
            provinceName = data.getProvince().getProvinceName();
        }

        if (data.getCity() == null) {
            cityName = "";
        } else {
            cityCode = data.getCity().getCode();
            cityName = data.getCity().getCityName();
        }

        if (data.getCounty() == null) {
            countyName = "";
        } else {
            countyName = data.getCounty().getCountyName();
        }

        // A null street address becomes empty text, so the format never prints "null" for it.
        if (data.getAddress() == null) {
            detailsName = "";
        } else {
            detailsName = data.getAddress();
        }
        // municipalities and province-administered counties are shown without the city name
        if ("110000".equals(proCode) || "120000".equals(proCode) || "310000".equals(proCode)
                || "500000".equals(proCode) || ("460000".equals(proCode) && "469000".equals(cityCode))) {
            // The city name is left out: province, county, street.
            tvAddress.setText(String.format("%s %s %s", provinceName, countyName, detailsName));
        } else {
            tvAddress.setText(String.format("%s %s %s %s", provinceName, cityName, countyName, detailsName));
        }

    }


    @Override
    public void onClick(View v) {
        // Shared by the +/- branches, which each send a one-entry postage request.
        PostageVO postageVO = new PostageVO();
        List<PostageVO> list = new ArrayList<>();
        switch (v.getId()) {
            case R.id.btn_submit_order:
                // An empty mobile number is taken to mean no address is chosen, since that view is
                // filled only from an AddressVO.
                if (StringUtil.isStrEmpty(tvSubmitOrderPersonMobile.getText().toString())) {
                    showToast("收货地址不能为空");
                    return;
                }
                showDialog("请稍候···");
                // Single-product paths re-fetch product info so its status can be checked in
                // callBack before the order is built; the cart path builds immediately.
                if (getIntent().hasExtra("productVO") || getIntent().hasExtra("propertyData")) {
                    BusinessFarmSystem.getProductInfo(this, productId, mHandler);
                } else if (getIntent().hasExtra("cartList")) {
                    submitCartOrder();
                }
                break;
            case R.id.iv_submit_order_add:
                // Totals are redrawn at once with the current postPrice, then, unless postage is
                // free, a new postage request is sent whose reply redraws them again.
                num++;
                setNumAndPrice(num);
                if (isPostFree) {
                    return;
                }
                postageVO.setProductId(productId);
                postageVO.setNum(num);
                list.add(postageVO);
                computePostAge(list);
                break;
            case R.id.iv_submit_order_subtract:
                // The quantity never drops below 1; at 1 the tap does nothing.
                if (num > 1) {
                    num--;
                    setNumAndPrice(num);
                    if (isPostFree) {
                        return;
                    }
                    postageVO.setProductId(productId);
                    postageVO.setNum(num);
                    list.add(postageVO);
                    computePostAge(list);
                } else {

                    return;
                }
                break;
            case R.id.tv_submit_order_take_their:
                // Taps on the already-selected mode are ignored; the cart path and the product
                // path each have their own mode-selection method.
                if (isTakeBtnChecked) {
                    return;
                } else {

                    if(getIntent().hasExtra("cartList")){
                        cartAddressChoose("take");
                    } else {
                        TakeTheirOrPostAddress("take");
                    }

                }

                break;
            case R.id.tv_submit_order_post:
                if (isPostBtnChecked) {
                    return;
                } else {
                    if(getIntent().hasExtra("cartList")) {
                        cartAddressChoose("post");
                    } else {
                        TakeTheirOrPostAddress("post");
                    }

                }
                break;
            case R.id.ll_submit_order_address:
                // Request code 99 is the one onActivityResult accepts; the extra asks the list to
                // show its check marks.
                GotoUtil.gotoForResultActivity(this, MyAddressListActivity.class, 99, "isShowCheck", true);
                break;
        }
    }

    /**
     * Converts each PostageVO to a JSON object with fastjson and sends the array as one JSON
     * string; the reply comes through mHandler and the postage branch of callBack reads its "data"
     * value.
     */
    private void computePostAge(List<PostageVO> voList) {

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < voList.size(); i++) {
            JSONObject jsonObject = (JSONObject) JSON.toJSON(voList.get(i));
            jsonArray.add(jsonObject);
        }
        LogUtils.e(jsonArray.toJSONString());

        BusinessFarmSystem.computePostageForProductJson(SubmitOrderActivity.this, jsonArray.toJSONString(), mHandler);
    }

    /**
     * Builds a one-item order. Each total is num × goodsPrice + postPrice, unrounded and used for
     * both origin and real; for example, 3 × 12.50 + 6 gives 43.50.
     */
    private void submitOrder(ProductInfoVO productVO) {

        // Clearing keeps repeat submits from sending the previous item or order again.
        if (orderItemVOList != null) {
            orderItemVOList.clear();
        }
        if (orderVOList != null) {
            orderVOList.clear();
        }

        orderItemVOs = new OrderItemVO();
        orderItemVOs.setProductId(productVO.getId());
        orderItemVOs.setProductType("0");
        orderItemVOs.setSn(productVO.getProduct_SN());
        orderItemVOs.setProductName(productVO.getName());
        orderItemVOs.setProductDesc(productVO.getSummary());
        orderItemVOs.setPrice(new BigDecimal(goodsPrice) + "");
        orderItemVOs.setTotalPrice(new BigDecimal(MathExtend.multiply(String.valueOf(num), goodsPrice)).add(postPrice) + "");
        orderItemVOs.setTotalPriceReal(new BigDecimal(MathExtend.multiply(String.valueOf(num), goodsPrice)).add(postPrice) + "");
        orderItemVOs.setProductImg(productVO.getProductImageList().size() >= 1 ? productVO.getProductImageList().get(0).getImage() : "");
        orderItemVOs.setIsGift("false");
        orderItemVOs.setQuantity(num + "");
        orderItemVOs.setUnit(productVO.getUnit().getName());
        orderItemVOs.setIsMailFree(isPostFree + "");
        // Price-type, preferential-price and attribute fields are set only when a price option was
        // chosen.
        if(getIntent().hasExtra("propertyData")) {
            orderItemVOs.setPriceType(productVO.getPriceType());
            orderItemVOs.setPreferentialPrice(new BigDecimal(goodsPrice) + "");
            orderItemVOs.setAttrName(selectName);
        }

        orderItemVOs.setFreightPrice(String.valueOf(postPrice));
        orderItemVOs.setFreightPriceReal(String.valueOf(postPrice));
        orderItemVOs.setRetainDays(productVO.getRetentionTime());
        orderItemVOs.setWeight("");
        orderItemVOs.setProductUrl("https://shop.example/agsrv/product/getProductInfo?productId=" + productId);
        orderItemVOs.setCommodityType(productVO.getType().getName());

        orderItemVOList.add(orderItemVOs);
        orderVO = new OrderVO();
        orderVO.setTip("");
        orderVO.setPaymentType("1");
        orderVO.setShippingType("2");
        orderVO.setTotalPriceOrigin(new BigDecimal(MathExtend.multiply(String.valueOf(num), goodsPrice)).add(postPrice) + "");
        orderVO.setTotalPriceReal(new BigDecimal(MathExtend.multiply(String.valueOf(num), goodsPrice)).add(postPrice) + "");
        orderVO.setSellerId(productVO.getOrgAccId());
        orderVO.setSellerName(productVO.getFarmInfo().getName());
        orderVO.setSellerPhone(productVO.getFarmInfo().getContactNumber());
        orderVO.setSellerLogo(productVO.getFarmInfo().getLogo());
        orderVO.setSellerAddress(productVO.getFarmInfo().getFullAddress());
        orderVO.setIsInvoice("false");
        orderVO.setInvoiceTitle("");
        orderVO.setAppointShippingAt("");
        orderVO.setOrderItemVOList(orderItemVOList);
        orderVO.setFee(new BigDecimal(0) + "");
        orderVO.setCoupon("");
        orderVO.setCouponPrice(new BigDecimal(0) + "");
        orderVO.setPaidAmount(new BigDecimal(0) + "");
        orderVO.setAdjustAmount(new BigDecimal(0) + "");
        // Order freight is 0.00 when the product has free postage; otherwise it is the latest
        // postPrice.
        if (isPostFree) {
            orderVO.setFreightPriceOrigin(new BigDecimal("0.00") + "");
            orderVO.setFreightPriceReal(new BigDecimal("0.00") + "");
        } else {
            orderVO.setFreightPriceOrigin(String.valueOf(postPrice));
            orderVO.setFreightPriceReal(String.valueOf(postPrice));
        }

        orderVO.setDeductIntegral(String.valueOf(0));
        orderVO.setDeductAmount(new BigDecimal(0) + "");
        orderVOList.add(orderVO);

        generateOrder();
    }

    /**
     * Builds one order with one item per checked cart item. Each item total uses that item's own
     * postage: price × quantity + postage, e.g. 2.50 × 2 + 3 gives 8.00. The order total is the
     * cart subtotal plus postPrice.
     */
    private void submitCartOrder() {
        if (orderVOList != null) {
            orderVOList.clear();
        }
        // This local list takes the place of the field for this method, so each call starts from
        // an empty item list.
        List<OrderItemVO> orderItemVOList = new ArrayList<>();
        List<PostageVO> list = new ArrayList<>();

        for(int i = 0; i < shoppingCartItemVOList.size(); i++) {
            OrderItemVO orderItemVO = new OrderItemVO();
            orderItemVO.setProductId(shoppingCartItemVOList.get(i).getItemId());
            orderItemVO.setProductType("0");
            orderItemVO.setSn("");
            orderItemVO.setProductName(shoppingCartItemVOList.get(i).getItemName());
            orderItemVO.setProductDesc("");
            orderItemVO.setPrice(new BigDecimal(shoppingCartItemVOList.get(i).getItemPrice()) + "");
            orderItemVO.setTotalPrice(new BigDecimal(MathExtend.add(MathExtend.multiply(shoppingCartItemVOList.get(i).getItemPrice(), shoppingCartItemVOList.get(i).getItemQuantity()), shoppingCartItemVOList.get(i).getPostage())) + "");
            orderItemVO.setTotalPriceReal(new BigDecimal(MathExtend.add(MathExtend.multiply(shoppingCartItemVOList.get(i).getItemPrice(), shoppingCartItemVOList.get(i).getItemQuantity()), shoppingCartItemVOList.get(i).getPostage())) + "");
            orderItemVO.setProductImg(shoppingCartItemVOList.get(i).getItemLogo());
            orderItemVO.setAttrName(shoppingCartItemVOList.get(i).getAttrName());
            orderItemVO.setPreferentialPrice(new BigDecimal(shoppingCartItemVOList.get(i).getItemPrice()) + "");
            orderItemVO.setPriceType(shoppingCartItemVOList.get(i).getPriceType());
            orderItemVO.setIsGift("");
            orderItemVO.setQuantity(Integer.parseInt(shoppingCartItemVOList.get(i).getItemQuantity()) + "");
            orderItemVO.setUnit(shoppingCartItemVOList.get(i).getItemUnit());
            orderItemVO.setIsMailFree("");
            orderItemVO.setFreightPrice(new BigDecimal(shoppingCartItemVOList.get(i).getPostage()) + "");
            orderItemVO.setFreightPriceReal(new BigDecimal(shoppingCartItemVOList.get(i).getPostage()) + "");
            orderItemVO.setRetainDays("");
            orderItemVO.setWeight("");
            orderItemVO.setProductUrl("https://shop.example/agsrv/product/getProductInfo?productId=" + shoppingCartItemVOList.get(i).getItemId());

            orderItemVOList.add(orderItemVO);

            PostageVO postageVO = new PostageVO();
            postageVO.setNum(Integer.parseInt(shoppingCartItemVOList.get(i).getItemQuantity()));
            postageVO.setProductId(shoppingCartItemVOList.get(i).getItemId());
            list.add(postageVO);
        }

        // generateOrder is called below without waiting for this reply, so the order's freight
        // uses postPrice from an earlier reply.
        computePostAge(list);


        orderVO = new OrderVO();
        orderVO.setPickupAddress(cartVOList.get(0).getSupplierAddress());
        orderVO.setTip("");
        orderVO.setPaymentType("1");
        orderVO.setShippingType("2");
        orderVO.setSellerId(cartVOList.get(0).getSupplierId());
        orderVO.setSellerName(cartVOList.get(0).getSupplierName());
        orderVO.setSellerPhone(cartVOList.get(0).getSupplierNumber());
        orderVO.setSellerLogo(cartVOList.get(0).getSupplierLogo());
        orderVO.setSellerAddress(cartVOList.get(0).getSupplierAddress());
        orderVO.setIsInvoice("");
        orderVO.setInvoiceTitle("");
        orderVO.setAppointShippingAt("");
        orderVO.setOrderItemVOList(orderItemVOList);
        orderVO.setFee(new BigDecimal(0) + "");
        orderVO.setCoupon("");
        orderVO.setCouponPrice(new BigDecimal(0) + "");
        orderVO.setPaidAmount(new BigDecimal(0) + "");
        orderVO.setAdjustAmount(new BigDecimal(0) + "");
        orderVO.setFreightPriceOrigin(postPrice + "");
        orderVO.setFreightPriceReal(postPrice + "");
        orderVO.setTotalPriceOrigin(new BigDecimal(MathExtend.add(getCartTotalPrice(),
                String.valueOf(postPrice))) + "");
        orderVO.setTotalPriceReal(new BigDecimal(MathExtend.add(getCartTotalPrice(),
                String.valueOf(postPrice))) + "");
        orderVO.setDeductIntegral(String.valueOf(0));
        orderVO.setDeductAmount(new BigDecimal(0) + "");
        orderVOList.add(orderVO);

        generateOrder();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is taken only for request 99 with RESULT_OK; otherwise addressVO keeps
        // its earlier value and the views are refreshed from it.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            addressVO = (AddressVO) data.getSerializableExtra("addressVO");
        }
        if (addressVO != null) {
            llSubmitOrderPersonInfo.setVisibility(View.VISIBLE);
            tvSubmitOrderPersonName.setText(addressVO.getUserName());
            tvSubmitOrderPersonMobile.setText(addressVO.getMobilePhone());
            // Always prints four parts using each part's getName(), unlike displayAddress; a
            // missing part becomes empty text.
            tvSubmitOrderShowAddress.setText(String.format("%s %s %s %s",
                    addressVO.getProvince() != null ? addressVO.getProvince().getName() : "",
                    addressVO.getCity() != null ? addressVO.getCity().getName() : "",
                    addressVO.getCounty() != null ? addressVO.getCounty().getName() : "",
                    addressVO.getAddress()));
        } else {
            tvSubmitOrderShowAddress.setText("请选择收货地址");
        }
    }


    /**
     * Consignee, phone and address are read from the views rather than from addressVO, so the text
     * shown is the text sent; buyer id and avatar come from the stored user data.
     */
    private void generateOrder() {

        GenerateOrderVO generateOrderVO = new GenerateOrderVO();
        generateOrderVO.setActivity(SubmitOrderActivity.this);
        generateOrderVO.setHandler(mHandler);
        generateOrderVO.setBuyerId(UserXML.getUserId(SubmitOrderActivity.this));
        generateOrderVO.setBuyerLogo(PersonalInfoXML.getHeadportrait(SubmitOrderActivity.this));
        generateOrderVO.setConsignee(tvSubmitOrderPersonName.getText().toString());
        generateOrderVO.setShippingPhone(tvSubmitOrderPersonMobile.getText().toString());
        generateOrderVO.setShippingAddress(tvSubmitOrderShowAddress.getText().toString().trim());
        generateOrderVO.setPaymentType("1");
        generateOrderVO.setTip("");
        generateOrderVO.setOrderVOList(orderVOList);
        BusinessFarmSystem.generateOrder(generateOrderVO);
    }

    /**
     * Subtotal = num × goodsPrice; real payment = that + postPrice, both rounded half-up to two
     * places. For example, num 2, price 12.50 and postage 6 give 25.00 and 31.00. The count label
     * says services when a "serviceVO" extra is present.
     */
    private void setNumAndPrice(int num) {

        tvSubmitOrderNumber.setText(String.valueOf(num));
        tvSubmitOrderGoodsNum.setText(String.format("× %s", num));
        if (getIntent().hasExtra("serviceVO")) {
            tvSubmitOrderTotalGoodsNum.setText(String.format("共%s个服务", num));
        } else {
            tvSubmitOrderTotalGoodsNum.setText(String.format("共%s件商品", num));
        }
        tvSubmitOrderGoodsTotalPriceTag.setText("小计 ￥");
        tvSubmitOrderGoodsTotalPrice.setText(String.format("%s", new BigDecimal(MathExtend.multiply(String.valueOf(num),
                goodsPrice)).setScale(2, BigDecimal.ROUND_HALF_UP)));
        tvSubmitOrderRealPayment.setText(String.format("实付款￥ %s", new BigDecimal(MathExtend.add(MathExtend.multiply(String.valueOf(num),
                goodsPrice), String.valueOf(postPrice))).setScale(2, BigDecimal.ROUND_HALF_UP)));
        tvSubmitOrderPostage.setVisibility(View.VISIBLE);
        tvSubmitOrderPostage.setText(String.format("运费%s元", postPrice.setScale(2, BigDecimal.ROUND_HALF_UP)));

    }

    /**
     * Selects post mode for the single product: sets the flags, requests postage for productId and
     * num, enables the address row, shows addressVO or the prompt, and highlights the post button
     * over the pick-up button.
     */
    private void TakeTheirOrPostAddress(String receiptType) {
        isTakeBtnChecked = false;
        isPostBtnChecked = true;

        PostageVO postageVO = new PostageVO();
        postageVO.setProductId(productId);
        postageVO.setNum(num);
        List<PostageVO> list = new ArrayList<>();
        list.add(postageVO);
        computePostAge(list);

        llSubmitOrderAddress.setEnabled(true);
        ivSubmitOrderRightArrow.setVisibility(View.VISIBLE);
        tvSubmitOrderAddressType.setText("收货地址");
        if (addressVO != null) {
            llSubmitOrderPersonInfo.setVisibility(View.VISIBLE);
            tvSubmitOrderPersonName.setText(addressVO.getUserName());
            tvSubmitOrderPersonMobile.setText(addressVO.getMobilePhone());
            displayAddress(addressVO, tvSubmitOrderShowAddress);
        } else {
            tvSubmitOrderShowAddress.setText("请选择收货地址");
        }
        tvSubmitOrderPost.setTextColor(Color.parseColor("#EA595D"));
        tvSubmitOrderPost.setBackgroundResource(R.drawable.submit_order_rectangle_with_radius_select_bg);
        tvSubmitOrderTakeTheir.setTextColor(Color.parseColor("#b3b3b3"));
        tvSubmitOrderTakeTheir.setBackgroundResource(R.drawable.submit_order_rectangle_with_radius_unselect_bg);
    }

    /**
     * Does the same as TakeTheirOrPostAddress for the cart path, except that the postage request
     * covers every checked item through getCartPostAge.
     */
    private void cartAddressChoose(String receiptType) {

        isTakeBtnChecked = false;
        isPostBtnChecked = true;

        getCartPostAge();
        llSubmitOrderAddress.setEnabled(true);
        ivSubmitOrderRightArrow.setVisibility(View.VISIBLE);
        tvSubmitOrderAddressType.setText("收货地址");
        if (addressVO != null) {
            llSubmitOrderPersonInfo.setVisibility(View.VISIBLE);
            tvSubmitOrderPersonName.setText(addressVO.getUserName());
            tvSubmitOrderPersonMobile.setText(addressVO.getMobilePhone());
            displayAddress(addressVO, tvSubmitOrderShowAddress);
        } else {
            tvSubmitOrderShowAddress.setText("请选择收货地址");
        }
        tvSubmitOrderPost.setTextColor(Color.parseColor("#EA595D"));
        tvSubmitOrderPost.setBackgroundResource(R.drawable.submit_order_rectangle_with_radius_select_bg);
        tvSubmitOrderTakeTheir.setTextColor(Color.parseColor("#b3b3b3"));
        tvSubmitOrderTakeTheir.setBackgroundResource(R.drawable.submit_order_rectangle_with_radius_unselect_bg);

    }


}
