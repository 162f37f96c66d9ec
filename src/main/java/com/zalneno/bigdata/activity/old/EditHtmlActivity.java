/*
 * Lets the user add an optional description to a question and submits both through
 * BusinessQandA.addQuestion. initMember reads the trimmed "title" extra once and shows it
 * read-only. The button and the title-bar action both run submit. submit checks login, a non-empty
 * title and the trailing question mark before sending. The reply arrives on mHandler: success
 * closes the ask screen and this one with RESULT_OK, and failure shows the server's text.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessQandA;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.ActivityTaskManager;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;

/**
 * 编辑问题: the last step of asking a farming question. TechnologyAskActivity passes the question
 * text as "title" (it ends in a question mark); the user may add a description, and [发布问题]
 * sends both (BusinessQandA.addQuestion: the description as HTML paragraphs and as plain text).
 * On success the ask screen is closed along with this one.
 */
public class EditHtmlActivity extends BaseActivity {

    private TextView tvTitle;
    private EditText etContent;
    private Button btnSubmit;

    /**
     * Stays "" when the extra is missing or null, which stops submit at the empty-title toast;
     * nothing on this screen edits it.
     */
    private String title = "";

    @Override
    public void setLayout() {
        setTitle("提问");
        setRightText("发布");
        setContentLayout(R.layout.activity_edit_html);
    }

    @Override
    public void initMember() {
        tvTitle = (TextView) findViewById(R.id.edit_html_tv_title);
        etContent = (EditText) findViewById(R.id.edit_html_et_content);
        btnSubmit = (Button) findViewById(R.id.edit_html_btn_submit);
        if (getIntent().hasExtra("title") && getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title").trim();
        }
        tvTitle.setText(title);
    }

    @Override
    public void addListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Each check returns early with a toast or the login screen, so addQuestion runs only for a
     * logged-in user whose title ends in a question mark.
     */
    private void submit() {
        if (!Utils.isLogin(this)) {
            Utils.notLoginGoto(this);
            return;
        }
        if (StringUtil.isStrEmpty(title)) {
            showToast("请输入您的问题");
            return;
        }
        // The same rule as the ask screen: a question ends in '?' or '？'.
        if (!StringUtil.lastCharEqu(title, '?') && !StringUtil.lastCharEqu(title, '？')) {
            showToast("提问必须以问号结束");
            return;
        }
        String text = StringUtil.getEditText(etContent);
        hideKeyboard();
        // The description is sent twice: formatted by toHtml and as raw text. toHtml turns an
        // empty description into "".
        BusinessQandA.addQuestion(this, title, toHtml(text), text, mHandler);
    }

    /**
     * The formatted content: every line of the text as an HTML paragraph ("" for no text).
     */
    private static String toHtml(String text) {
        // Each line is escaped with TextUtils.htmlEncode and wrapped, so "a<b\nc" gives
        // "<p>a&lt;b</p><p>c</p>". split drops trailing empty lines, while a blank line between
        // others becomes "<p></p>".
        if (StringUtil.isStrEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\n")) {
            sb.append("<p>").append(TextUtils.htmlEncode(line)).append("</p>");
        }
        return sb.toString();
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A reply that arrives after finish is ignored, so no toast or close runs for a
                // screen that is already gone.
                if (isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MSG.MSG_ADD_QUESTION_SUCCESS:
                        showToast("提问成功");
                        // The ask screen is closed first, and RESULT_OK is set before finish so
                        // that the caller of this screen sees success.
                        ActivityTaskManager.getInstance().closeActivity(TechnologyAskActivity.class);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case MSG.MSG_ADD_QUESTION_FIELD:
                        // The failure message carries in msg.obj the text to show.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
    }

    @Override
    public void rightOnClick() {
        submit();
    }
}
