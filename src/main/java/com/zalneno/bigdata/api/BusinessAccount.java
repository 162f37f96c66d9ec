/*
 * Builds and sends the app's account, profile, recovery, activity-tracking, coin-mall, notice,
 * location and version requests. Every method follows one pattern: fill a fresh HttpParams with
 * form fields, then hand OkHttpUtil.post the Activity, a fixed URL, a progress text, the params,
 * the caller's Handler and a pair of message codes. The methods return nothing, so results reach
 * the caller only through that Handler, keyed by the two codes. The class keeps no state. The
 * current user id is read from UserXML on every call that needs it, and only four methods check it
 * for emptiness first.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.toolkit.StringUtil;
import com.zalneno.bigdata.toolkit.TimeUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.xml.LocationXML;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

/**
 * Has no fields and is used only through its static methods, each of which makes exactly one call
 * to OkHttpUtil.post or returns before making any call.
 */
public class BusinessAccount {


    /**
     * Whatever arrives as password_sha is hashed with EncryptUtil.SHA1 here before sending, so
     * callers pass the raw value and not a digest. merchantName is always sent as an empty string.
     */
    public static void register(Activity context, String phoneNumber, String loginName, String password_sha, String verifyCode, String userType, String inviteCode,
                                Handler handler) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("loginName", loginName);
        params.put("password_sha", EncryptUtil.SHA1(password_sha));
        params.put("verifyCode", verifyCode);
        params.put("userType", userType);
        params.put("inviteCode", inviteCode);
        params.put("merchantName", "");

        OkHttpUtil.post(context, "https://service.example/agsrv/registre/userRegister", "请稍候···", params, handler, MSG.MSG_REGISTER_SUCCESS,
                MSG.MSG_REGISTER_FIELD);
    }

    /**
     * Combines registration and login in one request. It reuses register's fields and hashing,
     * adds the constant mobileType and loginChannel "1" that the login requests also send, and
     * adds the three third-party account fields as given.
     */
    public static void userRegisterAndLogin(Activity context, String phoneNumber, String loginName, String password_sha, String verifyCode, String userType, String inviteCode,
                                            String openid, String accountId, String accountType, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("loginName", loginName);
        params.put("password_sha", EncryptUtil.SHA1(password_sha));
        params.put("verifyCode", verifyCode);
        params.put("userType", userType);
        params.put("inviteCode", inviteCode);

        params.put("mobileType", "1");
        params.put("merchantName", "");
        params.put("loginChannel", "1");

        params.put("openid", openid);
        params.put("accountId", accountId);
        params.put("accountType", accountType);

        OkHttpUtil.post(context, "https://service.example/agsrv/registre/userRegisterAndLogin", "请稍候···", params, handler, MSG.MSG_REGISTER_AND_LOGIN_SUCCESS,
                MSG.MSG_REGISTER_AND_LOGIN_FIELD);
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param phoneNumber
     * @param handler
     */
    public static void sendVerifyCode(Activity context, String phoneNumber, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        // The sign depends only on the phone number: Utils.reverseByArray's result is hashed with
        // SHA1, and substring(10, 20) keeps the ten characters at indices 10 through 19. With a
        // 40-character hex digest, that is the second quarter of the hex string. substring throws
        // if the digest string is shorter than 20 characters. The same derivation is copied in
        // loginByPhone and sendLoginVerifyCode, so changing it in one place makes the three
        // differ.
        String reverse = Utils.reverseByArray(phoneNumber);
        params.put("sign", EncryptUtil.SHA1(reverse).substring(10, 20));

        OkHttpUtil.post(context, "https://service.example/agsrv/registre/sendVerifyCode", "请稍候...", params, handler, MSG.MSG_SEND_VERIFY_CODE_SUCCESS,
                MSG.MSG_SEND_VERIFY_CODE_FIELD);
    }


    /**
     * The single mobilePhone argument is sent twice, as both loginName and mobilePhone, and
     * userAccId comes from the caller rather than UserXML.
     */
    public static void attachLocalData(Activity context, String mobilePhone, String userType, String userAccId, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("loginName", mobilePhone);
        params.put("mobilePhone", mobilePhone);
        params.put("userType", userType);
        params.put("userAccId", userAccId);

        OkHttpUtil.post(context, "https://service.example/agsrv/login/attachLocalData", "请稍候...", params, handler, MSG.MSG_ATTACH_LOCAL_DATA_SUCCESS,
                MSG.MSG_ATTACH_LOCAL_DATA_FIELD);
    }

    /**
     * p_sha is sent exactly as passed, with no hashing here, unlike register. This call reports
     * with the same MSG_LOGIN_SUCCESS / MSG_LOGIN_FAILED pair as loginByPhone, so a Handler shared
     * by both can't tell the two logins apart by code.
     */
    public static void login(Activity context, String loginName, String p_sha, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("loginName", loginName);
        params.put("p_sha", p_sha);
        params.put("mobileType", "1");
        params.put("loginChannel", "1");
        OkHttpUtil.post(context, "https://service.example/agsrv/login/login", "", params, handler, MSG.MSG_LOGIN_SUCCESS, MSG.MSG_LOGIN_FAILED);

    }

    /**
     * This and safeCheckForUpPwd and setNewPwd are the three getPasswordBack calls. None of them
     * sends a user id, so the phone number is the only field that links their requests together.
     */
    public static void sendPhoneCodeUpdatePwd(Activity context, String phoneNumber, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        OkHttpUtil.post(context, "https://service.example/agsrv/getPasswordBack/sendVerifyCode", "请稍候...", params, handler, MSG.MSG_SEND_PHONE_CODE_UPDATE_PWD_SUCCESS,
                MSG.MSG_SEND_PHONE_CODE_UPDATE_PWD_FIELD);
    }

    /**
     * Sends the phone number and the entered code as given. The reply comes back under the
     * safe-check MSG codes.
     */
    public static void safeCheckForUpPwd(Activity context, String phoneNumber, String verifyCode, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("verifyCode", verifyCode);
        OkHttpUtil.post(context, "https://service.example/agsrv/getPasswordBack/checkVerifyCode", "请稍候...", params, handler, MSG.MSG_SAFE_CHECK_FOR_UP_PWD_SUCCESS,
                MSG.MSG_SAFE_CHECK_FOR_UP_PWD_FIELD);
    }

    /**
     * Sends the phone number and both password arguments. The confirmPassword argument goes
     * through EncryptUtil.SHA1 and is sent under the key shaPassword.
     */
    public static void setNewPwd(Activity context, String phoneNumber, String password, String confirmPassword, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("password", password);
        params.put("shaPassword", EncryptUtil.SHA1(confirmPassword));
        OkHttpUtil.post(context, "https://service.example/agsrv/getPasswordBack/submitNewPassword", "请稍候...", params, handler, MSG.MSG_SET_NEW_PWD_SUCCESS,
                MSG.MSG_SET_NEW_PWD_FIELD);
    }

    /**
     * 发送手机号验证码
     */
    public static void sendPhoneVerifyCode(Activity context, String isSend4NewPhone, String phoneNumber, Handler handler) {
        // isSend4NewPhone is a String and is forwarded unchanged. Any flag meaning it has is
        // decided by the caller and the server.
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("isSend4NewPhone", isSend4NewPhone);
        OkHttpUtil.post(context, "https://service.example/agsrv/account/sendVerifyCode", "请稍候...", params, handler, MSG.MSG_SEND_PHONE_VERIFY_CODE_SUCCESS,
                MSG.MSG_SEND_PHONE_VERIFY_CODE_FIELD);
    }

    /**
     * Same URL and same two fields as checkNewPhoneVerifyCode. The only difference between the two
     * is the MSG pair, which lets the Handler know which check the caller started.
     */
    public static void checkPhoneVerifyCode(Activity context, String phoneNumber, String verifyCode, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("verifyCode", verifyCode);
        OkHttpUtil.post(context, "https://service.example/agsrv/account/checkVerifyCode4NewPhoneNumber", "请稍候...", params, handler, MSG.MSG_CHECK_PHONE_VERIFY_CODE_SUCCESS,
                MSG.MSG_CHECK_PHONE_VERIFY_CODE_FIELD);
    }

    /**
     * Differs from checkPhoneVerifyCode only in its MSG codes. The request itself is identical.
     */
    public static void checkNewPhoneVerifyCode(Activity context, String phoneNumber, String verifyCode, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("verifyCode", verifyCode);
        OkHttpUtil.post(context, "https://service.example/agsrv/account/checkVerifyCode4NewPhoneNumber", "请稍候...", params, handler, MSG.MSG_CHECK_NEW_PHONE_VERIFY_CODE_SUCCESS,
                MSG.MSG_CHECK_NEW_PHONE_VERIFY_CODE_FIELD);
    }

    /**
     * 更新手机号
     */
    public static void updateMobilePhone(Activity context, String phoneNumber, String verifyCode, Handler handler) {
        // The stored user id is sent under the all-lowercase key "useraccid". Key spellings for
        // this id vary across methods in this class, and each is sent exactly as written.
        HttpParams params = new HttpParams();
        params.put("useraccid", UserXML.getUserId(context));
        params.put("phoneNumber", phoneNumber);
        params.put("verifyCode", verifyCode);
        OkHttpUtil.post(context, "https://service.example/agsrv/account/updateMobilePhone", "请稍候...", params, handler, MSG.MSG_UPDATE_MOBILE_PHONE_SUCCESS,
                MSG.MSG_UPDATE_MOBILE_PHONE_FIELD);

    }

    /**
     * 更新用户密码
     */
    public static void updatePasswordOld2New(Activity context, String oldPassword, String confirmPassword, Handler handler) {
        // Both passwords are hashed with SHA1 before sending. Only confirmPassword is sent as the
        // new value, so any check that it matches a first entry has to happen before this call.
        HttpParams params = new HttpParams();
        params.put("useraccId", UserXML.getUserId(context));
        params.put("oldPassword", EncryptUtil.SHA1(oldPassword));
        params.put("confirmPassword", EncryptUtil.SHA1(confirmPassword));
        OkHttpUtil.post(context, "https://service.example/agsrv/account/updatePasswordOld2New", "请稍候...", params, handler, MSG.MSG_UPDATE_PASSWORDOLD_2_NEW_SUCCESS,
                MSG.MSG_UPDATE_PASSWORDOLD_2_NEW_FIELD);
    }

    /**
     * 查询用户个人信息
     */
    public static void getPersonalInfoById(Activity context, Handler handler) {
        // Looks up the logged-in user by reading UserXML at call time. If nothing is stored, the
        // request still goes out with that value.
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        OkHttpUtil.post(context, "https://service.example/agsrv/personalmanage/getPersonalInfoById", "", params, handler, MSG.MSG_GET_PERSONAL_INFO_BY_ID_SUCCESS,
                MSG.MSG_GET_PERSONAL_INFO_BY_ID_FIELD);
    }

    /**
     * 查询指定用户的个人信息
     */
    public static void getPersonalInfoById(Activity context, String userId, Handler handler) {
        // Overload that takes an explicit userId. It reports with the same MSG pair as the
        // no-argument form, so the Handler must know which user it asked for.
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        OkHttpUtil.post(context, "https://service.example/agsrv/personalmanage/getPersonalInfoById", "", params, handler, MSG.MSG_GET_PERSONAL_INFO_BY_ID_SUCCESS,
                MSG.MSG_GET_PERSONAL_INFO_BY_ID_FIELD);
    }


    /**
     * 更新用户个人信息
     */
    public static void editPersonalBaseInfo(Activity context, HttpParams params, Handler handler) {
        // Sends the caller's HttpParams untouched and adds nothing, not even the user id. The
        // caller must put every field the update needs into params.
        OkHttpUtil.post(context, "https://service.example/agsrv/personalmanage/editPersonalBaseInfo", "", params, handler, MSG.MSG_EDIT_PERSONAL_INFO_BY_ID_SUCCESS,
                MSG.MSG_EDIT_PERSONAL_INFO_BY_ID_FIELD);
    }

    /**
     * 更新用户所在地区
     */
    public static void editPersonalAddress(Activity context, String provinceCode, String cityCode, String countyCode, Handler handler) {
        // Posts to the same editPersonalBaseInfo URL with the same MSG pair, but carries only
        // userAccId and the three region codes. A Handler can't distinguish its reply from
        // editPersonalBaseInfo's by code.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("countyCode", countyCode);
        OkHttpUtil.post(context, "https://service.example/agsrv/personalmanage/editPersonalBaseInfo", "", params, handler, MSG.MSG_EDIT_PERSONAL_INFO_BY_ID_SUCCESS,
                MSG.MSG_EDIT_PERSONAL_INFO_BY_ID_FIELD);
    }


    /**
     * 查询交易类型列表
     */
    public static void getTradeTypeList(Activity context, Handler handler) {
        // Sends an empty HttpParams rather than none. bannerInfo, organizationList and
        // getNewVersion do the same.
        HttpParams params = new HttpParams();
        OkHttpUtil.post(context, "https://service.example/admin/tradetype/getTradeTypeList", "", params, handler, MSG.MSG_GET_TRADE_TYPE_SUCCESS,
                MSG.MSG_GET_TRADE_TYPE_FIELD);
    }


    /**
     * page, limit and pointStatus are Strings forwarded unchanged; no numeric conversion or range
     * check happens here. The URL uses the fsp service path rather than agsrv.
     */
    public static void getCoinPointList(Activity context, String page, String limit, String pointStatus, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        params.put("pointStatus", pointStatus);
        params.put("userAccId", UserXML.getUserId(context));
        OkHttpUtil.post(context, "https://service.example/fsp/agricoinmanage/getCoinPointList", "", params, handler, MSG.MSG_GET_COIN_POINT_LIST_SUCCESS,
                MSG.MSG_GET_COIN_POINT_LIST_FIELD);
    }

    /**
     * 应用内分享、转发（actionType 3）
     */
    public static void appShare(Activity context, String itemId, String itemType, String channel, String itemName, String itemUrl, Handler handler) {
        // Sends actionType "3", and channel comes from the caller, whereas the operAction calls
        // below fix channel to "2".
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        params.put("itemId", itemId);
        params.put("itemType", itemType);
        params.put("actionType", "3");
        params.put("channel", channel);
        params.put("itemName", itemName);
        params.put("itemUrl", itemUrl);
        OkHttpUtil.post(context, "https://service.example/agsrv/portalpage/appShare", "", params, handler, MSG.MSG_APP_SHARE_SUCCESS, MSG.MSG_APP_SHARE_FIELD);
    }

    /**
     * 资源分享、转发（actionType 3）
     */
    public static void appShareOther(Activity context, String itemId, String itemType, String channel, String itemName, String itemUrl, Handler handler) {
        // Identical fields to appShare; only the URL differs, and both report with
        // MSG_APP_SHARE_SUCCESS / MSG_APP_SHARE_FIELD.
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        params.put("itemId", itemId);
        params.put("itemType", itemType);
        params.put("actionType", "3");
        params.put("channel", channel);
        params.put("itemName", itemName);
        params.put("itemUrl", itemUrl);
        OkHttpUtil.post(context, "https://service.example/agsrv/portalpage/resourcesShare", "", params, handler, MSG.MSG_APP_SHARE_SUCCESS, MSG.MSG_APP_SHARE_FIELD);
    }


    public static void appBrowse(Activity context, String itemId, String itemType, String itemName, String itemUrl, Handler handler) {
        // Sends actionType "1" and channel "2" to operAction. The reply codes are the literals
        // 100195 and 100196 rather than MSG constants, so a Handler must compare against those
        // numbers.
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        params.put("itemId", itemId);
        params.put("itemType", itemType);
        params.put("actionType", "1");
        params.put("channel", "2");
        params.put("itemName", itemName);
        params.put("itemUrl", itemUrl);
        OkHttpUtil.post(context, "https://service.example/agsrv/commonoper/operAction", "", params, handler, 100195, 100196);
    }

    /**
     * 记录操作（actionType 2）
     */
    public static void appPraise(Activity context, String itemId, String itemType, String itemName, String itemUrl, Handler handler) {
        // Sends actionType "2" to operAction. The undo is appPraiseCancel, which sends the same
        // fields with the same actionType to operActionCancel; the URL alone separates doing from
        // undoing.
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        params.put("itemId", itemId);
        params.put("itemType", itemType);
        params.put("actionType", "2");
        params.put("channel", "2");
        params.put("itemName", itemName);
        params.put("itemUrl", itemUrl);
        OkHttpUtil.post(context, "https://service.example/agsrv/commonoper/operAction", "", params, handler, MSG.MSG_PRAISE_SUCCESS, MSG.MSG_PRAISE_FIELD);

    }

    /**
     * 取消操作（actionType 2）
     */
    public static void appPraiseCancel(Activity context, String itemId, String itemType, String itemName, String itemUrl, Handler handler) {
        // Mirrors appPraise field for field. Only the operActionCancel URL and the cancel MSG pair
        // differ.
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        params.put("itemId", itemId);
        params.put("itemType", itemType);
        params.put("actionType", "2");
        params.put("channel", "2");
        params.put("itemName", itemName);
        params.put("itemUrl", itemUrl);
        OkHttpUtil.post(context, "https://service.example/agsrv/commonoper/operActionCancel", "", params, handler, MSG.MSG_PRAISE_CANCEL_SUCCESS, MSG.MSG_PRAISE_CANCEL_FIELD);

    }

    /**
     * 关注（actionType 5）
     */
    public static void appFollow(Activity context, String itemId, String itemType, String itemName, String itemUrl, Handler handler) {
        // Sends actionType "5" to operAction and reports with the literal codes 100219 and 100220.
        // appOnclick uses the same pair, so a shared Handler can't tell a follow reply from a
        // click reply by code.
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        params.put("itemId", itemId);
        params.put("itemType", itemType);
        params.put("actionType", "5");
        params.put("channel", "2");
        params.put("itemName", itemName);
        params.put("itemUrl", itemUrl);
        OkHttpUtil.post(context, "https://service.example/agsrv/commonoper/operAction", "", params, handler, 100219, 100220);
    }

    /**
     * 取消关注（actionType 5）
     */
    public static void appFollowCancel(Activity context, String itemId, String itemType, String itemName, String itemUrl, Handler handler) {
        // Same fields as appFollow, posted to operActionCancel. It reports with the literal codes
        // 100571 and 100572.
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        params.put("itemId", itemId);
        params.put("itemType", itemType);
        params.put("actionType", "5");
        params.put("channel", "2");
        params.put("itemName", itemName);
        params.put("itemUrl", itemUrl);
        OkHttpUtil.post(context, "https://service.example/agsrv/commonoper/operActionCancel", "", params, handler, 100571, 100572);

    }

    /**
     * 单击（actionType 4）
     */
    public static void appOnclick(Activity context, String itemId, String itemType, Handler handler) {
        // The click carries only an id and a type. itemName and itemUrl are sent as empty strings
        // so the field set matches the other operAction calls.
        HttpParams params = new HttpParams();
        params.put("userId", UserXML.getUserId(context));
        params.put("itemId", itemId);
        params.put("itemType", itemType);
        params.put("actionType", "4");
        params.put("channel", "2");
        params.put("itemName", "");
        params.put("itemUrl", "");
        OkHttpUtil.post(context, "https://service.example/agsrv/commonoper/operAction", "", params, handler, 100219, 100220);
    }

    /**
     * 获取专家维护的个人信息
     */
    public static void toEditPersonalInfo(Activity context, Handler handler) {
        HttpParams params = new HttpParams();
        // The stored user id is sent under the key expertId, not userId or userAccId.
        params.put("expertId", UserXML.getUserId(context));
        OkHttpUtil.post(context, "https://service.example/agsrv/expertmanage/toEditPersonalInfo", "", params, handler, MSG.MSG_TO_EDIT_PERSONAL_INFO_SUCCESS,
                MSG.MSG_TO_EDIT_PERSONAL_INFO_FIELD);
    }

    /**
     * 获取banner图
     */
    public static void bannerInfo(Activity context, Handler handler) {
        HttpParams params = new HttpParams();
        OkHttpUtil.post(context, "https://service.example/admin/bannerinfo/bannerInfo", "", params, handler, MSG.MSG_BANNER_INFO_SUCCESS,
                MSG.MSG_BANNER_INFO_FIELD);
    }


    /**
     * 手机快捷登录
     *
     * @param phoneNumber 手机号码
     * @param verifyCode  用户输入的验证码
     * @param handler     请求成功或者失败
     */
    public static void loginByPhone(Activity context, String phoneNumber, String verifyCode, Handler handler) {
        // Sends the code together with the same sign derivation as sendVerifyCode and the same
        // constant mobileType and loginChannel "1" as login. The request and the reply pair match
        // login's.
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("verifyCode", verifyCode);
        // 签名：手机号反转后取SHA1的第10到20位
        String reverse = Utils.reverseByArray(phoneNumber);
        params.put("sign", EncryptUtil.SHA1(reverse).substring(10, 20));
        params.put("mobileType", "1");
        params.put("loginChannel", "1");

        OkHttpUtil.post(context, "https://service.example/agsrv/login/loginByPhone", "请稍候···", params, handler, MSG.MSG_LOGIN_SUCCESS, MSG.MSG_LOGIN_FAILED);
    }

    /**
     * 手机快捷登录中的获取短信
     *
     * @param phoneNumber
     * @param handler
     */
    public static void sendLoginVerifyCode(Activity context, String phoneNumber, Handler handler) {
        // Same fields and sign as sendVerifyCode. Only the login URL and the MSG pair differ.
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        // 签名：手机号反转后取SHA1的第10到20位
        String reverse = Utils.reverseByArray(phoneNumber);
        params.put("sign", EncryptUtil.SHA1(reverse).substring(10, 20));
        OkHttpUtil.post(context, "https://service.example/agsrv/login/sendLoginVerifyCode", "请稍候···", params, handler, MSG.MSG_USER_LOGIN_CODE_SEND_SUCCESS,
                MSG.MSG_USER_LOGIN_CODE_SEND_FIELD);
    }


    /**
     * 农币商城商品列表
     *
     * @param page
     * @param limit
     * @param handler
     */
    public static void coinList(Activity context, String page, String limit, Handler handler) {
        // Carries no user id, only paging Strings passed unchanged.
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);

        OkHttpUtil.post(context, "https://service.example/agsrv/coinMall/coinList", "", params, handler, MSG.MSG_COIN_LIST_SUCCESS,
                MSG.MSG_COIN_LIST_FIELD);
    }

    /**
     * Forwards the consignee fields and exchangeAmount as given and attaches the stored user id.
     * No amount check happens here.
     */
    public static void saveExchange(Activity context, String giftId, String consigneeName, String consigneeTel,
                                    String exchangeAmount, String consigneeAddress, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("giftId", giftId);
        params.put("consigneeName", consigneeName);
        params.put("consigneeTel", consigneeTel);
        params.put("exchangeAmount", exchangeAmount);
        params.put("consigneeAddress", consigneeAddress);
        params.put("userAccId", UserXML.getUserId(context));
        OkHttpUtil.post(context, "https://service.example/agsrv/coinMall/saveExchange", "请稍等...", params, handler,
                MSG.MSG_SAVE_EXCHANGE_SUCCESS, MSG.MSG_SAVE_EXCHANGE_FIELD);
    }

    public static void myExchange(Activity context, String page, String limit, Handler handler) {
        // Lists the stored user's exchanges, paged by the caller's page and limit Strings.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        params.put("page", page);
        params.put("limit", limit);
        OkHttpUtil.post(context, "https://service.example/agsrv/coinMall/myExchange", "", params, handler, MSG.MSG_MY_EXCHANGE_SUCCESS,
                MSG.MSG_MY_EXCHANGE_FIELD);
    }

    // 获取涉农机构
    public static void organizationList(Activity context, Handler handler) {
        HttpParams params = new HttpParams();
        OkHttpUtil.post(context, "https://service.example/agsrv/organization/organizationList", "", params, handler, MSG.MSG_ORGANIZATION_LIST_SUCCESS,
                MSG.MSG_ORGANIZATION_LIST_FIELD);
    }

    /**
     * 获取系统消息
     *
     * @param page    页号
     * @param limit   每页的数量
     * @param handler
     */
    public static void noticeList(Activity context, int page, int limit, Handler handler) {
        // Unlike the other paged calls, this takes ints and converts them with String.valueOf. For
        // example, page 2 and limit 20 are sent as "2" and "20".
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        OkHttpUtil.post(context, "https://service.example/agsrv/notice/noticeListV2", "", params, handler, MSG.MSG_NOTICE_LIST_SUCCESS,
                MSG.MSG_NOTICE_LIST_FIELD);
    }

    // 获取热点新闻
    public static void hotNews(Activity context, String datetime, Handler handler) {
        // datetime is forwarded unchanged, so its format is left entirely to the caller.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        params.put("datetime", datetime);
        OkHttpUtil.post(context, "https://service.example/agsrv/notice/hotNewsV2", "", params, handler, MSG.MSG_HOT_NEWS_SUCCESS, MSG.MSG_HOT_NEWS_FIELD);
    }

    /**
     * 保存用户的地理位置信息
     */
    public static void saveUserLocation(Activity context, Handler handler) {
        // Returns before posting when no user id is stored. In that case the Handler receives no
        // message at all, so callers must not wait on a reply. LocationXML's district is sent as
        // county and its street as address, with locationTime taken from TimeUtil at call time.
        if (StringUtil.isStrEmpty(UserXML.getUserId(context))) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        params.put("locationTime", TimeUtil.getCurrentTime());
        params.put("province", LocationXML.getProvince(context));
        params.put("city", LocationXML.getCity(context));
        params.put("county", LocationXML.getDistrict(context));
        params.put("address", LocationXML.getStreet(context));
        OkHttpUtil.post(context, "https://service.example/admin/location/saveUserLocation", "", params, handler, MSG.MSG_SAVE_USER_LOCATION_SUCCESS,
                MSG.MSG_SAVE_USER_LOCATION_FIELD);
    }

    /**
     * Same guard and fields as the no-argument overload, but the four location values come from
     * the caller instead of LocationXML.
     */
    public static void saveUserLocation(Activity context, String province, String city, String county, String address, Handler handler) {
        if (StringUtil.isStrEmpty(UserXML.getUserId(context))) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        params.put("locationTime", TimeUtil.getCurrentTime());
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("address", address);
        OkHttpUtil.post(context, "https://service.example/admin/location/saveUserLocation", "", params, handler, MSG.MSG_SAVE_USER_LOCATION_SUCCESS,
                MSG.MSG_SAVE_USER_LOCATION_FIELD);
    }

    /**
     * 保存空的用户位置
     */
    public static void saveUserLocationError(Activity context, Handler handler) {
        // Same guard as saveUserLocation. It still records a locationTime, but sends empty strings
        // for all four place fields, to the same URL and with the same MSG pair as a real
        // location.
        if (StringUtil.isStrEmpty(UserXML.getUserId(context))) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        params.put("locationTime", TimeUtil.getCurrentTime());
        params.put("province", "");
        params.put("city", "");
        params.put("county", "");
        params.put("address", "");
        OkHttpUtil.post(context, "https://service.example/admin/location/saveUserLocation", "", params, handler, MSG.MSG_SAVE_USER_LOCATION_SUCCESS,
                MSG.MSG_SAVE_USER_LOCATION_FIELD);
    }

    /**
     * 获取城市天气信息
     */
    public static void getCityWeather(Activity context, String city, Handler handler) {
        HttpParams params = new HttpParams();
        params.put("city", city);
        OkHttpUtil.post(context, "https://service.example/agsrv/weather/getCityWeather", "", params, handler, MSG.MSG_GET_CITY_WEATHER_SUCCESS,
                MSG.MSG_GET_CITY_WEATHER_FIELD);
    }

    /**
     * 记录用户行为
     */
    public static void saveUserBehaviorByMobile(Activity context, String actionType, String sourceId, Handler handler) {
        // Skips the request silently when no user id is stored, exactly like the location calls,
        // so the Handler again gets nothing.
        if (StringUtil.isStrEmpty(UserXML.getUserId(context))) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("actionType", actionType);
        params.put("sourceId", sourceId);
        params.put("userAccId", UserXML.getUserId(context));
        OkHttpUtil.post(context, "https://service.example/agsrv/recommender/saveUserBehaviorByMobile", "", params, handler,
                MSG.MSG_SAVE_USER_BEHAVIOR_BY_MOBILE_SUCCESS, MSG.MSG_SAVE_USER_BEHAVIOR_BY_MOBILE_FIELD);
    }

    public static void getPersonInfoById(Activity context, String userAccId, Handler handler) {
        // Despite sharing most of its name with getPersonalInfoById, this posts userAccId to the
        // shophome getShopHomeList URL and has its own MSG pair.
        HttpParams params = new HttpParams();
        params.put("userAccId", userAccId);
        OkHttpUtil.post(context, "https://service.example/agsrv/shophome/getShopHomeList", "", params, handler, MSG.MSG_GET_PERSON_INFO_SUCCESS,
                MSG.MSG_GET_PERSON_INFO_FIELD);
    }

    public static void get3rdUserInfo(Activity context, Handler handler) {
        // The stored user id is sent under the key "userAccid" here and in bind3rdUserInfo.
        HttpParams params = new HttpParams();
        params.put("userAccid", UserXML.getUserId(context));
        OkHttpUtil.post(context, "https://service.example/agsrv/userInfo3rd/get3rdUserInfo", "加载中", params, handler, MSG.MSG_GET_3RD_USER_INFO_SUCCESS,
                MSG.MSG_GET_3RD_USER_INFO_FIELD);
    }

    public static void bind3rdUserInfo(Activity context, String openid, String accountId, String accountType,
                                       String nickname, Handler handler) {
        // Links a third-party account to the stored user. openid, accountId, accountType and
        // nickname are forwarded unchanged.
        HttpParams params = new HttpParams();
        params.put("userAccid", UserXML.getUserId(context));

        params.put("openid", openid);
        params.put("accountId", accountId);
        params.put("accountType", accountType);
        params.put("nickname", nickname);
        OkHttpUtil.post(context, "https://service.example/agsrv/userInfo3rd/band3rdUserInfo", "绑定中...", params, handler, MSG.MSG_BIND_3RD_USER_INFO_SUCCESS,
                MSG.MSG_BIND_3RD_USER_INFO_FIELD);
    }

    public static void loginBy3rd(Activity context, String accountType, String userId, Handler handler) {
        // userId comes from the caller here, not from UserXML. The constant loginChannel and
        // mobileType "1" match the other login requests.
        HttpParams params = new HttpParams();
        params.put("accountType", accountType);
        params.put("userId", userId);
        params.put("loginChannel", "1");
        params.put("mobileType", "1");
        OkHttpUtil.post(context, "https://service.example/agsrv/login/loginBy3rd", "登录中...", params, handler, MSG.MSG_LOGIN_BY_3RD_SUCCESS,
                MSG.MSG_LOGIN_BY_3RD_FIELD);
    }

    public static void getAgriCoinInfo(Activity context, Handler handler) {
        // Sends the same constant loginChannel and mobileType as the login calls, along with the
        // stored user id.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        params.put("loginChannel", "1");
        params.put("mobileType", "1");
        OkHttpUtil.post(context, "https://service.example/agsrv/login/getAgriCoinInfo", "", params, handler, MSG.MSG_GET_AGRI_COIN_INFO_SUCCESS,
                MSG.MSG_GET_AGRI_COIN_INFO_FIELD);
    }

    // 获取最新版本
    public static void getNewVersion(Activity context, Handler handler) {
        // Sends no fields, so the request is the same for every user and device.
        HttpParams params = new HttpParams();
        OkHttpUtil.post(context, "https://service.example/admin/versionmanage/getNewVersion", "正在检测...", params, handler, MSG.MSG_GET_APK_UPDATE_SUCCESS,
                MSG.MSG_GET_APK_UPDATE_FIELD);
    }

    // 判断用户是否有权限做某事
    public static void checkUserPermission(Activity context, Handler handler) {
        HttpParams params = new HttpParams();
        // Sends only the stored user id. The URL path is spelled checkUserPermisson and is sent as
        // written.
        params.put("userAccId", UserXML.getUserId(context));
        OkHttpUtil.post(context, "https://service.example/agsrv/userpermission/checkUserPermisson", "", params, handler, MSG.MSG_CHECK_USER_PERMISSON_SUCCESS,
                MSG.MSG_CHECK_USER_PERMISSON_FIELD);
    }

    public static void getAllEnterprise(Activity context, Handler handler) {
        // Sends only the stored user id, reporting under the MSG_GET_ALL_ENTERPRISE pair.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUserId(context));
        OkHttpUtil.post(context, "https://service.example/agsrv/enterpriseinfo/getAllEnterprise", "", params, handler, MSG.MSG_GET_ALL_ENTERPRISE_SUCCESS,
                MSG.MSG_GET_ALL_ENTERPRISE_FIELD);
    }

}
