/*
 * Shows the shopping cart as an expandable list, one group per CartVO with its items as children,
 * and lets the user check out or delete checked items. Network calls go through BusinessCart with
 * mHandler; the handler stops the refresh spinner, then reloads, shows a failure text or rebuilds
 * the lists depending on msg.what. groupList and childList are kept index-aligned,
 * childList.get(i) holding the items of groupList.get(i), and every total, id and supplier scan
 * relies on that. The title-bar button toggles edit mode, which switches the bottom button between
 * checkout and delete.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.CartAdapter;
import com.zalneno.bigdata.api.BusinessCart;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.CartVO;
import com.zalneno.bigdata.interfaces.ICallBack;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.MathExtend;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends BaseActivity implements ICallBack {

    private CartAdapter cartAdapter;
    private List<CartVO> groupList = new ArrayList<>();
    /**
     * Parallel to groupList: entry i is the item list of group i, rebuilt by setListData.
     */
    private List<List<CartVO.ShoppingCartItemVOListBean>> childList = new ArrayList<>();
    /**
     * Count of checked items, updated as a side effect of getTotal and shown in the bottom
     * button's label.
     */
    private int selectNumber = 0;
    /**
     * True while in edit mode, where the bottom button deletes instead of checking out.
     */
    boolean isDelete = false;
    ExpandableListView expandListView;
    SwipeRefreshLayout swipeRefreshLayout;
    CheckBox cartCbTotal;
    TextView cartTvClearInvalid;
    TextView cartTvClearing;
    TextView cartTvTotalPrice;
    TextView cartTvTotal;
    TextView cartTvTotalTag;
    LinearLayout cartLlTotal;
    List<CartVO> listCartVO;

    @Override
    public void setLayout() {
        setTitle("购物车");
        setRightText("编辑");
        setContentLayout(R.layout.activity_shop_cart);
    }

    @Override
    public void initMember() {
        swipeRefreshLayout.setEnabled(true);
        // The activity is passed twice; it implements ICallBack, whose clickOk below recomputes
        // the total and the count.
        cartAdapter = new CartAdapter(this, this, groupList, childList);
        expandListView.setAdapter(cartAdapter);
        // A null indicator hides the expand arrow; groups are expanded by setListData instead.
        expandListView.setGroupIndicator(null);
        expandListView.setDividerHeight(2);
        getNetData();
    }

    private void getNetData() {
        BusinessCart.getShoppingCartItems(this, mHandler);
    }

    @Override
    public void addListener() {
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the group click, so a group cannot be collapsed by
                // tapping it.
                return true;
            }
        });

        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                return false;
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                switch (msg.what) {
                    case MSG.MSG_CLEAR_INVALID_ITEMS_SUCCESS:
                        // After invalid items are cleared, the cart is fetched again rather than
                        // edited locally.
                        getNetData();
                        break;
                    case MSG.MSG_CLEAR_INVALID_ITEMS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_SHOPPING_CART_ITEMS_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_SHOPPING_CART_ITEMS_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_REMOVE_SHOPPING_CART_ITEM_LIST_SUCCESS:
                        // The removal succeeded, so the same checked ids are taken out of the
                        // local lists instead of reloading.
                        removeDeleteItem();
                        cartAdapter.notifyDataSetChanged();
                        break;
                    case MSG.MSG_REMOVE_SHOPPING_CART_ITEM_LIST_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case 1:
                        // Message 1 sends the same removal request as the confirm dialog in
                        // deleteChecked.
                        BusinessCart.removeShoppingCartItemList(CartActivity.this, getCheckedItemsID(), mHandler);
                        break;
                }
            }
        };
    }

    private void removeDeleteItem() {
        List<String> stringList = getCheckedItemsIDList();
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < stringList.size(); j++) {
                for (int m = 0; m < childList.get(i).size(); m++) {
                    // Each checked id is compared with every item of group i; on a match the item
                    // is removed and m is stepped back so the item that shifted into slot m is
                    // still checked.
                    if (childList.get(i).get(m).getShoppingCartItemId().equals(stringList.get(j))) {
                        childList.get(i).remove(m);
                        m--;
                    }
                }
            }
        }
        // Groups whose item list is now empty are dropped, with i stepped back after each removal
        // for the same reason.
        for (int i = 0; i < groupList.size(); i++) {
            if (groupList.get(i).getShoppingCartItemVOList().size() < 1) {
                groupList.remove(i);
                i--;
            }
        }
        // setListData rebuilds childList from the remaining groups so the two lists line up again.
        setListData(groupList);
    }

    @Override
    public void callBack(Object object) {
        // The old lists are cleared before parsing, so a reply that does not parse shows an empty
        // cart.
        groupList.clear();
        childList.clear();
        // The CartVO list is read from body.result; if it is null, groupList stays the cleared
        // list.
        List<CartVO> result = FastJsonUtil.getListBean(object.toString(), "body", "result", CartVO.class);
        if (result != null)
            groupList = result;
        setListData(groupList);
    }

    private void setListData(List<CartVO> groupList) {
        // childList is refilled with the lists returned by getShoppingCartItemVOList, one per
        // group in order.
        childList.clear();
        List<CartVO.ShoppingCartItemVOListBean> shoppingCartItemVOListBeen;
        for (int i = 0; i < groupList.size(); i++) {
            shoppingCartItemVOListBeen = groupList.get(i).getShoppingCartItemVOList();
            childList.add(shoppingCartItemVOListBeen);
        }
        cartAdapter.setListData(groupList, childList);
        // Every group is expanded after new data, since group clicks cannot toggle it.
        for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
            expandListView.expandGroup(i);
        }
        cartTvTotalPrice.setText(getTotal());
    }

    private String getTotal() {
        // Sums price times quantity of checked items as strings through MathExtend, starting from
        // "0.00"; checked items at 2.50 x 2 and 1.00 x 3 add 5 and 3 to the total and leave
        // selectNumber at 2.
        String total = "0.00";
        selectNumber = 0;
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < childList.get(i).size(); j++) {
                if (childList.get(i).get(j).isCheck()) {
                    total = MathExtend.add(total, MathExtend.multiply(childList.get(i).get(j).getItemPrice(), childList.get(i).get(j).getItemQuantity()));
                    selectNumber++;
                }
            }
        }
        return String.valueOf(total);
    }

    @Override
    public void rightOnClick() {
        // Leaving edit mode restores the total bar and relabels the button as checkout with a
        // fresh count; entering it shows the clear-invalid button and a delete label.
        if (isDelete) {
            setRightText("编辑");
            isDelete = false;
            cartTvClearInvalid.setVisibility(View.GONE);
            cartLlTotal.setVisibility(View.VISIBLE);
            cartTvTotalPrice.setText(getTotal());
            cartTvClearing.setText(String.format("结算(%s)", String.valueOf(selectNumber)));
            cartTvClearing.setBackgroundResource(R.color.colorFontRed);
        } else {
            setRightText("完成");
            isDelete = true;
            cartTvClearInvalid.setVisibility(View.VISIBLE);
            cartLlTotal.setVisibility(View.GONE);
            // This label reuses selectNumber from the last getTotal call instead of recounting.
            cartTvClearing.setText(String.format("删除(%s)", String.valueOf(selectNumber)));
            cartTvClearing.setBackgroundResource(R.color.app_color);
        }
        // The adapter is told the mode and redrawn so its rows reflect it.
        cartAdapter.setDelete(isDelete);
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickOk() {
        // In either mode getTotal runs to refresh selectNumber; only outside edit mode is the
        // total shown, since the total bar is hidden while editing.
        if (!isDelete) {
            cartTvTotalPrice.setText(getTotal());
            cartTvClearing.setText(String.format("结算(%s)", String.valueOf(selectNumber)));
        } else {
            getTotal();
            cartTvClearing.setText(String.format("删除(%s)", String.valueOf(selectNumber)));
        }
    }

    private String getCheckedItemsID() {
        String checkedItemsID = "";
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < childList.get(i).size(); j++) {
                if (childList.get(i).get(j).isCheck()) {
                    // Ids are joined with a trailing comma that is cut off below: checked ids a
                    // and b give "a,b," and then "a,b".
                    checkedItemsID += String.format("%s,", childList.get(i).get(j).getShoppingCartItemId());
                }
            }
        }

        // With nothing checked the result is empty, which deleteChecked and closeAnAccount read as
        // no selection.
        if (checkedItemsID.length() < 1)
            return "";
        return checkedItemsID.substring(0, checkedItemsID.length() - 1);
    }

    private List<String> getCheckedItemsIDList() {
        List<String> checkedItemsID = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < childList.get(i).size(); j++) {
                if (childList.get(i).get(j).isCheck()) {
                    checkedItemsID.add(childList.get(i).get(j).getShoppingCartItemId());
                }
            }
        }
        return checkedItemsID;
    }

    private List<String> getCheckedSupplierList() {
        List<String> checkedSupplier = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < childList.get(i).size(); j++) {
                if (childList.get(i).get(j).isCheck()) {
                    // One supplier id is added per checked item, not per group, so the list can
                    // repeat an id; isSingleSupplier and getCheckedItems read it that way.
                    checkedSupplier.add(groupList.get(i).getSupplierId());
                }
            }
        }
        return checkedSupplier;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_tv_clear_invalid:
                clearInvalidItems();
                break;
            case R.id.cart_tv_clearing:
                // The same button deletes in edit mode and checks out otherwise.
                if (isDelete)
                    deleteChecked();
                else
                    closeAnAccount();
                break;
        }
    }

    private void clearInvalidItems() {
        BusinessCart.clearInvalidShoppingCartItems(this, mHandler);
    }

    private void deleteChecked() {
        if (getCheckedItemsID().length() < 1)
            showToast("未选中任何商品");
        else
            new MaterialDialog.Builder(CartActivity.this)
                    .title("提示")
                    .content("是否从购物车移除所选商品？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Ids are collected again on confirm, so the request carries the items
                            // checked at that moment.
                            BusinessCart.removeShoppingCartItemList(CartActivity.this, getCheckedItemsID(), mHandler);
                        }
                    })
                    .show();
    }

    private void closeAnAccount() {
        // Checkout needs at least one checked item, all from one supplier.
        if (getCheckedItemsID().length() < 1)
            showSnackbar("未选中任何商品");
        else if (!isSingleSupplier())
            showSnackbar("目前仅支持单商家结算");
        else {
            // Kept in a field as well as passed to SubmitOrderActivity under the key "cartList".
            listCartVO = getCheckedItems();
            GotoUtil.gotoActivity(CartActivity.this, SubmitOrderActivity.class, "cartList", listCartVO);
        }
    }

    private List<CartVO> getCheckedItems() {
        List<CartVO> checkedGroupList = new ArrayList<>();
        for (int i = 0; i < groupList.size(); i++) {
            // Yields a one-element list with the first group whose supplier matches the first
            // checked item's supplier; that group is passed whole, its unchecked items included.
            if (getCheckedSupplierList().get(0).equals(groupList.get(i).getSupplierId())) {
                checkedGroupList.add(groupList.get(i));
                break;
            }
        }
        return checkedGroupList;
    }

    private boolean isSingleSupplier() {
        // No checked item counts as not single; otherwise every entry must equal the first, so
        // suppliers [s1, s1] pass and [s1, s2] fail.
        if (getCheckedSupplierList().size() == 0)
            return false;
        for (int i = 0; i < getCheckedSupplierList().size(); i++) {
            if (!getCheckedSupplierList().get(0).equals(getCheckedSupplierList().get(i)))
                return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the two click forwards through CartActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
