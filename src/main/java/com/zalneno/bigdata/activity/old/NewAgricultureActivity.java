/*
 * Shows three tabbed pages of agriculture categories for the type id received in the "ID" intent
 * extra. initMember requests the category data. On success, the handler splits the reply into
 * three lists, builds one NewAgrFragment per list (carrying a type code, the id and that list),
 * and installs them in the view pager and tab strip. The search action forwards the same id to the
 * search screen.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.TabViewPagerAdapter;
import com.zalneno.bigdata.api.BusinessAgr;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.AgrTypeVO;
import com.zalneno.bigdata.entity.PagerItemVO;
import com.zalneno.bigdata.fragment.NewAgrFragment;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.view.MyTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新农艺
 */
public class NewAgricultureActivity extends BaseActivity {
    MyTabLayout tab;
    ViewPager viewpager;

    /**
     * Replaced in initMember by the "ID" extra. This becomes null if the extra is absent, and that
     * null is then passed on to the fragments and the search screen.
     */
    private String productStandardId = "";
    /**
     * Pages are appended and never cleared, so the list gains three entries for each success
     * message received.
     */
    private List<PagerItemVO> mList = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_new_agriculture);
        setTitle("新农艺");
        setRightText("搜索");
    }

    @Override
    public void initMember() {
        //获取传过来的类型id
        productStandardId = (String) getIntent().getSerializableExtra("ID");
        //调用新农艺列表信息
        BusinessAgr.getNewAgrType(this, mHandler);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        // Returning false lets the Handler's own handleMessage run after this callback.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG.MSG_GET_NEW_AGR_TYPE_SUCCESS:
                        // Each reply key feeds one tab in a fixed order: XNZList, XJSList, then
                        // XNJList.
                        List<AgrTypeVO> cowltList = FastJsonUtil.getListBean(msg.obj.toString(),"XNZList", AgrTypeVO.class);
                        List<AgrTypeVO> psychologyList = FastJsonUtil.getListBean(msg.obj.toString(),"XJSList", AgrTypeVO.class);
                        List<AgrTypeVO> documentaryList = FastJsonUtil.getListBean(msg.obj.toString(),"XNJList", AgrTypeVO.class);

                        NewAgrFragment cowltFragment = new NewAgrFragment();
                        Bundle cowltBundle = new Bundle();
                        // Each fragment gets its own type code and list, but the same
                        // productStandardId.
                        cowltBundle.putString("firstTypeCode", "xnz");
                        cowltBundle.putString("productStandardId", productStandardId);
                        cowltBundle.putSerializable("list", (Serializable) cowltList);
                        cowltFragment.setArguments(cowltBundle);

                        NewAgrFragment psychologyFragment = new NewAgrFragment();
                        Bundle psychologyBundle = new Bundle();
                        psychologyBundle.putString("firstTypeCode", "xjs");
                        psychologyBundle.putString("productStandardId", productStandardId);
                        psychologyBundle.putSerializable("list", (Serializable) psychologyList);
                        psychologyFragment.setArguments(psychologyBundle);

                        NewAgrFragment documentaryFragment = new NewAgrFragment();
                        Bundle documentaryBundle = new Bundle();
                        documentaryBundle.putString("firstTypeCode", "xnj");
                        documentaryBundle.putString("productStandardId", productStandardId);
                        documentaryBundle.putSerializable("list", (Serializable) documentaryList);
                        documentaryFragment.setArguments(documentaryBundle);

                        mList.add(new PagerItemVO("新农资", cowltFragment));
                        mList.add(new PagerItemVO("新技术", psychologyFragment));
                        mList.add(new PagerItemVO("新农经", documentaryFragment));

                        // The adapter is built from mList and the activity's FragmentManager.
                        viewpager.setAdapter(new TabViewPagerAdapter(getFragmentManager(), mList));
                        // A limit of 3 is more than the two neighbours any of the three pages can
                        // have, so all pages stay alive. For example, while page 0 is shown, pages
                        // 1 and 2 are both kept.
                        viewpager.setOffscreenPageLimit(3);
                        tab.setViewPager(viewpager);
                        break;
                    case MSG.MSG_GET_NEW_AGR_TYPE_FIELD:
                        showToast(msg.obj.toString());
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        // The search screen receives the same id under the same "ID" key.
        GotoUtil.gotoActivity(this, SearchNewAgrActivity.class, "ID", productStandardId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
