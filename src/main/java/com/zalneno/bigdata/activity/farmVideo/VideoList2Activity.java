/*
 * Hosts a video list web page whose title is the text passed in under "msg". The page reaches
 * detail, comment, profile and small-video screens and a share sheet through JsApi. share uses the
 * same JSON fields and 30-character trimming as the other video pages.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoList2Activity extends BaseHtmlActivity {
    /**
     * Holds "" only until loadHtml replaces it with the "msg" extra. getSerializableExtra returns
     * null when that extra is absent.
     */
    private String json = "";

    @Override
    protected void loadHtml() {
        // The cast matches TypeChooseActivity, which passes a String under the same key. An extra
        // of another type would throw ClassCastException.
        json = (String) getIntent().getSerializableExtra("msg");
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-video-list2");
        setTitle(json);
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void goAgriTechVideoDetail(Object msg) {
            go(VideoDetailActivity.class);
        }

        @JavascriptInterface
        public void goEvalOper(Object msg) {
            go(CommentActivity.class);
        }

        @JavascriptInterface
        public void toPersonHomePage(Object msg) {
            go(PersonActivity.class);
        }

        @JavascriptInterface
        public void share(Object msg) {
            try {
                // A missing id, title, introduction or coverImg throws JSONException, which is
                // caught, so nothing is shared. An introduction over 30 characters is cut to its
                // first 30.
                JSONObject obj = new JSONObject(msg.toString());

                String id = obj.getString("id");
                String title = obj.getString("title");
                String content = obj.getString("introduction");
                if (!StringUtil.isStrEmpty(content) && content.length() > 30) {
                    content = content.substring(0, 30);
                }

                String url = "https://app.example/admin/agrivideoctr/queryDetailH5?id=" + id;
                String imgUrl = JointImageUrl.smallImageUrl(obj.getString("coverImg"));
                ShareUtil.showShare(VideoList2Activity.this, title, content, url, imgUrl, id, "19", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void smallVideo(Object msg) {
            // Forwards the page's message unchanged as the "msg" extra for SmallVideoActivity.
            go(SmallVideoActivity.class, "msg", msg.toString());
        }

    }
}
