/*
 * Shows one question's detail page in a WebView: the question id comes from the launching intent,
 * is joined with the stored login values into a page address, and that page loads with JavaScript
 * enabled.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.UserXML;

/**
 * 问题详情
 */
public class QuestionDetailActivity extends BaseActivity {

    WebView questionDetailWv;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_question_detail);
        setTitle("问题详情");
    }

    @Override
    public void initMember() {
        // An id that StringUtil reports empty gets a toast and no page load, leaving the view
        // blank.
        String questionId = (String) getIntent().getSerializableExtra("questionId");
        if (StringUtil.isStrEmpty(questionId)) {
            showToast("无法获取问题详情");
            return;
        }
        // JavaScript is switched on before loadUrl so the page's scripts run on this first load.
        questionDetailWv.getSettings().setJavaScriptEnabled(true);
        questionDetailWv.loadUrl(splitUrl(questionId));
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

    /**
     * Values are appended unencoded; questionId "42" yields
     * ...?questionId=42&LOGIN=<login>&SECURELOGIN=<secure login>.
     */
    private String splitUrl(String questionId) {
        return "https://agri.example/bigdata/agritech/showQuestionDetail4Mobile?questionId=" + questionId + "&LOGIN="
                + UserXML.getLOGIN(this) + "&SECURELOGIN=" + UserXML.getSecureLogin(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
