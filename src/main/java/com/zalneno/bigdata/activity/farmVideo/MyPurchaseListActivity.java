/*
 * Shows the purchased-videos page. Its script can open the person, comment, small-video or
 * video-detail screens through JsApi, or share one of the listed videos. To share, the page passes
 * a JSON string; its fields, plus an address built from the id, are given to ShareUtil.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 我购买的
 */

public class MyPurchaseListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-my-purchase-list");
        setTitle("我购买的");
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
        public void goEvalOper(Object msg) {
            go(CommentActivity.class);
        }

        @JavascriptInterface
        public void share(Object msg) {
            try {
                // Reads the keys id, title, introduction and coverImg. If any is missing, or the
                // text is not valid JSON, the JSONException is printed and the share is skipped.
                JSONObject msgJson = new JSONObject(msg.toString());
                String videoID = msgJson.getString("id");
                String title = msgJson.getString("title");
                String content = msgJson.getString("introduction");
                // Trims the introduction to 30 characters. For example, a 50-character
                // introduction becomes its first 30 characters. Shorter or empty text is
                // unchanged.
                if (!StringUtil.isStrEmpty(content) && content.length() > 30) {
                    content = content.substring(0, 30);
                }
                String url = "https://ags.example/admin/agrivideoctr/queryDetailH5?id=" + videoID;
                // The cover field is turned into a small-image address by JointImageUrl.
                String imageUrl = JointImageUrl.smallImageUrl(msgJson.getString("coverImg"));
                ShareUtil.showShare(MyPurchaseListActivity.this, title, content, url, imageUrl, videoID, "19", title);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void smallVideo(Object msg) {
            // Forwards the page's argument as text in the "msg" extra. The other screens here open
            // without extras.
            go(SmallVideoActivity.class,"msg",msg.toString());
        }

        @JavascriptInterface
        public void goAgriTechVideoDetail(Object msg) {
            go(VideoDetailActivity.class);
        }
    }
}
