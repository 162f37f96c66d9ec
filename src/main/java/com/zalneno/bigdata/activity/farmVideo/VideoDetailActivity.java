/*
 * Hosts the video detail web page and links it to native code both ways. The "More" action sheet
 * calls named functions in the page's script. The page calls back through JsApi to open the
 * profile or comment screens, show a share sheet, or start payment through WXPayEntryActivity.
 * share and buy parse strings sent by the page, so those formats form the contract between the two
 * sides.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.baoyz.actionsheet.ActionSheet;
import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.entity.PayVO;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.zalneno.bigdata.toolkit.ShareUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
        loadUrl("video-video-details");
        setTitle("视频详情");
        setRightText("更多");
    }

    @Override
    public void rightOnClick() {
        // Indexes in onOtherButtonClick follow the setOtherButtonTitles order: 0 is the first
        // title and 1 the second.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("收藏", "分享")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0: // store
                                callJsMethod("store");
                                break;
                            case 1: // share
                                callJsMethod("share");
                                break;
                        }
                    }
                }).show();
    }

    public class JsApi {
        @JavascriptInterface
        public void toPersonHomePage(Object msg) {
            go(PersonActivity.class);
        }

        @JavascriptInterface
        public void goEvalOper(Object msg) {
            go(CommentActivity.class);

        }

        @JavascriptInterface
        public void share(Object msg) {
            try {
                // Expects JSON with id, title, introduction and coverImg. getString throws
                // JSONException for any missing key; the exception is caught below, so no share
                // sheet appears.
                JSONObject obj = new JSONObject(msg.toString());

                String id = obj.getString("id");
                String title = obj.getString("title");
                String content = obj.getString("introduction");
                // Caps the share text at 30 characters. A 45-character introduction keeps its
                // first 30; one of 30 or fewer passes unchanged.
                if (!StringUtil.isStrEmpty(content) && content.length() > 30) {
                    content = content.substring(0, 30);
                }

                // The shared link is built from the id alone, not from the page currently loaded.
                String url = "https://app.example/admin/agrivideoctr/queryDetailH5?id=" + id;
                String imgUrl = JointImageUrl.smallImageUrl(obj.getString("coverImg"));
                ShareUtil.showShare(VideoDetailActivity.this, title, content, url, imgUrl, id, "19", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void buy(Object msg) {
            // Message format is "orderNo&price". For example, "A1&9.90" gives order number "A1"
            // and price "9.90". A message without "&" splits into one element, and split[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] split = msg.toString().split("&");

            PayVO payVO = new PayVO();
            payVO.setPrice(split[1]);
            payVO.setOrderNO(split[0]);
            payVO.setGoodsName("付费视频购买");
            payVO.setType(5);
            go(WXPayEntryActivity.class, "payVO", payVO);
        }
    }
}
