/*
 * Hosts the farm bookkeeping screen: a view pager with two tabs, one listing account entries and
 * one showing statistics. Both tabs get the production plan id taken from the launching intent.
 * Tapping a tab layout switches the page and recolors the tab icons and labels through
 * updateColor. The add button opens a bottom dialog; each of its twelve entries fills the shared
 * addFarmAccVO and starts AddFarmAccountActivity for a result, and a successful result refreshes
 * both tabs. The time the layout is set and the time of destruction are sent with the plan id
 * through BusinessPlan.saveStayOftenInfo.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.adapter.MainV4FragmentAdapter;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.Constant;
import com.zalneno.bigdata.entity.AddFarmAccVO;
import com.zalneno.bigdata.entity.ProductPlanListVO;
import com.zalneno.bigdata.fragment.FarmAccountListFragment;
import com.zalneno.bigdata.fragment.FarmAccountStatisticsFragment;
import com.zalneno.bigdata.toolkit.DateStyle;
import com.zalneno.bigdata.toolkit.DateUtil;
import com.zalneno.bigdata.view.NoScrollViewPager;

import java.util.ArrayList;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * 农场记账主页面。
 */
public class KeepAccountsMainActivity extends BaseActivity implements View.OnClickListener {

    NoScrollViewPager viewpager;
    ImageView ivDetail;
    TextView tvDetail;
    ImageView ivCount;
    TextView tvCount;
    ImageView ivAdd;

    private BottomDialog bottomDialog;
    /**
     * Reused for every dialog pick: its plan id and empty id are set once in initMember, and
     * onClick overwrites the type code, name, image and type before each launch.
     */
    private AddFarmAccVO addFarmAccVO = new AddFarmAccVO();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();  //TAB页列表
    private MainV4FragmentAdapter mAdapter;
    private FarmAccountListFragment listFragment;
    private FarmAccountStatisticsFragment statisticsFragment;
    /**
     * Index of the highlighted tab, INDEX_0 or INDEX_1; updateColor reads it, so it must be set
     * before that call.
     */
    private int miCurrentIndex;

    private final int MODULE_NUMBER = 2;//tab个数
    private final int INDEX_0 = 0;//明细
    private final int INDEX_1 = 1;//统计

    private LinearLayout maLayouts[] = new LinearLayout[MODULE_NUMBER];
    /**
     * mAtv and mAiv are indexed by tab, 0 for detail and 1 for statistics, are filled in
     * initMember, and are walked by updateColor.
     */
    private TextView mAtv[] = new TextView[MODULE_NUMBER];
    private ImageView mAiv[] = new ImageView[MODULE_NUMBER];

    /**
     * drawable and drawableCheck pair up by tab index: updateColor uses drawableCheck for the
     * current tab and drawable for the other one.
     */
    private int[] drawable = new int[]{R.drawable.ic_jz_detail_f,
            R.drawable.ic_jz_countl_f};

    private int[] drawableCheck = new int[]{R.drawable.ic_jz_detail_t,
            R.drawable.ic_jz_countl_t};

    private String productionId, inTime, faroutTime, outTime;

    /**
     * All four values start as empty strings; faroutTime is not changed anywhere else in this
     * class, so onDestroy sends it empty.
     */
    public KeepAccountsMainActivity() {
        productionId = "";
        inTime = "";
        faroutTime = "";
        outTime = "";
    }

    @Override
    protected void onDestroy() {
        // The end time is taken after super.onDestroy. The stay record is posted with mHandler,
        // which setHandler makes a plain Handler with no message handling of its own.
        super.onDestroy();
        outTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
        BusinessPlan.saveStayOftenInfo(this, productionId, "1", inTime, faroutTime, outTime, mHandler);
    }

    @Override
    public void setLayout() {
        // inTime is captured when the layout is set, which gives the start of the stay that
        // onDestroy reports; both times use the same DateStyle format.
        inTime = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_EN_HH_MM_SS_EN);
        setContentLayout(R.layout.activity_keep_accounts_main);
        setTitle("农事记账");
    }

    @Override
    public void initMember() {
        mAtv[INDEX_0] = tvDetail;
        mAtv[INDEX_1] = tvCount;

        mAiv[INDEX_0] = ivDetail;
        mAiv[INDEX_1] = ivCount;

        // The launching intent must carry a ProductPlanListVO under this key. Its id becomes
        // productionId, the plan id on addFarmAccVO and the fragments' argument.
        ProductPlanListVO productPlanListVO = (ProductPlanListVO) getIntent().getSerializableExtra("ProductPlanListVO");
        productionId = productPlanListVO.getId();
        addFarmAccVO.setProductPlanId(productionId);
        addFarmAccVO.setId("");

        bottomDialog = BottomDialog.create(getSupportFragmentManager());
        bottomDialog.setLayoutRes(R.layout.dialog_keep_accounts);
        listFragment = new FarmAccountListFragment();
        statisticsFragment = new FarmAccountStatisticsFragment();

        // One Bundle instance is handed to both fragments as their arguments, so both receive the
        // same productPlanId.
        Bundle bundle = new Bundle();
        bundle.putString("productPlanId", productPlanListVO.getId());
        listFragment.setArguments(bundle);
        statisticsFragment.setArguments(bundle);

        // List order fixes page order: position 0 is the account list and position 1 is the
        // statistics page, matching INDEX_0 and INDEX_1.
        mFragmentList.add(listFragment);
        mFragmentList.add(statisticsFragment);

        mAdapter = new MainV4FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewpager.setAdapter(mAdapter);
        // A limit of MODULE_NUMBER keeps both pages created while the other page is shown.
        viewpager.setOffscreenPageLimit(MODULE_NUMBER);
        miCurrentIndex = INDEX_0;
        updateColor();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK refreshes both tabs; requestCode is not checked, so the 99
        // passed by onClick is not compared here.
        if (resultCode == RESULT_OK) {
            listFragment.onRefresh();
            statisticsFragment.onRefresh();
        }
    }

    private void updateColor() {
        // Example: with miCurrentIndex 1, tab 0 gets colorFontGray text and drawable[0], while tab
        // 1 gets app_color text and drawableCheck[1].
        for (int i = 0; i < mAtv.length; i++) {
            if (miCurrentIndex == i) {
                setColor(mAtv[i], getResources().getColor(R.color.app_color));
                setIco(mAiv[i], drawableCheck[i]);
            } else {
                setColor(mAtv[i], getResources().getColor(R.color.colorFontGray));
                setIco(mAiv[i], drawable[i]);
            }
        }
    }

    private void setColor(TextView pTv, int piColor) {
        pTv.setTextColor(piColor);
    }

    // 设置按钮图标显示图片ID
    private void setIco(ImageView pIv, int resId) {
        pIv.setBackgroundResource(resId);
    }

    @Override
    public void addListener() {
        // The ids below belong to the dialog_keep_accounts layout set in initMember, and every one
        // of them routes to this activity's onClick.
        bottomDialog.setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                v.findViewById(R.id.tv_out1).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_out2).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_out3).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_out4).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_out5).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_out6).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_out7).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_out8).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_in1).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_in2).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_in3).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.tv_in4).setOnClickListener(KeepAccountsMainActivity.this);
                v.findViewById(R.id.iv_cancel).setOnClickListener(KeepAccountsMainActivity.this);

            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler();
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields and attaches the tab and add-button
        // listeners that call onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * A tab switch jumps straight to its page with smooth scrolling off and then recolors the
     * tabs; iv_add only shows the bottom dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                bottomDialog.show();
                break;
            case R.id.layout_detail:
                miCurrentIndex = INDEX_0;
                viewpager.setCurrentItem(miCurrentIndex, false);
                updateColor();
                break;
            case R.id.layout_count:
                miCurrentIndex = INDEX_1;
                viewpager.setCurrentItem(miCurrentIndex, false);
                updateColor();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each dialog entry maps to a position in the Constant farm account arrays. tv_out1 to
        // tv_out8 give positions 0 to 7 with type "1", and tv_in1 to tv_in4 give positions 8 to 11
        // with type "0". For example, tv_in2 reads index 9 of each array.
        int postion = 0;
        String type = "";
        switch (view.getId()) {
            case R.id.tv_out1:
                postion = 0;
                type = "1";
                break;
            case R.id.tv_out2:
                postion = 1;
                type = "1";
                break;
            case R.id.tv_out3:
                postion = 2;
                type = "1";
                break;
            case R.id.tv_out4:
                postion = 3;
                type = "1";
                break;
            case R.id.tv_out5:
                postion = 4;
                type = "1";
                break;
            case R.id.tv_out6:
                postion = 5;
                type = "1";
                break;
            case R.id.tv_out7:
                postion = 6;
                type = "1";
                break;
            case R.id.tv_out8:
                postion = 7;
                type = "1";
                break;
            case R.id.tv_in1:
                postion = 8;
                type = "0";
                break;
            case R.id.tv_in2:
                postion = 9;
                type = "0";
                break;
            case R.id.tv_in3:
                postion = 10;
                type = "0";
                break;
            case R.id.tv_in4:
                postion = 11;
                type = "0";
                break;
            // Cancel only dismisses the dialog; the check below keeps it from building an entry.
            case R.id.iv_cancel:
                bottomDialog.dismiss();
                break;
        }
        // The three Constant arrays need at least twelve entries each, because position reaches
        // 11.
        if (view.getId() != R.id.iv_cancel) {
            this.addFarmAccVO.setAccountTypeCode(Constant.FARM_ACCOUNT_TYPE_ARRAY[postion]);
            this.addFarmAccVO.setName(Constant.FARM_ACCOUNT_NAME_ARRAY[postion]);
            this.addFarmAccVO.setImage(Constant.FARM_ACCOUNT_IMAGE_ARRAY[postion]);
            this.addFarmAccVO.setType(type);
            bottomDialog.dismiss();
            // The filled addFarmAccVO travels as an extra, and the outcome comes back through
            // onActivityResult.
            Intent intent = new Intent(this, AddFarmAccountActivity.class);
            intent.putExtra("AddFarmAccVO", addFarmAccVO);
            startActivityForResult(intent, 99);
        }
    }
}
