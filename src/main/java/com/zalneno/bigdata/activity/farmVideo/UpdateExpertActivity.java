/*
 * Hosts the expert-upgrade web page and lets its script drive the native side through one bridge
 * method. A string code chooses between closing the screen, sharing the app, or opening a guide
 * web page.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.activity.old.WebViewActivity;
import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.ShareUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateExpertActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("update-expert");
        setTitle("升级收费专家");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void toFinish(Object msg) {
            String status = msg.toString();
            // The message is compared as text after toString. Any value other than "0", "1" or "2"
            // falls through and does nothing.
            switch (status) {
                case "0":
                    finish();
                    break;
                case "1":
                    ShareUtil.shareApp(activity);
                    break;
                case "2":
                    // 文献上传引导说明
                    Map<String, String> map = new HashMap<>();
                    map.put("url", "https://app.example/admin/agreementinfo/infoH5Content?type=3");
                    map.put("title", "文献上传引导说明");
                    GotoUtil.gotoActivity(activity, WebViewActivity.class, "map", map);
                    break;
            }


        }
    }

}
