/*
 * Builds request parameters for price lists, market lists and product-type lookups, and posts each
 * through OkHttpUtil.post to the given Handler under the MSG pair named in that call. No method
 * here reads UserXML; every value sent comes from the arguments or is fixed in the code. Some
 * methods share an endpoint and differ only in the keys they fill or the MSG pair they pass. Where
 * the pair is also shared, the reply codes alone cannot show which method sent the request.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessRealTimePrice {

    /**
     * 获取实时价格
     * @param marketCode:农批市场code
     * @param minTypeCode：农产品code
     * @param offset
     * @param limit
     * @param handler
     */
    public static void getRealPriceList(Activity activity, String marketCode, String minTypeCode, String offset, String limit, Handler handler){
        HttpParams params = new HttpParams();
        // The list is narrowed by market and product code. getRealPriceListNew posts to the same
        // endpoint with the same MSG pair but uses region codes instead of a market code, so a
        // Handler cannot tell the two replies apart by code.
        params.put("marketCode",marketCode);
        params.put("minTypeCode",minTypeCode);
        params.put("offset",offset);
        params.put("limit",limit);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/realtimeprice/getRealPriceList", "", params, handler, MSG.MSG_GET_REAL_PRICE_LIST_SUCCESS, MSG.MSG_GET_REAL_PRICE_LIST_FIELD);
    }

    /**
     * 获取实时价格
     * @param activity:
     * @param provinceCode:省级
     * @param cityCode：市级
     * @param countyCode
     * @param minTypeCode
     * @param offset
     * @param limit
     * @param handler
     */
    public static void getRealPriceListNew(Activity activity, String provinceCode, String cityCode, String countyCode,String minTypeCode, String offset, String limit, Handler handler){
        HttpParams params = new HttpParams();
        // Same endpoint and MSG pair as getRealPriceList, with the market code replaced by
        // province, city and county codes.
        params.put("provinceCode",provinceCode);
        params.put("cityCode",cityCode);
        params.put("countyCode",countyCode);
        params.put("minTypeCode",minTypeCode);
        params.put("offset",offset);
        params.put("limit",limit);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/realtimeprice/getRealPriceList", "", params, handler, MSG.MSG_GET_REAL_PRICE_LIST_SUCCESS, MSG.MSG_GET_REAL_PRICE_LIST_FIELD);
    }


    /**
     * 农批市场列表
     * @param provincecode:
     * @param citycode
     * @param countycode
     * @param handler
     */
    public static void getMarketList(Activity activity, String provincecode, String citycode, String  countycode, Handler handler){
        HttpParams params = new HttpParams();
        // These region keys are all lower case (provincecode, citycode, countycode), unlike
        // provinceCode and cityCode in getRealPriceListNew, so parameters built for one method do
        // not fit the other.
        params.put("provincecode",provincecode);
        params.put("citycode",citycode);
        params.put("countycode",countycode);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/realtimeprice/getMarketList", "", params, handler, MSG.MSG_GET_MARKET_LIST_SUCCESS, MSG.MSG_GET_MARKET_LIST_FIELD);
    }


    /**
     * 获取市场价格列表
     * @param activity
     * @param id
     * @param redateTime
     * @param backdateTime
     * @param handler
     */
    public static void realPriceDetailsForApp(Activity activity, String id, String redateTime, String backdateTime,String  type,String  standard, String  packing,String  storageMode, Handler handler){
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("redateTime",redateTime);
        params.put("backdateTime",backdateTime);
        params.put("type",type);
        params.put("standard",standard);
        params.put("packing",packing);
        params.put("storageMode",storageMode);
        // Paging is fixed at offset 1 and limit 10 whatever the caller wants. priceDetailsForApp
        // takes the same eight filters but forwards caller paging to a different endpoint. This is
        // the only call in this class that passes a wait text.
        params.put("offset","1");
        params.put("limit","10");
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/realtimeprice/realPriceDetailsForApp", "请稍后...", params, handler, MSG.MSG_REAL_PRICE_DETAILS_FOR_APP_SUCCESS, MSG.MSG_REAL_PRICE_DETAILS_FOR_APP_FIELD);
    }

    /**
     * 市场价格列表二级页
     * @param activity
     * @param id
     * @param redateTime
     * @param backdateTime
     * @param handler
     */
    public static void priceDetailsForApp(Activity activity, String id, String redateTime, String backdateTime,String  type,String  standard, String  packing,String  storageMode, String offset, String limit, Handler handler){
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("redateTime",redateTime);
        params.put("backdateTime",backdateTime);
        params.put("type",type);
        params.put("standard",standard);
        params.put("packing",packing);
        params.put("storageMode",storageMode);
        params.put("offset",offset);
        params.put("limit",limit);
        // Offset and limit are passed straight through, so the caller keeps track of which page
        // comes next.
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/realtimeprice/detailsListForApp", "", params, handler, MSG.MSG_DETAILS_LIST_FOR_APP_SUCCESS, MSG.MSG_DETAILS_LIST_FOR_APP_FIELD);
    }

    public static void getProductType(Activity activity, Handler handler){
        // The params object stays empty but is still passed, as in getTopDefaultType.
        HttpParams params = new HttpParams();
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/realtimeprice/getProductType", "", params, handler, MSG.MSG_GET_PRODUCT_TYPE_SUCCESS, MSG.MSG_GET_PRODUCT_TYPE_FIELD);
    }

    public static void getProducePriceStatisticsList(Activity activity, String farmProductCode, Handler handler){
        HttpParams params = new HttpParams();
        // Looks up by product code alone; getProducePriceStatisticsDetails adds a province code,
        // and the V2 methods post to other endpoints with their own MSG pairs.
        params.put("farmProductCode",farmProductCode);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/realtimeprice/getProducePriceStatisticsList", "", params, handler, MSG.MSG_GET_PRODUCE_PRICE_STATISTICS_LIST_SUCCESS, MSG.MSG_GET_PRODUCE_PRICE_STATISTICS_LIST_FIELD);
    }

    public static void getProducePriceStatisticsDetails(Activity activity, String farmProductCode, String provinceCode, Handler handler){
        HttpParams params = new HttpParams();
        params.put("farmProductCode",farmProductCode);
        params.put("provinceCode",provinceCode);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/realtimeprice/getProducePriceStatisticsDetails", "", params, handler, MSG.MSG_GET_PRODUCE_PRICE_STATISTICS_DETAILS_SUCCESS, MSG.MSG_GET_PRODUCE_PRICE_STATISTICS_DETAILS_FIELD);
    }

    /**
     * 根据父代码，获取后一级
     * @param activity
     * @param pCode
     * @param handler
     */
    public static void getTopLevelType(Activity activity, String pCode, Handler handler){
        HttpParams params = new HttpParams();
        // The argument goes under the lower-case key pcode. Replies use the TOP_LEVEL pair, which
        // keeps them apart from the no-argument overload's TOP_LEVEL_ONE pair even though both hit
        // the same endpoint.
        params.put("pcode",pCode);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agrirtp/getTopLevelType", "", params, handler, MSG.MSG_GET_TOP_LEVEL_TYPE_SUCCESS, MSG.MSG_GET_TOP_LEVEL_TYPE_FIELD);
    }

    /**
     * 获取顶层
     * @param activity
     * @param handler
     */
    public static void getTopLevelType( Activity activity, Handler handler){
        HttpParams params = new HttpParams();
        // pcode is fixed to "-1" rather than taken from the caller; its own MSG pair lets one
        // Handler run this and the one-argument overload together and still tell the replies
        // apart.
        params.put("pcode","-1");
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agrirtp/getTopLevelType", "", params, handler, MSG.MSG_GET_TOP_LEVEL_ONE_SUCCESS, MSG.MSG_GET_TOP_LEVEL_ONE_FIELD);
    }

    /**
     * 获取顶层类别
     * @param activity
     * @param handler
     */
    public static void getTopDefaultType(Activity activity, Handler handler){
        HttpParams params = new HttpParams();
        // Sends no parameters, and the endpoint it calls is getTopTwoType, not getTopLevelType.
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agrirtp/getTopTwoType", "", params, handler, MSG.MSG_GET_TOP_DEFAULT_TYPE_SUCCESS, MSG.MSG_GET_TOP_DEFAULT_TYPE_FIELD);
    }

    /**
     * 农产品价格统计列表
     * @param activity
     * @param farmProductCode
     * @param produceCode
     * @param page
     * @param limit
     * @param handler
     */
    public static void getProducePriceStatisticsListV2(Activity activity, String farmProductCode,String produceCode, String  page, String  limit, Handler handler){
        HttpParams params = new HttpParams();
        // Compared with getProducePriceStatisticsList, this version adds produceCode and pages by
        // page and limit.
        params.put("farmProductCode",farmProductCode);
        params.put("produceCode",produceCode);
        params.put("page",page);
        params.put("limit",limit);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agrirtp/getProducePriceStatisticsList", "", params, handler, MSG.MSG_GET_PRICE_V2_LIST_SUCCESS, MSG.MSG_GET_PRICE_V2_LIST_FIELD);
    }

    /**
     * 实时价格详情
     * @param activity
     * @param farmProductCode
     * @param produceCode
     * @param countyCode
     * @param handler
     */
    public static void getProducePriceStatisticsDetailsV2(Activity activity, String farmProductCode, String  produceCode, String  countyCode, Handler handler){
        HttpParams params = new HttpParams();
        // Narrows by county code, where getProducePriceStatisticsDetails uses a province code.
        params.put("farmProductCode",farmProductCode);
        params.put("produceCode",produceCode);
        params.put("countyCode",countyCode);
        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agrirtp/getProducePriceStatisticsDetails", "", params, handler, MSG.MSG_GET_PRICE_V2_DETAILS_SUCCESS, MSG.MSG_GET_PRICE_V2_DETAILS_FIELD);
    }

    /**
     * 搜索农产品
     */
    public static void getProductTypeByKeyWords(Activity activity,String keyWords, int page,int limit,Handler handler){
        HttpParams params = new HttpParams();
        params.put("keyWords",keyWords);
        // page and limit arrive as ints and are turned into decimal strings, so page 2 and limit
        // 20 become "2" and "20"; the other methods here take paging values already as strings.
        params.put("page",String.valueOf(page));
        params.put("limit",String.valueOf(limit));

        OkHttpUtil.post(activity, "https://api.service.example/agsrv/agrirtp/getProductTypeByKeyWords", "", params, handler, MSG.MSG_GET_PRODUCT_TYPE_BY_KEY_WORDS_SUCCESS, MSG.MSG_GET_PRODUCT_TYPE_BY_KEY_WORDS_FIELD);
    }
}
