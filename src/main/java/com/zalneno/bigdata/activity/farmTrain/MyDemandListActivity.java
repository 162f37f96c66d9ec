/*
 * Hosts the user's own demand list page and routes its bridge calls to agency selection, demand
 * detail, the agency view or the edit form. Agency selection (request 1) and the edit form
 * (request 2) open for a result, and a RESULT_OK return makes the page reload through "refresh".
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

//我的培训需求
public class MyDemandListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("train-my-training");
        setTitle("我的培训需求");
        setRightText("发布需求");
    }

    public class JsApi {
        @JavascriptInterface
        public void selectAgency(Object object) {
            Intent intent  = new Intent(activity,TrainSelectAgencyActivity.class);
            startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public void goDetail(Object object) {
            // "2" keeps the collect button off in DemandDetailActivity, which shows it only for
            // "1".
            go(DemandDetailActivity.class, "msg", "2");
        }

        @JavascriptInterface
        public void seeAgency(Object object) {
            go(TrainSelectFinshActivity.class);
        }

        @JavascriptInterface
        public void goEdit(Object object) {
            startActivityForResult(new Intent(activity, SendTrainNeedActivity.class), 2);
        }

    }

    @Override
    public void rightOnClick() {
        // The page is told first, then the form opens; its RESULT_OK refreshes the list.
        callJsMethod("add");
        startActivityForResult(new Intent(activity, SendTrainNeedActivity.class), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from either request 1 or request 2
        // triggers the same reload.
        if (resultCode == RESULT_OK) {
            callJsMethod("refresh");
        }
    }
}
