/*
 * Shows the public training demand list page and opens DemandDetailActivity with "msg" set to "1"
 * when the page calls goDetail, so that detail screen shows its collect button.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//培训需求列表
public class DemandListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-training-demand-list");
        setTitle("培训需求");
    }

    public class JsApi {
        @JavascriptInterface
        public void goDetail(Object object) {
            go(DemandDetailActivity.class, "msg", "1");
        }
    }

    @Override
    public void rightOnClick() {
    }
}
