/*
 * Shows the interest-selection page. When the page calls goVideoList, this screen closes, stores
 * "1" under "isSelectType" through UserXML and opens VideoListActivity.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.xml.UserXML;

/**
 description: 兴趣选择
 */

public class HobbiesSelectActivity  extends BaseHtmlActivity{
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-hobbies-select");
        setTitle("兴趣选择");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi{
        @JavascriptInterface
        public void goVideoList(Object msg){
            // finish only schedules the close, so the calls after it still run and the new screen
            // still starts.
            finish();
            UserXML.setVal(activity,"isSelectType","1");
            go(VideoListActivity.class);
        }
    }
}
