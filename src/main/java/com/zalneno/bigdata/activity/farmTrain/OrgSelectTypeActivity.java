/*
 * Lets the user pick an institution type on a web page; the toolbar save button asks the page to
 * save, and the page's save callback returns RESULT_OK to the caller and closes.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//机构类型选择
public class OrgSelectTypeActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-org-select-type");
        setTitle("机构类型选择");
        setRightText("保存");
    }

    public class JsApi {
        @JavascriptInterface
        public void save(Object object) {
            // TrainOrgUpdateActivity reacts to this RESULT_OK by calling "showTrainType" on its
            // page.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void rightOnClick() {
        callJsMethod("save");
    }
}
