/*
 * Shows the web page for the agency already chosen and exposes JsApi to its script. The page can
 * open the quote or agency detail screens, which get no extras from here. It can also ask to dial
 * a number, which it passes as text.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;

// 已选中的机构
public class TrainSelectFinshActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-selected-finsh");
        setTitle("已选中的机构");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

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

        @JavascriptInterface
        public void callPhone(Object msg) {
            // A null argument or an empty string ends the call without doing anything, so the
            // dialer never opens without a number.
            if (msg != null) {
                String mobile = msg.toString();
                if (!StringUtil.isStrEmpty(msg.toString())) {

                    Utils.callPhone(activity, mobile);
                }
            }
        }
    }
}
