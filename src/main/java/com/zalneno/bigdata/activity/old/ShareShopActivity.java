/*
 * Shows a user's shop: an avatar and name header and a two-tab pager of share and activity
 * fragments. The user id comes from a ShareFarmListVO extra or a "contentId" extra. setView both
 * requests the person info and builds the pager, giving both fragments the same userAccId. The
 * handler sends the info reply to callBack, which stores personalBaseInfoVO and fills the header.
 * The collect click uses that stored object, so it does nothing until the reply arrives.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessCollect;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PersonalBaseInfoVO;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.fragment.ShopActivityFragment;
import com.zalneno.bigdata.fragment.ShopShareFragment;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privedor.dachshundtablayout.DachshundTabLayout;
import com.privedor.dachshundtablayout.indicators.LineMoveIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShareShopActivity extends BaseActivity {

    SimpleDraweeView sdvHead;
    TextView tvName;
    TextView tvCollect;
    TextView tvConsultation;
    DachshundTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Order matters: index 0 is the share fragment and index 1 the activity fragment, matching the
     * entries of title.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] title = {"共享", "活动"};
    private ShopShareFragment shareFragment = new ShopShareFragment();
    private ShopActivityFragment activityFragment = new ShopActivityFragment();

    private String userAccId = "";

    private MyPagerAdapter adapter;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_share_shop);
        setTitle("店铺");
    }

    @Override
    public void initMember() {

        if (getIntent().hasExtra("ShareFarmListVO")) {
            // Only getUserAccId is used from the passed object.
            ShareFarmListVO vo = (ShareFarmListVO) getIntent().getSerializableExtra("ShareFarmListVO");
            userAccId = vo.getUserAccId();
            setView();
        } else {
            // getSerializableExtra returns null when "contentId" is absent, so userAccId becomes
            // null and that null is sent with the request.
            userAccId = (String) getIntent().getSerializableExtra("contentId");
            setView();
        }


    }

    /**
     * Builds the pager from the fields initialised above. Each call appends both fragments to the
     * list again.
     */
    private void setView() {
        // The reply comes back asynchronously through mHandler as MSG_GET_PERSON_INFO_SUCCESS.
        BusinessAccount.getPersonInfoById(this, userAccId, mHandler);

        // 创建滑动指示器
        tabLayout.setAnimatedIndicator(new LineMoveIndicator(tabLayout));
        // 添加Fragment
        fragments.add(shareFragment);
        fragments.add(activityFragment);
        // 加入参数
        Bundle bundle = new Bundle();
        // One Bundle is shared by both fragments, so each receives the same userAccId argument.
        bundle.putString("userAccId", userAccId);
        shareFragment.setArguments(bundle);
        activityFragment.setArguments(bundle);
        // 创建Adapter
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        // 设置缓存页数
        viewPager.setOffscreenPageLimit(title.length);
        // 设置适配器
        viewPager.setAdapter(adapter);
        // 关联绑定ViewPager
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Handles collect results and the person-info reply. Any other message, including a failed
        // person-info reply, is ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case MSG.MSG_ADD_STORE_SUCCESS: // addStore
                        showToast("收藏成功");
                        break;
                    case MSG.MSG_ADD_STORE_FIELD: // addStore
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_GET_PERSON_INFO_SUCCESS: // getPersonInfoById
                        callBack(msg.obj);
                        break;
                }
            }
        };
    }

    private PersonalBaseInfoVO personalBaseInfoVO;

    @Override
    public void callBack(Object object) {

        // Reads the "personalBaseInfo" member of the reply into the field that onViewClicked later
        // checks.
        personalBaseInfoVO = FastJsonUtil.getBean(object.toString(), "personalBaseInfo", PersonalBaseInfoVO.class);

        // 避免有些时候数据为null导致闪退
        if (personalBaseInfoVO == null) {
            return;
        }

        // The avatar is loaded only for a non-empty URL, so an empty one leaves sdvHead unchanged.
        // The name is set either way.
        if (!StringUtil.isStrEmpty(personalBaseInfoVO.getHeadPortrait())) {
            FrescoUtil.showImageMid(personalBaseInfoVO.getHeadPortrait(), sdvHead);
        }
        tvName.setText(personalBaseInfoVO.getUserName());
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Called from the click listeners installed by ShareShopActivity$$ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_collect:
                // Before the person info arrives, personalBaseInfoVO is null and the collect tap
                // sends nothing.
                if (personalBaseInfoVO != null) {
                    BusinessCollect.addStore(this, userAccId, personalBaseInfoVO.getUserName(), "18",
                            personalBaseInfoVO.getHeadPortrait(), "", mHandler);
                }
                break;
            case R.id.tv_consultation:
                break;
        }
    }


    /**
     * 适配器
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The pager adapter draws on the activity's fragments list and title array.
         */
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing fragment instances from the list instead of creating new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must stay within title, which has two entries to match the two fragments.
            return title[position];
        }
    }

}
