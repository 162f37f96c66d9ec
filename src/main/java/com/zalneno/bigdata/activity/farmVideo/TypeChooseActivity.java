/*
 * Hosts a type-choice web page whose script calls goVideoList2. That opens VideoList2Activity with
 * the page's message as the "msg" extra, which that screen uses as its title.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;

public class TypeChooseActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-type-choose");
        setTitle("类型选择");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {

        @JavascriptInterface
        public void goVideoList2(Object msg) {
            go(VideoList2Activity.class, "msg", msg.toString());
        }

    }
}
