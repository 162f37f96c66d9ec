/*
 * Shows the quote detail page with a title; its JsApi object has no methods, so the page cannot
 * call into the app.
 */
package com.zalneno.bigdata.activity.farmTrain;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//报价详情
public class TrainQuoteDetailsActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-quote-details");
        setTitle("报价详情");
    }

    public class JsApi {

    }

    @Override
    public void rightOnClick() {
    }
}
