/*
 * Shows a training agency's home page; when the page calls details, TrainMyCaseDetailsActivity
 * opens with nothing from the page's argument passed along.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//培训机构主页
public class TrainAgencyDetailActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-training-agence-details");
        setTitle("培训机构主页");
    }

    public class JsApi {
        @JavascriptInterface
        public void details(Object object) {
            go(TrainMyCaseDetailsActivity.class);
        }
    }

    @Override
    public void rightOnClick() {
    }
}
