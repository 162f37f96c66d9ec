/*
 * Shows the training agency list page; the page's goDetail call opens TrainAgencyDetailActivity
 * without forwarding its argument.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//培训机构列表
public class TrainAgencyListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-trainimg-agency-list");
        setTitle("培训机构");
    }

    public class JsApi {
        @JavascriptInterface
        public void goDetail(Object object) {
            go(TrainAgencyDetailActivity.class);
        }
    }

    @Override
    public void rightOnClick() {
    }
}
