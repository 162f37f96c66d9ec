/*
 * Shows the "video-person" page and registers a JsApi bridge so its scripts can open native
 * screens for follows, fans, comments, small videos and video detail, or start a share. share
 * reads the page's JSON message and turns it into the title, text, link and thumbnail for the
 * share sheet.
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
 * 个人主页
 */
public class PersonActivity extends BaseHtmlActivity {


	@Override
	protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
		loadUrl("video-person");
		setTitle("个人主页");
	}

	@Override
	public void rightOnClick() {
	}

    public class JsApi{
        @JavascriptInterface
        public void goGuanZhu(Object msg) {
            go(MyConcernActivity.class);
        }

        @JavascriptInterface
        public void goFenSi(Object msg) {
            go(MyFansActivity.class);
        }

        @JavascriptInterface
        public void goEvalOper(Object msg) {
            go(CommentActivity.class);
        }

        @JavascriptInterface
        public void share(Object msg) {
            try {
                // Each getString throws JSONException when its key is missing, so no share sheet
                // is shown and the catch below only prints the trace.
                JSONObject obj=new JSONObject(msg.toString());
                String id=obj.getString("id");
                String title=obj.getString("title");
                String shareContent=obj.getString("introduction");
                // For example, a 45-character introduction keeps its first 30 characters; one of
                // 30 or fewer is kept whole.
                if(!StringUtil.isStrEmpty(shareContent) && shareContent.length()>30){
                    shareContent = shareContent.substring(0,30);
                }
                String url="https://share.example/admin/agrivideoctr/queryDetailH5?id=" + id;
                String disPic=obj.getString("coverImg");
                // The cover image goes through smallImageUrl, and the id is passed both inside the
                // link and on its own.
                ShareUtil.showShare(PersonActivity.this, title, shareContent, url, JointImageUrl.smallImageUrl(disPic), id, "19", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void smallVideo(Object msg) {
            go(SmallVideoActivity.class,"msg",msg.toString());
        }

        @JavascriptInterface
        public void goAgriTechVideoDetail(Object msg){
            // The message is ignored, so the detail screen opens with no extras.
            go(VideoDetailActivity.class);
        }
    }
}
