/*
 * Sends a grower's planting-plan requests: creating, deleting and listing plans, looking up
 * production standards, recommendations, experts and weather, and recording or deleting farm
 * operations. It also handles bookkeeping entries and placing and paying for orders. Every method
 * is static and stateless, building a fresh HttpParams and posting it through OkHttpUtil.post with
 * the caller's Handler and a MSG success/failure pair. Some calls also add the stored user id from
 * UserXML, an enterprise id from AdminXML, or province, city and district from LocationXML.
 * Several methods share an endpoint and code pair (both addPlan overloads, the farmingSave
 * variants and the queryProductStandard variants).
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.AdminXML;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.Map;

public class BusinessPlan {
	/**
	 * 创建计划
	 */
	public static void addPlan(Activity activity, Map<String, String> map,
			Handler handler) {
		// Values are read by key, so a key the caller left out makes map.get return null, and that
		// null is what gets put.
		HttpParams params = new HttpParams();
		params.put("planTypeCode", map.get("planTypeCode"));// 生产类型代码
		params.put("cropTypeCode", map.get("cropTypeCode"));// 作物类型：粮食，经济作物
		params.put("cropKindCode", map.get("cropKindCode"));// 作物分类
		// seedDate is sent only when planTypeCode equals "3001002"; for any other code it is left
		// out even if the map holds it. If the map has no planTypeCode, this equals call throws
		// NullPointerException before anything is posted.
		if (map.get("planTypeCode").equals("3001002")) {
			params.put("seedDate", map.get("seedDate"));// 播种日期
		}
		// treeAge and the remaining fields go out for every plan type.
		params.put("treeAge", map.get("treeAge"));// 树龄
		params.put("plantSize", map.get("plantSize"));// 种植规模,使用亩、公顷为单位
		params.put("plantTypeCode", map.get("plantTypeCode"));// 种植种类
		params.put("provinceName", map.get("provinceName"));// 种植省份
		params.put("cityName", map.get("cityName"));// 种植城市
		params.put("countyName", map.get("countyName"));// 种植区域
		params.put("suitOrgId", map.get("suitOrgId"));// 主体ID
		params.put("productStandardId", map.get("productStandardId"));// 产量标准主键
		params.put("farmOperationId", map.get("farmOperationId"));// 产量标准农事阶段FK
		params.put("planId", map.get("planId"));// 地块ID
		// The user id comes from stored user data, not from the map, so a "userAccId" entry in the
		// map is ignored.
		params.put("userAccId", UserXML.getUserId(activity));

		// Both addPlan overloads post to the same endpoint with the same MSG pair.
		OkHttpUtil.post(activity, "https://api.example/agsrv/planManage/addPlan", "", params, handler,
				MSG.MSG_ADD_PLAN_SUCCESS, MSG.MSG_ADD_PLAN_FIELD);
	}

	/**
	 * Sends plan, seed date, size, standard and operation ids plus landId, but none of the type,
	 * crop or location fields the map overload sends, and it includes seedDate with no plan-type
	 * check.
	 */
	public static void addPlan(Activity activity, String planId,
			String seedDate, String plantSize, String suitOrgId,
			String productStandardId, String farmOperationId,String landId, Handler handler) {
		HttpParams params = new HttpParams();
		params.put("planId", planId);// 地块ID
		params.put("seedDate", seedDate);// 播种日期
		params.put("plantSize", plantSize);// 种植规模,使用亩、公顷为单位

		params.put("suitOrgId", suitOrgId);// 主体ID
		params.put("productStandardId", productStandardId);// 产量标准主键
		params.put("farmOperationId", farmOperationId);// 产量标准农事阶段FK
		params.put("landId", landId);
		params.put("userAccId", UserXML.getUserId(activity));
		// When the stored farm-operation flag equals "1", the stored enterprise id is added;
		// otherwise no enterprise id is sent. getPlanList and farmingSaveV3 apply the same rule.
		if (AdminXML.getFarmOperation(activity).equals("1")) {
			params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
		}

		OkHttpUtil.post(activity, "https://api.example/agsrv/planManage/addPlan", "", params, handler,
				MSG.MSG_ADD_PLAN_SUCCESS, MSG.MSG_ADD_PLAN_FIELD);
	}

	/**
	 * 删除计划
	 */
	public static void deletePlan(Activity activity, String planId,
			Handler handler) {
		HttpParams params = new HttpParams();
		// Only the plan id is sent.
		params.put("planId", planId);

		OkHttpUtil.post(activity, "https://api.example/agsrv/planManage/deletePlan", "", params, handler,
				MSG.MSG_DELETE_PLAN_SUCCESS, MSG.MSG_DELETE_PLAN_FIELD);
	}

	/**
	 * 获取的定的用户的计划列表
	 */
	public static void getPlanList(Activity activity, int page, int limit,
			Handler handler) {
		HttpParams params = new HttpParams();
		params.put("userAccId", UserXML.getUserId(activity));
		// page and limit are turned from int into strings; for example page 2 and limit 20 post
		// "2" and "20".
		params.put("page", String.valueOf(page));
		params.put("limit", String.valueOf(limit));
		// Under the same enterprise rule as addPlan, an enterprise-mode request carries the
		// enterprise id as well as the user id.
		if (AdminXML.getFarmOperation(activity).equals("1")) {
			params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
		}

		OkHttpUtil.post(activity, "https://api.example/agsrv/planManage/getPlanList", "", params, handler,
				MSG.MSG_GET_PLAN_LIST_SUCCESS, MSG.MSG_GET_PLAN_LIST_FIELD);
	}

	/**
	 * 制备高级筛选条件
	 */
	public static void getOpts(Activity activity, Handler handler) {
		HttpParams params = new HttpParams();
		// No parameters are sent, so the options do not depend on the user.
		OkHttpUtil.post(activity, "https://api.example/agsrv/baseDataManage/getOpts", "", params, handler,
				MSG.MSG_GET_PLAN_OPTS_SUCCESS, MSG.MSG_GET_PLAN_OPTS_FIELD);
	}

	/**
	 * 查询适合的产量标准
	 */
	public static void queryProductStandard(Activity activity, String cropType,
			String suitCropCode, String suitGrowWayCode, Handler handler) {
		HttpParams params = new HttpParams();
		// Three match criteria are sent; unlike queryProductStandardV2, no location or user id is
		// included.
		params.put("cropType", cropType);// 作物类型：1-粮食；2-经济作物
		params.put("suitCropCode", suitCropCode);// 适宜作物代码
		params.put("suitGrowWayCode", suitGrowWayCode);// 适宜种植方式代码

		OkHttpUtil.post(activity, "https://api.example/agsrv/productStandardManage/queryProductStandard", "", params,
				handler, MSG.MSG_QUERY_PRODUCT_STANDARD_SUCCESS, MSG.MSG_QUERY_PRODUCT_STANDARD_FIELD);
	}

	/**
	 * 查询今日主推
	 */
	public static void todayRecommend(Activity activity, String planId,
			Handler handler) {
		HttpParams params = new HttpParams();
		params.put("planId", planId);
		// The number of recommendations is fixed at three per request.
		params.put("limit", "3");
		OkHttpUtil.post(activity, "https://api.example/agsrv/planManage/todayRecommend", "", params,
				handler, MSG.MSG_TODAY_RECOMMEND_SUCCESS, MSG.MSG_TODAY_RECOMMEND_FIELD);
	}

	/**
	 * 获取用户的所有计划信息
	 */
	public static void getPlanAllList(Activity activity, Handler handler) {
		HttpParams params = new HttpParams();
		// Sends only the user id, with no page or limit, unlike getPlanList.
		params.put("userAccId", UserXML.getUserId(activity));
		OkHttpUtil.post(activity, "https://api.example/agsrv/planManage/getPlanAllList", "", params,
				handler, MSG.MSG_GET_PLAN_ALL_LIST_SUCCESS,
				MSG.MSG_GET_PLAN_ALL_LIST_FIELD);
	}

	/**
	 * 获取城市天气
	 */
	public static void getCityWeatherList(Activity activity, String city,
			Handler handler) {
		HttpParams params = new HttpParams();
		// The city string is forwarded unchanged and is the only input.
		params.put("city", city);
		OkHttpUtil.post(activity, "https://api.example/agsrv/weather/getCity7daysWeather", "", params,
				handler, MSG.MSG_GET_CITY_7DAYS_WEATHER_SUCCESS,
				MSG.MSG_GET_CITY_7DAYS_WEATHER_FIELD);
	}

	/**
	 * 获取农事信息
	 */
	public static void productionShow(Activity activity, String productionId,
			Handler handler) {
		HttpParams params = new HttpParams();
		params.put("productionId", productionId);
		OkHttpUtil.post(activity, "https://api.example/agsrv/planproduction/productionShow", "", params,
				handler, MSG.MSG_PRODUCTION_SHOW_SUCCESS,
				MSG.MSG_PRODUCTION_SHOW_FIELD);
	}

	/**
	 * 获取专家
	 */
	public static void getExperts(Activity activity, String productStandardId,
			int offset, int limit, Handler handler) {
		HttpParams params = new HttpParams();
		params.put("productStandardId", productStandardId);
		// This endpoint pages by offset rather than page number: offset 20 with limit 10 posts
		// "20" and "10", where getPlanList takes a page index.
		params.put("offset", String.valueOf(offset));
		params.put("limit", String.valueOf(limit));
		OkHttpUtil.post(activity, "https://api.example/agsrv/planManage/getExperts", "", params, handler,
				MSG.MSG_PLAN_GET_EXPERTS_SUCCESS, MSG.MSG_PLAN_GET_EXPERTS_FIELD);
	}

	/**
	 * 所有任务已完成,并且记录该用户操作
	 */
	public static void operationCompleted(Activity activity,
			String productionId, String farmOperationId, Handler handler) {
		HttpParams params = new HttpParams();
		params.put("productionId", productionId);
		// Both ids are sent, and no user id is attached.
		params.put("farmOperationId", farmOperationId);
		OkHttpUtil.post(activity, "https://api.example/agsrv/planproduction/operationCompleted", "", params,
				handler, MSG.MSG_OPERATION_COMPLETED_SUCCESS,
				MSG.MSG_OPERATION_COMPLETED_FIELD);
	}

	/**
	 * 查询农事操作记录列表
	 */
	public static void farmingList(Activity activity, String productionId,
			int page, int limit, Handler handler) {
		HttpParams params = new HttpParams();
		params.put("productionId", productionId);
		// Page and limit are converted to strings the same way as in getPlanList.
		params.put("page", String.valueOf(page));
		params.put("limit", String.valueOf(limit));
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmingManage/farmingListNew", "", params, handler,
				MSG.MSG_FARMING_LIST_SUCCESS, MSG.MSG_FARMING_LIST_FIELD);
	}

	/**
	 * 查询农事操作基础数据
	 */
	public static void getPesticideData(Activity activity, Handler handler) {
		HttpParams params = new HttpParams();
		// No parameters are sent, so the request is the same for every user.
		OkHttpUtil.post(activity, "https://api.example/agsrv/pesticide/getPesticideData", "", params,
				handler, MSG.MSG_GET_PESTICIDE_DATA_SUCCESS,
				MSG.MSG_GET_PESTICIDE_DATA_FIELD);
	}

	/**
	 * 新建／修改农事操作记录（圈田整地/播种/灌溉收获）
	 */
	public static void farmingSave(Activity activity, String productionId,
			String cropType, String operationDate, String weather,
			String weatherDescribe, String phId, String phaseName,
			String farmingOperations, String farmingOperationsimgs,
			String specification, String perMuTotal, String waterTotal,
			String pesticideFertilizerList, String id, Handler handler) {
		HttpParams params = new HttpParams();
		params.put("productionId", productionId);
		// The fields shared by both crop kinds are added first, and the branch below then adds the
		// kind-specific ones.
		params.put("userAccId", UserXML.getUserId(activity));
		params.put("cropType", cropType);
		params.put("operationDate", operationDate);
		params.put("weather", weather);
		params.put("weatherDescribe", weatherDescribe);
		params.put("phId", phId);
		params.put("phaseName", phaseName);
		params.put("farmingOperationsimgs", farmingOperationsimgs);
		params.put("specification", specification);
		params.put("id", id);
		// cropType "0" sends farmingOperations; any other value sends perMuTotal, waterTotal and
		// pesticideFertilizerList instead. For example, cropType "2" omits farmingOperations even
		// when it is non-null. A null cropType throws NullPointerException here before anything is
		// posted.
		if (cropType.equals("0")) {
			params.put("farmingOperations", farmingOperations);
		} else {
			params.put("perMuTotal", perMuTotal);
			params.put("waterTotal", waterTotal);
			params.put("pesticideFertilizerList", pesticideFertilizerList);
		}
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmingManage/farmingSave", "", params, handler,
				MSG.MSG_FARMING_SAVE_SUCCESS, MSG.MSG_FARMING_SAVE_FIELD);
	}

	/**
	 * 新建／修改农事操作记录（打药/施肥）
	 */
	public static void farmingSaveV2(Activity activity, String productionId,
			String operationDate, String weather, String weatherDescribe,
			String phId, String phaseName, String farmingOperations,
			String farmingOperationsimgs, String specification, String perMuTotal,
			String pesticideFertilizerList, String id, Handler handler) {
		// Unlike farmingSave, no cropType is sent, and farmingOperations, perMuTotal and
		// pesticideFertilizerList always go out together; waterTotal is not a parameter at all.
		HttpParams params = new HttpParams();
		params.put("productionId", productionId);
		params.put("userAccId", UserXML.getUserId(activity));
		params.put("operationDate", operationDate);
		params.put("weather", weather);
		params.put("weatherDescribe", weatherDescribe);
		params.put("phId", phId);
		params.put("phaseName", phaseName);
		params.put("farmingOperationsimgs", farmingOperationsimgs);
		params.put("specification", specification);
		params.put("id", id);
		params.put("farmingOperations", farmingOperations);
		params.put("perMuTotal", perMuTotal);
		params.put("pesticideFertilizerList", pesticideFertilizerList);
		// Posts to the same endpoint with the same MSG pair as farmingSave.
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmingManage/farmingSave", "", params, handler,
				MSG.MSG_FARMING_SAVE_SUCCESS, MSG.MSG_FARMING_SAVE_FIELD);
	}

	/**
	 * 新建／修改农事操作记录（打药/施肥）
	 */
	public static void farmingSaveV3(Activity activity, String productionId,
			String landParcelInfoId, String varietyId, String operationDate,
			String weather, String weatherDescribe, String phId,
			String phaseName, String farmingOperationId, String muNumber,
			String hours, String peopleNum, String member,
			String farmingOperationsimgs, String specification,
			String schemaList, String id, Handler handler) {
		// Records an operation against a land parcel and variety, with area (muNumber), hours,
		// head count, members and schemaList, and posts to a different save endpoint than
		// farmingSave and farmingSaveV2.
		HttpParams params = new HttpParams();
		params.put("productionId", productionId);
		params.put("landParcelInfoId", landParcelInfoId);
		params.put("varietyId", varietyId);
		params.put("operationDate", operationDate);
		params.put("weather", weather);
		params.put("weatherDescribe", weatherDescribe);
		params.put("phId", phId);
		params.put("phaseName", phaseName);
		params.put("farmingOperationId", farmingOperationId);
		params.put("muNumber", muNumber);
		params.put("hours", hours);
		params.put("peopleNum", peopleNum);
		params.put("member", member);
		params.put("farmingOperationsimgs", farmingOperationsimgs);
		params.put("specification", specification);
		params.put("schemaList", schemaList);
		params.put("id", id);
		params.put("userAccId", UserXML.getUserId(activity));
		// Applies the same enterprise rule as addPlan and getPlanList.
		if (AdminXML.getFarmOperation(activity).equals("1")) {
			params.put("enterpriseId", AdminXML.getEnterpriseId(activity));
		}
		// This is the only save variant that passes a non-empty text as the third argument; its
		// MSG pair matches the other save methods.
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmingManage/farmingSaveNew", "保存中...", params,
				handler, MSG.MSG_FARMING_SAVE_SUCCESS, MSG.MSG_FARMING_SAVE_FIELD);
	}

	/**
	 * 删除农事操作记录
	 */
	public static void farmingDelete(Activity activity, String farmId,
			Handler handler) {
		HttpParams params = new HttpParams();
		// The record is identified under the key farmId, not id as the save methods use.
		params.put("farmId", farmId);
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmingManage/farmingDeleteNew", "", params, handler,
				MSG.MSG_FARMING_DELETE_SUCCESS, MSG.MSG_FARMING_DELETE_FIELD);
	}

	/**
	 * 统计常用人员信息
	 */
	public static void saveStayOftenInfo(Activity activity, String planId,
			String stayType, String inTime, String faroutTime, String outTime,
			Handler handler) {
		HttpParams params = new HttpParams();
		params.put("planId", planId);
		params.put("stayType", stayType);
		params.put("inTime", inTime);
		params.put("faroutTime", faroutTime);
		params.put("outTime", outTime);
		// The times are forwarded as strings with no format or ordering check here, and this call
		// goes to the admin path.
		OkHttpUtil.post(activity, "https://api.example/admin/stayoften/saveStayOftenInfo", "", params,
				handler, MSG.MSG_SAVE_STAY_OFTEN_INFO_SUCCESS, MSG.MSG_SAVE_STAY_OFTEN_INFO_FIELD);
	}

	/**
	 * 新增/编辑账务管理
	 */
	public static void saveFarmAccount(Activity activity, String id,
			String type, String productPlanId, String accountTypeCode,
			String accountDate, String money, String remark, String images,
			Handler handler) {
		HttpParams params = new HttpParams();
		// Every field, id included, is sent unconditionally, and no user id is attached.
		params.put("id", id);
		params.put("type", type);
		params.put("productPlanId", productPlanId);
		params.put("accountTypeCode", accountTypeCode);
		params.put("accountDate", accountDate);
		params.put("money", money);
		params.put("remark", remark);
		params.put("images", images);
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmaccountmng/saveFarmAccount", "", params,
				handler, MSG.MSG_SAVE_FARM_ACCOUNT_SUCCESS, MSG.MSG_SAVE_FARM_ACCOUNT_FIELD);
	}

	/**
	 * 删除流水账目
	 */
	public static void deleteFarmAccount(Activity activity, String id,
			Handler handler) {
		HttpParams params = new HttpParams();
		params.put("id", id);
		// Only the entry id is sent.
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmaccountmng/deleteFarmAccount", "", params,
				handler, MSG.MSG_DELETE_FARM_ACCOUNT_SUCCESS, MSG.MSG_DELETE_FARM_ACCOUNT_FIELD);
	}

	/**
	 * 账务明细查询
	 */
	public static void farmAccountDetailed(Activity activity,
			String productPlanId, String accountDate, int page, int limit,
			Handler handler) {
		HttpParams params = new HttpParams();
		params.put("productPlanId", productPlanId);
		// accountDate narrows the listing alongside the plan id, while page and limit are
		// converted to strings as elsewhere.
		params.put("accountDate", accountDate);
		params.put("page", String.valueOf(page));
		params.put("limit", String.valueOf(limit));
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmaccountmng/farmAccountDetailed", "", params,
				handler, MSG.MSG_FARM_ACCOUNT_DETAILED_SUCCESS, MSG.MSG_FARM_ACCOUNT_DETAILED_FIELD);
	}

	/**
	 * 账务统计查询
	 */
	public static void farmAccountStatistics(Activity activity,
			String productPlanId, String accountDate, String type,
			Handler handler) {
		HttpParams params = new HttpParams();
		params.put("productPlanId", productPlanId);
		params.put("accountDate", accountDate);
		// Takes the same plan and date inputs as farmAccountDetailed, but sends type instead of
		// paging.
		params.put("type", type);
		OkHttpUtil.post(activity, "https://api.example/agsrv/farmaccountmng/farmAccountStatistics", "", params,
				handler, MSG.MSG_FARM_ACCOUNT_STATISTICS_SUCCESS, MSG.MSG_FARM_ACCOUNT_STATISTICS_FIELD);
	}

	/**
	 * 根据用户获取地块数量
	 */
	public static void getPlanCountByUser(Activity activity, Handler handler) {
		HttpParams params = new HttpParams();
		params.put("userAccId", UserXML.getUserId(activity));
		// Passes a non-empty text as the third argument, unlike most calls here.
		OkHttpUtil.post(activity, "https://api.example/agsrv/planManage/getPlanCountByUser", "请稍候...", params,
				handler, MSG.MSG_GET_PLAN_COUNT_BY_USER_SUCCESS, MSG.MSG_GET_PLAN_COUNT_BY_USER_FIELD);
	}

	/**
	 * 查询适合的产量标准
	 */
	public static void queryProductStandardV2(Activity activity,
			String provinceName, String cityName, String countyName,
			String cropTypeCode, String suitCropCode, Handler handler) {
		HttpParams params = new HttpParams();
		// The location is taken from the arguments here; the no-argument overload below reads it
		// from saved location data instead.
		params.put("provinceName", provinceName);// 种植省份
		params.put("cityName", cityName);// 种植城市
		params.put("countyName", countyName);// 种植区域
		params.put("cropTypeCode", cropTypeCode);// 作物分类
		params.put("suitCropCode", suitCropCode);// 适宜作物代码
		// Only this variant adds the user id, though all three queryProductStandard forms share
		// the endpoint and MSG pair.
		params.put("userAccId", UserXML.getUserId(activity));// 用户ID
		OkHttpUtil.post(activity, "https://api.example/agsrv/productStandardManage/queryProductStandard", "", params,
				handler, MSG.MSG_QUERY_PRODUCT_STANDARD_SUCCESS, MSG.MSG_QUERY_PRODUCT_STANDARD_FIELD);
	}

	/**
	 * 查询适合的产量标准，省市区取自保存的定位信息
	 */
	public static void queryProductStandardV2(Activity activity,
			Handler handler) {
		HttpParams params = new HttpParams();
		// Province, city and district come from LocationXML, so the query follows the saved
		// location; no crop codes or user id are sent.
		params.put("provinceName", LocationXML.getProvince(activity));// 种植省份
		params.put("cityName", LocationXML.getCity(activity));// 种植城市
		params.put("countyName", LocationXML.getDistrict(activity));// 种植区域
		OkHttpUtil.post(activity, "https://api.example/agsrv/productStandardManage/queryProductStandard", "", params,
				handler, MSG.MSG_QUERY_PRODUCT_STANDARD_SUCCESS, MSG.MSG_QUERY_PRODUCT_STANDARD_FIELD);
	}
	
	/**
	 * 获取作物分类
	 */
	public static void getCropClassification(Activity activity,
			Handler handler) {
		HttpParams params = new HttpParams();
		// No parameters are sent.
		OkHttpUtil.post(activity, "https://api.example/agsrv/baseDataManage/getCropClassification", "", params,
				handler, MSG.MSG_GET_CROP_CLASSIFICATION_SUCCESS, MSG.MSG_GET_CROP_CLASSIFICATION_FIELD);
	}
	
	/**
	 * 提交订单
	 */
	public static void placeOrder(Activity activity,
			String plantId,String totalPriceReal,String isCurrency,Handler handler) {
		HttpParams params = new HttpParams();
		params.put("plantId", plantId);
		params.put("totalPriceReal", totalPriceReal);
		// totalPriceReal and isCurrency are forwarded as strings with no parsing here.
		params.put("isCurrency", isCurrency);
		params.put("userAccId", UserXML.getUserId(activity));
		OkHttpUtil.post(activity, "https://api.example/agsrv/standardpurchase/placeOrder", "请稍等", params,
				handler, MSG.MSG_PLACE_ORDER_SUCCESS, MSG.MSG_PLACE_ORDER_FIELD);
	}
	
	/**
	 * 获取支付金额
	 */
	public static void getPaymentAmount(Activity activity,
			String plantId,String isCurrency,Handler handler) {
		HttpParams params = new HttpParams();
		params.put("plantId", plantId);
		// Takes the same plantId and isCurrency inputs as placeOrder, but no price.
		params.put("isCurrency", isCurrency);
		params.put("userAccId", UserXML.getUserId(activity));
		OkHttpUtil.post(activity, "https://api.example/agsrv/standardpurchase/getPaymentAmount", "", params,
				handler, MSG.MSG_GET_PAYMENT_AMOUNT_SUCCESS, MSG.MSG_GET_PAYMENT_AMOUNT_FIELD);
	}
	
	/**
	 * 更新订单
	 */
	public static void updateOrder(Activity activity,
			String orderNo,String paymentMethod,Handler handler) {
		HttpParams params = new HttpParams();
		params.put("orderNo", orderNo);
		// The order is named by orderNo rather than plantId; this call and placeOrder pass a
		// non-empty text, while getPaymentAmount does not.
		params.put("paymentMethod", paymentMethod);
		OkHttpUtil.post(activity, "https://api.example/agsrv/standardpurchase/updateOrder", "请稍等", params,
				handler, MSG.MSG_UPDATE_ORDER_SUCCESS, MSG.MSG_UPDATE_ORDER_FIELD);
	}
}
