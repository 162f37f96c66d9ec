/*
 * Shows the details of one issue by loading a web page inside a WebView. The page is chosen by the
 * id of the CompromanagerVO passed in the launching Intent. initMember reads that object, turns on
 * JavaScript, zoom, wide viewport and overview-fit, and then loads the page.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.CompromanagerVO;

public class CommonIssueDetailActivity extends BaseActivity {

    WebView webView;

    private CompromanagerVO vo;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_webview);
        setTitle("问题详情");
    }

    @Override
    public void initMember() {
        // Needs a non-null CompromanagerVO under this key, because vo.getId() is used further down
        // to build the page address.
        vo = (CompromanagerVO) getIntent().getSerializableExtra("CompromanagerVO");
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(true);
        ws.setLoadWithOverviewMode(true);
        // No cache, so every visit fetches the current content of the issue page.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl("https://app.example/admin/complmgr/infoH5ShareContent?id=" + vo.getId());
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
