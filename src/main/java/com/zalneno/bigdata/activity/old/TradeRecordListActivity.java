/*
 * Shows the trade record list in a web page, and opens TradeRecordDetailActivity for a record when
 * the page calls JsApi.details.
 */
package com.zalneno.bigdata.activity.old;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

/**
 * 交易记录列表页面
 *
 */
public class TradeRecordListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject( new JsApi(), null );
        loadUrl("traderecord-list");
        setTitle("交易记录");
    }

    public class JsApi {
        /**
         * H5进入交易详情页面
         *
         * @method:details
         * @return: void
         */
        @JavascriptInterface
        public void details(Object msg) {
            // The record travels as a string under the key "msg", the same key that
            // TradeRecordDetailActivity reads and hands back from getJson.
            go(TradeRecordDetailActivity.class,"msg",msg.toString());
        }
    }

    @Override
    public void rightOnClick() {

    }

}
