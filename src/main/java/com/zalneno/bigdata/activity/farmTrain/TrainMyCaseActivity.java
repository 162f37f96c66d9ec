/*
 * Shows the user's success case list page and opens TrainAddCaseActivity with request code 100,
 * either empty from the toolbar button or with the page's case data under "msg" from goEdit. A
 * RESULT_OK return, set by that screen's save call, makes the page reload through "refresh".
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;

//成功案例
public class TrainMyCaseActivity extends BaseHtmlActivity {
    private String json = "";
    public static final int REQUEST_CODE = 100;

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-my-case");
        setTitle("成功案例");
        setRightText("新增案例");

    }

    @Override
    public void rightOnClick() {
        callJsMethod("addCase");
        GotoUtil.gotoForResultActivity(activity, TrainAddCaseActivity.class, REQUEST_CODE);
    }

    public class JsApi {

        @JavascriptInterface
        public void goEdit(Object object) {
            // The argument's string form becomes the json that TrainAddCaseActivity hands back to
            // its own page through getJson.
            GotoUtil.gotoForResultActivity(activity, TrainAddCaseActivity.class, REQUEST_CODE, "msg", object.toString());
        }

        @JavascriptInterface
        public void details(Object object) {
            go(TrainMyCaseDetailsActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            callJsMethod("refresh");
        }
    }

}
