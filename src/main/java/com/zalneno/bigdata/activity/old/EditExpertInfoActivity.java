/*
 * Single-field editor for one expert profile attribute. The caller passes the current value as
 * "content" and the attribute key as "type". initMember prefills the text and sets the title,
 * hint, helper text and any length or character limits for that key. The right-side save action
 * validates the text and returns it with the same key as the "edit" and "type" extras under
 * RESULT_OK. Nothing is sent to a server from here, and the handler does nothing beyond its
 * superclass.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;

public class EditExpertInfoActivity extends BaseActivity {

    EditText editExpertInfoEdt;
    TextView editExpertInfoTvHint;

    /**
     * Read once in initMember, it later selects the extra ID check in rightOnClick and is echoed
     * back to the caller.
     */
    private String type = "";

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_edit_expert_info);
        this.setRightText("保存");
    }

    @Override
    public void initMember() {
        editExpertInfoEdt.setText(getIntent().getSerializableExtra("content").toString());
        // Only "trueName" gets the 10-character limit and only "achievement" the 100-character
        // one; the other types get no length filter from this code.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        InputFilter[] filters2 = {new InputFilter.LengthFilter(100)};
        type = (String) getIntent().getSerializableExtra("type");
        // A type matching no case leaves the title, hint and helper text as the layout provides
        // them.
        switch (type) {
            case "trueName": {
                this.setTitle("真实姓名");
                editExpertInfoEdt.setHint("请填写真实姓名");
                editExpertInfoEdt.setFilters(filters);
                editExpertInfoTvHint.setText("最多输入10个字符");
                editExpertInfoTvHint.setVisibility(View.VISIBLE);
            }
            break;
            case "company": {
                this.setTitle("工作单位");
                editExpertInfoEdt.setHint("请填写工作单位");
                editExpertInfoTvHint.setText("请填写真实工作单位");
                editExpertInfoTvHint.setVisibility(View.VISIBLE);
            }
            break;
            case "addressDetail": {
                this.setTitle("详细地址");
                editExpertInfoEdt.setHint("请填写详细地址");
                editExpertInfoTvHint.setText("请填写您所在单位的详细地址");
                editExpertInfoTvHint.setVisibility(View.VISIBLE);
            }
            break;
            case "titleNumber": {
                this.setTitle("专家职称号");
                editExpertInfoEdt.setHint("请填写专家职称号");
                editExpertInfoTvHint.setText("请填写正确的职称号便于审核");
                editExpertInfoTvHint.setVisibility(View.VISIBLE);
            }
            break;
            case "achievement": {
                this.setTitle("修改个人成就");
                editExpertInfoEdt.setHint("请填写个人成就");
                editExpertInfoEdt.setFilters(filters2);
                editExpertInfoTvHint.setText("请填写真实的个人成就，不超过100个字");
                editExpertInfoTvHint.setVisibility(View.VISIBLE);
            }
            break;
            case "intro": {
                this.setTitle("个人简介");
                editExpertInfoEdt.setHint("请填写个人简介");
                editExpertInfoTvHint.setText("对自己的身份做出简要介绍");
                editExpertInfoTvHint.setVisibility(View.VISIBLE);
            }
            break;
            case "idCardNo": {
                this.setTitle("修改身份证号");
                editExpertInfoEdt.setHint("请填写身份证号");
                // Restricts typed characters to the sixteen listed ones; the pattern check on save
                // narrows what is finally accepted.
                String digitsID = "0123456789xyzXYZ";
                editExpertInfoEdt.setKeyListener(DigitsKeyListener.getInstance(digitsID));
                editExpertInfoTvHint.setText("请填写正确的身份证号便于审核");
                editExpertInfoTvHint.setVisibility(View.VISIBLE);
            }
            break;
        }
        // Places the cursor after the prefilled text and focuses the field so typing continues at
        // the end.
        editExpertInfoEdt.setSelection(editExpertInfoEdt.getText().length());
        editExpertInfoEdt.requestFocus();
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {
        //保存按钮
        if (StringUtil.isStrEmpty(editExpertInfoEdt.getText().toString())) {
            showToast("请输入内容!");
            return;
        }
        // Only the "idCardNo" type gets a format check beyond non-empty.
        if (type.equals("idCardNo")) {
            //输入框为身份证号
            if (!RegexpUtil.isRegexpValidate(editExpertInfoEdt.getText().toString(), "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)")) {
                showToast("请输入正确的身份证号码");
                return;
            }
        }
        // The caller reads the new text from "edit" and the key from "type", which tells it which
        // attribute changed.
        Intent intent = new Intent();
        intent.putExtra("edit", editExpertInfoEdt.getText().toString());
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
