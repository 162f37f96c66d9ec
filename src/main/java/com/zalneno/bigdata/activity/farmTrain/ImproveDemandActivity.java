/*
 * Shows the demand completion form page; when the page calls saveClose, this screen finishes and
 * MyDemandListActivity opens in its place.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//完善需求
public class ImproveDemandActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-improve-demand");
        setTitle("完善需求");
    }

    public class JsApi {
        @JavascriptInterface
        public void saveClose(Object object) {
            finish();
            go(MyDemandListActivity.class);
        }
    }

    @Override
    public void rightOnClick() {
    }
}
