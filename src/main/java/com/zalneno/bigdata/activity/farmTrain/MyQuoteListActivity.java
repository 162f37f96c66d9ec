/*
 * Shows the user's quote list page and routes its bridge calls to the quote detail, the demand
 * detail (with "msg" "2", so no collect button) or a phone call.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;

//我的报价列表
public class MyQuoteListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-my-quote");
        setTitle("我的报价列表");
    }

    public class JsApi {
        @JavascriptInterface
        public void quoteDetail(Object object) {
            go(TrainQuoteDetailsActivity.class);
        }

        @JavascriptInterface
        public void demandDetail(Object object) {
            go(DemandDetailActivity.class, "msg", "2");
        }

        @JavascriptInterface
        public void callPhone(Object object) {
            // The page passes the number as the argument; a null or empty value is dropped without
            // notice, otherwise its string form goes to Utils.callPhone.
            if (object != null && !StringUtil.isStrEmpty(object.toString())) {
                String mobile = object.toString();
                Utils.callPhone(activity, mobile);
            }
        }
    }

    @Override
    public void rightOnClick() {
    }
}
