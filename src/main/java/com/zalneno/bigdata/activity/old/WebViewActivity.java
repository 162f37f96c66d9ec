/*
 * Opens the web page named in the "map" extra and keeps later navigation inside the same WebView.
 * initMember reads url and title, then configures the settings and the client. It then loads the
 * page, or hides the progress bar and shows a toast when the url is empty. onKeyDown steps back
 * through the page history, and onDestroy stops and destroys the view.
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
import com.zalneno.bigdata.toolkit.StringUtil;

import java.util.Map;

/**
 * 通用网页: every caller passes extra "map" with "url" (the page) and "title" (shown in the title
 * bar). Links inside the page stay in this WebView; back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    /**
     * These empty defaults stand when the map or its keys are missing, which leaves the title
     * blank and sends initMember into the empty-url branch.
     */
    private String url = "";
    private String title = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_web_view);
    }

    @Override
    public void initMember() {
        webView = (WebView) findViewById(R.id.web_view_wv);
        progressBar = (ProgressBar) findViewById(R.id.web_view_progress);

        Map<String, String> map = (Map<String, String>) getIntent().getSerializableExtra("map");
        if (map != null) {
            url = map.get("url") != null ? map.get("url") : "";
            title = map.get("title") != null ? map.get("title") : "";
        }
        setTitle(title);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setDefaultTextEncodingName("utf-8");
        // Every load goes to the network and ignores the cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21; MIXED_CONTENT_ALWAYS_ALLOW lets an https
        // page load http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is only ever hidden, never shown again, so later pages load without it.
                progressBar.setVisibility(View.GONE);
            }
        });

        // Settings and client are set before this check, so they are in place even when nothing
        // loads.
        if (StringUtil.isStrEmpty(url)) {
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

    @Override
    public void rightOnClick() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history before it closes the screen.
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
            // Cleared so that onKeyDown, which checks for null, no longer touches the destroyed
            // view.
            webView = null;
        }
        super.onDestroy();
    }
}
