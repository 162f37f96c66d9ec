/*
 * Base fragment that wraps each subclass's content in a shared frame with an action bar and a
 * DSBridge web view. onCreateView inflates fragment_base and adds the view from setRootView to the
 * content container. It then runs dealSequence: setHandler, setLayout, initMember and addListener,
 * in that order. setLayout finds the action bar views and wires the right-side buttons, which the
 * title and right-side helpers fill later. The fragment also offers progress dialog and toast
 * helpers, reports page start and end to Baidu Mobile Stats, and calls JS handlers in base.html.
 */
package com.zalneno.bigdata.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.interfaces.IBaseTemplate;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.lzy.okhttputils.model.HttpParams;

import wendu.dsbridge.DWebView;

public abstract class BaseV4Fragment extends Fragment implements IBaseTemplate{

    protected Handler mHandler;

    protected ImageView mIvBack; // 左侧按钮
    protected TextView mTextViewTitle; // 中间标题
    protected ImageView mIvRight; // 右侧按钮
    protected ImageView mIvRight2; // 右侧按钮
    protected TextView mTvRight; // 右侧文字

    public View mMainView; // 整体布局
    protected ViewGroup mContent; // 内容布局容器
    public View mRootView; // 内容布局

    protected ProgressDialog dialog;

    protected LinearLayout mLlActionBar; // 标题栏布局
    protected RelativeLayout mRelativeLayout; // 标题栏布局

    protected HttpParams params;

    protected DWebView baseDWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 父布局
        mMainView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_base, container, false);
        mContent = (ViewGroup) mMainView.findViewById(R.id.fragment_common_rl_content);
        mLlActionBar = (LinearLayout) mMainView.findViewById(R.id.layout_fragment_actionbar);
        mRelativeLayout = (RelativeLayout) mMainView.findViewById(R.id.actionbar_relativeLayout);

        // 创建Fragment的View
        mRootView = setRootView();

        // 加载Fragment的View
        mContent.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The hooks run only after the content view is added, so subclass code can reach views in
        // both the frame and the content.
        dealSequence();

        return mMainView;
    }

    protected void setHomeFragmentTitleBar(){
        showActionBar();
        mRelativeLayout.setBackgroundResource(R.color.app_color);
        mTextViewTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Inflating with no parent ignores the layout root's own size, and onCreateView supplies
     * MATCH_PARENT when adding it. The fragment's ButterKnife fields are bound to this view and
     * unbound in onDestroyView.
     */
    protected View inflate(int resourceId) {
        View view = LayoutInflater.from(getActivity()).inflate(resourceId, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime subclass name, so each subclass is timed separately, and
        // onPause ends the same name.
        StatService.onPageStart(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void dealSequence() {
        setHandler();
        setLayout();
        initMember();
        addListener();
    }

    public abstract View setRootView();

    @Override
    public void setLayout() {
        // These lookups use mMainView, the shared frame, not the subclass's mRootView.
        mTextViewTitle = (TextView) mMainView.findViewById(R.id.actionbar_tv_title);
        mIvBack = (ImageView) mMainView.findViewById(R.id.actionbar_iv_back);
        mIvRight = (ImageView) mMainView.findViewById(R.id.actionbar_iv_right);
        mIvRight2 = (ImageView) mMainView.findViewById(R.id.actionbar_iv_right2);
        mTvRight = (TextView) mMainView.findViewById(R.id.actionbar_tv_right);

        // The web view loads base.html from the app assets with JavaScript and file access on;
        // callJsMethod invokes handlers defined in that page.
        baseDWebView = (DWebView) mMainView.findViewById(R.id.base_dweb_view);
        baseDWebView.addJavascriptObject(new JsApiApp(), "app");
        WebSettings webSettings = baseDWebView.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        baseDWebView.loadUrl("file:///android_asset/html/base.html");

        // The back icon is always hidden here. The right text and the right icon both go to
        // rightOnClick, while the second icon goes to right2OnClick.
        mIvBack.setVisibility(View.GONE);

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightOnClick();
            }
        });
        mIvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                right2OnClick();
            }
        });
    }

    // Js调用接口
    public class JsApiApp {

    }

    protected void callJsMethod(String handlerName) {
        baseDWebView.callHandler(handlerName, new String[]{""});
    }

    protected void callJsMethod(String handlerName, String[] args) {
        baseDWebView.callHandler(handlerName, args);
    }

    protected void setRightText(String text) {
        // The null check covers calls made before setLayout has found the view; a successful call
        // also makes the text visible.
        if (mTvRight != null) {
            mTvRight.setText(text);
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    private void right2OnClick() {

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

    protected void setTitle(String text) {
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(text);
        }
    }

    // 隐藏导航栏
    protected void hideActionBar() {
        // No null check here, so this must run after onCreateView has found mLlActionBar.
        mLlActionBar.setVisibility(View.GONE);
    }

    // 显示导航栏
    protected void showActionBar() {
        mLlActionBar.setVisibility(View.VISIBLE);
    }

    /**
     * Toast（系统）
     */
    protected void showToast(String strMsg) {

        // No toast is shown once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        ToastUtil.showToast(getActivity(), strMsg);
    }

    /**
     * Paired message codes for mHandler, running 1001 to 1010; each F code is one below its
     * matching S code.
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

    /**
     * 加载中提示框
     */
    protected void showDialog(String msg) {
        // The dialog is created once, with the first message; later calls reuse it, so a new msg
        // does not change its text. Example: showDialog("A"), dismissDialog(), then
        // showDialog("B") shows the dialog built with "A".
        if (dialog == null) {
            dialog = CustomDialog.progressDialog(getActivity(), msg);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void dismissDialog() {
        // Dismissing keeps the instance so showDialog can show it again.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
