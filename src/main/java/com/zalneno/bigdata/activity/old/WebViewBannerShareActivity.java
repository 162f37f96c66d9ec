/*
 * Shows the page of one banner and lets the user share it from the title-bar icon. initMember
 * takes the address and title from the BannerVO extra and configures the WebView like
 * WebViewActivity, minus zoom. It loads the address unless it is empty. rightOnClick reuses the
 * same url and title fields and adds the banner image, so sharing works only when a page address
 * was present.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.BannerVO;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

/**
 * 平台网页分享: a home banner of type 19 opens it with extra "bannerVO". The banner's address is the
 * page shown, its title the screen title; the share action in the title bar shares that page
 * (title, address and banner image).
 */
public class WebViewBannerShareActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Kept as a field after initMember because rightOnClick reads its image.
     */
    private BannerVO bannerVO;
    private String url = "";
    private String title = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_web_view_banner_share);
        setRightImage(R.drawable.ic_service_share);
    }

    @Override
    public void initMember() {
        webView = (WebView) findViewById(R.id.web_view_banner_wv);
        progressBar = (ProgressBar) findViewById(R.id.web_view_banner_progress);

        bannerVO = (BannerVO) getIntent().getSerializableExtra("bannerVO");
        if (bannerVO != null) {
            // getAddressid holds the page address; null becomes an empty string, so the empty
            // checks here and in rightOnClick both catch it.
            url = bannerVO.getAddressid() != null ? bannerVO.getAddressid() : "";
            title = bannerVO.getTitle() != null ? bannerVO.getTitle() : "";
        }
        setTitle(title);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps taps on links inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden once the first page finishes and never shown again for later pages.
                progressBar.setVisibility(View.GONE);
            }
        });

        if (StringUtil.isStrEmpty(url)) {
            // An empty address loads nothing, and the share action refuses to run as well.
            progressBar.setVisibility(View.GONE);
            showToast("页面地址为空");
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    /**
     * 分享: the banner page with its title; the banner image is the share picture.
     */
    @Override
    public void rightOnClick() {
        // Uses the same empty-url test as initMember, so a banner without an address cannot be
        // shared.
        if (StringUtil.isStrEmpty(url)) {
            showToast("暂无可分享的内容");
            return;
        }
        // Without a banner or an image name the share gets an empty image string; otherwise the
        // name is turned into an image address by JointImageUrl.smallImageUrl.
        String imgUrl = bannerVO != null && !StringUtil.isStrEmpty(bannerVO.getImg())
                ? JointImageUrl.smallImageUrl(bannerVO.getImg()) : "";
        // The banner title is passed both as the share title and as the share text.
        ShareUtil.showShareNoCallback(this, title, title, url, imgUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first, and only closes the screen when there is no
        // page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            // Nulled so the check in onKeyDown skips the destroyed view.
            webView = null;
        }
        super.onDestroy();
    }
}
