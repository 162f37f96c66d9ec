/*
 * Shows one trade record in a web page and lets the page fetch the record JSON this screen was
 * opened with, through the JsApi object.
 */
package com.zalneno.bigdata.activity.old;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

/**
 * 交易详情页面
 *
 */
public class TradeRecordDetailActivity extends BaseHtmlActivity {

    private String json = "";


    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("traderecord-details");
        setTitle("交易详情");
        // getJson returns whatever json holds when the page calls it: the empty string before this
        // line runs, then the "msg" extra, or null if the extra is absent.
        json = (String) getIntent().getSerializableExtra("msg");
    }

    public class JsApi {
        /**
         * H5获取交易详情数据
         *
         * @return 标识Json
         */
        @JavascriptInterface
        public String getJson(Object msg) {
            // The msg argument from the page is ignored.
            return json;
        }
    }

    @Override
    public void rightOnClick() {

    }

}
