/*
 * Handles the current user's enterprises: listing them and setting whether the user follows a
 * given enterprise. Both methods read the user id from UserXML and post through OkHttpUtil.post
 * with the caller's Handler and their own MSG codes.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessMyEnterprise {
	/**
	 * 我的企业列表展示
	 * 
	 * @param handler
	 */
       public static void myEnterpriseList(Activity activity,Handler handler) {
               HttpParams httpParams = new HttpParams();
               // Only the stored user id is sent, so the list is always for whoever UserXML holds
               // for this activity.
               httpParams.put("userAccId", UserXML.getUserId(activity));
               OkHttpUtil.post(activity, "https://agri.example/agsrv/enterprise/myEnterpriseList", "", httpParams, handler, MSG.MSG_MY_ENTERPRISE_LIST_SUCCESS, MSG.MSG_MY_ENTERPRISE_LIST_FIELD);
	}

	/**
	 * 我的关注企业列表展示(我的关注, 企业工商信息关注)
	 * 
	 * @param enterpriseId
	 * @param isConcern
	 * @param handler
	 */
	public static void concernEnterprise(Activity activity,String enterpriseId, String isConcern, Handler handler) {
		HttpParams httpParams = new HttpParams();
		httpParams.put("userAccId",UserXML.getUserId(activity));
		httpParams.put("enterpriseId", enterpriseId);
		// isConcern is forwarded as the caller's string, so one request serves both follow and
		// unfollow, depending on the value passed.
		httpParams.put("isConcern", isConcern);
		OkHttpUtil.post(activity, "https://agri.example/agsrv/enterprise/concernEnterprise", "", httpParams, handler, MSG.MSG_CONCERN_ENTERPRISE_SUCCESS, MSG.MSG_CONCERN_ENTERPRISE_FIELD);
	}

}
