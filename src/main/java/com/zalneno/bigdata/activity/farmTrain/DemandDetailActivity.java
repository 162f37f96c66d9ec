/*
 * Shows a training demand detail web page and opens the quote form when the page calls quote. The
 * collect button is added only when the caller passed "1" under "msg".
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//培训需求详情
public class DemandDetailActivity extends BaseHtmlActivity {
    private String json = "";

    @Override
    protected void loadHtml() {
        json = (String) getIntent().getSerializableExtra("msg");
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-demand-details");
        setTitle("需求详情");
        // Of the shown callers, only DemandListActivity passes "1"; the "2" sent from the personal
        // lists leaves the right button unset. The null check covers a launch with no extra.
        if (json != null&&json.equals("1")) {
            setRightText("收藏");
        }
    }

    public class JsApi {
        @JavascriptInterface
        public void quote(Object object) {
            go(QuoteEditActivity.class);
        }
    }

    @Override
    public void rightOnClick() {
        callJsMethod("store");
    }
}
