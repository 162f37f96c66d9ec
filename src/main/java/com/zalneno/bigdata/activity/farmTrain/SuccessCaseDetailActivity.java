/*
 * Shows the success case detail page with a title; its JsApi object exposes no bridge methods, so
 * the page cannot call back.
 */
package com.zalneno.bigdata.activity.farmTrain;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//成功案例详情
public class SuccessCaseDetailActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-success-case-details");
        setTitle("案例详情");
    }

    public class JsApi {

    }

    @Override
    public void rightOnClick() {
    }
}
