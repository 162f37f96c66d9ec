/*
 * Edits one field of a demand being posted: the caller passes the current text as "content" and
 * the field key as "type", and gets the edited text back. initMember prefills the text and sets
 * the title, hint, keyboard type and helper label per type. rightOnClick checks the input and
 * returns RESULT_OK with "edit" and "type" extras before finishing.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.StringUtil;

/**
 * 编辑发布需求
 */
public class EditPostDemandActivity extends BaseActivity {

    @Bind(R.id.edit_post_edt)
    EditText editPostEdt;
    @Bind(R.id.edit_post_tv_hint)
    TextView editPostTvHint;

    /**
     * Set in initMember and reused by rightOnClick to pick the type-specific check.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_edit_post_demand);
        setRightText("保存");
    }

    @Override
    public void initMember() {
        // The "content" extra must be present, since calling toString on a missing extra throws
        // NullPointerException.
        editPostEdt.setText(getIntent().getSerializableExtra("content").toString());
        InputFilter[] filter = new InputFilter[]{new InputFilter.LengthFilter(11)};
        type = (String) getIntent().getSerializableExtra("type");
        // A null type throws in the switch; an unknown one keeps the layout's title and hint and
        // still allows saving.
        switch (type) {
            // task and address get no input restriction or helper text, so editPostTvHint keeps
            // whatever the layout gives it.
            case "task":
                setTitle("任务内容");
                editPostEdt.setHint("请填写任务内容");
                break;
            case "contact":
                setTitle("联系人");
                editPostEdt.setHint("请填写联系人");
                editPostTvHint.setText("请填写发布人真实姓名");
                break;
            case "people_num":
                setTitle("人数");
                editPostEdt.setHint("请填写人数");
                editPostEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "price":
                setTitle("价格");
                editPostEdt.setHint("若价格“面议”，请输入“0”");
                // Allows digits with a decimal point, e.g. 150.5; per the hint, 0 stands for a
                // negotiable price.
                editPostEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editPostTvHint.setText("单价为(元／人天)");
                break;
            case "address":
                setTitle("详细地址");
                editPostEdt.setHint("请填写详细地址");
                break;
            case "tel":
                setTitle("联系方式");
                editPostEdt.setHint("请填写联系方式");
                editPostEdt.setInputType(InputType.TYPE_CLASS_PHONE);
                editPostTvHint.setText("请输入手机或座机号码");
                break;
        }
        // The prefilled content is kept and the cursor placed after it, so a 12-character address
        // puts it at index 12.
        editPostEdt.setSelection(editPostEdt.getText().length());//光标移动到文本后面
        editPostEdt.requestFocus();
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
        if (StringUtil.isStrEmpty(editPostEdt.getText().toString())) {
            showToast("请输入内容!");
            return;
        }
        // Only tel gets a check beyond non-empty: fewer than 7 characters fails, so 6 digits are
        // rejected and 7 pass.
        if (type.equals("tel") && editPostEdt.getText().length() < 7) {
            showToast("请填写合法的手机号码");
            return;
        }
        // Same result contract as the personal-info editor: "edit" carries the text and "type"
        // names the field.
        Intent intent = new Intent();
        intent.putExtra("edit", editPostEdt.getText().toString());
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
