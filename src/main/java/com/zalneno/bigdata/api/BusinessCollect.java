/*
 * Builds form parameters for saving, cancelling, checking and listing a user's stored content, and
 * posts each set through OkHttpUtil.post together with the caller's Handler and a pair of MSG
 * codes belonging to that call. Every method adds the current user id, read through UserXML from
 * the Activity. No state is kept between calls. Saving and cancelling each exist twice, against
 * two different service paths with different fields, and each version has its own MSG codes.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessCollect {

    /**
     * Sends the item's description fields (title, picture, price, logo, intro, url) along with
     * contentId and the user id. Every argument goes to HttpParams.put as given, with no checks
     * here.
     */
    public static void store(Activity mActivity, String Title,String picture,
                           String type,String contentId,String price,String logo,
                           String intro,String url,final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("title", Title);
        params.put("picture", picture);
        params.put("type", type);
        params.put("contentId", contentId);
        params.put("price", price);
        params.put("logo", logo);
        params.put("intro", intro);
        params.put("url", url);
        params.put("user", UserXML.getUserId(mActivity));
        OkHttpUtil.post(mActivity, "https://agri.platform.example/fsp/store/storemng/store", "", params,
                        callHander,
                MSG.MSG_STORE_SUCCESS,
                MSG.MSG_STORE_FIELD);
    }

    /**
     * Counterpart of store on the same service path. Only contentId and user identify the record,
     * unlike callOffStore, which also sends type.
     */
    public static void cancelStore(Activity mActivity, String contentId, final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("contentId", contentId);
        params.put("user", UserXML.getUserId(mActivity));
        OkHttpUtil.post(mActivity, "https://agri.platform.example/fsp/store/storemng/cancelStore", "", params,
                        callHander,
                MSG.MSG_CANCEL_STORE_SUCCESS,
                MSG.MSG_CANCEL_STORE_FIELD);
    }


    /**
     * The method returns void. The answer can only reach a caller through callHander, which is
     * handed to OkHttpUtil.post with the MSG_IS_STORE codes.
     */
    public static void isCollectApi(Activity mActivity, String contentId, final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("contentId", contentId);
        params.put("user", UserXML.getUserId(mActivity));
        OkHttpUtil.post(mActivity, "https://agri.platform.example/fsp/store/storemng/isStored", "", params,
                        callHander,
                MSG.MSG_IS_STORE_SUCCESS,
                MSG.MSG_IS_STORE_FIELD);
    }


    public static void getUserStores(Activity mActivity,String type,int curPageNum,int pageSize, final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("user", UserXML.getUserId(mActivity));  //用户ID
        params.put("type", type);  //类型
        // Paging values are sent as decimal strings: curPageNum 2 and pageSize 10 become page "2"
        // and limit "10". There is no range check, so zero or negative values are posted as they
        // are.
        params.put("page", String.valueOf(curPageNum));
        params.put("limit", String.valueOf(pageSize));
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/storemng/getUserStores", "", params,
                        callHander,
                MSG.MSG_GET_USER_STORES_SUCCESS,
                MSG.MSG_GET_USER_STORES_FIELD);
    }


    /**
     * Store variant for the second service path. It sends contentCtg in place of price, logo,
     * intro and url, and pairs with callOffStore.
     */
    public static void addStore(Activity mActivity,String contentId,String title,String type,String picture,
                                String contentCtg,final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("user", UserXML.getUserId(mActivity));
        params.put("contentId", contentId);
        params.put("title", title);
        params.put("type", type);
        params.put("picture", picture);
        params.put("contentCtg", contentCtg);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/storemng/store", "", params,
                        callHander,
                MSG.MSG_ADD_STORE_SUCCESS,
                MSG.MSG_ADD_STORE_FIELD);
    }

    public static void callOffStore(Activity mActivity,String contenId,String type,final Handler callHander) {
        HttpParams params = new HttpParams();
        params.put("user", UserXML.getUserId(mActivity));
        // The argument contenId is sent under the key contentId, next to the user id and type.
        params.put("contentId", contenId);
        params.put("type", type);
        OkHttpUtil.post(mActivity, "https://agri.platform.example/agsrv/storemng/cancelStore", "", params,
                        callHander,
                MSG.MSG_CALL_OFF_STORE_SUCCESS,
                MSG.MSG_CALL_OFF_STORE_FIELD);
    }



}
