/*
 * Screens inherit a shared layout and helper methods from this base class: a hidden script page,
 * progress dialog, toast and snackbar, keyboard hiding, navigation shortcuts and page statistics.
 * Each instance is registered with ActivityTaskManager when it is created and removed again in
 * onDestroy. Subclasses supply the template hooks and right-button actions that the interface
 * declares, and the base class calls those hooks only after every title bar view has been found.
 */
package com.zalneno.bigdata.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.google.android.material.snackbar.Snackbar;
import com.lzy.okhttputils.model.HttpParams;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.interfaces.IBaseTemplate;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.ToastUtil;

import java.io.Serializable;

import wendu.dsbridge.DWebView;

/**
 * 所有界面的基类: a title bar (back, title, right text / images) above a content area. onCreate
 * sets the base layout, then runs setHandler, setLayout, initMember and addListener; setLayout
 * calls setContentLayout, which puts the screen's layout into the content area and binds the
 * ButterKnife fields.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseTemplate {

    /**
     * The same object as this; anonymous listeners and helpers can use it where a plain Activity
     * is needed.
     */
    protected Activity activity;

    protected Handler mHandler;

    protected LayoutInflater mInflater;

    protected ImageView mIvBack; // 左侧按钮
    protected TextView mTextViewTitle; // 中间标题
    protected ImageView mIvRight; // 右侧按钮
    protected ImageView mIvRight2; // 右侧按钮
    protected TextView mTvRight; // 右侧文字

    protected LinearLayout mLlActionBar; // 标题栏布局
    protected ViewGroup mViewGroupActionBar; // 标题栏布局(弹窗锚点)
    protected RelativeLayout mRelativeLayout; // 标题栏布局
    protected ViewGroup mContent; // 内容布局容器
    protected View mRootView; // 内容布局

    protected ProgressDialog dialog; // 进度条

    /* 通用的DWebView: a hidden page (base.html) through which values are handed to the web pages */
    protected DWebView baseDWebView;

    protected HttpParams params; // okhttp请求参数

    /**
     * Ten fixed codes in pairs: suffix 0 is 1001 and 1002, and suffix 4 is 1009 and 1010. In each
     * pair the F code comes first and the S code is one higher.
     */
    protected final int MSG_F_0 = 1001;
    protected final int MSG_S_0 = 1002;

    protected final int MSG_F_1 = 1003;
    protected final int MSG_S_1 = 1004;

    protected final int MSG_F_2 = 1005;
    protected final int MSG_S_2 = 1006;

    protected final int MSG_F_3 = 1007;
    protected final int MSG_S_3 = 1008;

    protected final int MSG_F_4 = 1009;
    protected final int MSG_S_4 = 1010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mInflater = LayoutInflater.from(this);
        // Registration here is paired with removeActivity in onDestroy, so the manager sees only
        // live screens.
        ActivityTaskManager.getInstance().putActivity(this);

        // The base layout goes in first, because every findViewById below and the later
        // setContentLayout need its views.
        super.setContentView(R.layout.activity_base);
        mLlActionBar = (LinearLayout) findViewById(R.id.layout_activity_actionbar);
        // Both names point to the same bar layout, so hiding or showing one changes the other.
        mViewGroupActionBar = mLlActionBar;
        mRelativeLayout = (RelativeLayout) findViewById(R.id.actionbar_relativeLayout);
        mContent = (ViewGroup) findViewById(R.id.activity_common_rl_content);
        mTextViewTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mIvBack = (ImageView) findViewById(R.id.actionbar_iv_back);
        mIvRight = (ImageView) findViewById(R.id.actionbar_iv_right);
        mIvRight2 = (ImageView) findViewById(R.id.actionbar_iv_right2);
        mTvRight = (TextView) findViewById(R.id.actionbar_tv_right);

        baseDWebView = (DWebView) findViewById(R.id.base_dweb_view);
        WebSettings webSettings = baseDWebView.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Script must run on the base page for callHandler on this view to reach the page's
        // handlers.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // setItem keeps values in localStorage for the pages
        webSettings.setDefaultTextEncodingName("utf-8"); // 设置编码格式
        baseDWebView.loadUrl("file:///android_asset/html/base.html");

        // The back image always just finishes the screen; a subclass that needs other behavior has
        // to replace this listener.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick();
            }
        });
        mIvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right2OnClick();
            }
        });

        // The hooks run last, after all the views above are set, so setLayout and initMember can
        // already set the title and the right buttons.
        dealSequence();
    }

    @Override
    public void dealSequence() {
        setHandler();
        setLayout();
        initMember();
        addListener();
    }

    /**
     * 设置内容布局: inflates the layout into the content area and binds the ButterKnife fields.
     */
    protected void setContentLayout(int layout) {
        // Clearing first means a second call replaces the content view rather than stacking it.
        mContent.removeAllViews();
        mRootView = mInflater.inflate(layout, mContent, false);
        mContent.addView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding comes after addView, so ButterKnife can find views inside the new content;
        // binding earlier would leave those fields null.
        ButterKnife.bind(this);
    }

    /**
     * 调js (on the hidden base page)
     */
    protected void callJsMethod(String handlerName) {
        // Sends exactly one empty-string argument, not an empty array.
        baseDWebView.callHandler(handlerName, new String[]{""});
    }

    protected void callJsMethod(String handlerName, String[] args) {
        baseDWebView.callHandler(handlerName, args);
    }

    // 调js with the arguments one by one; goes through callJsMethod(String, String[]), so a web
    // screen sends them to its own page
    protected void callJsMethod(String handlerName, String arg, String... moreArgs) {
        // Example: callJsMethod("h", "a", "b") gives args ["a", "b"], and callJsMethod("h", "a")
        // gives ["a"].
        String[] args = new String[moreArgs.length + 1];
        args[0] = arg;
        System.arraycopy(moreArgs, 0, args, 1, moreArgs.length);
        callJsMethod(handlerName, args);
    }

    // 第二个右侧按钮点击
    protected void right2OnClick() {
    }

    /**
     * A String argument picks this overload rather than Activity's CharSequence one, so the text
     * goes to the bar's own title view.
     */
    protected void setTitle(String title) {
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(title);
        }
    }

    protected void setRightText(String text) {
        // Setting the text also makes the view visible, so a screen only has to call this to show
        // the right-hand text.
        if (mTvRight != null) {
            mTvRight.setText(text);
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightImage(int resId) {
        if (mIvRight != null) {
            mIvRight.setImageResource(resId);
            mIvRight.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightImage2(int resId) {
        if (mIvRight2 != null) {
            mIvRight2.setImageResource(resId);
            mIvRight2.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏导航栏
    protected void hideActionBar() {
        // Hides the whole bar, including the back and right buttons; the content area stays in
        // place.
        mLlActionBar.setVisibility(View.GONE);
    }

    // 显示导航栏
    protected void showActionBar() {
        mLlActionBar.setVisibility(View.VISIBLE);
    }

    // 隐藏返回按钮
    protected void hideBackBtn() {
        mIvBack.setVisibility(View.GONE);
    }

    /**
     * Toast（系统）
     */
    protected void showToast(String strMsg) {
        // Once the screen is finishing, messages are dropped.
        if (isFinishing()) {
            return;
        }
        ToastUtil.showToast(this, strMsg);
    }

    protected void showSnackbar(String strMsg) {
        if (isFinishing()) {
            return;
        }
        // The snackbar is anchored on the content container, so it also works when the title bar
        // is hidden.
        Snackbar.make(mContent, strMsg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 加载中提示框
     */
    protected void showDialog(String msg) {
        // One dialog per screen is created once and reused, and later calls only change its
        // message.
        if (dialog == null) {
            dialog = CustomDialog.progressDialog(this, msg);
        } else {
            dialog.setMessage(msg);
        }
        // The null check also covers a null result from CustomDialog; show is skipped when the
        // dialog is already up or the screen is finishing.
        if (dialog != null && !dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // 隐藏软键盘
    protected void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies a window token, so the keyboard
            // can be hidden.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // 跳转
    protected void go(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * A String value picks this overload over the Serializable one, so the extra is stored as a
     * string.
     */
    protected void go(Class<?> cls, String key, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    protected void go(Class<?> cls, String key, Serializable value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The simple class name keys the page, so each onPageStart here is paired with the
        // onPageEnd in onPause under the same name.
        StatService.onPageStart(this, getClass().getSimpleName()); // 百度统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getClass().getSimpleName()); // 百度统计
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, which avoids a leaked-window error.
        dismissDialog();
        ActivityTaskManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
