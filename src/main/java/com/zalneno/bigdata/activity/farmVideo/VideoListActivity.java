/*
 * Hosts the main agricultural video list web page and routes its script calls to native screens:
 * type choice, detail, small video, comments, profile, sharing and adding a video. Only addVideo
 * starts a screen for a result, tagged with REQUEST_CODE. The result arrives in onActivityResult,
 * which only forwards it to the superclass.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListActivity extends BaseHtmlActivity {

    /**
     * Tags the AgrVideoEditActivity launch from addVideo. Any request code arriving in
     * onActivityResult is handled only by super.
     */
    public static final int REQUEST_CODE = 100;

    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-video-list");
        setTitle("农业视频");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class JsApi {
        @JavascriptInterface
        public void goSelectType(Object msg) {
            go(TypeChooseActivity.class);
        }

        @JavascriptInterface
        public void goAgriTechVideoDetail(Object msg) {
            go(VideoDetailActivity.class);
        }

        @JavascriptInterface
        public void smallVideo(Object msg) {
            go(SmallVideoActivity.class, "msg", msg.toString());
        }

        @JavascriptInterface
        public void goEvalOper(Object msg) {
            // Unlike the detail and second list pages, this page passes its message to
            // CommentActivity under "msg".
            go(CommentActivity.class, "msg", msg.toString());
        }

        @JavascriptInterface
        public void share(Object msg) {
            try {
                // Expects id, title, introduction and coverImg. A missing key throws
                // JSONException, which is printed and ends the call with no share sheet.
                JSONObject obj = new JSONObject(msg.toString());

                String id = obj.getString("id");
                String title = obj.getString("title");
                String content = obj.getString("introduction");
                // For example, a 40-character introduction is trimmed to its first 30 characters
                // before it reaches the share sheet.
                if (!StringUtil.isStrEmpty(content) && content.length() > 30) {
                    content = content.substring(0, 30);
                }


                String url = "https://app.example/admin/agrivideoctr/queryDetailH5?id=" + id;
                String imgUrl = JointImageUrl.smallImageUrl(obj.getString("coverImg"));
                ShareUtil.showShare(VideoListActivity.this, title, content, url, imgUrl, id, "19", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void addVideo(Object msg) {
            // Goes through GotoUtil instead of go so the screen starts for a result with
            // REQUEST_CODE, carrying the page's message as "msg".
            GotoUtil.gotoForResultActivity(activity, AgrVideoEditActivity.class, REQUEST_CODE, "msg", msg.toString());
        }

        @JavascriptInterface
        public void toPersonHomePage(Object msg) {
            go(PersonActivity.class);
        }

    }
}
