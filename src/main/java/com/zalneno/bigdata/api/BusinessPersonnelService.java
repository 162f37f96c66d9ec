/*
 * Posts create/edit, list, detail and delete requests for talent demand and supply records, plus
 * call and view statistics. Those records carry content, contact person, head count, price,
 * address, phone, a time span and region codes. Every method is static and keeps no state: it
 * fills a fresh HttpParams from its arguments and, in some calls, adds the user id read through
 * UserXML. It then passes the params, the caller's Activity and Handler and a pair of result codes
 * to OkHttpUtil.post. Nothing is returned, and calls can be made in any order.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 新型职业农民
 */
public class BusinessPersonnelService {
	/**
	 * 编辑需求
	 */
	public static void editDemand(Activity activity,String demandId,String content,String contactPeople,
			String peopleNum,String price,String address,String tel,String startTime,String endTime,
			String demandCode,String provinceCode,String cityCode,String countyCode,Handler handler){
		HttpParams params = new HttpParams();
		params.put("demandId",demandId);
		// The account id comes from stored user data, not from the arguments, so the demand is
		// filed under whatever id UserXML returns for this Activity.
		params.put("userAccId",UserXML.getUserId(activity));
		params.put("content",content);
		params.put("contactPeople",contactPeople);
		params.put("peopleNum",peopleNum);
		params.put("price",price);
		params.put("address",address);
		params.put("tel",tel);
		params.put("startTime",startTime);
		params.put("endTime",endTime);
		params.put("demandCode",demandCode);
		params.put("provinceCode",provinceCode);
		params.put("cityCode",cityCode);
		params.put("countyCode",countyCode);
		// The request URL is fixed per method; the empty third argument and the MSG
		// success/failure pair go to OkHttpUtil.post together with the Handler.
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentdemand/editDemand", "", params, handler,
				MSG.MSG_EDIT_DEMAND_SUCCESS, MSG.MSG_EDIT_DEMAND_FIELD);
	}
	
	/**
	 * 编辑供应
	 */
	public static void editSupply(Activity activity,String supplyId,String content,String contactPeople,
			String peopleNum,String price,String address,String tel,String startTime,String endTime,
			String demandCode,String provinceCode,String cityCode,String countyCode,Handler handler){
		HttpParams params = new HttpParams();
		// Mirrors editDemand field for field, except that the record key is supplyId and the
		// request goes to the supply edit endpoint.
		params.put("supplyId",supplyId);
		params.put("userAccId",UserXML.getUserId(activity));
		params.put("content",content);
		params.put("contactPeople",contactPeople);
		params.put("peopleNum",peopleNum);
		params.put("price",price);
		params.put("address",address);
		params.put("tel",tel);
		params.put("startTime",startTime);
		params.put("endTime",endTime);
		// The supply record is still sent under the key demandCode, the same name editDemand uses.
		params.put("demandCode",demandCode);
		params.put("provinceCode",provinceCode);
		params.put("cityCode",cityCode);
		params.put("countyCode",countyCode);
		// The result codes here are numeric literals rather than MSG constants, and they differ
		// from the pair getSupplyList passes.
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentsupply/editSupply", "", params, handler,
				100257, 100258);
	}
	
	/**
	 * 获取人才类型
	 */
	public static void getTalentTitles(Activity activity,Handler handler){
		// An empty parameter set is posted, since this lookup needs no user id or filter.
		HttpParams params = new HttpParams();
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentdemandservice/getTalentTitles", "", params, handler,
				MSG.MSG_GET_TALENT_TITLES_SUCCESS, MSG.MSG_GET_TALENT_TITLES_FIELD);
	}
	
	/**
	 * 查询需求信息
	 */
	public static void getDemandList(Activity activity,String page,String titleCode,String cityCode,
			String countyCode,String lowPrice,String highPrice,Handler handler){
		HttpParams params = new HttpParams();
		// Filters are forwarded as given with no check here, and no user id is sent, so the query
		// is not tied to the current account.
		params.put("titleCode",titleCode);
		params.put("cityCode",cityCode);
		params.put("countyCode",countyCode);
		params.put("lowPrice",lowPrice);
		params.put("highPrice",highPrice);
		// Page size is fixed at "10"; callers only choose the page string, which is forwarded
		// unchanged.
		params.put("limit","10");
		params.put("page",page);
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentdemandservice/getDemandList", "", params, handler,
				MSG.MSG_GET_DEMAND_LIST_SUCCESS, MSG.MSG_GET_DEMAND_LIST_FIELD);
	}
	
	/**
	 * 查询供应信息
	 */
	public static void getSupplyList(Activity activity,String page,String titleCode,String cityCode,
			String countyCode,String lowPrice,String highPrice,Handler handler){
		HttpParams params = new HttpParams();
		params.put("titleCode",titleCode);
		params.put("cityCode",cityCode);
		params.put("countyCode",countyCode);
		params.put("lowPrice",lowPrice);
		params.put("highPrice",highPrice);
		params.put("limit","10");
		params.put("page",page);
		// Uses the literal pair 100261/100262, the same codes getMySupplies passes.
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentsupplyservice/getSupplyList", "", params, handler,
				100261, 100262);
	}
	
	
	/**
	 * 查询自己的需求信息
	 */
	public static void getMyDemands(Activity activity,String page,Handler handler){
		HttpParams params = new HttpParams();
		// Unlike getDemandList, no filters are sent; only the stored user id scopes the query.
		params.put("userAccId",UserXML.getUserId(activity));
		params.put("limit","10");
		params.put("page",page);
		// Reuses getDemandList's MSG pair, so a Handler keyed on those codes treats both lists
		// alike.
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentdemand/getMyDemands", "", params, handler,
				MSG.MSG_GET_DEMAND_LIST_SUCCESS, MSG.MSG_GET_DEMAND_LIST_FIELD);
	}
	
	/**
	 * 查询自己的供应信息
	 */
	public static void getMySupplies(Activity activity,String page,Handler handler){
		HttpParams params = new HttpParams();
		params.put("userAccId",UserXML.getUserId(activity));
		params.put("limit","10");
		params.put("page",page);
		// Shares its literal code pair with getSupplyList in the same way.
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentsupply/getMySupplies", "", params, handler,
				100261, 100262);
	}
	
	
	/**
	 * 查询需求信息
	 */
	public static void getTalentsInfo(Activity activity,String id,String type,Handler handler){
		HttpParams params = new HttpParams();
		params.put("id",id);
		// type is forwarded as-is beside id; the request goes to the demand-info endpoint whatever
		// value type holds.
		params.put("type",type);
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentdemandservice/getDemandInfo", "", params, handler,
				MSG.MSG_GET_TALENTS_INFO_SUCCESS, MSG.MSG_GET_TALENTS_INFO_FIELD);
	}
	
	/**
	 * 删除人才需求
	 */
	public static void deleteTalentDemand(Activity activity,String id,Handler handler){
		HttpParams params = new HttpParams();
		params.put("id",id);
		// Only the record id is sent; no user id accompanies the delete.
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentdemand/deleteTalentDemand", "", params, handler,
				MSG.MSG_DEL_DEMAND_SUCCESS, MSG.MSG_DEL_DEMAND_FIELD);
	}
	
	/**
	 * 删除人才供应
	 */
	public static void deleteTalentSupply(Activity activity,String id,Handler handler){
		HttpParams params = new HttpParams();
		params.put("id",id);
		// Same shape as deleteTalentDemand, but with literal result codes.
		OkHttpUtil.post(activity, "https://api.example/agsrv/talentsupply/deleteTalentSupply", "", params, handler,
				100337, 100338);
	}
	
	/**
	 *  统计拨打电话次数、浏览次数信息
	 */
	public static void saveFarmGangOperation(Activity activity,String eventId,String type,
			String operationType, Handler handler){
		HttpParams params = new HttpParams();
		params.put("eventId",eventId);
		params.put("type",type);
		params.put("operationType",operationType);
		// eventId, type and operationType are forwarded unchanged, with the user id marking who
		// acted; this call goes to the admin statistics path rather than the talent paths.
		params.put("userAccId",UserXML.getUserId(activity));
		OkHttpUtil.post(activity, "https://api.example/admin/farmgangstatistics/saveFarmGangOperation", "", params, handler,
				MSG.MSG_SAVE_FARM_GANG_OPERATION_SUCCESS, MSG.MSG_SAVE_FARM_GANG_OPERATION_FIELD);
	}
}
