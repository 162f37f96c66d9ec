/*
 * Shows the followed-users page, titled 关注. Its script can open PersonActivity through JsApi
 * without passing any data.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

/**
 * description: 我的关注
 */

public class MyConcernActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-my-concern");
        setTitle("关注");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi{
        @JavascriptInterface
        public void goPersonInfo(Object msg) {
            go(PersonActivity.class);
        }
    }
}
