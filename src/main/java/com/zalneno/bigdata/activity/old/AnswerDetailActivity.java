/*
 * Shows one answer as a web page. initMember reads the answerId extra and, if it is present,
 * enables JavaScript on the WebView and loads the share page built from that id. With no id, the
 * screen shows a toast and loads nothing.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.StringUtil;

public class AnswerDetailActivity extends BaseActivity {

    WebView answerDetailWv;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_answer_detail);
        setTitle("回答详情");
    }

    @Override
    public void initMember() {
        // The extra is read as Serializable and cast to String. An empty result stops before the
        // WebView is touched.
        String answerId = (String) getIntent().getSerializableExtra("answerId");
        if(StringUtil.isStrEmpty(answerId)){
            showToast("无法获取回答详情");
            return;
        }

        WebSettings settings = answerDetailWv.getSettings();
        // JavaScript is switched on before loadUrl, so it applies from the first load.
        settings.setJavaScriptEnabled(true);
        answerDetailWv.loadUrl(splitUrl(answerId));
    }

    // Builds the share page URL for the given answer
    private String splitUrl(String answerId) {
        // The id is appended as is at the end of the query, so answerId 42 gives a URL ending in
        // answerId=42.
        return "https://app.example/bigdata/answer/answerShare?renderType=pl_ercode&answerId=" + answerId;
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
