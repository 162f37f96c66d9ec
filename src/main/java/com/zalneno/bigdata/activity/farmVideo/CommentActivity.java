/*
 * Shows the comment web page titled 评论. Its script can open PersonActivity through JsApi, with no
 * extras passed.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

/**
 * description: 评论界面
 */

public class CommentActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-comment");
        setTitle("评论");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void goPersonInfo(Object msg) {
            go(PersonActivity.class);
        }
    }
}
