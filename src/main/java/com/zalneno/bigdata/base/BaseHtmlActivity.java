/*
 * Hosts local HTML pages from the app's assets in a DSBridge web view and gives them a native
 * "base" object with user data, toasts, dialogs and a close call. setLayout configures the view
 * and ends with the subclass's loadHtml, which usually calls loadUrl with a page name. Links route
 * through the web view client, and the chrome client hands fullscreen video to showCustomView and
 * hideCustomView. Those two methods share customView, fullscreenContainer and customViewCallback:
 * all three are set together and cleared together. The lifecycle overrides pause, resume and
 * destroy the web view alongside the activity.
 */
package com.zalneno.bigdata.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.xml.UserXML;

import wendu.dsbridge.DWebView;

/**
 * Html
 */
public abstract class BaseHtmlActivity extends BaseActivity {
    // 布局-Html
    protected DWebView dwebView;

    /**
     * loadHtml runs last, so the bridge object and every setting below are in place before the
     * first page loads.
     */
    public void setLayout() {
        // 布局
        setContentLayout(R.layout.activity_base_html);

        //关闭调试
        DWebView.setWebContentsDebuggingEnabled(false);
        // Page scripts reach JsApiBase's methods through the bridge under the namespace "base".
        dwebView.addJavascriptObject(new JsApiBase(), "base");

        WebSettings ws = dwebView.getSettings();
        //解决跨域问题
        ws.setAllowUniversalAccessFromFileURLs(true);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setAllowFileAccess(true);

        // 是否支持缩放
        ws.setSupportZoom(true);
        // 自适应屏幕
        ws.setLoadWithOverviewMode(true);
        //是否加载缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持javascript
        ws.setJavaScriptEnabled(true);
        // the pages hand ids from page to page in localStorage
        ws.setDomStorageEnabled(true);
        //设置编码格式
        ws.setDefaultTextEncodingName("utf-8");

        WebChromeClient wvcc = new WebChromeClient();
        dwebView.setWebChromeClient(wvcc);

        // Returning true in both branches means the view never navigates by itself: asset URLs are
        // loaded explicitly and every other URL goes out as an ACTION_VIEW intent.
        WebViewClient wvc = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // only the app's own pages load here, beside the bridge; other links open in the browser
                if (url.startsWith("file:///android_asset/")) {
                    dwebView.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        };
        dwebView.setWebViewClient(wvc);


        // A web view keeps only the last chrome client set, so this one replaces wvcc.
        dwebView.setWebChromeClient(new WebChromeClient() {

            // An empty full-size frame is shown while a video is loading.
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(activity);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            // 回复原先界面
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });


        loadHtml();
    }


    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Black backdrop that holds the fullscreen video view over the whole window.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(BaseHtmlActivity ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch keeps taps from falling through to the page underneath while
            // fullscreen.
            return true;
        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A custom view is already showing, so the new one is dismissed at once and the
            // current one stays.
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        // The holder fills the decor view, so it covers the activity's own layout, web view
        // included.
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Fullscreen was turned on in showCustomView, so it is cleared before the holder is
        // removed.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The callback tells the web view the fullscreen view is gone, so the page can return the
        // video to its inline place.
        customViewCallback.onCustomViewHidden();
        dwebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // With FLAG_FULLSCREEN as the mask, only that flag changes: passing 0 clears it and
        // passing the flag sets it.
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

    // Js调用接口
    public class JsApiBase {
        /**
         * Each bridge method takes one argument from the page. The getters ignore it and return
         * strings read from UserXML through the activity.
         */
        @JavascriptInterface
        public String getServer(Object msg) {
            // The same fixed server base string is returned whatever the page passes.
            return "https://api.example/";
        }

        @JavascriptInterface
        public void logNative(Object msg) {
            LogUtils.e(msg);
        }

        @JavascriptInterface
        public String getUserId(Object msg) {
            return UserXML.getUserId(activity);
        }

        @JavascriptInterface
        public String getLOGINJs(Object msg) {
            return UserXML.getLOGIN(activity);
        }

        @JavascriptInterface
        public String getSECURELOGINJs(Object msg) {
            return UserXML.getSecureLogin(activity);
        }

        @JavascriptInterface
        public String getUserTypeJs(Object msg) {
            return UserXML.getUserType(activity);
        }

        @JavascriptInterface
        public void showToastJs(Object msg) {
            showToast(msg.toString());
        }

        @JavascriptInterface
        public void cancelDialogJs(Object msg) {
            dismissDialog();
        }

        @JavascriptInterface
        public void showDialogJs(Object msg) {
            // A null argument, an empty string or the text "null" falls back to the default
            // loading message.
            if (msg == null || msg.equals("") || msg.toString().equals("null")) {
                msg = "加载中...";
            }
            showDialog(msg.toString());
        }

        @JavascriptInterface
        public void showAlertJs(Object msg) {
            CustomDialog.nativeDialog(activity, msg.toString());
        }

        @JavascriptInterface
        public void showAlertCloseJs(Object msg) {
            CustomDialog.nativeDialogFinish(activity, msg.toString());
        }

        @JavascriptInterface
        public void closeJs(Object msg) {
            // Closing from the page ends the activity, and onDestroy then tears down the web view.
            finish();
        }
    }

    public void initMember() {
    }

    public void addListener() {
    }


    public void setHandler() {
    }

    public void callBack(Object msg) {
    }

    // 访问的路径
    protected abstract void loadHtml();

    protected void loadUrl(String str) {
        dwebView.loadUrl("file:///android_asset/html/" + str + ".html");
    }

    protected void callJsMethod(String handlerName) {
        // The handler is called with a single empty-string argument.
        callJsMethod(handlerName, new String[]{""});
    }

    protected void callJsMethod(String handlerName, String[] args) {
        // an upload can answer after the screen has closed and its web view is gone
        if (dwebView == null) {
            return;
        }
        // Calls a handler registered by the page's script, passing args in order.
        dwebView.callHandler(handlerName, args);
    }

    /**
     * 生命周期
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定注解
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back leaves fullscreen video first, then steps back through the web view's history, and
        // finishes the activity only when there is no history left. Returning true keeps the key
        // from reaching the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (dwebView.canGoBack()) {
                    dwebView.goBack();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        dwebView.onPause();
        // pauseTimers acts on every web view in the process, not just this one, so resume undoes
        // it before resuming this view.
        dwebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        dwebView.resumeTimers();
        dwebView.onResume();
    }

    @Override
    protected void onDestroy() {
        dwebView.destroy();
        // Nulling the field lets callJsMethod's null check skip calls that arrive after
        // destruction.
        dwebView = null;
        super.onDestroy();
    }

}
