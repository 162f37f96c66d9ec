/*
 * Reports a view of an activity, service or product to the mobile log endpoints. browseStatistics
 * maps type to an action name and the action name to a URL, then posts the id with the MSG_BROWSE
 * pair.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessStatistics {
	/**
	 * 移动端平台服务浏览量统计（1活动、2服务、3产品）
	 */
	public static void browseStatistics(Activity context, String type, String id, Handler handler) {
		HttpParams mParams = new HttpParams();
		String action = "";
		String url = "";
		mParams.put("id", id);

		// Type "1", "2" or "3" picks the action. Any other value leaves action and url as empty
		// strings, and a null type throws NullPointerException at this switch.
		switch (type) {
			case "1":
				action = "browseActivity";
				break;
			case "2":
				action = "browseServiceInfo";
				break;
			case "3":
				action = "browseProduct";
				break;
		}

		switch (action) {
			case "browseActivity":
				url = "https://api.agriportal.example/agsrv/mobilelog/browseActivity";
				break;
			case "browseServiceInfo":
				url = "https://api.agriportal.example/agsrv/mobilelog/browseServiceInfo";
				break;
			case "browseProduct":
				url = "https://api.agriportal.example/agsrv/mobilelog/browseProduct";
				break;
		}

		OkHttpUtil.post(context, url, "", mParams, handler, MSG.MSG_BROWSE_SUCCESS, MSG.MSG_BROWSE_FIELD);
    }
}
