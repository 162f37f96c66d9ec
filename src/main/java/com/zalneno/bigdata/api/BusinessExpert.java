/*
 * Static wrappers for the expert-related server endpoints. Each method fills a fresh HttpParams,
 * or in saveExpertInfoBase the caller's own, and adds the current user id from UserXML or the city
 * and district from LocationXML where an endpoint needs them. It then hands the request to
 * OkHttpUtil.post. Nothing is returned: the reply reaches the caller's Handler under the MSG code
 * pair that method passes, so the Handler's code check is what ties a reply to its request.
 * Several methods share one code pair, and the class keeps no state of its own.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessExpert {
    /**
     * Pages through experts by offset and limit, filtered by minTypeCode. All three values go as
     * strings exactly as given, so the caller turns its numbers into text, for example "0" and
     * "10".
     */
    public static void getExpertList(Activity poContext, String psOffset, String psLimit, String psMinTypeCode, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("offset", psOffset);
        loHttpParams.put("limit", psLimit);
        loHttpParams.put("minTypeCode", psMinTypeCode);
        // The empty third argument is where other calls, such as saveGroupMsg, pass a waiting
        // text. The two MSG codes are what the Handler is given to recognise this request.
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/expert/getExpertList", "", loHttpParams, poHandler, MSG.MSG_GET_EXPERT_LIST_SUCCESS, MSG.MSG_GET_EXPERT_LIST_FIELD);
    }

    /**
     * Uses the same paging and type filter as getExpertList plus expertLevel, sent to a different
     * endpoint with its own code pair.
     */
    public static void getChatExperts(Activity poContext, String psOffset,
                                      String psLimit, String psMinTypeCode, String psExpertLevel, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("offset", psOffset);
        loHttpParams.put("limit", psLimit);
        loHttpParams.put("minTypeCode", psMinTypeCode);
        loHttpParams.put("expertLevel", psExpertLevel);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/expert/getChatExperts", "", loHttpParams, poHandler, MSG.MSG_GET_CHAT_EXPERTS_SUCCESS, MSG.MSG_GET_CHAT_EXPERTS_FIELD);
    }

    /**
     * Sends no type filter. Instead, the logged-in user's id goes under the all-lowercase key
     * useraccid, unlike the userAccId key used by the other user-scoped calls here. Keep the
     * spelling when editing, because each key is sent exactly as written.
     */
    public static void getNewExpertList(Activity poContext, String psOffset,
                                        String psLimit, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("offset", psOffset);
        loHttpParams.put("limit", psLimit);
        loHttpParams.put("useraccid", UserXML.getUserId(poContext));
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/expert/getChatExpertList", "", loHttpParams, poHandler, MSG.MSG_NEW_GET_EXPERT_LIST_SUCCESS, MSG.MSG_NEW_GET_EXPERT_LIST_FIELD);
    }


    /**
     * Posts to the question service rather than the expert service, with the same offset, limit
     * and minTypeCode trio as getExpertList.
     */
    public static void expertSelect(Activity poContext, String psOffset,
                                    String psLimit, String psMaxTypeCode, String psMinTypeCode, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("offset", psOffset);
        loHttpParams.put("limit", psLimit);
        loHttpParams.put("minTypeCode", psMinTypeCode);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/question/expertselect", "", loHttpParams, poHandler, MSG.MSG_EXPERT_SELECT_SUCCESS, MSG.MSG_EXPERT_SELECT_FIELD);
    }


    /**
     * Shares the MSG_GET_EXPERT_DETAILS code pair with getExpertDetailList, so a Handler that
     * issues both cannot tell from the code which endpoint answered.
     */
    public static void getExpertDetails(Activity poContext, String psId, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("id", psId);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/expert/getExpertDetails", "", loHttpParams, poHandler, MSG.MSG_GET_EXPERT_DETAILS_SUCCESS, MSG.MSG_GET_EXPERT_DETAILS_FIELD);
    }

    /**
     * Takes the same id parameter and code pair as getExpertDetails but calls the
     * consultexpertmanage endpoint instead.
     */
    public static void getExpertDetailList(Activity poContext, String psId, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("id", psId);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/consultexpertmanage/expertDetails", "", loHttpParams, poHandler, MSG.MSG_GET_EXPERT_DETAILS_SUCCESS, MSG.MSG_GET_EXPERT_DETAILS_FIELD);
    }

    /**
     * Sends an empty parameter set, and the endpoint sits on the admin path rather than agsrv.
     */
    public static void getExpertTypeList(Activity poContext, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        OkHttpUtil.post(poContext, "https://api.service.example/admin/expertclassification/expertTypeList", "", loHttpParams, poHandler, MSG.MSG_GET_EXPERT_TYPE_LIST_SUCCESS, MSG.MSG_GET_EXPERT_TYPE_LIST_FIELD);
    }

    /**
     * psConsultIsFee is forwarded as given, and no check is made here on its value.
     */
    public static void expertTypeChat(Activity poContext, String psConsultIsFee, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("consultIsFee", psConsultIsFee);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/question/expertType", "", loHttpParams, poHandler, MSG.MSG_EXPERT_TYPE_CHAT_SUCCESS, MSG.MSG_EXPERT_TYPE_CHAT_FIELD);
    }

    /**
     * User-scoped paging: the current user id from UserXML is added under userAccId next to offset
     * and limit.
     */
    public static void getGroupMessage(Activity poContext, String psOffset, String psLimit,
                                       Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("userAccId" , UserXML.getUserId(poContext));
        loHttpParams.put("offset", psOffset);
        loHttpParams.put("limit", psLimit);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/question/getGroupMessage", "", loHttpParams, poHandler, MSG.MSG_GET_GROUP_MESSAGE_SUCCESS, MSG.MSG_GET_GROUP_MESSAGE_FIELD);
    }
    /**
     * Sends the current user id with the message fields and passes a waiting text as the third
     * argument, where the list queries pass an empty one. psImgs goes as a single string, in
     * whatever form the caller built.
     */
    public static void saveGroupMsg(Activity poContext, String psTypeCode, String psAreaCode, String psContent,
                                    String psImgs, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("userAccId" , UserXML.getUserId(poContext));
        loHttpParams.put("typeCode", psTypeCode);
        loHttpParams.put("areaCode", psAreaCode);
        loHttpParams.put("content", psContent);
        loHttpParams.put("imgs", psImgs);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/question/saveGroupMessageInfo", "正在发送", loHttpParams, poHandler, MSG.MSG_SAVE_GROUP_MSG_SUCCESS, MSG.MSG_SAVE_GROUP_MSG_FIELD);
    }

    /**
     * Maps paStr by position onto twenty keys, from index 0 (photo) and 1 (expertId) through 19
     * (otherAddress). The array needs at least 20 entries, or reading a missing index throws
     * ArrayIndexOutOfBoundsException before any request is sent. Extra entries are ignored, and
     * changing an index below changes which field the server gets that value under.
     */
    public static void saveExpertInfo(Activity poContext, String[] paStr, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("photo" , paStr[0]);
        loHttpParams.put("expertId" , paStr[1]);
        loHttpParams.put("expertName" , paStr[2]);
        loHttpParams.put("expertSex" , paStr[3]);
        loHttpParams.put("expertTitleId" , paStr[4]);
        loHttpParams.put("workUnit" , paStr[5]);
        loHttpParams.put("provinceCode" , paStr[6]);
        loHttpParams.put("cityCode" , paStr[7]);
        loHttpParams.put("countyCode" , paStr[8]);
        loHttpParams.put("addressDetail" , paStr[9]);
        loHttpParams.put("expertTitleNum" , paStr[10]);
        loHttpParams.put("expertTitleImage" , paStr[11]);
        loHttpParams.put("idCardNum" , paStr[12]);
        loHttpParams.put("idCardImage" , paStr[13]);
        loHttpParams.put("expertIntroduce" , paStr[14]);
        loHttpParams.put("achievement" , paStr[15]);
        loHttpParams.put("expertAreaTypeCode" , paStr[16]);
        loHttpParams.put("expertAreaDirectionCode" , paStr[17]);
        loHttpParams.put("organizationId" , paStr[18]);
        loHttpParams.put("otherAddress" , paStr[19]);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/expertmanage/saveExpertInfoV2", "提交中 请稍候...", loHttpParams, poHandler, MSG.MSG_SAVE_EXPERT_INFO_SUCCESS, MSG.MSG_SAVE_EXPERT_INFO_FIELD);
    }

    /**
     * Unlike saveExpertInfo, this writes into the HttpParams the caller built, adding type "1" and
     * the current user id as expertId. It then posts to the same endpoint with the same code pair,
     * so the caller's object is changed by the call.
     */
    public static void saveExpertInfoBase(Activity poContext, HttpParams loHttpParams, Handler poHandler) {
        loHttpParams.put("type" , "1");
        loHttpParams.put("expertId" , UserXML.getUserId(poContext));
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/expertmanage/saveExpertInfoV2", "提交中 请稍候...", loHttpParams, poHandler, MSG.MSG_SAVE_EXPERT_INFO_SUCCESS, MSG.MSG_SAVE_EXPERT_INFO_FIELD);
    }

    /**
     * Always asks for page 1 with limit 100, so one request returns at most the first 100 titles;
     * the caller has no paging argument.
     */
    public static void expertTitleList(Activity poContext, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("page", "1");
        loHttpParams.put("limit", "100");
        OkHttpUtil.post(poContext, "https://api.service.example/admin/experttitle/expertTitleList", "", loHttpParams, poHandler, MSG.MSG_EXPERT_TITLE_LIST_SUCCESS, MSG.MSG_EXPERT_TITLE_LIST_FIELD);
    }

    /**
     * No parameters are sent; the whole classification set is requested from the admin path.
     */
    public static void primaryClassificationAll(Activity poContext, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        OkHttpUtil.post(poContext, "https://api.service.example/admin/expertclassification/primaryClassificationAll", "", loHttpParams, poHandler, MSG.MSG_PRIMARY_CLASSIFICATION_ALL_SUCCESS, MSG.MSG_PRIMARY_CLASSIFICATION_ALL_FIELD);
    }

    /**
     * Sends the city stored by LocationXML at call time. expertSearchType below calls the sibling
     * endpoint with no parameters, and both report under the MSG_MYEXPERTS_SEARCHTYPE codes, so a
     * Handler waiting on both cannot tell which one answered.
     */
    public static void myExpertSearchType(Activity poContext, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("cityName", LocationXML.getCity(poContext));
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/myexpert/myExpertSearchTypeByOrg", "", loHttpParams, poHandler, MSG.MSG_MYEXPERTS_SEARCHTYPE_SUCCESS, MSG.MSG_MYEXPERTS_SEARCHTYPE_FIELD);
    }
    public static void expertSearchType(Activity poContext, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/myexpert/myExpertSearchType", "", loHttpParams, poHandler, MSG.MSG_MYEXPERTS_SEARCHTYPE_SUCCESS, MSG.MSG_MYEXPERTS_SEARCHTYPE_FIELD);
    }

    public static void questionType(Activity poContext, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/question/questionType", "", loHttpParams, poHandler, MSG.MSG_QUESTION_TYPE_SUCCESS, MSG.MSG_QUESTION_TYPE_FIELD);
    }

    /**
     * Uses page and limit rather than offset, and the admin path rather than agsrv; type and
     * orderType are forwarded unchecked.
     */
    public static void getInterViewList(Activity poContext, String type, String orderType, String page, String limit, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("type", type);
        loHttpParams.put("orderType", orderType);
        loHttpParams.put("page", page);
        loHttpParams.put("limit", limit);
        OkHttpUtil.post(poContext, "https://api.service.example/admin/mastersinterview/getInterViewList", "", loHttpParams, poHandler, MSG.MSG_GET_INTER_VIEW_LIST_SUCCESS, MSG.MSG_GET_INTER_VIEW_LIST_FIELD);
    }
    /**
     * Lists organizations by province and city names but reports under the MSG_MYEXPERTS_LIST
     * codes, so a Handler must read that code as this organization list when it issued this call.
     */
    public static void orgAppList(Activity poContext, String provinceName, String cityName, String page, String limit, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("provinceName", provinceName);
        loHttpParams.put("cityName", cityName);
        loHttpParams.put("page", page);
        loHttpParams.put("limit", limit);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/organization/orgAppList", "", loHttpParams, poHandler, MSG.MSG_MYEXPERTS_LIST_SUCCESS, MSG.MSG_MYEXPERTS_LIST_FIELD);
    }

    /**
     * Adds the current user id to page and limit and reports under the MSG_OPERATE_EXPERTS codes
     * rather than a list-specific pair.
     */
    public static void myExpertList(Activity poContext, String page, String limit, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("userAccId", UserXML.getUserId(poContext));
        loHttpParams.put("page", page);
        loHttpParams.put("limit", limit);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/myexpert/myExpertList", "", loHttpParams, poHandler, MSG.MSG_OPERATE_EXPERTS_SUCCESS, MSG.MSG_OPERATE_EXPERTS_FIELD);
    }


    /**
     * Builds the full search request: the caller's filters and paging, the current user id, an
     * always-empty provinceName, and cityName and countyName read from LocationXML at call time.
     * Results therefore follow whatever location was last stored there.
     */
    public static void expertSearchList(Activity poContext,String keywords, String eClassCode, String rDirectCode, String orgID, String sortType, String page, String limit, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("keywords", keywords);
        loHttpParams.put("userAccId", UserXML.getUserId(poContext));
        loHttpParams.put("eClassCode", eClassCode);
        loHttpParams.put("rDirectCode", rDirectCode);
        loHttpParams.put("orgID", orgID);
        loHttpParams.put("sortType", sortType);
        loHttpParams.put("provinceName", "");
        loHttpParams.put("cityName", LocationXML.getCity(poContext));
        loHttpParams.put("countyName", LocationXML.getDistrict(poContext));
        loHttpParams.put("page", page);
        loHttpParams.put("limit", limit);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/consultexpertmanage/expertSearchListNew", "", loHttpParams, poHandler, MSG.MSG_SEARCH_ADD_EXPERTS_SUCCESS, MSG.MSG_SEARCH_ADD_EXPERTS_FIELD);
    }
    /**
     * Takes the same parameters as expertSearchList minus countyName and sends them to the
     * myexpert endpoint. Both methods share the MSG_SEARCH_ADD_EXPERTS codes, so a screen using
     * both cannot tell from the code which query a reply belongs to.
     */
    public static void expertDefaultList(Activity poContext, String keywords, String eClassCode, String rDirectCode, String orgID, String sortType, String page, String limit, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("keywords", keywords);
        loHttpParams.put("userAccId", UserXML.getUserId(poContext));
        loHttpParams.put("eClassCode", eClassCode);
        loHttpParams.put("rDirectCode", rDirectCode);
        loHttpParams.put("orgID", orgID);
        loHttpParams.put("sortType", sortType);
        loHttpParams.put("provinceName", "");
        loHttpParams.put("cityName", LocationXML.getCity(poContext));
        loHttpParams.put("page", page);
        loHttpParams.put("limit", limit);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/myexpert/expertSearchList", "", loHttpParams, poHandler, MSG.MSG_SEARCH_ADD_EXPERTS_SUCCESS, MSG.MSG_SEARCH_ADD_EXPERTS_FIELD);
    }

    /**
     * expertIds is sent as one string together with the current user id; putting several ids into
     * that string is left to the caller.
     */
    public static void saveMyExpert(Activity poContext, String expertIds, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("userAccId", UserXML.getUserId(poContext));
        loHttpParams.put("expertIds", expertIds);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/myexpert/saveMyExpert", "", loHttpParams, poHandler, MSG.MSG_ADD_EXPERTS_SUCCESS, MSG.MSG_ADD_EXPERTS_FIELD);
    }

    /**
     * The expertIds argument goes under the key myExpertId, and no user id is added, unlike
     * saveMyExpert.
     */
    public static void deleteMyExpert(Activity poContext, String expertIds, Handler poHandler) {
        HttpParams loHttpParams = new HttpParams();
        loHttpParams.put("myExpertId", expertIds);
        OkHttpUtil.post(poContext, "https://api.service.example/agsrv/myexpert/deleteMyExpert", "", loHttpParams, poHandler, MSG.MSG_DELETE_EXPERTS_SUCCESS, MSG.MSG_DELETE_EXPERTS_FIELD);
    }
}
