/*
 * Lets the user edit one personal-info field, picked by the "type" extra, and hands the new text
 * back to the caller as an activity result. initMember sets the title, hint, current value from
 * PersonalInfoXML and input limits for that field. rightOnClick validates the text for the same
 * type and, if it passes, returns RESULT_OK with "edit" and "type" extras and finishes. Nothing is
 * stored here; the caller decides what to do with the returned value.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.xml.PersonalInfoXML;

/**
 * 编辑个人信息
 */
public class EditPersonalInfoActivity extends BaseActivity {

    @Bind(R.id.edit_per_info_edt)
    EditText editPerInfoEdt;
    @Bind(R.id.edit_per_info_tv_hint)
    TextView editPerInfoTvHint;
    /**
     * Field key read in initMember and reused by rightOnClick, so setup and validation follow the
     * same case; it starts as an empty string rather than null.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the layout; every use of editPerInfoEdt and
        // editPerInfoTvHint depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_edit_personal_info);
        setRightText("保存");
    }

    @Override
    public void initMember() {
        // Caps typed or pasted text at 10 characters; only the niceName and trueName cases apply
        // it.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        // The caller must pass a String "type" extra: null makes the switch throw
        // NullPointerException, and an unknown value matches no case, leaving layout defaults
        // while saving still returns a result.
        type = (String) getIntent().getSerializableExtra("type");
        switch (type){
            case "niceName":
                setTitle("修改昵称");
                editPerInfoEdt.setHint("请填写昵称");
                editPerInfoEdt.setText(PersonalInfoXML.getNiceName(this));
                editPerInfoEdt.setFilters(filters);
                editPerInfoTvHint.setText("最多输入10个字符");
                editPerInfoTvHint.setVisibility(View.VISIBLE);
                break;
            case "trueName":
                setTitle("修改真实姓名");
                editPerInfoEdt.setHint("请填写真实姓名");
                editPerInfoEdt.setText(PersonalInfoXML.getTrueName(this));
                editPerInfoEdt.setFilters(filters);
                editPerInfoTvHint.setText("最多输入10个字符");
                editPerInfoTvHint.setVisibility(View.VISIBLE);
                break;
            case "idCardNo":
                setTitle("修改身份证号");
                editPerInfoEdt.setHint("请填写身份证号");
                editPerInfoEdt.setText(PersonalInfoXML.getIdCardNO(this));
                // Limits the keys that can be typed; rightOnClick still applies the ID pattern,
                // which allows only X or x as the last character.
                String numberChars = "0123456789xyzXYZ";
                editPerInfoEdt.setKeyListener(DigitsKeyListener.getInstance(numberChars));
                editPerInfoTvHint.setText("");
                editPerInfoTvHint.setVisibility(View.VISIBLE);
                break;
            case "userEmail":
                setTitle("修改邮箱");
                editPerInfoEdt.setHint("请填写邮箱");
                editPerInfoEdt.setText(PersonalInfoXML.getUserEmail(this));
                editPerInfoEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editPerInfoTvHint.setText("我们会将推荐的信息发送您的邮箱。");
                editPerInfoTvHint.setVisibility(View.VISIBLE);
                break;
            case "dimensions":
                setTitle("设置规模");
                editPerInfoEdt.setText(PersonalInfoXML.getDimensions(this));
                editPerInfoEdt.setHint("请填写规模");
                editPerInfoTvHint.setText("");
                // Unlike the other cases, the hint line is hidden for this field.
                editPerInfoTvHint.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch so it sees the prefilled text; for a stored 5-character nickname
        // the cursor lands at index 5, ready to append.
        editPerInfoEdt.setSelection(editPerInfoEdt.getText().length());//光标移动到文本后面
        editPerInfoEdt.requestFocus();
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
        // Empty input is rejected for every type before any type-specific check.
        if (StringUtil.isStrEmpty(editPerInfoEdt.getText().toString())) {
            showToast("请输入内容!");
            return;
        }
        // setText runs before setFilters, so a longer stored nickname stays in the field untouched
        // by the filter; this check catches it, e.g. 12 characters fail here.
        if (type.equals("niceName") && editPerInfoEdt.getText().toString().length() > 10) {
            showToast("昵称长度不能大于10位");
            return;
        }
        // Accepts either 18 characters (six digits starting 1-9, a year 18xx, 19xx, 2xxx or 3xxx,
        // month, day, three digits, then a digit or X/x) or 15 digits with a two-digit year.
        if (type.equals("idCardNo") && !RegexpUtil.isRegexpValidate(editPerInfoEdt.getText().toString(),
                "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)")) {
            showToast("请输入正确的身份证号码");
            return;
        }
        // Requires letters, digits, _, - or . before the @, then dotted domain labels or a
        // bracketed dotted number prefix, ending in 2-4 letters or 1-3 digits.
        if (type.equals("userEmail") && !RegexpUtil.isRegexpValidate(editPerInfoEdt.getText().toString(),
                "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")) {
            showToast("请输入正确的邮箱地址");
            return;
        }
        // The caller reads "edit" for the new value and "type" to know which field it belongs to.
        Intent intent = new Intent();
        intent.putExtra("edit", editPerInfoEdt.getText().toString());
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }
}
