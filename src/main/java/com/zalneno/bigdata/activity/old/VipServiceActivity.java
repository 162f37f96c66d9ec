/*
 * Shows a static VIP service screen: setLayout sets its title and layout, and every other
 * BaseActivity hook is empty, so it has no listeners, handler or data.
 */
package com.zalneno.bigdata.activity.old;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;

/**
 * VIP服务
 */
public class VipServiceActivity extends BaseActivity {

	@Override
	public void setLayout() {
		setTitle("VIP服务");
		setContentLayout(R.layout.activity_vip_service);
	}

	@Override
	public void initMember() {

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
}
