/*
 * Shows a fixed menu with no network work. addListener makes this fragment the click handler of
 * every entry view. onClick finds the tapped view's index in ENTRY_IDS and opens the screen at
 * that same index of ENTRY_SCREENS through GotoUtil. The handler, callback and initMember hooks
 * stay empty because nothing is fetched.
 */
package com.zalneno.bigdata.fragment;

import android.view.View;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.CartActivity;
import com.zalneno.bigdata.activity.old.DataMallListActivity;
import com.zalneno.bigdata.activity.old.MyConsultListActivity;
import com.zalneno.bigdata.activity.old.MyOrderListActivity;
import com.zalneno.bigdata.activity.old.MyShareBuyOrderListActivity;
import com.zalneno.bigdata.activity.old.MyShareSellOrderListActivity;
import com.zalneno.bigdata.activity.old.ProductListActivity;
import com.zalneno.bigdata.activity.old.ShareFarmListActivity;
import com.zalneno.bigdata.activity.old.ShareFarmManagerActivity;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;

/**
 * 交易: the third bottom tab of MainActivity. A plain list of entries to the trading screens: the
 * product mall, the data mall and shared farming to browse, and (after login) the cart, the
 * user's orders, shared-farming purchases and sales, own shared listings and consultations.
 */
public class MainDealFragment extends BaseV4Fragment implements View.OnClickListener {

    /**
     * Entry view ids and the screens they open, in the same order. Entries from index
     * FIRST_LOGIN_ENTRY on need a login.
     */
    private static final int[] ENTRY_IDS = {
            R.id.deal_tv_product, R.id.deal_tv_data_mall, R.id.deal_tv_share_farm,
            R.id.deal_tv_cart, R.id.deal_tv_order, R.id.deal_tv_share_buy,
            R.id.deal_tv_share_sell, R.id.deal_tv_share_manager, R.id.deal_tv_consult};
    /**
     * Must match ENTRY_IDS in length and order, since onClick indexes both with the same i; an
     * index past the end of this array would throw ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] ENTRY_SCREENS = {
            ProductListActivity.class, DataMallListActivity.class, ShareFarmListActivity.class,
            CartActivity.class, MyOrderListActivity.class, MyShareBuyOrderListActivity.class,
            MyShareSellOrderListActivity.class, ShareFarmManagerActivity.class, MyConsultListActivity.class};
    /**
     * Index 3 is deal_tv_cart, so the cart and every entry after it need a login, while the first
     * three browse screens do not.
     */
    private static final int FIRST_LOGIN_ENTRY = 3;

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_main_deal);
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setHomeFragmentTitleBar();
        setTitle("交易");
    }

    @Override
    public void initMember() {

    }

    @Override
    public void addListener() {
        for (int id : ENTRY_IDS) {
            // findViewById returns null for an id missing from fragment_main_deal, so every id
            // listed must exist in that layout.
            mRootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void onClick(View view) {
        // Linear scan over the nine ids; a view whose id is not listed does nothing.
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            if (ENTRY_IDS[i] == view.getId()) {
                // Tapping deal_tv_order gives i = 4, which is at or past 3, so a logged-out user
                // is sent to login and the order list is not opened.
                if (i >= FIRST_LOGIN_ENTRY && !Utils.isLogin(getActivity())) {
                    Utils.notLoginGoto(getActivity());
                    return;
                }
                // Reached for the three browse entries at any time, and for the rest only after
                // the login check passes.
                GotoUtil.gotoActivity(getActivity(), ENTRY_SCREENS[i]);
                return;
            }
        }
    }
}
