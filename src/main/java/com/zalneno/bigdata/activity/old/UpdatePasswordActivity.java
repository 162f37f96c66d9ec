/*
 * Password change screen: upDatePWD checks the three fields locally, then asks BusinessAccount to
 * change the password, and mHandler reacts to the reply. On success the new password is stored
 * locally as its SHA1 hash and the screen closes. On failure the returned message is shown and the
 * fields stay as typed.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessAccount;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.widget.EditTextWithClear;
import com.zalneno.bigdata.xml.UserXML;

/**
 * 修改密码页面
 */
public class UpdatePasswordActivity extends BaseActivity {

	EditTextWithClear updatePwdEtOldPassword;

	EditTextWithClear updatePwdEtNewPassword;

	EditTextWithClear updatePwdEtConfirmPassword;

	Button updatePwdBtConfirmModification;

	@Override
	public void setLayout() {
		setTitle("修改密码");
		setContentLayout(R.layout.activity_update_password);
	}

	@Override
	public void initMember() {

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
				switch (msg.what) {
				// 修改成功
				case MSG.MSG_UPDATE_PASSWORDOLD_2_NEW_SUCCESS:
					// The hash is taken from the new-password field as it reads when the reply
					// arrives, not necessarily the value that was submitted.
					showToast("修改成功");
					// 保存用户对应新密码
					UserXML.setLoginPassword(UpdatePasswordActivity.this,
							EncryptUtil.SHA1(StringUtil
									.getEditText(updatePwdEtNewPassword)));
					finish();
					break;
				// 修改失败
				case MSG.MSG_UPDATE_PASSWORDOLD_2_NEW_FIELD:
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

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding runs after super.onCreate returns, so the bound views must already be in the
		// content view or findRequiredView throws.
		ButterKnife.bind(this);
	}

	public void onClick() {
		upDatePWD();
	}
	/** 修改密码 */
	private void upDatePWD() {
		String strOldPwd = StringUtil.getEditText(updatePwdEtOldPassword);
		String strNewPwd = StringUtil.getEditText(updatePwdEtNewPassword);
		String strConfirmPwd = StringUtil
				.getEditText(updatePwdEtConfirmPassword);
		// The checks run in order and stop at the first failure, so at most one toast appears.
		if (StringUtil.isStrEmpty(strOldPwd)) {
			showToast("原密码不能为空");
			return;
		}
		if (StringUtil.isStrEmpty(strNewPwd)) {
			showToast("新密码不能为空");
			return;
		}
		if (StringUtil.isStrEmpty(strConfirmPwd)) {
			showToast("确认密码不能为空");
			return;
		}
		// 判断新密码是否一致
		if (!StringUtil.isStrEqual(strNewPwd, strConfirmPwd)) {
			showToast("新密码与确认密码不一致");
			return;
		}
		// The confirm value is sent as the new password. The equality check above guarantees it
		// matches the new-password field.
		BusinessAccount.updatePasswordOld2New(this, strOldPwd, strConfirmPwd,
				mHandler);
	}
}
