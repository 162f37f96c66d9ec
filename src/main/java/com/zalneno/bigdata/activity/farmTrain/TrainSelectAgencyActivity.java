/*
 * Shows the web page that lists the agencies that have sent a quote, and lets the page's script
 * call back into the app through JsApi. The page can open the quote or agency detail screens. It
 * can also confirm a choice, which sets this screen's result to RESULT_OK and moves on to the
 * selected-agency screen.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;

// 已报价的机构
public class TrainSelectAgencyActivity extends BaseHtmlActivity {
    private String json = "";

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-select-agency");
        setTitle("已报价的机构");
        // The cast expects the caller to store the "msg" extra as a String. If the extra is
        // absent, the field becomes null.
        json = (String) getIntent().getSerializableExtra("msg");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goResult(Object msg) {
            activity.setResult(RESULT_OK);
            GotoUtil.gotoActivity(activity, TrainSelectFinshActivity.class, true);
        }

        @JavascriptInterface
        public void goDetails(Object msg) {
            go(TrainQuoteDetailsActivity.class);
        }

        @JavascriptInterface
        public void goViewQuote(Object msg) {
            go(TrainQuoteDetailsActivity.class);
        }


        @JavascriptInterface
        public void goJiGou(Object msg) {
            go(TrainAgencyDetailActivity.class);
        }
    }
}
