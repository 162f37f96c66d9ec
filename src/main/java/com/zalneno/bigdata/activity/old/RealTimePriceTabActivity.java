/*
 * Shows the user's chosen product-type channels as tabs over a ViewPager, with one PriceFragment
 * per channel. initMember builds the pager adapter over the shared fragments and myList lists and
 * asks for the product types. The reply comes back through mHandler into callBack. callBack picks
 * the channels from the saved codes, or from the server's heatCode when nothing is saved yet, and
 * builds one fragment per channel. The add image opens ChannelActivity with the chosen and
 * remaining channels. A result of 999 rebuilds the pages from the returned list and saves the new
 * codes.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.view.ChannelView.ChannelActivity;
import com.zalneno.bigdata.view.ChannelView.ChannelEntity;
import com.zalneno.bigdata.view.ChannelView.PriceFragment;
import com.zalneno.bigdata.xml.ChannelXML;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class RealTimePriceTabActivity extends BaseActivity implements PriceFragment.CallBackValue {
    /**
     * Set by the view binder in onCreate; these fields are null before bind and after unbind.
     */
    ColorTrackTabLayout tab;
    ImageView imageAdd;
    ViewPager viewPager;
    TextView tabTvUpdateTime;
    /**
     * Built with the activity's own fragments and myList references; setFragmentList later swaps
     * in whichever lists it is given.
     */
    private MyPagerAdapter adapter;
    private PriceFragment priceFragment;
    /**
     * Every product type from the last server reply; image_add uses it to rebuild otherList.
     */
    private List<ChannelEntity> entityList = new ArrayList<>();
    /**
     * Channels shown as tabs; entry i titles the page held by fragments.get(i), so both lists keep
     * the same order and length.
     */
    private List<ChannelEntity> myList = new ArrayList<>();
    private List<ChannelEntity> otherList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Carries the two lists to ChannelActivity under the keys "myList" and "otherList".
     */
    private Map<String, List<ChannelEntity>> map = new HashMap();
    private ChannelEntity currentChannel = new ChannelEntity();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_realtime_price_tab);
        setTitle("实时价格");
    }

    @Override
    public void initMember() {
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, myList);
        // Keeps up to five pages on each side of the current one alive, so nearby tab switches do
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        tab.setSelectedTabIndicatorHeight(Utils.dip2px(this, 2));
        tab.setTabPaddingLeftAndRight(20, 20);
        // Tab titles come from MyPagerAdapter.getPageTitle, that is, the channel names in myList.
        tab.setupWithViewPager(viewPager);
        // The result arrives on mHandler as MSG_GET_PRODUCT_TYPE_SUCCESS or
        // MSG_GET_PRODUCT_TYPE_FIELD.
        BusinessRealTimePrice.getProductType(this, mHandler);
    }

    //返回
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked here; result 999 carries the edited list under
        // "myChannelList".
        if (resultCode == 999) {
            myList.clear();
            fragments.clear();
            viewPager.removeAllViews();
            viewPager.removeAllViewsInLayout();
            String code = "";
            // Replaces the myList reference, so map and the adapter still hold the old list until
            // setFragmentList below passes on the new one.
            myList = (List<ChannelEntity>) data.getSerializableExtra("myChannelList");
            for (int i = 0; i < myList.size(); i++) {
                priceFragment = new PriceFragment();
                fragments.add(priceFragment);
                // Builds a comma-terminated string; for example, codes A and B give "A,B,".
                // String.split drops the trailing empty piece, so callBack reads back A and B.
                code += myList.get(i).getCode() + ",";
                Bundle bundle = new Bundle();
                bundle.putString("code", myList.get(i).getCode());
                priceFragment.setArguments(bundle);
            }
            ChannelXML.setMyChannel(this, code);
            // Gives the adapter the new lists. Because getItemPosition returns POSITION_NONE,
            // every page is recreated.
            adapter.setFragmentList(fragments, myList);
        }
    }

    @Override
    public void addListener() {
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message types other than these two are ignored.
                switch (msg.what) {
                    case MSG.MSG_GET_PRODUCT_TYPE_SUCCESS:
                        callBack(msg.obj);

                        break;
                    case MSG.MSG_GET_PRODUCT_TYPE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }

            }
        };
    }

    public void callBack(Object object) {
        // Reads the "productTypeList" array from the reply text; it replaces entityList.
        entityList = FastJsonUtil.getListBean(object.toString(), "productTypeList", ChannelEntity.class);
        String codes = ChannelXML.getMyChannel(this);
        // A saved selection wins. Otherwise the server's heatCode list becomes the selection and
        // is saved, so the next reply takes the first branch.
        if (!StringUtil.isStrEmpty(codes)) {
            myList.clear();
            // Goes through the entities in server order and adds each one whose code matches a
            // saved code. myList therefore follows server order, not saved order: with saved
            // "B,A," and server [A,B], myList becomes [A,B].
            for (int i = 0; i < entityList.size(); i++) {
                for (int j = 0; j < codes.split(",").length; j++) {
                    if (codes.split(",")[j].equals(entityList.get(i).getCode())) {
                        myList.add(entityList.get(i));
                    } else {
                        otherList.add(entityList.get(i));
                    }
                }
            }
        } else {
            if (entityList != null) {
                String heatCode = FastJsonUtil.getString(object.toString(), "heatCode");
                for (int i = 0; i < entityList.size(); i++) {
                    for (int j = 0; j < heatCode.split(",").length; j++) {
                        if (heatCode.split(",")[j].equals(entityList.get(i).getCode())) {
                            myList.add(entityList.get(i));
                        } else {
                            otherList.add(entityList.get(i));
                        }
                    }
                }
                ChannelXML.setMyChannel(this, heatCode);
            }
        }
        // Builds one PriceFragment per chosen channel and passes its code in the "code" argument.
        for (int i = 0; i < myList.size(); i++) {
            priceFragment = new PriceFragment();
            fragments.add(priceFragment);
            Bundle bundle = new Bundle();
            bundle.putString("code", myList.get(i).getCode());
            priceFragment.setArguments(bundle);
        }
        adapter.setFragmentList(fragments, myList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_add:

                // ChannelActivity receives the live myList reference, not a copy.
                map.put("myList", myList);
                otherList.clear();
                // otherList becomes entityList minus every entry whose code is in myList. j--
                // re-checks the element that shifted into the slot just removed.
                otherList.addAll(entityList);
                for (int i = 0; i < myList.size(); i++) {
                    for (int j = 0; j < otherList.size(); j++) {
                        if (myList.get(i).getCode().equals(otherList.get(j).getCode())) {
                            otherList.remove(j);
                            j--;
                        }
                    }
                }
                map.put("otherList", otherList);
                // Request code 888. The result comes back through onActivityResult, which only
                // looks at the result code.
                GotoUtil.gotoForResultActivity(this, ChannelActivity.class, 888, "map", map);

                break;

        }
    }

    @Override
    public void SendMessageValue(String strValue) {
        // Called by PriceFragment through CallBackValue with the text for the update-time label.
        tabTvUpdateTime.setText(strValue);
    }

    // 自定义 PagerAdapter
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = null;
        private List<ChannelEntity> channelEntityList = null;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<ChannelEntity> channelEntityList) {
            super(fm);
            this.fragments = fragments;
            this.channelEntityList = channelEntityList;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Needs channelEntityList to have at least as many entries as fragments; each list
            // building path above creates exactly one fragment per channel.
            return channelEntityList.get(position).getName();
        }

        public void setFragmentList(List<Fragment> pList, List<ChannelEntity> channelEntityList) {
            this.fragments = pList;
            this.channelEntityList = channelEntityList;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes ViewPager drop every page on notifyDataSetChanged and call getItem again; this
            // is needed because setFragmentList replaces the lists wholesale.
            return POSITION_NONE;
        }
    }

}
