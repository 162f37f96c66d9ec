/*
 * Fetches pest and disease reference data: crop type and disease type lists, a diagnosis search by
 * type code and symptom text, and single diagnosis or pesticide records by id. Each static method
 * builds a fresh HttpParams and posts it through OkHttpUtil.post with the caller's Activity,
 * Handler and its own MSG result pair. No state is kept, so calls can be made in any order, and
 * none of them sends a user id.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessPest {

	/**
	 * 农情-虫情-获取作物信息
	 */
	public static void getCropTypeList(Activity activity,Handler handler){
		HttpParams params = new HttpParams();
		// No parameters are sent, so the list does not depend on the user or on any filter.
		OkHttpUtil.post(activity, "https://api.example/agsrv/disease/getCropTypeList", "", params, handler,
			MSG.MSG_GET_CROP_TYPE_LIST_SUCCESS,MSG.MSG_GET_CROP_TYPE_LIST_FIELD);
	}
	
	/**
	 * 农情-虫情-病虫害类型
	 */
	public static void getDiseaseTypeList(Activity activity,Handler handler){
		HttpParams params = new HttpParams();
		OkHttpUtil.post(activity, "https://api.example/agsrv/disease/getDiseaseTypeList", "", params, handler,
			MSG.MSG_GET_DISEASE_TYPE_LIST_SUCCESS,MSG.MSG_GET_DISEASE_TYPE_LIST_FIELD);
	}
	
	/**
	 * 农情-虫情-诊断知识库
	 */
	public static void getDiagnosisList(Activity activity,String typeCode,String symptom,Handler handler){
		HttpParams params = new HttpParams();
		params.put("typeCode",typeCode);
		// typeCode and symptom are sent as given, with no check here that either one is set.
		params.put("symptom",symptom);
		OkHttpUtil.post(activity, "https://api.example/agsrv/disease/getDiagnosisList", "", params, handler,
			MSG.MSG_GET_DIAGNOSIS_SUCCESS,MSG.MSG_GET_DIAGNOSIS_FIELD);
	}
	
	/**
	 * 农情-虫情-诊断详情
	 */
	public static void getDiagnosisContext(Activity activity,String id,Handler handler){
		HttpParams params = new HttpParams();
		params.put("id",id);
		// Only the record id is sent.
		OkHttpUtil.post(activity, "https://api.example/agsrv/disease/getdiagnosiscontext", "", params, handler,
			MSG.MSG_GET_DIAGNOSIS_CONTEXT_SUCCESS,MSG.MSG_GET_DIAGNOSIS_CONTEXT_FIELD);
	}
	
	/**
	 * 农情-虫情-农药详情
	 */
	public static void getPesticideDetail(Activity activity,String id,Handler handler){
		HttpParams params = new HttpParams();
		params.put("id",id);
		// Unlike the other calls here, this one posts to the pesticide path rather than the
		// disease path.
		OkHttpUtil.post(activity, "https://api.example/agsrv/pesticide/getpesticidedetail", "", params, handler,
			MSG.MSG_GET_PESTICIDE_DETAIL_SUCCESS,MSG.MSG_GET_PESTICIDE_DETAIL_FIELD);
	}
}
