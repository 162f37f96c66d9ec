/*
 * Shows the form for publishing a training demand, fills in the user's mobile number through
 * "setTel", and reports RESULT_OK and closes when the page calls saveClose. MyDemandListActivity
 * opens it with request code 2.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.xml.UserXML;

//发布培训需求
public class SendTrainNeedActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-send-train-needs");
        setTitle("发布培训需求");
        callJsMethod("setTel", new String[]{UserXML.getMobilePhone(activity)});
    }

    public class JsApi {
        @JavascriptInterface
        public void saveClose(Object object) {
            // RESULT_OK makes MyDemandListActivity refresh its list.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void rightOnClick() {
    }
}
