/*
 * Shows the quote form page, fills in the signed-in user's mobile number through "setTel", and
 * rebuilds the demand screens once the page calls saveClose.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.xml.UserXML;

//报价
public class QuoteEditActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-quote-edit");
        setTitle("报价");
        callJsMethod("setTel", new String[]{UserXML.getMobilePhone(activity)});
    }

    public class JsApi {
        @JavascriptInterface
        public void saveClose(Object object) {
            // The open detail and list screens are closed first, then a fresh DemandListActivity
            // opens, so going back lands on a newly loaded list instead of the stale detail.
            ActivityTaskManager.getInstance().closeActivity(DemandDetailActivity.class);
            ActivityTaskManager.getInstance().closeActivity(DemandListActivity.class);
            go(DemandListActivity.class);
            finish();
        }
    }

    @Override
    public void rightOnClick() {
    }
}
