/*
 * Hosts the web page for adding a service evaluation and exposes JsApi to it through dwebView. The
 * page asks for the session id through getId and calls saveClose when done. saveClose sets
 * RESULT_OK so that ConsultDetailActivity, which starts this screen with request code 90, marks
 * the session evaluated; the success dialog then finishes the screen.
 */
package com.zalneno.bigdata.activity.mainConsult;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.CustomDialog;

public class ConsultEvaluateAddActivity extends BaseHtmlActivity {

    private String consultSessionId = "";

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("d1-service-evaluate-add");
        setTitle("服务评价");
        // Set from the "consultSessionId" extra, replacing the empty default; getId hands this
        // value to the page.
        consultSessionId = (String) getIntent().getSerializableExtra("consultSessionId");
    }

    @Override
    public void rightOnClick() {
    }

    public class JsApi {
        @JavascriptInterface//必须要加注解,否则无法调用
        public String getId(Object msg) {
            return consultSessionId;
        }

        @JavascriptInterface//必须要加注解,否则无法调用
        public void saveClose(Object msg) {
            setResult(RESULT_OK);
            CustomDialog.nativeDialogFinish(activity,"评价成功");
        }
    }
}
