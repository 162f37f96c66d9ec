/*
 * Hosts the web page loaded as "test" and exposes JsApi to its script, and each JsApi method opens
 * one native screen. loadHtml registers the object before loading the page, so the methods are in
 * place before the page's script runs.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.activity.farmTrain.TrainMyCaseActivity;
import com.zalneno.bigdata.activity.farmTrain.TrainSelectAgencyActivity;
import com.zalneno.bigdata.base.BaseHtmlActivity;

public class Test extends BaseHtmlActivity {

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void loadHtml() {
        // The second argument, the object's namespace, is passed as null.
        dwebView.addJavascriptObject(new JsApi(), null);

        loadUrl("test");
    }

    public class JsApi{
        /**
         * 跳转到选择兴趣页面
         */
        @JavascriptInterface
        public void hobbiesSelect(Object msg) {
            go(HobbiesSelectActivity.class);
        }

        @JavascriptInterface
        public void videoList(Object msg) {
            go(VideoListActivity.class);
        }

        @JavascriptInterface
        public void fansSelect(Object msg) {
            go(MyFansActivity.class);
        }

        @JavascriptInterface
        public void concernSelect(Object msg) {
            go(MyConcernActivity.class);
        }

        @JavascriptInterface
        public void myCommentSelect(Object msg){
            go(MyCommentActivity.class);
        }
        @JavascriptInterface
        public void personSelect(Object msg){
            go(PersonActivity.class);
        }
        @JavascriptInterface
        public void personPraise(Object msg){
            go(MyPraiseListActivity.class);
        }
        @JavascriptInterface
        public void pinglun(Object msg){
            go(CommentActivity.class);
        }
        @JavascriptInterface
        public void myPurchase(Object msg){
            go(MyPurchaseListActivity.class);
        }

        @JavascriptInterface
        public void workManage(Object msg){
            go(MyWorkManageActivity.class);
        }

        @JavascriptInterface
        public void addAgr(Object msg){
            go(AgrVideoEditActivity.class);
        }

        @JavascriptInterface
        public void goXuanZhong(Object msg){
            // goXuanZhong and myCase are the only calls that open screens from the farmTrain
            // package.
            go(TrainSelectAgencyActivity.class);
        }

        @JavascriptInterface
        public void myCase(Object msg){
            go(TrainMyCaseActivity.class);
        }
    }
}
