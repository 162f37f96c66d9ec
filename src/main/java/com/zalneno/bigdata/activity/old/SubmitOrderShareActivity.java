/*
 * Builds and submits an order for one shared-farm product, as a share order or a sale order, from
 * the ShareFarmListVO in the Intent. initMember starts async requests for the buyer's addresses
 * and the seller's profile, then setView fills prices, quantities, delivery buttons and totals.
 * Every server reply returns through mHandler, which stores results in fields and refreshes the
 * screen. The delivery field ("0" post, "1" pickup) decides whether postage is requested, which
 * address views show and how submit proceeds. For post, a range check must succeed before submit
 * runs; pickup submits directly, and a created order opens payment.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessFarmSystem;
import com.zalneno.bigdata.api.BusinessShareFarm;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AddressVO;
import com.zalneno.bigdata.entity.OrderItemVO;
import com.zalneno.bigdata.entity.OrderVO;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.entity.PersonalBaseInfoVO;
import com.zalneno.bigdata.entity.PostageVO;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.MathExtend;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建一个农场共享的订单
 */

public class SubmitOrderShareActivity extends BaseActivity {
    /**
     * These view fields are package-private so the ViewBinder in this package can assign them.
     * They stay null until ButterKnife.bind runs in onCreate.
     */
    Button btnSubmit;
    LinearLayout llSubmitOrderBottomLayout;
    ImageView ivMinus;
    ImageView ivPlus;
    ImageView ivMinus2;
    ImageView ivPlus2;
    SimpleDraweeView sdvLogo;
    TextView tvFarmName;
    SimpleDraweeView sdvGoodsImage;
    TextView tvGoodsName;
    TextView tvGoodsPrice;
    TextView tvDate;
    TextView tvNumber;
    EditText tvMsg;
    TextView tvNumber2;
    TextView tvBzj;
    RelativeLayout layoutBzj;
    TextView tvTotalPrice;
    TextView tvTotalPrice2;
    TextView tvTotalTag;
    TextView tvPostage;
    RelativeLayout layoutDwgs;
    TextView tvTake,tvPost;
    LinearLayout layoutPeople;
    TextView tvAddressType;
    TextView tvName;
    TextView tvMobile;
    TextView tvAddress;
    LinearLayout layoutAddress;
    TextView tvAddressTake;
    /**
     * isPostFree is true whenever postage is zero (a free-postage product or pickup) and false
     * while a postage quote is requested. submit copies it into the item and uses it to choose the
     * order's freight.
     */
    private boolean isPostFree;
    private AddressVO addressVO;
    /**
     * postPrice is zero for free or pickup delivery. For paid post it is null until the postage
     * reply sets it. setNumAndPrice and submit both add it to the goods total.
     */
    private BigDecimal postPrice;
    private List<AddressVO> mAddressList;
    private OrderItemVO orderItemVOs;
    private OrderVO orderVO;
    private String productId;
    private String consignee = "";
    private String shippingAddress = "";
    private String shippingPhone = "";
    private String tip = "";
    private String totalEnsureMoney = "";
    /**
     * orderType is "2" for a share order and "3" for a sale order. setView sets it once, it is
     * sent with the order, and submit checks it to decide whether the second quantity goes into
     * the item.
     */
    private String orderType = "";
    private String orderVOListJson = "";
    /**
     * proCode and cityCode are set only by displayAddress, and only when the address has a
     * province or city. An address without one therefore keeps the codes of the previous address.
     * The names beside them are what submit and the range check send.
     */
    private String proCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyName;
    private String detailsName;
    /**
     * Both lists are cleared at the start of submit, so each submit sends exactly one order with
     * one item, even after earlier failed attempts.
     */
    private List<OrderItemVO> orderItemVOList = new ArrayList<OrderItemVO>();
    private List<OrderVO> orderVOList = new ArrayList<OrderVO>();
    private ShareFarmListVO vo;
    private String delivery="";//0 配送，1自提
    /**
     * price is the unit price for the chosen type, copied from csPrice or gxPrice in setView.
     * Every total multiplies it by the product of the two quantity texts.
     */
    private String price="";//商品单价
    private String gxPrice="";
    private String csPrice="";
    private String sellerName = "";
    private String sellerPhone = "";
    private String sellerLogo = "";
    private String sellerAddress = "";
    private String attrName;//是共享还是出售的标识

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_submit_order_share);
        setTitle("确认订单");
    }

    @Override
    public void initMember() {
        // The reply lands in setAddressList, which fills the address only when delivery is by
        // post; until then the placeholder text shows.
        BusinessFarmSystem.getAddressList(this, mHandler);//获取默认收货地址
        tvAddress.setText("请选择收货地址");//接口拿到地址过后就不需要这句


        // The Intent must carry "ShareFarmListVO", because all later code uses vo without a null
        // check.
        vo = (ShareFarmListVO) getIntent().getSerializableExtra("ShareFarmListVO");
        //货主Id,根据货主Id查货主名字和电话
        String sellerID = vo.getUserAccId();
        // The reply fills only the seller name, phone and logo that submit sends. If the order is
        // submitted before the reply arrives, these are still empty strings.
        BusinessAccount.getPersonInfoById(this, sellerID,mHandler);
        setView();
    }

    private void setView() {
        productId = vo.getId();
        delivery = vo.getSubmit().getDelivery();
        // Each price entry labelled 出售 goes to csPrice and every other entry goes to gxPrice. The
        // continue keeps a sale entry from also overwriting gxPrice. With several entries of one
        // kind, the last one wins.
        for (int i =0; i<vo.getAgricultureProductPriceList().size(); i++){
            if (vo.getAgricultureProductPriceList().get(i).getAttrName().equals("出售")){
                csPrice = String.valueOf(vo.getAgricultureProductPriceList().get(i).getPrice());
                continue;
            }
            gxPrice = String.valueOf(vo.getAgricultureProductPriceList().get(i).getPrice());
        }

        String strNum = vo.getSubmit().getNum1();
        String strNum2= vo.getSubmit().getNum2();
        // Both quantities must parse as integers for either order type, or parseInt throws here.
        int num = Integer.parseInt(strNum);
        int num2 = Integer.parseInt(strNum2);


        // Type "0" is a share order, which shows both quantities, the deposit and the date. Any
        // other type is a sale: the deposit and second-quantity rows are hidden and tvNumber2 is
        // not written here, though later totals still multiply by its text.
        if (vo.getSubmit().getType().equals("0")){//type=0 共享 1出售
            orderType = "2";
            tvNumber.setText(strNum);
            tvNumber2.setText(strNum2);
            tvBzj.setText("￥" + vo.getEnsureMoney() + "元");
            tvDate.setText(vo.getSubmit().getDate());
            attrName = "共享";
            price = gxPrice;
        }else {
            orderType = "3";
            layoutDwgs.setVisibility(View.GONE);
            layoutBzj.setVisibility(View.GONE);
            tvNumber.setText(strNum);
            tvBzj.setVisibility(View.GONE);
            layoutDwgs.setVisibility(View.GONE);
            attrName = "出售";
            price = csPrice;
        }

        //是否包邮 1为包邮
        if (vo.getIsFreePostage() !=null && !"1".equals(vo.getIsFreePostage())){
            // This branch is reached when isFreePostage is non-null and not "1"; only post
            // delivery then requests a quote. A null or "1" value falls to the free branch.
            // Example: isFreePostage "0" with pickup shows 自提免运费 and a total of num × num2 ×
            // price.
            if ("0".equals(delivery)){//邮寄
            /*
                             不包邮,根据商品id，商品数量计算邮费接口获取邮费
                             */
                isPostFree = false;
                computePostAge();
            }else {//自提
                isPostFree = true;//免邮
                postPrice = new BigDecimal("0.00");
                tvPostage.setText("自提免运费");
                // Example: num 2, num2 3 and price "12.5" give 6 × 12.5 = 75, shown as "￥ 75.00"
                // after rounding half-up to two decimals.
                BigDecimal totalPrice = (new BigDecimal(MathExtend.multiply(String.valueOf(num*num2), price))).setScale(2, BigDecimal.ROUND_HALF_UP);
                tvTotalPrice.setText(String.format("￥ %s",totalPrice));
                tvTotalPrice2.setText(String.format("￥ %s",totalPrice));
            }
        }else {
                isPostFree = true;//免邮
                postPrice = new BigDecimal("0.00");
           tvPostage.setText("包邮");
            BigDecimal totalPrice = (new BigDecimal(MathExtend.multiply(String.valueOf(num*num2), price))).setScale(2, BigDecimal.ROUND_HALF_UP);;
            tvTotalPrice.setText(String.format("￥ %s",totalPrice));
            tvTotalPrice2.setText(String.format("￥ %s",totalPrice));
        }

        //是否支持自提 配送1
        if ("1".equals(vo.getHasPostMethod()) && "1".equals(vo.getHasTakenMethod())){//two buttons
            if ("0".equals(delivery)){
                tvAddressType.setText("收货地址");
                tvAddressTake.setVisibility(View.GONE);
                tvAddress.setVisibility(View.VISIBLE);
                tvPost.setBackgroundResource( R.drawable.submit_order_rectangle_with_radius_select_bg);
                tvPost.setTextColor(getResources().getColor(R.color.colorRed));
                tvTake.setBackgroundResource(R.drawable.submit_order_rectangle_with_radius_unselect_bg);
                tvTake.setTextColor(getResources().getColor(R.color.colorGray));
            }else {
                tvAddressType.setText("自提地址");
                tvAddressTake.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.GONE);
                layoutPeople.setVisibility(View.GONE);
                tvTake.setBackgroundResource( R.drawable.submit_order_rectangle_with_radius_select_bg);
                tvTake.setTextColor(getResources().getColor(R.color.colorRed));
                tvPost.setBackgroundResource(R.drawable.submit_order_rectangle_with_radius_unselect_bg);
                tvPost.setTextColor(getResources().getColor(R.color.colorGray));
            }
            tvAddressTake.setText(vo.getRetentionAddress());//拿到后设置自提地址
        }else{//one button
            if ("1".equals(vo.getHasPostMethod())){
                tvAddressType.setText("收货地址");
                tvPost.setVisibility(View.VISIBLE);
                tvAddressTake.setVisibility(View.GONE);
                tvAddress.setVisibility(View.VISIBLE);
                tvPost.setBackgroundResource( R.drawable.submit_order_rectangle_with_radius_select_bg);
                tvPost.setTextColor(getResources().getColor(R.color.colorRed));

            }else{
                tvPost.setVisibility(View.INVISIBLE);
            }
            // If neither check in this branch passes, the post button is invisible and the pickup
            // button is gone, leaving no delivery choice.
            if ("1".equals(vo.getHasTakenMethod())){
                tvAddressType.setText("自提地址");
                layoutPeople.setVisibility(View.GONE);
                tvTake.setVisibility(View.VISIBLE);
                tvAddressTake.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.GONE);
                tvTake.setBackgroundResource( R.drawable.submit_order_rectangle_with_radius_select_bg);
                tvTake.setTextColor(getResources().getColor(R.color.colorRed));
                tvAddressTake.setText(vo.getRetentionAddress());
            }else{
                tvTake.setVisibility(View.GONE);
            }
        }

        // Only the first product image is shown; an absent or empty list leaves the image view
        // unset.
        if (vo.getProductImageList() != null && vo.getProductImageList().size()>0) {
            FrescoUtil.showImageSmall(vo.getProductImageList().get(0).getImage(), sdvGoodsImage);
        }
        tvGoodsName.setText(vo.getName());
        tvGoodsPrice.setText("￥" + price);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_ADDRESS_LIST_SUCCESS://收货地址列表
                        setAddressList(msg.obj);
                        break;
                    case MSG.MSG_COMPUTE_POSTAGE_FOR_PRODUCT_JSON_SUCCESS://邮费
                        // A quote that arrives after the user switched to pickup is ignored, so it
                        // cannot replace the zero postage that pickup set.
                        if (!"0".equals(delivery)) {
                            break;
                        }
                        // The reply's "data" value must be a decimal string; the BigDecimal
                        // constructor throws on anything else.
                        postPrice = new BigDecimal(FastJsonUtil.getString(msg.obj.toString(), "data"));

                        setNumAndPrice();
                        break;
                    case MSG.MSG_SHARE_GENERATE_ORDERS_SUCCESS://生成订单成功
                        // Only the first order number is used. If no list comes back, the order
                        // number stays an empty string.
                        List<String> list = FastJsonUtil.getListBean(msg.obj.toString(), "orderNoList", String.class);
                        String orderNo="";
                        if (list!=null){
                            orderNo = list.get(0);
                        }
                        PayVO payVO = new PayVO();
                        // The pay amount comes from the orderVO built by submit, which holds the
                        // goods total plus postage.
                        payVO.setPrice(orderVO.getTotalPriceReal());
                        payVO.setOrderNO(orderNo);
                        payVO.setType(2);
                        GotoUtil.gotoActivity(SubmitOrderShareActivity.this, WXPayEntryActivity.class,true,
                                "payVO", payVO);

                        break;
                    case MSG.MSG_SHARE_GENERATE_ORDERS_FIELD://生成订单失败
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_IS_ALL_SHARING_SCOPE_SUCCESS://是否在农场区域内
                        // The range check passed for the chosen address. For post delivery, this
                        // reply is the only path from the submit button to submit().
                        submit();
                        break;
                    case MSG.MSG_IS_ALL_SHARING_SCOPE_FIELD://是否在农场区域内
                        showToast("很抱歉，您的收货地址不在共享范围");
                        break;
                    case MSG.MSG_GET_PERSON_INFO_SUCCESS://个人基本信息
                        PersonalBaseInfoVO personalBaseInfoVO = FastJsonUtil.getBean(msg.obj.toString(), "personalBaseInfo", PersonalBaseInfoVO.class);
                        if (personalBaseInfoVO != null){
                            sellerName = personalBaseInfoVO.getUserName();
                            sellerPhone = personalBaseInfoVO.getMobilePhone();
                            sellerLogo = personalBaseInfoVO.getHeadPortrait();
                        }
                        break;
                }
            }
        };
    }

    private void setNumAndPrice() {
        // Both quantities are read back from the views, so the displayed numbers are what gets
        // priced. Example: 2 × 3 units at price 12.5 plus postage 8 gives 75 + 8, shown as "￥
        // 83.00", and the postage line reads （含运费8.00元）.
        int num = Integer.parseInt(tvNumber.getText().toString());

        int num2 = Integer.parseInt(tvNumber2.getText().toString());

        String totalPrice2 = String.format("￥ %s",(new BigDecimal(MathExtend.add(MathExtend.multiply(String.valueOf(num*num2), price), String.valueOf(postPrice)))).setScale(2, BigDecimal.ROUND_HALF_UP));
        tvTotalPrice.setText(totalPrice2);
        tvTotalPrice2.setText(totalPrice2);
        tvPostage.setText(String.format("（含运费%s元）",postPrice.setScale(2, BigDecimal.ROUND_HALF_UP)));
    }

    /**
     * 设置数据
     *
     * @param obj
     */
    private void setAddressList(Object obj) {
        // The list is kept for the post button, which falls back to its first entry when no
        // address was chosen. Only post delivery fills the views. With an empty or absent list the
        // consignee row is hidden, which also blocks submit for post.
        mAddressList = FastJsonUtil.getListBean(obj.toString(), "body", "addressList", AddressVO.class);
        //是否显示 配送地址
        if ("0".equals(delivery)){
            if (mAddressList != null && mAddressList.size() > 0) {
                layoutPeople.setVisibility(View.VISIBLE);
                addressVO = mAddressList.get(0);
                tvName.setText(addressVO.getUserName());
                tvMobile.setText(addressVO.getMobilePhone());
                displayAddress(addressVO, tvAddress);
            } else {
                layoutPeople.setVisibility(View.GONE);
                tvAddress.setText("请选择收货地址");
            }

        }
    }

    /**
     * 显示收货人地址
     *
     * @param data
     * @param tvAddress
     */
    private void displayAddress(AddressVO data, TextView tvAddress) {//根据直辖市省市区地址相同情况设置不同样式
        //拼接地址字符穿
        if (data.getProvince() == null) {
            // Besides formatting the text, this stores the province, city, county and detail names
            // in fields that the range check and submit send, so calling it changes what gets
            // submitted. Missing parts become empty strings, but the codes are not cleared.
            provinceName = "";
        } else {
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

        if (data.getAddress() == null) {
            detailsName = "";
        } else {
            detailsName = data.getAddress();
        }

        //判断是否是直辖市，直辖市省市没有传输,只显示区县地址
        if ("110000".equals(proCode) || "120000".equals(proCode)
                || "310000".equals(proCode) || "500000".equals(proCode)
                || ("460000".equals(proCode) && "469000".equals(cityCode))) {
            // For province codes in the fixed list, and for the one province-and-city pair, the
            // city name is left out, giving "province county detail". All other addresses show
            // four parts.
            tvAddress.setText(String.format("%s %s %s", provinceName, countyName, detailsName));
        } else {
            tvAddress.setText(String.format("%s %s %s %s", provinceName, cityName, countyName, detailsName));
        }
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the activity's content, so this must come after the layout
        // is set. The view fields stay null until it returns.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Locals declared in one case (num1, num2, num) share the switch block's scope. Later
        // cases assign num2 and num without declaring them, so those declarations cannot be moved
        // into braces or removed.
        switch (view.getId()) {
            case R.id.tv_post:
                delivery = "0";
                tvAddressType.setText("收货地址");
                tvPost.setBackgroundResource( R.drawable.submit_order_rectangle_with_radius_select_bg);
                tvPost.setTextColor(getResources().getColor(R.color.colorRed));
                tvTake.setBackgroundResource(R.drawable.submit_order_rectangle_with_radius_unselect_bg);
                tvTake.setTextColor(getResources().getColor(R.color.colorGray));
                // Choosing post reuses an address that was already chosen, or else takes the first
                // one from the list. computePostAge then requests a quote if the product does not
                // have free postage.
                if (mAddressList != null && mAddressList.size() > 0) {
                    if (addressVO == null) {
                        addressVO = mAddressList.get(0);
                        tvName.setText(addressVO.getUserName());
                        tvMobile.setText(addressVO.getMobilePhone());
                        displayAddress(addressVO, tvAddress);
                    }
                    layoutPeople.setVisibility(View.VISIBLE);
                }
                tvAddress.setVisibility(View.VISIBLE);
                tvAddressTake.setVisibility(View.GONE);
                computePostAge();
                break;
            case R.id.tv_take:
                delivery = "1";
                tvAddressType.setText("自提地址");
                tvTake.setBackgroundResource( R.drawable.submit_order_rectangle_with_radius_select_bg);
                tvTake.setTextColor(getResources().getColor(R.color.colorRed));
                tvPost.setBackgroundResource(R.drawable.submit_order_rectangle_with_radius_unselect_bg);
                tvPost.setTextColor(getResources().getColor(R.color.colorGray));
                layoutPeople.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
                tvAddressTake.setVisibility(View.VISIBLE);
                // Pickup sets postage to zero at once and totals goods only. Any quote still
                // pending is dropped by the handler.
                isPostFree = true;//免邮
                postPrice = new BigDecimal("0.00");
                tvPostage.setText("自提免运费");
                int num1 = Integer.parseInt(tvNumber.getText().toString());
                int num2 = Integer.parseInt(tvNumber2.getText().toString());
                BigDecimal totalPrice = (new BigDecimal(MathExtend.multiply(String.valueOf(num1*num2), price))).setScale(2, BigDecimal.ROUND_HALF_UP);
                tvTotalPrice.setText(String.format("￥ %s",totalPrice));
                tvTotalPrice2.setText(String.format("￥ %s",totalPrice));
                break;
            case R.id.layout_address:
                //跳转到地址管理列表页面，传递true
                if (delivery.equals("0")) {
                    // Request code 99 is matched in onActivityResult. In pickup mode this row does
                    // nothing.
                    GotoUtil.gotoForResultActivity(this, MyAddressListActivity.class, 99,
                            "isShowCheck", true);
                }
                break;
            case R.id.iv_minus:
                int num = Integer.parseInt(tvNumber.getText().toString());

                // The first quantity stops at 1, and postage is recomputed only when the number
                // actually changes. Example: with text "1", the number stays 1 and no request is
                // sent.
                if (num > 1) {
                    tvNumber.setText("" + (--num));
                    computePostAge();
                }
                break;
            case R.id.iv_minus2:
                num2 = Integer.parseInt(tvNumber2.getText().toString());

                // The second quantity also stops at 1, but its text is rewritten and postage
                // recomputed on every press, even at 1.
                if (num2 > 1) {
                    num2--;
                }
                tvNumber2.setText("" + num2);
                computePostAge();

                break;
            case R.id.iv_plus:
                num = Integer.parseInt(tvNumber.getText().toString());
                num++;
                tvNumber.setText("" + num);
                computePostAge();

                break;
            case R.id.iv_plus2:
                num2 = Integer.parseInt(tvNumber2.getText().toString());
                num2++;
                tvNumber2.setText("" + num2);
                computePostAge();

                break;
            case R.id.btn_submit:
                if (delivery.equals("0")){
                    // Here a visible consignee row stands for a selected address, since the row is
                    // shown only after an address has been set.
                    if (layoutPeople.getVisibility() == View.VISIBLE){
                        //判断地址是不是在该农场id范围接口
                        BusinessShareFarm.isAllSharingScope(this,productId,provinceName,cityName,countyName,mHandler);
                    }else{
                        showToast("请选择收货地址");
                    }
                }else {
                    submit();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The display below runs whenever addressVO is set, even after a cancelled pick or another
        // request code, and re-shows the current address. It reads names with getName() rather
        // than the getters displayAddress uses. It always uses four parts and does not update
        // proCode or cityCode.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            addressVO = (AddressVO) data.getSerializableExtra("addressVO");
        }
        if (addressVO != null) {
            layoutPeople.setVisibility(View.VISIBLE);
            tvName.setText(addressVO.getUserName());
            tvMobile.setText(addressVO.getMobilePhone());
            provinceName = addressVO.getProvince() != null ? addressVO.getProvince().getName() : "";
            cityName = addressVO.getCity() != null ? addressVO.getCity().getName() : "";
            countyName = addressVO.getCounty() != null ? addressVO.getCounty().getName() : "";
            detailsName = addressVO.getAddress();
            tvAddress.setText(String.format("%s %s %s %s", provinceName, cityName, countyName, detailsName));
        }
    }

    private void submit() {
        if (orderItemVOList != null){
            orderItemVOList.clear();
        }
        if (orderVOList != null){
            orderVOList.clear();
        }
        int num = Integer.parseInt(tvNumber.getText().toString());
        int num2 = Integer.parseInt(tvNumber2.getText().toString());
        // This is the same total as in setNumAndPrice: num × num2 × price plus postPrice, rounded
        // half-up to two places. The item and the order carry it as both their original and real
        // totals.
        String totalPrice = String.valueOf((new BigDecimal(MathExtend.add(MathExtend.multiply(String.valueOf(num*num2), price), String.valueOf(postPrice)))).setScale(2, BigDecimal.ROUND_HALF_UP));

        orderItemVOs = new OrderItemVO();
        orderItemVOs.setProductId(vo.getId());
        orderItemVOs.setProductType("0");
        orderItemVOs.setSn(vo.getProduct_SN());
        orderItemVOs.setProductName(vo.getName());
        orderItemVOs.setProductDesc("");
        orderItemVOs.setPrice(String.valueOf(new BigDecimal(price)));
        orderItemVOs.setPreferentialPrice(String.valueOf(new BigDecimal(price)));
        orderItemVOs.setTotalPrice(totalPrice);
        orderItemVOs.setTotalPriceReal(totalPrice);
        orderItemVOs.setProductImg(vo.getProductImageList().size() >= 1 ? vo.getProductImageList().get(0).getImage() : "");
        orderItemVOs.setIsGift("false");//是否赠品
        // The item quantity is the first number only; share orders also send the second number as
        // unitMumber.
        orderItemVOs.setQuantity(tvNumber.getText().toString());
        orderItemVOs.setUnit(vo.getUnit() != null && vo.getUnit().getName() != null ? vo.getUnit().getName() : "");
        orderItemVOs.setIsMailFree(String.valueOf(isPostFree));
        orderItemVOs.setPriceType("1");
        orderItemVOs.setEnsureMoney(vo.getEnsureMoney());
        orderItemVOs.setRentDate(vo.getSubmit().getDate());
        orderItemVOs.setAttrName(attrName);
        if (orderType.equals("2")){//3出售2共享
            orderItemVOs.setUnitMumber(tvNumber2.getText().toString());
        }
        orderItemVOs.setFreightPrice(String.valueOf(postPrice));
        orderItemVOs.setFreightPriceReal(String.valueOf(postPrice));
        orderItemVOs.setWeight("");
        orderItemVOs.setProductUrl("https://shop.example/agsrv/product/getProductInfo?productId=" + vo.getId());
        orderItemVOs.setCommodityType(vo.getType().getName());
        orderItemVOList.add(orderItemVOs);

        orderVO = new OrderVO();
        orderVO.setPickupAddress(vo.getRetentionAddress());
        orderVO.setTip(tvMsg.getText().toString());
        orderVO.setPaymentType("1");
        if (delivery.equals("0")) {
            orderVO.setShippingType("2");//配送
        }else{
            orderVO.setShippingType("1");//自提
        }
        orderVO.setTotalPriceOrigin(totalPrice);//原价总金额
        orderVO.setTotalPriceReal(totalPrice);
        orderVO.setSellerId(vo.getUserAccId());//货主Id
        orderVO.setSellerName(sellerName);
        orderVO.setSellerPhone(sellerPhone);
        orderVO.setSellerLogo(sellerLogo);
        orderVO.setSellerAddress(sellerAddress);
        orderVO.setIsInvoice("false");
        orderVO.setInvoiceTitle("");//发票抬头
        orderVO.setAppointShippingAt("");

        orderVO.setOrderItemVOList(orderItemVOList);

        orderVO.setFee(String.valueOf(new BigDecimal(0)));
        orderVO.setCoupon("");//优惠券id

        orderVO.setCouponPrice(String.valueOf(new BigDecimal(0)));
        orderVO.setPaidAmount(String.valueOf(new BigDecimal(0)));
        orderVO.setAdjustAmount(String.valueOf(new BigDecimal(0)));
        // Order freight is zero when isPostFree is set and the quoted postPrice otherwise. The
        // item-level freight above always copies postPrice.
        if (isPostFree){
            orderVO.setFreightPriceOrigin(String.valueOf(new BigDecimal("0.00")));//邮费
            orderVO.setFreightPriceReal(String.valueOf(new BigDecimal("0.00")));//邮费
        }else{
            orderVO.setFreightPriceOrigin(String.valueOf(postPrice));//邮费
            orderVO.setFreightPriceReal(String.valueOf(postPrice));//邮费
        }
        orderVO.setDeductIntegral(String.valueOf(0));
        orderVO.setDeductAmount(String.valueOf(new BigDecimal(0)));

        orderVOList.add(orderVO);

        // Produces pretty-printed JSON of the one-order list. The address parts, consignee and tip
        // go as separate parameters beside it, and shippingAddress holds only the detail part.
        orderVOListJson = JSON.toJSONString(orderVOList, true);

        consignee = tvName.getText().toString();
        shippingAddress = detailsName;
        shippingPhone = tvMobile.getText().toString();
        tip=tvMsg.getText().toString();
        totalEnsureMoney = vo.getEnsureMoney();
        //提交订单
        BusinessShareFarm.generateOrders(this, consignee, provinceName, cityName, countyName,
                shippingAddress, shippingPhone, tip, totalEnsureMoney,orderType, orderVOListJson, mHandler);


    }

    /**
     * 计算邮费
     */
    private void computePostAge(){
        // A quote is requested only for a product marked "0" with post delivery; the reply reaches
        // setNumAndPrice through the handler. Only the first quantity is sent, wrapped as a
        // one-element JSON array.
        if ("0".equals(vo.getIsFreePostage()) && "0".equals(delivery)){//是否包邮:0不包邮,1包邮
            /*
             不包邮,根据商品id，商品数量计算邮费接口获取邮费
             */
            isPostFree = false;
            PostageVO postageVO = new PostageVO();
            postageVO.setProductId(productId);
            postageVO.setNum(Integer.parseInt(tvNumber.getText().toString()));
            List<PostageVO> list = new ArrayList<>();
            list.add(postageVO);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0;i < list.size();i++){
                JSONObject jsonObject = (JSONObject)JSON.toJSON(list.get(i));
                jsonArray.add(jsonObject);
            }
            BusinessFarmSystem.computePostageForProductJson(this,jsonArray.toJSONString(),mHandler);
        }else{//包邮
            // Every other case, pickup included, lands here and labels postage 包邮. The total
            // written is the unrounded num1 × num2 × price string, without the "￥ " prefix that
            // setView uses.
            isPostFree = true;//免邮
            postPrice = new BigDecimal("0.00");
            //总计
            int num1 = Integer.parseInt(tvNumber.getText().toString());
            int num2 = Integer.parseInt(tvNumber2.getText().toString());
            String total = String.valueOf(new BigDecimal(MathExtend.multiply(String.valueOf(num1*num2), price)));
            tvPostage.setText("包邮");
            tvTotalPrice.setText(total);
            tvTotalPrice2.setText(total);
        }
    }
}
