/*
 * Handles the first step of password recovery. It checks a mobile number, requests an SMS code for
 * that number, and submits the number and the code for a check. On success it moves to
 * ForgetPasswordStepTwoActivity with the number. Both server calls answer through mHandler, which
 * also receives countdown ticks that disable and relabel the code button until the end message
 * restores it. mStrMobile is set on each button press and is the value that callBack forwards.
 */
package com.zalneno.bigdata.activity.old;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.constant.TIME;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.RegexpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.widget.EditTextWithClear;

public class ForgetPasswordStepOneActivity extends BaseActivity {

	EditTextWithClear forgetPdEtMobile;
	EditTextWithClear forgetPdEtAuthCode;
	Button forgetPdBtAuthCode;
	Button forgetPdBtNext;

	/**
	 * Holds the text from the latest button press, whether or not it passed validation; callBack
	 * sends this value on to step two.
	 */
	private String mStrMobile;
	private String mStrAuthCode;


	@Override
	public void setLayout() {
		setContentLayout(R.layout.activity_forget_password_step_one);
		setTitle("忘记密码");
	}

	@Override
	public void initMember() {

	}

	@Override
	public void addListener() {

	}

	@Override
	public void setHandler() {
		mHandler =  new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what){
					case MSG.MSG_SAFE_CHECK_FOR_UP_PWD_SUCCESS:
						callBack(msg.obj);
						break;
					case MSG.MSG_SAFE_CHECK_FOR_UP_PWD_FIELD:
						showToast(msg.obj.toString());
						break;
					case MSG.MSG_SEND_PHONE_CODE_UPDATE_PWD_SUCCESS:
						// Once the code has been sent, the countdown helper is started with this
						// handler and the SEND_CHECKCODE_TIME length. The TIP and END cases below
						// update the button while it runs.
						Utils.startForbitSendVerifyCode(ForgetPasswordStepOneActivity.this, mHandler,TIME.SEND_CHECKCODE_TIME, null);
						break;
					case MSG.MSG_SEND_PHONE_CODE_UPDATE_PWD_FIELD:
						showToast(msg.obj.toString());
						break;
					case MSG.MSG_SEND_VERIFY_CODE_TIP:
						// Ticks can still arrive after the screen has started finishing, so button
						// updates are skipped in that case.
						if (isFinishing()){
							return;
						}
						forgetPdBtAuthCode.setClickable(false);
						forgetPdBtAuthCode.setTextColor(Color.parseColor("#b3b3b3"));
						// The button shows the message object as text, whatever value the tick
						// carries.
						forgetPdBtAuthCode.setText(String.valueOf(msg.obj));
						forgetPdBtAuthCode.setBackgroundResource(R.drawable.shape_bt_auth_code_disable);
						break;
					case MSG.MSG_SEND_VERIFY_CODE_END:
						if (isFinishing()){
							return;
						}
						// This restores the clickable state, colour, label and background that the
						// tick case replaced, so another code can be requested.
						forgetPdBtAuthCode.setClickable(true);
						forgetPdBtAuthCode.setTextColor(getResources().getColor(R.color.app_color));
						forgetPdBtAuthCode.setText("发送验证码");
						forgetPdBtAuthCode.setBackgroundResource(R.drawable.shape_rect_app_color);
						break;
				}
			}
		};
	}

	@Override
	public void callBack(Object object) {
		// The response object is not used. The number is passed under "mobilePhone", which is the
		// extra that step two reads.
		GotoUtil.gotoActivity(this, ForgetPasswordStepTwoActivity.class, true, "mobilePhone", mStrMobile);
	}

	@Override
	public void rightOnClick() {

	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.forget_pd_bt_auth_code:
				getAuthCode();
				break;
			case R.id.forget_pd_bt_next:
				next();
				break;
		}
	}

	private void next() {
		mStrMobile = StringUtil.getEditText(forgetPdEtMobile);
		mStrAuthCode = StringUtil.getEditText(forgetPdEtAuthCode);
		if (StringUtil.isStrEmpty(mStrMobile)) {
			showToast("手机号不能为空");
			return;
		}
		// The pattern accepts exactly 11 digits starting with 1. For example, 13800000000 passes,
		// while 1380000000 (10 digits) and 23800000000 (wrong first digit) both fail.
		if (!RegexpUtil.isRegexpValidate(mStrMobile, "^1\\d{10}$")) {
			showToast("请输入合法手机号");
			return;
		}
		// The code is checked only for emptiness; its length and format are left for the server to
		// judge.
		if (StringUtil.isStrEmpty(mStrAuthCode)) {
			showToast("请填写验证码");
			return;
		}

		BusinessAccount.safeCheckForUpPwd(this, mStrMobile, mStrAuthCode, mHandler);
	}

	/**
	 * 获取验证码
	 */
	private void getAuthCode() {
		// This reads the text directly rather than through StringUtil.getEditText as next does.
		// The same empty check and pattern check then follow.
		mStrMobile = forgetPdEtMobile.getText().toString();
		// 验证手机号
		if (StringUtil.isStrEmpty(mStrMobile)) {
			showToast("手机号不能为空");
			return;
		}
		if (!RegexpUtil.isRegexpValidate(mStrMobile, "^1\\d{10}$")) {
			showToast("请输入合法手机号");
			return;
		}

		// 获取验证码
		BusinessAccount.sendPhoneCodeUpdatePwd(this, mStrMobile, mHandler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

}
