/*
 * Shows a chosen production standard's preview page and, depending on its purchase and fee status,
 * offers one of three next steps. initMember reads the ProductStandardVO sent by the list screen,
 * loads its synopsis page with the user id added, and sets the labels and nextType. onViewClicked,
 * wired to the next button by the view binder, branches on nextType. A free standard needs a share
 * first: the share callback sets isShare, and only a later click places the order, whose success
 * message closes the list screen and opens the add screen.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PlantTempVO;
import com.zalneno.bigdata.entity.ProductStandardVO;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.xml.UserXML;

import java.util.HashMap;

/**
 * Describe: 选择生产标准详情
 */
public class SelectProductionDetailActivity extends BaseActivity {

    private ProductStandardVO vo;
    /**
     * 0 means already bought, 1 means free after sharing, 2 means it must be bought; set in
     * initMember and read by onViewClicked.
     */
    private int nextType = 0;
    /**
     * Set only when a share completes; until then a click on a free standard opens sharing instead
     * of ordering.
     */
    private boolean isShare = false;
    WebView webView;
    TextView tvName;
    TextView tvPrice;
    TextView tvNext;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_select_production_detail);
        setTitle("标准化生产预览");
    }

    @Override
    public void initMember() {
        vo = (ProductStandardVO) getIntent().getSerializableExtra("ProductStandardVO");
        // Adding "&userId=" assumes the synopsis URL already carries a query part.
        webView.loadUrl(vo.getStandardSynopsisUrl() + "&userId=" + UserXML.getUserId(this));
        // 0：已购买；免费标准：分享后使用；其余：需购买
        if (vo.getValidityStatus() == 0) {
            tvName.setVisibility(View.GONE);
            tvPrice.setText("已购买");
            tvNext.setText("下一步");
            nextType = 0;
        } else if (vo.getFeeType() == 0) {
            tvName.setVisibility(View.GONE);
            tvPrice.setTextSize(14);
            tvPrice.setText("分享至朋友圈免费使用");
            tvNext.setText("下一步");
            nextType = 1;
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvPrice.setText("￥" + vo.getFee());
            tvNext.setText("立即购买");
            nextType = 2;
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG.MSG_PLACE_ORDER_SUCCESS: {
                        // Removes the list screen before opening the add screen with the same
                        // standard.
                        ActivityTaskManager.getInstance().closeActivity(SelectProductionActivityV2.class);
                        GotoUtil.gotoActivity(SelectProductionDetailActivity.this, AddStandardProductionActivityV2.class, true, "ProductStandardVO", vo);
                        break;
                    }
                    case MSG.MSG_PLACE_ORDER_FIELD: {
                        showToast(msg.obj.toString());
                        break;
                    }
                }
            }
        };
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
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        switch (nextType) {
            case 0: {
                GotoUtil.gotoActivity(this, AddStandardProductionActivityV2.class, true, "ProductStandardVO", vo);
                break;
            }
            case 1: {
                if (isShare) {
                    // The order is placed only once a share has completed; success or failure
                    // comes back on mHandler.
                    BusinessPlan.placeOrder(this, vo.getId(), "0", "1", mHandler);
                } else {
                    shareApp();
                }
                break;
            }
            case 2: {
                // For a paid standard, hands its id and name with type "3" to the pay screen.
                PlantTempVO mp = new PlantTempVO();
                mp.setPlantId(vo.getId());
                mp.setName(vo.getName());
                mp.setType("3");
                GotoUtil.gotoActivity(this, PlantPayActivity.class, true, "PlantTempVO", mp);
                break;
            }
        }
    }

    public void shareApp() {
        String shareTitle = "标准化生产";
        String shareText = "通过标准化种植，让作物达到高产量增收、高质量增值，最终实现产值的极大提升，进而提高农民朋友的收入。";
        String shareUrl = "https://agri.example/weixinsub/evaluate/toShareInfoPage?useraccid=" + UserXML.getUserId(this);
        String imageUrl = "https://agri.example/static/mobile/img/standard.png";
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        oks.setText(shareText);
        oks.setImagePath("");
        oks.setUrl(shareUrl);
        oks.setComment(shareText);
        oks.setSite(shareUrl);
        oks.setSiteUrl(shareUrl);
        oks.setImageUrl(imageUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int action) {
                showToast("分享取消");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                showToast("分享成功");
                // The flag stays set for the life of this screen, so later clicks place the order
                // directly.
                isShare = true;
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                showToast("分享失败");
            }
        });
        oks.show(this);
    }
}
