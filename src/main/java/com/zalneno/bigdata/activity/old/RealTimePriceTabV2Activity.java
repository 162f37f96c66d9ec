/*
 * Browses prices through two levels of category. A horizontal list shows first-level types
 * (oneList), and a tab strip over a ViewPager shows second-level types (twoList), each page being
 * a PriceFragmentV2. initMember restores the first level from the ChannelXML cache or fetches it,
 * and setOneType selects the first type and asks for its second level. callBack2 prepends "全部" and
 * builds at most seven pages. Clicking a first-level item, picking a type in search (result 999)
 * and adding a subclass (result 998) each rebuild this state. onDestroy caches up to eight
 * first-level types for the next start.
 */
package com.zalneno.bigdata.activity.old;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessRealTimePrice;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.TopSortVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.view.ChannelView.PriceFragmentV2;
import com.zalneno.bigdata.viewholder.TopTypeHolder;
import com.zalneno.bigdata.xml.ChannelXML;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class RealTimePriceTabV2Activity extends BaseActivity implements PriceFragmentV2.CallBackValue  {
    /**
     * These views are set by the view binder in onCreate.
     */
    ViewPager viewPager;
    TextView tabTvUpdateTime;
    ImageView more;
    ColorTrackTabLayout tab2;
    ImageView more2;
    EasyRecyclerView recyclerView;

    private MyPagerAdapter adapter;
    private PriceFragmentV2 priceFragment;
    /**
     * Shows the first-level types through TopTypeHolder rows.
     */
    private RecyclerArrayAdapter adapterH;

    /**
     * First-level types in display order; isSelect marks the one whose second level is shown. This
     * order is also what gets cached.
     */
    private List<TopSortVO> oneList = new ArrayList<>();
    /**
     * Second-level types; after callBack2, index 0 is the "全部" entry with an empty code.
     */
    private List<TopSortVO> twoList = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Code of the selected first-level type. It is passed to each fragment and to
     * ChannelV2SubclassActivity.
     */
    private String pCode="";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_realtime_price_tab_v2);
        setTitle("实时价格");
        setRightText("搜索分类");
    }

    @Override
    public void initMember() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapterH = new RecyclerArrayAdapter(this) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TopTypeHolder(parent);
            }
        });

        // The adapter starts with no fragments, so getCount is 0 and no titles are read;
        // setFragmentList later swaps in twoList as the title list.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, oneList);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tab2.setSelectedTabIndicatorHeight(Utils.dip2px(this, 2));
        tab2.setTabPaddingLeftAndRight(20, 20);
        tab2.setupWithViewPager(viewPager);

        // The JSON saved by onDestroy. When present, parsing replaces the oneList reference.
        String typeList = ChannelXML.getDefaultType(this);
        if (!StringUtil.isStrEmpty(typeList)) {
            oneList = JSON.parseArray(typeList, TopSortVO.class);
        }

        // With a cached list, the network call for default types is skipped and setOneType runs at
        // once; otherwise the reply reaches callBack.
        if (oneList!=null&&oneList.size()>0){
            setOneType();
        }else {
            BusinessRealTimePrice.getTopDefaultType(this, mHandler);
        }
    }

    //返回
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three launched screens use request code 888, so the result code tells them apart.
        if (requestCode == 888) {
            if (resultCode == 999) {

                // Moves the chosen type to the front and selects it. Entries are unselected and
                // any entry with the same code is removed before the insert at 0; for example,
                // [A,B,C] with C chosen becomes [C,A,B].
                TopSortVO selectType = (TopSortVO) data.getSerializableExtra("selectType");
                pCode=selectType.getCode();
                for (int i = 0; i < oneList.size(); i++) {
                    oneList.get(i).setSelect(false);
                    if (selectType.getCode().equals(oneList.get(i).getCode())) {
                        oneList.remove(i);
                    }
                }
                oneList.add(0, selectType);
                oneList.get(0).setSelect(true);
                adapterH.clear();
                adapterH.addAll(oneList);
                recyclerView.scrollToPosition(0);
                viewPager.removeAllViews();
                viewPager.removeAllViewsInLayout();

                // Empties the pager until callBack2 delivers the new second level.
                fragments.clear();
                twoList.clear();
                adapter.setFragmentList(fragments,twoList);

                //获取二级菜单
                BusinessRealTimePrice.getTopLevelType(RealTimePriceTabV2Activity.this, pCode, mHandler);
            }else if (resultCode == 998) {//添加二级
                TopSortVO selectType = (TopSortVO) data.getSerializableExtra("selectType");
                // With twoList [全部,X,Y] and Y added, Y is removed and reinserted at 1, giving
                // [全部,Y,X].
                for (int i = 0; i < twoList.size(); i++) {
                    if (selectType.getCode().equals(twoList.get(i).getCode())) {
                        twoList.remove(i);
                    }
                }
                // Goes at index 1, right after "全部", which callBack2 always puts at 0. If twoList
                // is still empty, it goes at index 0.
                int insertIndex = Math.min(1, twoList.size());
                twoList.add(insertIndex,selectType);

                fragments.clear();
                for (int i = 0; i < twoList.size(); i++) {
                    // At most seven pages are built. Because getCount uses the fragment count,
                    // entries from index 7 on get no tab; with 10 entries, only indices 0 to 6
                    // show.
                    if (i==7){
                        break;
                    }
                    priceFragment = new PriceFragmentV2();
                    fragments.add(priceFragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("code", twoList.get(i).getCode());
                    bundle.putString("pCode", pCode);
                    // Every page receives the whole second-level list along with its own code and
                    // pCode.
                    bundle.putSerializable("twoList", (Serializable) twoList);
                    priceFragment.setArguments(bundle);
                }
                adapter.setFragmentList(fragments, twoList);
                // Shows the tab just inserted.
                tab2.setCurrentItem(insertIndex);
            }

        }
    }

    @Override
    public void addListener() {
        adapterH.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A click on the item that is already selected does nothing, so the second level
                // is not fetched again.
                if (oneList.get(position).isSelect()) {
                    return;
                }
                pCode=oneList.get(position).getCode();
                // Leaves exactly one item selected, the one clicked.
                for (int i = 0; i < oneList.size(); i++) {
                    oneList.get(i).setSelect(i == position);
                }
                adapterH.notifyDataSetChanged();
                viewPager.removeAllViews();
                viewPager.removeAllViewsInLayout();

                fragments.clear();
                twoList.clear();
                // Shows an empty pager while getTopLevelType is pending.
                adapter.setFragmentList(fragments,twoList);

                //获取二级菜单
                if (oneList!=null&&oneList.size()>0) {
                    BusinessRealTimePrice.getTopLevelType(RealTimePriceTabV2Activity.this, oneList.get(position).getCode(), mHandler);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Only these two success codes are handled; other message types, failures
                    // included, are ignored.
                    case MSG.MSG_GET_TOP_DEFAULT_TYPE_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_GET_TOP_LEVEL_TYPE_SUCCESS:
                        callBack2(msg.obj);
                        break;
                }

            }
        };
    }

    public void callBack(Object object) {
        // Reads the "list" array from the reply text.
        oneList = FastJsonUtil.getListBean(object.toString(), "list", TopSortVO.class);
        setOneType();
    }

    /**
     * Selects the first entry and takes its code as pCode, then appends oneList to adapterH and
     * asks for that entry's second level. An empty list leaves pCode unchanged and sends no
     * request.
     */
    private void setOneType(){
        for (int i = 0; i < oneList.size(); i++) {
            oneList.get(i).setSelect(i == 0);
        }
        if (oneList.size()>0){
            pCode=oneList.get(0).getCode();
        }
        adapterH.addAll(oneList);
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        if (oneList!=null&&oneList.size()>0) {
            BusinessRealTimePrice.getTopLevelType(RealTimePriceTabV2Activity.this, oneList.get(0).getCode(), mHandler);
        }
    }

    private void callBack2(Object object) {
        // Replaces twoList, so earlier references held by fragments are not updated.
        twoList = FastJsonUtil.getListBean(object.toString(), "list", TopSortVO.class);
        fragments.clear();

        // Puts a selected "全部" entry with an empty code at index 0; the 998 branch relies on this
        // when it inserts at 1.
        TopSortVO topSortVO=new TopSortVO();
        topSortVO.setName("全部");
        topSortVO.setSelect(true);
        topSortVO.setCode("");
        twoList.add(0,topSortVO);

        for (int i = 0; i < twoList.size(); i++) {
            if (i==7){
                break;
            }
            priceFragment = new PriceFragmentV2();
            fragments.add(priceFragment);
            Bundle bundle = new Bundle();
            bundle.putString("code", twoList.get(i).getCode());
            // Each page also gets its index as a string under "i".
            bundle.putString("i", String.valueOf(i));
            bundle.putString("pCode", pCode);
            bundle.putSerializable("twoList", (Serializable) twoList);
            priceFragment.setArguments(bundle);
        }
        adapter.setFragmentList(fragments, twoList);
        // Goes back to the first tab, "全部", after every reload.
        tab2.setCurrentItem(0);
    }

    @Override
    public void rightOnClick() {
        // A type picked in search returns as result 999 and moves to the front of oneList.
        GotoUtil.gotoForResultActivity(this,RealTimePriceTabSearchActivity.class,888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                GotoUtil.gotoForResultActivity(this, ChannelV2Activity.class, 888);
                break;

            case R.id.more2:
                // Hands the current pCode to the subclass screen; its pick returns as result 998.
                GotoUtil.gotoForResultActivity(this, ChannelV2SubclassActivity.class, 888,"pCode",pCode);
                break;
        }
    }

    @Override
    public void SendMessageValue(String strValue) {
        // Called by PriceFragmentV2 through CallBackValue with the text for the update-time label.
        tabTvUpdateTime.setText(strValue);
    }

    // 自定义 PagerAdapter
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = null;
        private List<TopSortVO> myList = null;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<TopSortVO> myList) {
            super(fm);
            this.fragments = fragments;
            this.myList = myList;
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
            return myList.get(position).getName();
        }

        public void setFragmentList(List<Fragment> pList, List<TopSortVO> channelEntityList) {
            this.fragments = pList;
            this.myList = channelEntityList;
            this.notifyDataSetChanged();
        }

        /**
         * Inserts at index 1 of both lists, so both need at least one element or add throws
         * IndexOutOfBoundsException.
         */
        public void addFragment(Fragment fragment, TopSortVO topSortVO) {
            this.fragments.add(1, fragment);
            this.myList.add(1, topSortVO);
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be recreated on notifyDataSetChanged, since setFragmentList
            // replaces the lists wholesale.
            return POSITION_NONE;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Caches at most the first eight first-level types as JSON; a list of 12 saves indices 0
        // to 7. initMember reads this back on the next start.
        if (oneList!=null&&oneList.size()>0){
            int indexOf=oneList.size();
            if (oneList.size()>8){
                indexOf=8;
            }
            String sendList= JSON.toJSONString(oneList.subList(0,indexOf));
            ChannelXML.setDefaultType(this,sendList);
        }
    }
}
