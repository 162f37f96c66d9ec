/*
 * Base class for the app's fragments. It wraps each subclass's content in a shared frame holding
 * an action bar, a bridge web view and a progress dialog. onCreateView inflates that frame,
 * inserts the view returned by setRootView into its content area, then runs dealSequence, which
 * calls setHandler, setLayout, initMember and addListener in that order. Subclasses supply the
 * content and these template steps, and use the protected helpers to set the title, right-hand
 * buttons, toasts and the dialog, or to call JavaScript handlers in the web view.
 */
package com.zalneno.bigdata.base;

import android.app.Fragment;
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

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.interfaces.IBaseTemplate;
import com.zalneno.bigdata.toolkit.CustomDialog;
import com.zalneno.bigdata.toolkit.ToastUtil;
import com.lzy.okhttputils.model.HttpParams;

import wendu.dsbridge.DWebView;

public abstract class BaseFragment extends Fragment implements IBaseTemplate {

    /**
     * id_fragment_ationbar
     */
    protected LinearLayout mLlActionBar;
    public View mMainView;
    protected ViewGroup mContent;
    public View mRootView;

    public String className="";

    /**
     * top_bar
     */
    protected TextView mTextViewTitle;

    protected ImageView mIvRight;

    protected ImageView mIvRight2;

    protected TextView mTvRight;

    protected RelativeLayout mRelativeLayout;

    /*通用的BackClick*/
    protected ImageView mIvBack;


    /*通用的DWebView*/
    protected DWebView baseDWebView;

    protected ProgressDialog dialog;//进度条

    /**
     * Paired message codes for subclass handlers, one F and one S per slot, counting up from 1001
     * so all ten differ within one fragment.
     */
    protected final int MSG_F_0=1001,MSG_S_0=1002,
                                MSG_F_1=1003,MSG_S_1=1004,
                                MSG_F_2=1005,MSG_S_2=1006,
                                MSG_F_3=1007,MSG_S_3=1008,
                                MSG_F_4=1009,MSG_S_4=1010;

    protected HttpParams params;//okhttp请求参数

    protected Handler mHandler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The frame is inflated against container without being attached, so the fragment system
        // adds the returned mMainView itself.
        mMainView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_base, container, false);

        mContent = (ViewGroup) mMainView.findViewById(R.id.fragment_common_rl_content);

        mLlActionBar = (LinearLayout) mMainView.findViewById(R.id.layout_fragment_actionbar);

        mRelativeLayout=(RelativeLayout)mMainView.findViewById(R.id.actionbar_relativeLayout);

        // setRootView runs before dealSequence, so a subclass building its view there cannot yet
        // use the action-bar fields assigned in setLayout. The view fills the whole content area.
        mRootView = setRootView();
        mContent.addView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dealSequence();

        return mMainView;
    }

    /**
     * Requires setLayout to have run, since it uses mTextViewTitle and mTvRight without null
     * checks.
     */
    protected void setHomeFragmentTitleBar(){
        showActionBar();
        mRelativeLayout.setBackgroundResource(R.color.app_color);
        mTextViewTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        mTvRight.setTextColor(getResources().getColor(R.color.colorWhite));
    }


    protected View inflate(int layoutResID) {
        // Inflating with no parent and then binding lets subclasses call this from setRootView to
        // get a view with its ButterKnife fields filled. The binding is undone in onDestroyView.
        View v = LayoutInflater.from(getActivity()).inflate(layoutResID, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are reported to Baidu statistics under the
        // concrete subclass's simple name, so each screen is counted on its own.
        StatService.onPageStart(getActivity(), getClass().getSimpleName());//百度统计
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), getClass().getSimpleName());//百度统计
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void dealSequence() {
        // The handler is created first so later steps can post to it. setLayout precedes
        // initMember and addListener because it assigns the action-bar and web views those steps
        // may use.
        setHandler();
        setLayout();
        initMember();
        addListener();
    }

    @Override
    public void setLayout() {

        mTextViewTitle = (TextView)mMainView.findViewById(R.id.actionbar_tv_title);
        mIvBack = (ImageView) mMainView.findViewById(R.id.actionbar_iv_back);
        mIvRight=(ImageView)mMainView.findViewById(R.id.actionbar_iv_right);
        mIvRight2=(ImageView)mMainView.findViewById(R.id.actionbar_iv_right2);
        mTvRight=(TextView)mMainView.findViewById(R.id.actionbar_tv_right);
        baseDWebView = (DWebView) mMainView.findViewById(R.id.base_dweb_view);
        // JsApiApp is exposed to page scripts under the name "app" before the local base.html
        // asset is loaded.
        baseDWebView.addJavascriptObject(new JsApiApp(), "app");

        WebSettings webSettings = baseDWebView.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);

        // JavaScript has to be on for the callHandler calls made by callJsMethod.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        baseDWebView.loadUrl("file:///android_asset/html/base.html");

        // The back arrow starts hidden in every fragment, so a subclass has to show it itself.
        mIvBack.setVisibility(View.GONE);

        // Both the right text and the right image lead to rightOnClick. The second image leads to
        // right2OnClick, which does nothing here.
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
    }


    /**
     * 调js
     * @param type
     */
    protected void callJsMethod(String type) {
        // Sends a single empty-string argument, so the JavaScript handler gets one blank parameter
        // rather than none.
        baseDWebView.callHandler(type,new String[]{""});
    }

    protected void callJsMethod(String type,String[] agrs){ baseDWebView.callHandler(type,agrs); }

    public class JsApiApp {

    }

    private void right2OnClick() {
    }

    public abstract View setRootView();

    protected void setTitle(String title){
        // Each setter does nothing if it runs before setLayout has looked up its view. Otherwise
        // the right-hand setters also make their view visible.
        if(mTextViewTitle!=null){
            mTextViewTitle.setText(title);
        }
    }

    protected void setRightText(String text){
        if(mTvRight!=null){
            mTvRight.setText(text);
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightImage(int resID){
        if(mIvRight!=null){
            mIvRight.setImageResource(resID);
            mIvRight.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightImage2(int resID){
        if(mIvRight2!=null){
            mIvRight2.setImageResource(resID);
            mIvRight2.setVisibility(View.VISIBLE);
        }
    }

    protected void hideActionBar(){
        mLlActionBar.setVisibility(View.GONE);
    }

    protected void showActionBar(){
        mLlActionBar.setVisibility(View.VISIBLE);
    }

    protected void showToast(String strMsg) {
        if ((getActivity() == null) || (getActivity().isFinishing()))
            return;
        ToastUtil.showToast(getActivity(),strMsg);
    }

    protected void showDialog(String msg){
        // The dialog is created once with the first message and then reused, so a later call with
        // a different msg shows the original text again.
        if( dialog == null){
            dialog = CustomDialog.progressDialog( getActivity(),msg);
        }

        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    protected void dismissDialog(){
        // Does nothing when the dialog was never created or is already hidden, so extra calls
        // cause no error.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

    }

}
