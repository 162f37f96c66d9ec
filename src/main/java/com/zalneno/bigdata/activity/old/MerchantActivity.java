/*
 * Shows a merchant's home page: a banner image, the logo and name, one to five credit stars, a
 * two-tab pager of goods fragments, and a collect toggle. initMember sends the merchant-home
 * request with mHandler, so setHandler must have assigned the handler before that runs. Every
 * network reply arrives as a Message in that handler. A successful home reply goes to callBack,
 * which parses MerchantInfoVO and calls setContent. setContent then asks whether the merchant is
 * already collected, and that reply sets isMerchantsCollected. Taps on the collect layout send a
 * store or cancel request based on that flag, and each success reply sets the flag again.
 */
package com.zalneno.bigdata.activity.old;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessCollect;
import com.zalneno.bigdata.api.BusinessMerchant;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.MerchantInfoVO;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.fragment.GoodsAllFragment;
import com.zalneno.bigdata.fragment.GoodsQualityFragment;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantActivity extends BaseActivity {

    /**
     * 商户Id
     */
    private String merchantId;
    /**
     * 商户信息
     */
    private MerchantInfoVO merchantInfoVO;
    /**
     * 商品总数
     */
    private String commodityCount;
    private List<PagerItemVO> mList = new ArrayList<>();
    /**
     * Created only when the intent carries merchantId. The same instance is then given as
     * arguments to both goods fragments; otherwise it stays null and they receive no arguments.
     */
    private Bundle bundle;

    private String collectType = "";
    /**
     * These views are package-private so the generated binder in this package can assign them.
     * They stay null until ButterKnife.bind runs in onCreate.
     */
    SimpleDraweeView merchantSdvTop;
    TextView merchantTvCollect;
    SimpleDraweeView merchantSdvLogo;
    ImageView merchantIvGrade1;
    ImageView merchantIvGrade2;
    ImageView merchantIvGrade3;
    ImageView merchantIvGrade4;
    ImageView merchantIvGrade5;
    LinearLayout merchantLayoutGrade;
    TextView merchantTvMerchantName;
    RelativeLayout merchantRelayout;
    TabLayout merchantTabs;
    CollapsingToolbarLayout merchantCollapseToolbar;
    ViewPager merchantViewpager;
    ImageView merchantIvCollectStatus;
    LinearLayout merchantLlCollectLayout;
    //收藏状态，默认为false
    private  boolean isMerchantsCollected = false;

    /**
     * Fixed banner image shown for every merchant; it is not read from the merchant response.
     */
    private String url = "http://ww4.sinaimg.cn/large/006uZZy8jw1faic1xjab4j30ci08cjrv.jpg";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_merchant);
        setTitle("商户首页");
    }

    @Override
    public void initMember() {
        if (getIntent().hasExtra("merchantId")) {
            // The extra must have been stored as a String, or this cast throws. If the extra is
            // absent, no request is sent and merchantId stays null.
            merchantId = (String) getIntent().getSerializableExtra("merchantId");
            BusinessMerchant.showMerchantHome(this, merchantId, mHandler);
            bundle = new Bundle();
            bundle.putString("merchantId", merchantId);
        }
        FrescoUtil.showImageForURL(url, merchantSdvTop);
        setupViewPager();
        setupCollapsingToolbar();
    }

    private void setupViewPager() {
        setupViewPager(merchantViewpager);
        merchantTabs.setupWithViewPager(merchantViewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses the framework fragment manager because the adapter and both fragments are
        // android.app types.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager());
        GoodsQualityFragment goodsQualityFragment = new GoodsQualityFragment();
        GoodsAllFragment goodsAllFragment = new GoodsAllFragment();
        if (bundle != null) {
            goodsQualityFragment.setArguments(bundle);
            goodsAllFragment.setArguments(bundle);
        }
        // Pages appear in the order they are added, so the first title is tab position 0.
        adapter.addFrag(goodsQualityFragment, "精品商品");
        adapter.addFrag(goodsAllFragment, "全部商品");
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds two parallel lists indexed by page position. addFrag appends to both lists together so
     * their indexes stay aligned. A position outside the list range throws from getItem and
     * getPageTitle.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupCollapsingToolbar() {
        // Turns off the collapsing layout's own title drawing.
        merchantCollapseToolbar.setTitleEnabled(false);
    }

    @Override
    public void addListener() {
        merchantSdvLogo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Passes merchantId straight from the intent, so it is null when the activity was
                // started without that extra.
                GotoUtil.gotoActivity(MerchantActivity.this, MerchantsIntroduceActivity.class, "merchantId", merchantId);
            }
        });
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {
        // A Handler built without a Looper uses the creating thread's looper, so these cases run
        // on the UI thread and may touch views. Each failure case shows message.obj as text, so
        // failure messages must carry a non-null obj.
        mHandler = new Handler() {
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    //查询商户详情
                    case MSG.MSG_SHOW_MERCHANT_HOME_SUCCESS:
                        callBack(message.obj);
                        break;
                    case MSG.MSG_SHOW_MERCHANT_HOME_FIELD:
                        showToast(message.obj.toString());
                        break;
                    //收藏
                    case MSG.MSG_STORE_SUCCESS:
                        setCollectImg("true");
                        showToast("收藏成功");
                        break;
                    case MSG.MSG_STORE_FIELD:
                        showToast(message.obj.toString());
                        break;
                    //取消收藏
                    case MSG.MSG_CANCEL_STORE_SUCCESS:
                        setCollectImg("false");
                        showToast("取消收藏");

                        break;
                    case MSG.MSG_CANCEL_STORE_FIELD:
                        showToast(message.obj.toString());
                        break;
                    case MSG.MSG_IS_STORE_SUCCESS:
                        // Takes the "data" string from the reply as it is. setCollectImg treats
                        // any value other than "true" as not collected.
                        String isCollect = FastJsonUtil.getString(message.obj.toString(), "data");
                        setCollectImg(isCollect);
                        break;
                    case MSG.MSG_IS_STORE_FIELD:
                        showToast(message.obj.toString());
                        break;
                }
            }
        };
    }

    /**
     * collect must be non-null. For example, "false", "" or "1" all select the not-collected label
     * and icon.
     */
    private void setCollectImg(String collect) {
        if (collect.equals("true")) {
            isMerchantsCollected = true;
            merchantTvCollect.setText("取消收藏");
            merchantIvCollectStatus.setImageResource(R.drawable.ic_merchant_collect_true);
        } else {
            isMerchantsCollected = false;
            merchantTvCollect.setText("收藏");
            merchantIvCollectStatus.setImageResource(R.drawable.ic_merchant_collect_false);
        }
    }

    @Override
    public void callBack(Object result) {
        // If the merchantInfo object is missing from the response, merchantInfoVO becomes null and
        // setContent leaves the page at its defaults.
        merchantInfoVO = FastJsonUtil.getBean(result.toString(), "body", "merchantInfo", MerchantInfoVO.class);
        commodityCount = FastJsonUtil.getString(result.toString(), "commodityCount");

        setContent();
    }

    private void setContent() {
        // With no merchant info, the collect-status query is skipped. The collect button then
        // stays in its not-collected state, and taps do nothing because both collect paths also
        // return on null.
        if (merchantInfoVO == null) {
            return;
        }
        isCollect();
        // Null logo or name is replaced with an empty string before it is displayed.
        String logo = merchantInfoVO.getHeadPortrait() != null ? merchantInfoVO.getHeadPortrait() : "";
        FrescoUtil.showImageSmall(logo, merchantSdvLogo);
        String name = merchantInfoVO.getMerchantName() != null ? merchantInfoVO.getMerchantName() : "";
        merchantTvMerchantName.setText(name);
        // The thresholds 400, 1600, 3600 and 6400 are the squares of 20, 40, 60 and 80. For
        // example, 2500 is at least 1600 but under 3600, so it maps to "3.0" and shows three
        // stars. Any negative level counts as one star.
        int level = merchantInfoVO.getCreditLevel();
        if (level < 400) {
            setMerchantLevel("1.0");
        } else if (400 <= level && level < 1600) {
            setMerchantLevel("2.0");
        } else if (1600 <= level && level < 3600) {
            setMerchantLevel("3.0");
        } else if (3600 <= level && level < 6400) {
            setMerchantLevel("4.0");
        } else if (6400 <= level) {
            setMerchantLevel("5.0");
        }
    }

    public void isCollect() {
        // Queries the collected state by merchant id. The MSG_IS_STORE_SUCCESS case in the handler
        // takes the reply.
        BusinessCollect.isCollectApi(this, merchantInfoVO.getId(), mHandler);
    }

    /**
     * For level k, stars 1 to k become VISIBLE and the rest become INVISIBLE, so the hidden stars
     * still keep their space. A string not listed in the cases leaves every star unchanged.
     */
    private void setMerchantLevel(String level) {
        switch (level) {
            case "1.0":
                merchantIvGrade1.setVisibility(View.VISIBLE);
                merchantIvGrade2.setVisibility(View.INVISIBLE);
                merchantIvGrade3.setVisibility(View.INVISIBLE);
                merchantIvGrade4.setVisibility(View.INVISIBLE);
                merchantIvGrade5.setVisibility(View.INVISIBLE);
                break;
            case "2.0":
                merchantIvGrade1.setVisibility(View.VISIBLE);
                merchantIvGrade2.setVisibility(View.VISIBLE);
                merchantIvGrade3.setVisibility(View.INVISIBLE);
                merchantIvGrade4.setVisibility(View.INVISIBLE);
                merchantIvGrade5.setVisibility(View.INVISIBLE);
                break;
            case "3.0":
                merchantIvGrade1.setVisibility(View.VISIBLE);
                merchantIvGrade2.setVisibility(View.VISIBLE);
                merchantIvGrade3.setVisibility(View.VISIBLE);
                merchantIvGrade4.setVisibility(View.INVISIBLE);
                merchantIvGrade5.setVisibility(View.INVISIBLE);
                break;
            case "4.0":
                merchantIvGrade1.setVisibility(View.VISIBLE);
                merchantIvGrade2.setVisibility(View.VISIBLE);
                merchantIvGrade3.setVisibility(View.VISIBLE);
                merchantIvGrade4.setVisibility(View.VISIBLE);
                merchantIvGrade5.setVisibility(View.INVISIBLE);
                break;
            case "5.0":
                merchantIvGrade1.setVisibility(View.VISIBLE);
                merchantIvGrade2.setVisibility(View.VISIBLE);
                merchantIvGrade3.setVisibility(View.VISIBLE);
                merchantIvGrade4.setVisibility(View.VISIBLE);
                merchantIvGrade5.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate because the generated binder finds the views in the
        // activity's content.
        ButterKnife.bind(this);
    }
    
    /**
     * The binder's debounced click listener calls this. The flag changes only when a success reply
     * reaches the handler, not when the request is sent.
     */
    public void onClick(){
        if(isMerchantsCollected){
            cancelCollect();
        }else{
            collectMerchants();
        }
    }

    /*
  取消收藏
   */
    private void cancelCollect() {
        if (merchantInfoVO == null) {
            return;
        }
        // On success the handler calls setCollectImg("false"), which clears the flag.
        BusinessCollect.cancelStore(this, merchantInfoVO.getId(), mHandler);
    }

   /*
    收藏商店
     */
    private void collectMerchants() {
        collectType = "9";//商家类型
        if (merchantInfoVO == null) {
            return;
        }
        // Unused text slots are passed as empty strings. The final text argument is a
        // merchant-home address built by appending the merchant id to a fixed prefix. A success
        // reply sets the flag to collected.
        BusinessCollect.store(this, merchantInfoVO.getMerchantName(), "", collectType,
                merchantInfoVO.getId(), "", merchantInfoVO.getHeadPortrait(),
                "", StringUtil.jointString("https://api.example/agsrv/merchantmanage/showMerchantHome?merchantId=", merchantInfoVO.getId()), mHandler);
    }
}
