/*
 * Shows the success case list page; the page's goTrainSuccessCaseDetail call opens
 * SuccessCaseDetailActivity without forwarding anything from its argument.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//对接成功案例
public class SuccessCaseListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-success-case-list");
        setTitle("对接成功案例");
    }

    public class JsApi {
        @JavascriptInterface
        public void goTrainSuccessCaseDetail(Object object) {
            go(SuccessCaseDetailActivity.class);
        }
    }

    @Override
    public void rightOnClick() {
    }
}
