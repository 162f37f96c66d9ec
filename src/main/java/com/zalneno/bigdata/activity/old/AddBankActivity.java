/*
 * Form for adding a bank card: the add button reads four text fields and sends them through
 * BusinessWallet.addBankCard, whose reply comes back to mHandler. Success shows a toast, sets
 * RESULT_OK so a caller that started this screen for a result can react, and closes the screen.
 * Failure shows the message carried in the reply and keeps the form open for another try.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessWallet;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.widget.EditTextWithClear;

/**
 * 新增银行卡
 */
public class AddBankActivity extends BaseActivity {

    EditTextWithClear etName;
    EditTextWithClear etCardName;
    EditTextWithClear etBranchName;
    EditTextWithClear etNumber;
    Button btAdd;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_add_bank);
        setTitle("新增银行卡");
    }

    @Override
    public void initMember() {

    }

    @Override
    public void addListener() {
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString();
                String cardName = etCardName.getText().toString();
                String branchName = etBranchName.getText().toString();
                String number = etNumber.getText().toString();
                // The argument order is name, card name, number, branch name, which differs from
                // the order the fields are read in. Text is sent exactly as typed, including empty
                // strings.
                BusinessWallet.addBankCard(AddBankActivity.this, name, cardName, number, branchName, mHandler);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case MSG.MSG_ADD_BANK_CARD_SUCCESS:
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_ADD_BANK_CARD_FIELD:
                        // The failure text is taken from msg.obj, so this reply must carry a
                        // non-null object.
                        showToast(msg.obj.toString());
                        break;
                }
            }
        };
    }

    @Override
    public void callBack(Object object) {
        showToast("添加成功");
        // setResult comes before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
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
