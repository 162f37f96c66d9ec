/*
 * Shows the details of one order passed in through the intent. Each ordered product becomes its
 * own group in an expandable list. Below the list sits a footer with payment or cancel info, the
 * totals, the order time and two action buttons, all chosen by the order's status. Results from
 * the server come back as messages on mHandler: picking a cancel reason sends a cancel request and
 * then switches the buttons, and a product-detail reply goes to callBack, which downloads the
 * product's resource and opens it. initMember must create the footer and the adapter before
 * initData, because initData writes into both.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.OrdersDetailsAdapter;
import com.zalneno.bigdata.api.BusinessDataMall;
import com.zalneno.bigdata.api.BusinessOrders;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CancelReasonVO;
import com.zalneno.bigdata.entity.CartVO;
import com.zalneno.bigdata.entity.DataMallVO;
import com.zalneno.bigdata.entity.OrderListVO;
import com.zalneno.bigdata.interfaces.IPreviewCallBack;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.MIMETypeUtil;
import com.zalneno.bigdata.toolkit.MathExtend;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;

/**
 * 订单详细界面
 */
public class OrdersDetailsActivity extends BaseActivity implements IPreviewCallBack {

    @Bind(R.id.orders_detail_tv_order_no)
    TextView ordersDetailTvOrderNo;
    @Bind(R.id.orders_detail_tv_order_status)
    TextView ordersDetailTvOrderStatus;
    @Bind(R.id.expand_list_view)
    ExpandableListView expandListView;

    /**
     * Footer views, found in addFooterView. They stay null until it runs, so initData must come
     * after it.
     */
    private LinearLayout layoutFooterTop;
    private TextView tvFooterLeft;
    private TextView tvFooterRight;
    private TextView tvContactSeller;
    private TextView tvFooterGoodsAmount;
    private TextView tvFooterPreferentialAmount;
    private TextView tvRealPay;
    private TextView tvOrderTime;

    /**
     * Action buttons at the bottom of the footer. setLeftAndRightButtonView replaces their text
     * and click listeners each time the status changes.
     */
    private TextView tvBtnLeft;
    private TextView tvBtnRight;

    /**
     * Stays null when the intent lacks the "OrderListVO" extra, and then the screen shows no order
     * data.
     */
    private OrderListVO orderListVO;     //订单数据
    private OrdersDetailsAdapter ordersDetailsAdapter;
    /**
     * The same list objects are handed to the adapter in initExpandeListView and again in
     * setListData. Entry i of childList holds the items of group i.
     */
    private List<CartVO> groupList = new ArrayList<>();
    private List<List<CartVO.ShoppingCartItemVOListBean>> childList = new ArrayList<>();
    /**
     * Left holding the item list of the last group after setListData's loop.
     */
    private List<CartVO.ShoppingCartItemVOListBean> shoppingCartItemVOListBeen;
    /**
     * Indexed by list position in onlinePreviewClick. initData adds one group per order item, in
     * order, so group position i matches order item i.
     */
    private List<OrderListVO.OrderItemsBean> orderItemVOList;
    /**
     * Set by callBack from the product-detail reply. They give the download name and the URL
     * suffix.
     */
    private DataMallVO dataMallVO;
    private String resource;
    private String resourceName;
    private String resourceTitle;
    private String resourceType;

    @Override
    public void setLayout() {
        setTitle("订单详情");
        setContentLayout(R.layout.activity_orders_details);
    }

    @Override
    public void initMember() {
        addFooterView();
        initExpandeListView();

        if (getIntent().hasExtra("OrderListVO")) {
            orderListVO = (OrderListVO) getIntent().getSerializableExtra("OrderListVO");
        }
        if (orderListVO != null) {
            initData(orderListVO);
        }
    }

    /**
     * Builds one CartVO group per order item, each with a single item and the seller fields copied
     * from the order. For example, two items priced 10.00 and 5.50 give two groups and a goods
     * amount of 15.50. The footer texts are rewritten on every pass, so with an empty item list
     * the amount, real pay and time texts are never set.
     */
    private void initData(OrderListVO data) {
        ordersDetailTvOrderNo.setText(String.format("订单号: %s", data.getOrderNo()));
        ordersDetailTvOrderStatus.setText(data.getEqualStatusDesc() != null ? data.getEqualStatusDesc() : "");
        setFooterLRText(data);
        setLeftAndRightButtonView(data);

        orderItemVOList = data.getOrderItems();
        for (int i = 0; i < orderItemVOList.size(); i++) {

            CartVO cartVO = new CartVO();
            List<CartVO.ShoppingCartItemVOListBean> itemVOListBeen = new ArrayList<>();
            CartVO.ShoppingCartItemVOListBean item = new CartVO.ShoppingCartItemVOListBean();

            item.setItemId(orderItemVOList.get(i).getProductId());
            item.setItemLogo(orderItemVOList.get(i).getProductImg());
            item.setItemName(orderItemVOList.get(i).getProductName());
            item.setItemSummary(orderItemVOList.get(i).getProductDesc());
            item.setItemPrice(orderItemVOList.get(i).getPrice());
            // Quantity is fixed at "1", so getTotal's price times quantity equals the item's
            // price.
            item.setItemQuantity("1");

            itemVOListBeen.add(item);
            cartVO.setShoppingCartItemVOList(itemVOListBeen);

            cartVO.setSupplierId(data.getSellerId());
            cartVO.setSupplierLogo(data.getSellerLogo());
            cartVO.setSupplierName(data.getSellerName());
            cartVO.setSupplierNumber(data.getSellerPhone());

            groupList.add(cartVO);
            // Runs on every pass of the loop. setListData clears and rebuilds childList from the
            // whole groupList, so repeated calls do not duplicate rows.
            setListData(groupList, data.getEqualStatus());

            tvFooterGoodsAmount.setText(String.format("￥%s", getTotal()));
            // The paid amount comes from the order's own total price, not from the sum that
            // getTotal computes.
            tvRealPay.setText(String.format("实付款: ￥%s", orderListVO.getTotalPriceOrigin()));
            tvOrderTime.setText(String.format("下单时间: %s", DateUtil.StringToString(orderListVO.getCreateAt(), DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN)));
        }
    }

    /**
     * Sets the buttons for statuses 22, 23, 24 and 29. Any other status leaves the buttons as the
     * layout defines them. The handler calls this again with status 24 after a cancel succeeds.
     */
    private void setLeftAndRightButtonView(final OrderListVO data) {
        switch (data.getEqualStatus()) {
            case 22:
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setText("去  评  价");
                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GotoUtil.gotoActivity(OrdersDetailsActivity.this, EvaluateActivity.class, "OrderListVO", orderListVO);
                    }
                });
                break;
            case 23:
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setText("查看评价");
                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GotoUtil.gotoActivity(OrdersDetailsActivity.this, EvaluateDetailsActivity.class, "OrderListVO", orderListVO);
                    }
                });
                break;
            case 24:
                tvBtnLeft.setVisibility(View.GONE);
                tvBtnRight.setText("删除订单");
                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTipsDialog();
                    }

                });
                break;
            // The only status that shows both buttons. The left button opens the cancel-reason
            // dialog, and the chosen reason comes back as MSG_SELECT_ORDER_CANCEL_REASON_TAG.
            case 29: {
                tvBtnLeft.setText("取消订单");
                tvBtnLeft.setVisibility(View.VISIBLE);
                tvBtnRight.setText("去  支  付");

                tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCancelReasonDialog();
                    }
                });

                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            }
        }
    }

    private void showTipsDialog() {
    }

    /**
     * Fills the footer's top label/value row by status. Statuses 22 and 23 show the payment type:
     * "0" picks the Alipay label, and any other value, null included, picks WeChat, because
     * "0".equals(null) is false.
     */
    private void setFooterLRText(OrderListVO orderListVO) {
        switch (orderListVO.getEqualStatus()) {
            case 22:
            case 23://0 支付宝，其他 微信
                layoutFooterTop.setVisibility(View.VISIBLE);
                tvFooterLeft.setText("支付方式");
                tvFooterRight.setText("0".equals(orderListVO.getPaymentType()) ? "支付宝" : "微信");
                break;
            case 24:
                layoutFooterTop.setVisibility(View.VISIBLE);
                tvFooterLeft.setText("取消原因");
                tvFooterRight.setText(orderListVO.getBuyerCancelReason().toString());
                break;
            case 29:
                layoutFooterTop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置页面展示数据
     *
     * @param groupList 供应商列表
     */
    private void setListData(List<CartVO> groupList, int orderStatus) {
        // Cleared first because it is rebuilt from groupList on each call.
        childList.clear();
        for (int i = 0; i < groupList.size(); i++) {
            shoppingCartItemVOListBeen = groupList.get(i).getShoppingCartItemVOList();
            childList.add(shoppingCartItemVOListBeen);
        }
        ordersDetailsAdapter.setListData(groupList, childList, orderStatus);
        // ExpandableListView starts with its groups collapsed, so every group is expanded to keep
        // every item visible.
        for (int i = 0; i < ordersDetailsAdapter.getGroupCount(); i++) {
            expandListView.expandGroup(i);
        }
    }

    /**
     * 添加尾部视图
     */
    private void addFooterView() {
        // Inflated with no parent; it is attached to the list below.
        View footerView = LayoutInflater.from(OrdersDetailsActivity.this).inflate(R.layout.footer_view_for_order_details, null);
        layoutFooterTop = (LinearLayout) footerView.findViewById(R.id.footer_top_left_right_layout);
        tvFooterLeft = (TextView) footerView.findViewById(R.id.footer_orders_details_tv_left);
        tvFooterRight = (TextView) footerView.findViewById(R.id.footer_orders_details_tv_right);
        tvContactSeller = (TextView) footerView.findViewById(R.id.footer_orders_details_tv_contact_seller);
        tvFooterGoodsAmount = (TextView) footerView.findViewById(R.id.footer_orders_details_tv_goods_amount);
        tvFooterPreferentialAmount = (TextView) footerView.findViewById(R.id.footer_orders_details_tv_preferential);
        tvRealPay = (TextView) footerView.findViewById(R.id.footer_orders_details_tv_real_pay);
        tvOrderTime = (TextView) footerView.findViewById(R.id.footer_orders_details_tv_order_time);

        tvBtnLeft = (TextView) footerView.findViewById(R.id.tv_btn_left);
        tvBtnRight = (TextView) footerView.findViewById(R.id.tv_btn_right);

        // Added as a list footer, so it scrolls after the last group. expandListView must already
        // be bound when this runs.
        expandListView.addFooterView(footerView);
    }

    /**
     * 初始化ExpandableListView
     */
    private void initExpandeListView() {
        // The activity is also passed as the IPreviewCallBack.
        ordersDetailsAdapter = new OrdersDetailsAdapter(this, groupList, childList, this);
        expandListView.setAdapter(ordersDetailsAdapter);
        expandListView.setGroupIndicator(null);//不显示旁边的指示箭头
        expandListView.setDividerHeight(2);
    }

    /**
     * 获取总价
     */
    private String getTotal() {
        // Adds price times quantity for every item, with MathExtend working on strings and
        // starting from "0.00". It walks groupList by index into childList, so it relies on
        // setListData keeping the two lists the same length.
        String total = "0.00";
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < childList.get(i).size(); j++) {
                total = MathExtend.add(total, MathExtend.multiply(childList.get(i).get(j).getItemPrice(), childList.get(i).get(j).getItemQuantity()));
            }
        }
        return String.valueOf(total);
    }


    /**
     * 显示订单取消原因
     */
    private void showCancelReasonDialog() {
        // The dialog reports the chosen reason through mHandler.
        CustomDialog.orderCancelReasonDialog(this, mHandler);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Handles replies to the cancel, delete and product-detail requests. The failure cases
        // show the message object's text.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_DELETE_ORDER_SUCCESS:
                        showToast("订单已删除");
                        finish();
                        break;
                    case MSG.MSG_DELETE_ORDER_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_CANCEL_ORDER_SUCCESS:
                        // Updates the status in memory so the buttons switch to the status-24 set
                        // without reloading the order.
                        orderListVO.setEqualStatus(24);
                        setLeftAndRightButtonView(orderListVO);
                        ordersDetailTvOrderStatus.setText("已取消");
                        break;
                    case MSG.MSG_CANCEL_ORDER_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_SELECT_ORDER_CANCEL_REASON_TAG:
                        // Sends the cancel request for this order with the chosen reason. The
                        // result returns to this same handler as MSG_CANCEL_ORDER_SUCCESS or
                        // MSG_CANCEL_ORDER_FIELD.
                        CancelReasonVO cancelReasonVO = (CancelReasonVO) msg.obj;
                        BusinessOrders.cancelOrder(OrdersDetailsActivity.this, orderListVO.getOrderNo(), cancelReasonVO.getCancelReason(), mHandler);
                        break;

                    case MSG.MSG_PRODUCT_DETAILS_SUCCESS:
                        // The reply object goes to callBack, which parses it and starts the
                        // download.
                        callBack(msg.obj);
                        break;

                    case MSG.MSG_PRODUCT_DETAILS_FIELD:
                        // Closes the progress dialog that onlinePreviewClick opened.
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

        // Reads body.commodityInfo from the reply's JSON into a DataMallVO. It is null when that
        // part cannot be read.
        dataMallVO = FastJsonUtil.getBean(object.toString(), "body", "commodityInfo", DataMallVO.class);

        // Empty strings stand in when the parse failed, so the name can still be built before the
        // null check below returns.
        resource = dataMallVO != null ? dataMallVO.getResource() : "";
        resourceType = dataMallVO != null ? dataMallVO.getResourceType() : "";
        resourceTitle = dataMallVO != null ? dataMallVO.getTitle() : null;
        resourceName = StringUtil.jointString(resource,".",resourceType);

        //下载目录
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Downloads" + File.separator;
        final String fileName = resourceName;

        if (dataMallVO == null) {
            return;
        }

        // The file name comes from the server. The target must resolve inside savePath, so a name
        // such as "../x.pdf" resolves outside, is refused and closes the dialog.
        if (!isInsideFolder(new File(savePath), new File(savePath, fileName))) {
            dismissDialog();
            LogUtils.e("error");
            return;
        }

        //下载文件并在完成后打开
        FileDownloader.getImpl().create("https://download.example/FileService/download/" + resource)
                .setPath(savePath + fileName)
                .setListener(new FileDownloadLargeFileListener() {
                    // Only completed and error close the progress dialog. The other callbacks only
                    // log.
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        LogUtils.e("pending");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        LogUtils.e("progress" + soFarBytes + " : " + totalBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        LogUtils.e("paused");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        dismissDialog();
                        // Opens the file at the path the task wrote to.
                        MIMETypeUtil.openFile(OrdersDetailsActivity.this, new File(task.getTargetFilePath()));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        dismissDialog();
                        LogUtils.e("error");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtils.e("warn");
                    }
                }).start();
    }


    /**
     * Compares canonical paths, which resolves ".." and links. The separator added to base stops a
     * sibling such as "Downloads2" from matching the prefix "Downloads". If canonicalizing throws,
     * the file counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void rightOnClick() {

    }


    @Override
    public void onlinePreviewClick(int pos) {
        showDialog("");
        BusinessDataMall.productdetails(this, orderItemVOList.get(pos).getProductId(), this.mHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
