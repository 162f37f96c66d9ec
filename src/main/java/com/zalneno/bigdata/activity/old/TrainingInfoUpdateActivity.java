/*
 * Edits one text field of a training and returns it to the caller as an activity result. The
 * intent extra training names the field, and initMember picks the prompt from it. rightOnClick
 * puts the typed text under the update extra, with a result code that tells the caller which field
 * changed, then finishes.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.toolkit.StringUtil;

/**
 * 培训修改
 */
public class TrainingInfoUpdateActivity extends BaseActivity {
    /**
     * These are result codes, not request codes: 1000 marks a new name and 1001 a new person.
     */
    public final static int UPDATE_RESULT_NAME_CODE = 1000;
    public final static int UPDATE_RESULT_PERSON_CODE = 1001;

    TextView trainingUpdateTvTips;
    EditText trainingUpdateEtContent;

    private String updateWhat = "";

    /**
     * 设置标题
     */
    @Override
    public void setLayout() {
        setTitle("信息修改");
        setRightText("保存");
        setContentLayout(R.layout.activity_training_info_update);
    }

    /**
     * 初始化控件数据
     */
    @Override
    public void initMember() {
        if (getIntent().hasExtra("training")) {
            updateWhat = (String) getIntent().getSerializableExtra("training");
            // Any value other than name shows the person prompt.
            if (updateWhat.equals("name")) {
                trainingUpdateTvTips.setText("编辑培训名称");
            } else {
                trainingUpdateTvTips.setText("编辑培训人");
            }
        }
    }

    /**
     * 添加监听事件
     */
    @Override
    public void addListener() {

    }

    /**
     * 初始化handler
     */
    @Override
    public void setHandler() {

    }

    /**
     * 接口回调
     */
    @Override
    public void callBack(Object object) {

    }

    /**
     * 右按钮
     */
    @Override
    public void rightOnClick() {
        Intent intent = new Intent();
        intent.putExtra("update", StringUtil.getEditText(trainingUpdateEtContent));
        // With any other updateWhat, including the empty default when no training extra was given,
        // no result is set and the caller gets Android's default RESULT_CANCELED.
        if (updateWhat.equals("name")) {
            setResult(UPDATE_RESULT_NAME_CODE, intent);
        } else if (updateWhat.equals("person")) {
            setResult(UPDATE_RESULT_PERSON_CODE, intent);
        }
        finish();
    }
}
