/*
 * Shows a farming-information article in a WebView and offers collect and share actions from a
 * menu. There are two entry paths. If the intent carries a FarmingInfoListVO, the page is built
 * straight from it. Otherwise only a content id arrives, BusinessInformation fetches the detail,
 * and the handler parses the reply into farmingInfoListVO before calling setView. Either way a
 * browse statistic is reported for the id, and mHandler receives the replies to the detail,
 * statistics and collect requests.
 */
package com.zalneno.bigdata.activity.old;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.baoyz.actionsheet.ActionSheet;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessCollect;
import com.zalneno.bigdata.api.BusinessInformation;
import com.zalneno.bigdata.api.BusinessStatistics;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.FarmingInfoListVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;

public class FarmingInfoDetailActivity extends BaseActivity {

    WebView webView;

    private FarmingInfoListVO farmingInfoListVO;
    String url;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_farm_info_detail);

        setTitle("资讯详情");
        setRightText("更多");
    }

    @Override
    public void initMember() {
        String id;
        // The serialized object is used when present, so no detail request is needed, and its id
        // also feeds the statistics call below.
        if (getIntent().hasExtra("FarmingInfoListVO")) {
            farmingInfoListVO = (FarmingInfoListVO) getIntent().getSerializableExtra("FarmingInfoListVO");
            id = farmingInfoListVO.getId();
            setView();
        } else {
            // With no object passed, setView is deferred until MSG_GET_INFOMATION_DETAIL_SUCCESS
            // arrives on mHandler and fills farmingInfoListVO.
            id = (String) getIntent().getSerializableExtra("contentId");
            BusinessInformation.getInfoDetailById(this,id,mHandler);
        }
        // This runs for both branches with the type argument "2" and whichever id was found.
        BusinessStatistics.browseStatistics(this,"2",id,mHandler);
    }

    /**
     * The URL is built from farmingInfoListVO's id, so the field must be set before this runs; it
     * is called from initMember or from the detail-success message.
     */
    private void setView() {
        url = "https://agri.example/agsrv/agrinformation/getAgrinfoMationH5Detail?id=" + farmingInfoListVO.getId();
        //支持javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);// 不允许访问本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(true);// 支持缩放
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load fetch the page from the network instead of the WebView
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting only exists from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Returning false for a null URL leaves the WebView to handle the navigation
                // itself.
                if (url == null)
                    return false;
                // http and https links are reloaded inside this same WebView; other schemes are
                // not loaded, since true is returned for them as well.
                if (url.startsWith("http://")
                        || url.startsWith("https://")) {
                    webView.loadUrl(url);
                }
                return true;

            }

            @Override
            public void onPageFinished(WebView view,
                                       String url) {


            }


            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description,
                        failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding with the page.
                handler.cancel();
            }

        });
        webView.loadUrl(url);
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
                // The FIELD cases carry an error text in msg.obj, which is shown as a toast.
                switch (msg.what) {
                    case MSG.MSG_GET_INFOMATION_DETAIL_SUCCESS:
                        // The reply's "agriServiceInfo" entry is parsed as the article; setting
                        // farmingInfoListVO here also makes the "more" menu usable.
                        farmingInfoListVO = FastJsonUtil.getBean(msg.obj.toString(), "agriServiceInfo", FarmingInfoListVO.class);
                        setView();
                        break;
                    case MSG.MSG_GET_INFOMATION_DETAIL_FIELD:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_ADD_STORE_SUCCESS:
                        showToast("收藏成功");
                        break;
                    case MSG.MSG_ADD_STORE_FIELD:
                        showToast( msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        // Collecting and sharing both need the loaded article's fields, so the menu is not shown
        // until it exists.
        if (farmingInfoListVO == null){
            return;
        }
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("收藏", "分享")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // index follows the order given to setOtherButtonTitles, so 0 is collect
                        // and 1 is share.
                        switch (index) {
                            case 0://收藏
                                // Sends the id, the title, the type argument "15", the image and
                                // the service-type id. The result returns to mHandler as
                                // MSG_ADD_STORE_SUCCESS or MSG_ADD_STORE_FIELD.
                                BusinessCollect.addStore(FarmingInfoDetailActivity.this,
                                        farmingInfoListVO.getId(),farmingInfoListVO.getTitle(),"15",
                                        farmingInfoListVO.getImg(),farmingInfoListVO.getAgriServiceType().getId(),
                                        mHandler);
                                break;
                            case 1:
                                String content = "掌握农产品实时价格行情、获取最新的农科培训信息、最全的农事农技咨询及最权威的农科专家教授";
                                // Shares the same detail URL that setView loads, with a
                                // small-image URL derived from the item's image, "4" as the type
                                // argument, and the title passed again as the last argument.
                                ShareUtil.showShare(FarmingInfoDetailActivity.this, farmingInfoListVO.getTitle(), content,
                                        "https://agri.example/agsrv/agrinformation/getAgrinfoMationH5Detail?id=" + farmingInfoListVO.getId(),
                                        JointImageUrl.smallImageUrl(farmingInfoListVO.getImg()), farmingInfoListVO.getId(), "4", farmingInfoListVO.getTitle());
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
