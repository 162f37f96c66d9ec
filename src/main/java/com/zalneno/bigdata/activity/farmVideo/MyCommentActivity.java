/*
 * Shows the user's own comments page and forwards its script calls through JsApi to the person,
 * small-video and technique-video screens.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

/**
 * description: 我的评论
 */

public class MyCommentActivity extends BaseHtmlActivity{
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-my-comment");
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

        @JavascriptInterface
        public void smallVideo(Object msg) {
            // The page's argument is passed on as text in the "msg" extra. The other targets get
            // no extras.
            go(SmallVideoActivity.class,"msg",msg.toString());
        }

        @JavascriptInterface
        public void goAgriTechVideoDetail(Object msg) {
            go(VideoDetailActivity.class);
        }
    }
}
