/*
 * Shows details of one disease or pest item passed in the intent as a PestListVO. The item's id
 * and name are read in setLayout, and initMember uses them to request the details and record a
 * browse. Both replies go to mHandler. callBack turns the detail response into three tabs (rule
 * text, prevention text and shared experience) and an auto-playing image banner. The class also
 * serves as the banner's adapter, loading each image URL with Glide.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.TabViewPagerAdapter;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.api.BusinessAgr;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.entity.PestDetail2VO;
import com.zalneno.bigdata.entity.PestListVO;
import com.zalneno.bigdata.fragment.ContentFragment;
import com.zalneno.bigdata.fragment.ExperienceFragment;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PestDetailActivity extends BaseActivity implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    BGABanner banner;
    MyTabLayout tab;
    ViewPager viewpager;

    private String id = "";
    private String name = "";

    private List<PagerItemVO> mList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_pest_detail);

        // A PestListVO extra is required; id and name are taken from it before initMember sends
        // its requests.
        PestListVO pestListVO = (PestListVO) getIntent().getSerializableExtra("PestListVO");
        id = pestListVO.getId();
        name = pestListVO.getDiseasePestName();
        setTitle(name);
        setRightText("我的经验");
    }

    @Override
    public void initMember() {
        // Only the detail reply (MSG_GET_PEST_DETAIL_SUCCESS) is acted on by the handler below.
        BusinessAgr.getPestDetail(PestDetailActivity.this, id, mHandler);
        BusinessAccount.appBrowse(PestDetailActivity.this, id, "15", name, "", mHandler);
    }

    @Override
    public void addListener() {
        banner.setDelegate(this);
    }

    @Override
    public void setHandler() {
        // Returning false from the callback lets the Handler's own handleMessage run afterwards.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG.MSG_GET_PEST_DETAIL_SUCCESS:
                        callBack(message.obj);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {
        final PestDetail2VO pestDetailVO = FastJsonUtil.getBean(object.toString(), PestDetail2VO.class);
        // If the response does not parse, the screen is left without tabs or a banner.
        if (pestDetailVO == null) {
            return;
        }

        //病症规律
        ContentFragment disInstanceFragment = new ContentFragment();
        Bundle bundle01 = new Bundle();
        bundle01.putString("content", pestDetailVO.getDiseasePestLaw());
        disInstanceFragment.setArguments(bundle01);

        //防治方法
        ContentFragment insectVarietiesFragment = new ContentFragment();
        Bundle bundle02 = new Bundle();
        bundle02.putString("content", pestDetailVO.getPreventMethod());
        insectVarietiesFragment.setArguments(bundle02);

        //经验交流
        ExperienceFragment experienceFragment = new ExperienceFragment();
        Bundle bundle03 = new Bundle();
        // The experience tab is keyed by the item id from the intent, not by data in the response.
        bundle03.putString("disPestsWeedsId", id);
        experienceFragment.setArguments(bundle03);

        // The tab titles and fragments are added in display order, and TabViewPagerAdapter reads
        // them from mList.
        mList.add(new PagerItemVO("病症规律", disInstanceFragment));
        mList.add(new PagerItemVO("防治方法", insectVarietiesFragment));
        mList.add(new PagerItemVO("经验交流", experienceFragment));
        viewpager.setAdapter(new TabViewPagerAdapter(getFragmentManager(), mList));
        // A limit of 3 keeps every page of the three-tab pager in memory.
        viewpager.setOffscreenPageLimit(3);
        tab.setViewPager(viewpager);
        if (pestDetailVO.getPictureList() != null) {
            List<String> list = new ArrayList<>();
            List<String> list2 = new ArrayList<>();
            // Each picture produces a middle-size image URL and an empty caption, so both lists
            // have equal length for setData, which pairs them by index.
            for (int i = 0; i < pestDetailVO.getPictureList().size(); i++) {
                list.add(JointImageUrl.middleImageUrl(pestDetailVO.getPictureList().get(i).getPictureVideoId()));
                list2.add("");
            }

            banner.setAdapter(this);
            // The banner advances every 5000 ms.
            banner.setAutoPlayInterval(5000);
            banner.setData(list, list2);
        }
    }

    @Override
    public void rightOnClick() {
        GotoUtil.gotoActivity(this, MyExperienceListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, final ImageView itemView, String model, int position) {
        // model is the image URL built in callBack. bg_default is shown while the image loads and
        // if loading fails.
        Glide.with(itemView.getContext())
                .load(model)
                .placeholder(R.drawable.bg_default)
                .error(R.drawable.bg_default)
                .dontAnimate()
                .centerCrop()
                .into(itemView);
    }
}
