/*
 * Confirm-order screen for a data-mall purchase, built either from one product detail or from cart
 * groups passed in the Intent. initMember fills groupList and childList (one child list per
 * supplier group), shows them fully expanded in an ExpandableListView and writes the totals into
 * the footer. On submit, a product-expiry check runs first. Only a "true" result from that check
 * leads to submitOrder and order generation. A successful result goes to callBack, which clears
 * cart entries and opens the cashier page. All network results come back through mHandler by
 * message code.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.ConfirmOrdersAdapter;
import com.zalneno.bigdata.api.BusinessCart;
import com.zalneno.bigdata.api.BusinessOrders;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CartVO;
import com.zalneno.bigdata.entity.DataMallVO;
import com.zalneno.bigdata.entity.OrderItemVO;
import com.zalneno.bigdata.entity.OrderVO;
import com.zalneno.bigdata.toolkit.DecimalFormatUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.MathExtend;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrdersActivity extends BaseActivity {

    ExpandableListView expandListView;
    TextView confirmOrdersTvTotal;
    TextView confirmOrdersTvSubmit;

    private OrderItemVO orderItemVO;

    private TextView tvFooterGoodsAmount;
    private TextView tvFooterPreferentialAmount;

    /**
     * Parallel to childList: index i in groupList is a supplier group and childList.get(i) holds
     * its items. getTotal depends on this.
     */
    private List<CartVO> groupList = new ArrayList<>();
    private List<List<CartVO.ShoppingCartItemVOListBean>> childList = new ArrayList<>();
    private List<OrderItemVO> orderItemVOList = new ArrayList<>();
    private List<OrderVO> orderVOList = new ArrayList<>();
    /**
     * Holds the item list of the last group that setListData walked over. getAllItemsID and
     * submitOrder read the ids and items from here.
     */
    private List<CartVO.ShoppingCartItemVOListBean> shoppingCartItemVOListBeen;
    private DataMallVO dataMallVO;
    private OrderVO orderVO;
    private ConfirmOrdersAdapter confirmOrdersAdapter;

    @Override
    public void setLayout() {
        setTitle("确认订单");
        setContentLayout(R.layout.activity_confirm_orders);

    }

    @Override
    public void initMember() {
        // The footer is added before initExpandeListView calls setAdapter, the order that older
        // ListView versions require for footers.
        addFooterView();
        initExpandeListView();
        //判断由哪个页面跳转过来,由数据详情跳转过来只有一个数据
        if (getIntent().hasExtra("DataMallVO")) {
            // A single product becomes one CartVO group with one item of quantity "1", with
            // supplier fields taken from the product's merchant.
            dataMallVO = (DataMallVO) getIntent().getSerializableExtra("DataMallVO");
            CartVO cartVO = new CartVO();
            List<CartVO.ShoppingCartItemVOListBean> shoppingCartItemVOListBeen = new ArrayList<>();
            CartVO.ShoppingCartItemVOListBean itemVO = new CartVO.ShoppingCartItemVOListBean();
            itemVO.setItemId(dataMallVO.getId());
            itemVO.setItemLogo(dataMallVO.getImages());
            itemVO.setItemName(dataMallVO.getTitle());
            itemVO.setItemSummary(dataMallVO.getIntroduce());
            itemVO.setItemPrice(dataMallVO.getAmount_num());
            itemVO.setItemQuantity("1");
            shoppingCartItemVOListBeen.add(itemVO);
            cartVO.setShoppingCartItemVOList(shoppingCartItemVOListBeen);
            cartVO.setSupplierId(dataMallVO.getMerchant().getId());
            cartVO.setSupplierLogo(dataMallVO.getMerchant().getHeadPortrait());
            cartVO.setSupplierName(dataMallVO.getMerchant().getMerchantName());
            cartVO.setSupplierNumber(dataMallVO.getMerchant().getMobilePhone());
            cartVO.setSupplierAddress(dataMallVO.getMerchant().getFullAddress());
            groupList.add(cartVO);
            setListData(groupList);
        } else if (getIntent().hasExtra("cartList")) {
            // This replaces the list the adapter was created with, so setListData hands the new
            // list to the adapter.
            groupList = (List<CartVO>) getIntent().getSerializableExtra("cartList");
            setListData(groupList);
        }
        // Runs after either branch. With neither extra present, the total stays "0.00".
        setFooterViewContent();
    }

    private void setFooterViewContent() {
        tvFooterGoodsAmount.setText(String.format("￥%s",DecimalFormatUtil.getInstance().formats(getTotal())));
        // The preferential amount is fixed at "0.00", so the footer goods amount and the bottom
        // total always show the same figure.
        tvFooterPreferentialAmount.setText(String.format("￥%s","0.00"));
        confirmOrdersTvTotal.setText(String.format("合计: ￥%s",DecimalFormatUtil.getInstance().formats(getTotal())));
    }

    private void addFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.footer_view_for_confirm_order, null);
        tvFooterGoodsAmount = (TextView) view.findViewById(R.id.footer_confirm_orders_tv_goods_amount);
        tvFooterPreferentialAmount = (TextView) view.findViewById(R.id.footer_confirm_orders_tv_preferential);
        expandListView.addFooterView(view);
    }

    private void initExpandeListView() {
        confirmOrdersAdapter = new ConfirmOrdersAdapter(this, groupList, childList);
        expandListView.setAdapter(confirmOrdersAdapter);
        expandListView.setGroupIndicator(null);
        expandListView.setDividerHeight(2);
    }

    /**
     * Clears childList first, so a repeated call rebuilds the child lists instead of appending to
     * them. It then expands every group so all items show without a tap.
     */
    private void setListData(List<CartVO> groupList) {
        childList.clear();
        for (int i = 0; i < groupList.size(); i++) {
            shoppingCartItemVOListBeen = groupList.get(i).getShoppingCartItemVOList();
            childList.add(shoppingCartItemVOListBeen);
        }
        confirmOrdersAdapter.setListData(groupList, childList);
        for (int i = 0; i < confirmOrdersAdapter.getGroupCount(); i++) {
            expandListView.expandGroup(i);
        }
    }

    /**
     * Starts from the string "0.00" and, for each item, adds the MathExtend.multiply result of its
     * price and quantity strings to the running total. Walking childList by groupList's size
     * relies on setListData having added one child list per group.
     */
    private String getTotal() {
        String total = "0.00";
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < childList.get(i).size(); j++) {
                String price = MathExtend.multiply(childList.get(i).get(j).getItemPrice(), childList.get(i).get(j).getItemQuantity());
                total = MathExtend.add(total, price);
            }
        }
        return String.valueOf(total);
    }

    @Override
    public void addListener() {
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so groups cannot be collapsed and stay
                // expanded.
                return true;
            }
        });

        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });
        confirmOrdersTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opened here stays up through the expiry check and order
                // generation. Every handler branch that ends the flow dismisses it.
                showDialog("请稍候...");
                isProductExpired();
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipsDialog();
            }
        });
    }

    /**
     * Joins the item ids into a comma-separated string, then cuts the trailing comma. For example,
     * ids 3 and 7 give "3,7," and then "3,7". With no items it returns "" and avoids substring on
     * an empty string.
     */
    private String getAllItemsID() {
        String itemsID = "";
        for (int i = 0; i < shoppingCartItemVOListBeen.size(); i++) {
            itemsID += String.format("%s,", shoppingCartItemVOListBeen.get(i).getItemId());
        }
        if (itemsID.length() < 1) {
            return "";
        }
        itemsID = itemsID.substring(0, itemsID.length() - 1);
        return itemsID;
    }

    @Override
    public void onBackPressed() {
        showTipsDialog();
    }

    private void showTipsDialog() {
    }

    private void isProductExpired() {
        BusinessOrders.isProductsExpired(this, getAllItemsID(), mHandler);
    }

    /**
     * Clears both lists first, so a second submit does not resend items from an earlier attempt.
     * Each cart item becomes an OrderItemVO whose totalPrice and totalPriceReal are both price
     * times quantity.
     */
    private void submitOrder() {
        orderItemVOList.clear();
        orderVOList.clear();
        for (int i = 0; i < shoppingCartItemVOListBeen.size(); i++) {
            orderItemVO = new OrderItemVO();
            orderItemVO.setProductId(shoppingCartItemVOListBeen.get(i).getItemId());
            orderItemVO.setProductType("0");
            orderItemVO.setSn("");
            orderItemVO.setProductName(shoppingCartItemVOListBeen.get(i).getItemName());
            orderItemVO.setProductDesc(shoppingCartItemVOListBeen.get(i).getItemSummary());
            orderItemVO.setPrice(shoppingCartItemVOListBeen.get(i).getItemPrice());
            orderItemVO.setTotalPrice(MathExtend.multiply(shoppingCartItemVOListBeen.get(i).getItemPrice(), shoppingCartItemVOListBeen.get(i).getItemQuantity()));
            orderItemVO.setTotalPriceReal(MathExtend.multiply(shoppingCartItemVOListBeen.get(i).getItemPrice(), shoppingCartItemVOListBeen.get(i).getItemQuantity()));
            orderItemVO.setProductImg(shoppingCartItemVOListBeen.get(i).getItemLogo());
            orderItemVO.setQuantity(shoppingCartItemVOListBeen.get(i).getItemQuantity());
            orderItemVO.setProductUrl(String.format("https://app.example/agsrv/datamart/productdetails?commodityId=%s", shoppingCartItemVOListBeen.get(i).getItemId()));
            orderItemVOList.add(orderItemVO);
        }
        // One OrderVO is built, and its seller and pickup details come only from the first group.
        orderVO = new OrderVO();
        orderVO.setPickupAddress(groupList.get(0).getSupplierAddress());
        orderVO.setPaymentType("1");
        orderVO.setShippingType("2");
        orderVO.setSellerId(groupList.get(0).getSupplierId());
        orderVO.setSellerName(groupList.get(0).getSupplierName());
        orderVO.setSellerPhone(groupList.get(0).getSupplierNumber());
        orderVO.setSellerLogo(groupList.get(0).getSupplierLogo());
        orderVO.setSellerAddress(groupList.get(0).getSupplierAddress());
        orderVO.setOrderItemVOList(orderItemVOList);
        // Original and real totals are the same getTotal value, matching the zero preferential
        // amount shown in the footer.
        orderVO.setTotalPriceOrigin(getTotal());
        orderVO.setTotalPriceReal(getTotal());
        orderVOList.add(orderVO);
        // The order list is sent as pretty-printed JSON. The result arrives in mHandler as
        // MSG_GENERATE_ORDERS_SUCCESS or MSG_GENERATE_ORDERS_FIELD.
        BusinessOrders.generateOrders(this, JSON.toJSONString(orderVOList, true), mHandler);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_GENERATE_ORDERS_SUCCESS:
                        dismissDialog();
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GENERATE_ORDERS_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_IS_PRODUCTS_EXPIRED_SUCCESS:
                        // Only the exact string "true" in the response's "data" field lets the
                        // order be submitted. A missing field or any other value shows the
                        // expired-goods toast instead.
                        String data = FastJsonUtil.getString(msg.obj.toString(), "data");
                        if (data != null && data.equals("true")) {
                            // The dialog is left open here because submitOrder starts the next
                            // request.
                            submitOrder();
                        } else {
                            dismissDialog();
                            showToast("部分商品已过期，请重新购买");
                        }
                        break;
                    case MSG.MSG_IS_PRODUCTS_EXPIRED_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        String orderNo = "";
        // Takes the first order number from body.orderNoList in the generate-orders response. If
        // that list is absent, orderNo stays "".
        List<String> dataList = FastJsonUtil.getListBean(object.toString(), "body", "orderNoList", String.class);
        if (dataList != null) {
            orderNo = dataList.get(0);
        }
        // Cart entries are removed only when the screen was opened from the cart. A single product
        // from its detail page has no cart entry.
        if (getIntent().hasExtra("cartList")) {
            BusinessCart.removeShoppingByOrderNos(this, orderNo, mHandler);
        }
        // orderVO is set only by submitOrder, so this stops navigation when no order was built on
        // this screen.
        if (orderVO == null) {
            return;
        }
        GotoUtil.gotoActivity(this, CashierDeskTipsActivity.class, true);
    }

    @Override
    public void rightOnClick() {

    }
}
