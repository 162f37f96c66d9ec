/*
 * Static request helpers for new-agronomy items, pests and shared experience. Each one builds
 * HttpParams, adds the stored user id only when saving, and posts through OkHttpUtil with its own
 * MSG success and failure codes. The caller's handler gets the reply.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * 新农艺、病虫害、经验交流.
 */
public class BusinessAgr {

    /**
     * 新农艺类型 (新农资 / 新技术 / 新农具)
     */
    public static void getNewAgrType(Activity activity, Handler handler) {
        // The subtypes are fetched with no parameters.
        HttpParams params = new HttpParams();
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/baseDataManage/getNewAgronomicSubType", "加载中...", params, handler, MSG.MSG_GET_NEW_AGR_TYPE_SUCCESS, MSG.MSG_GET_NEW_AGR_TYPE_FIELD);
    }

    /**
     * 搜索新农艺
     *
     * @param searchContent(搜索内容)
     * @param productStandardId(生产标准id)
     */
    public static void searchNewAgrV2(Activity activity, String searchContent, String productStandardId, int page, int limit, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("searchContent", searchContent);
        params.put("productStandardId", productStandardId);
        // Page and limit go to the server as strings.
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/newagriculturemng/getSearchNewAgricultureListNew", "", params, handler, MSG.MSG_SEARCH_NEW_AGR_SUCCESS, MSG.MSG_SEARCH_NEW_AGR_FIELD);
    }

    /**
     * 病虫害详情
     */
    public static void getPestDetail(Activity activity, String id, Handler handler) {
        HttpParams params = new HttpParams();
        // The only key is the pest record id.
        params.put("id", id);
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/diseasepestmng/getDiseasePestDetail", "加载中...", params, handler, MSG.MSG_GET_PEST_DETAIL_SUCCESS, MSG.MSG_GET_PEST_DETAIL_FIELD);
    }

    /**
     * 保存经验交流 (id "" = 新增)
     *
     * @param content(防治方法)
     * @param img(图片)
     * @param disPestsWeedsId(病虫草害id)
     */
    public static void saveExperience(Activity activity, String id, String title, String content, String img, String address,
                                      String disPestsWeedsId, Handler handler) {
        HttpParams params = new HttpParams();
        // Per the method note, an empty id creates a new entry and any other id saves over that
        // entry.
        params.put("id", id);
        // The entry is filed under the stored user id, not under a caller argument.
        params.put("userAccId", UserXML.getUserId(activity));
        params.put("title", title);
        params.put("content", content);
        params.put("img", img);
        params.put("address", address);
        params.put("disPestsWeedsId", disPestsWeedsId);
        OkHttpUtil.post(activity, "https://app-server.example/agsrv/experience/saveExperienceExchange", "请稍候...", params, handler, MSG.MSG_SAVE_EXPERIENCE_SUCCESS, MSG.MSG_SAVE_EXPERIENCE_FIELD);
    }
}
