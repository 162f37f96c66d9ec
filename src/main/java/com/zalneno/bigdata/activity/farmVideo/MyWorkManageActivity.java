/*
 * Shows the "my-work-manage" web page and lets its scripts open native screens through a JsApi
 * bridge, which loadHtml registers before loading the page. addVideo opens the video edit screen
 * for a result, and a return with RESULT_OK makes the page run its refresh function.
 */
package com.zalneno.bigdata.activity.farmVideo;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;

/**
 * 作品管理
 */
public class MyWorkManageActivity extends BaseHtmlActivity {

    public static final int REQUEST_CODE = 100;

	@Override
	protected void loadHtml() {
        dwebView.addJavascriptObject(new JsApi(), null);
		loadUrl("my-work-manage");
        setTitle("作品管理");
	}

	@Override
	public void rightOnClick() {
		
	}

    /**
     * 申请返回之后刷新页面
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK) {
            callJsMethod("refresh");
        }
    }

    public class JsApi{
        @JavascriptInterface
        public void addVideo(Object msg) {
            // The page's message goes on as a string extra named "msg"; onActivityResult checks
            // only the result code, not REQUEST_CODE.
            GotoUtil.gotoForResultActivity(activity,AgrVideoEditActivity.class,
                    REQUEST_CODE,"msg",msg.toString());
        }

        @JavascriptInterface
        public void smallVideo(Object msg) {
            go(SmallVideoActivity.class,"msg",msg.toString());
        }
    }


}
