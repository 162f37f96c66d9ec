/*
 * Manages the user's payment password: sending and checking a phone verification code, setting the
 * password (in two endpoint versions), changing it, and asking whether one is set. Each method
 * posts through OkHttpUtil.post with the caller's Handler and a MSG pair. Every password field is
 * hashed with EncryptUtil.SHA1 before it goes into the parameters, so the plain text is never put
 * in the request.
 */
package com.zalneno.bigdata.api;

import android.app.Activity;
import android.os.Handler;

import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.toolkit.EncryptUtil;
import com.zalneno.bigdata.toolkit.OkHttpUtil;
import com.zalneno.bigdata.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class BusinessPayPassword {

    /**
     * 发送验证码
     *
     * @param phoneNumber(电话号码)
     * @param handler
     */
    public static void sendVerifyCode(Activity activity, String phoneNumber, Handler handler){
        HttpParams httpParams = new HttpParams();
        // The code request carries only the phone number, with no user id, and passes "获取验证码"
        // ("get verification code") as its text argument.
        httpParams.put("phoneNumber", phoneNumber);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/paypassword/sendVerifyCode", "获取验证码", httpParams, handler, MSG.MSG_PAY_PASSWORD_SEND_CODE_SUCCESS, MSG.MSG_PAY_PASSWORD_SEND_CODE_FIELD);
    }

    /**
     * 验证验证码
     *
     * @param phoneNumber(电话号码)
     * @param verifyCode(验证码)
     * @param handler
     */
    public static void checkVerifyCode(Activity activity, String phoneNumber, String verifyCode, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phoneNumber", phoneNumber);
        // The phone number goes out under the same key as in sendVerifyCode, so the server can
        // match the code to the number it was sent to; again no user id is added.
        httpParams.put("verifyCode", verifyCode);
        OkHttpUtil.post(activity, "https://agri.example/agsrv/paypassword/checkVerifyCode", "验证中...", httpParams, handler, MSG.MSG_PAY_PASSWORD_CHECK_CODE_SUCCESS, MSG.MSG_PAY_PASSWORD_CHECK_CODE_FIELD);
    }

    /**
     * 修改支付密码
     *
     * @param oldPayPassword(原始支付密码)
     * @param newPayPassword(新支付密码)
     * @param affirmPassword(确认密码)
     * @param handler
     */
    public static void updatePayPassword(Activity activity, String oldPayPassword, String newPayPassword, String affirmPassword, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(activity));
        // Each of the three passwords is hashed on its own, so any old-versus-new or
        // new-versus-confirm comparison can only be made on hashes.
        httpParams.put("oldPayPassword", EncryptUtil.SHA1(oldPayPassword));
        httpParams.put("newPayPassword", EncryptUtil.SHA1(newPayPassword));
        httpParams.put("affirmPassword", EncryptUtil.SHA1(affirmPassword));
        OkHttpUtil.post(activity, "https://agri.example/agsrv/paypassword/updatePayPassword", "", httpParams, handler, MSG.MSG_UPDATE_PAY_PASSWORD_SUCCESS, MSG.MSG_UPDATE_PAY_PASSWORD_FIELD);
    }

    /**
     * 保存支付密码
     *
     * @param payPassword(支付密码)
     * @param affirmPassword(确认输入密码)
     * @param handler
     */
    public static void setPayPassword(Activity activity, String payPassword, String affirmPassword, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(activity));
        httpParams.put("payPassword", EncryptUtil.SHA1(payPassword));
        // The confirmation is hashed separately, so equal inputs give equal hashes; no match check
        // happens before sending.
        httpParams.put("affirmPassword", EncryptUtil.SHA1(affirmPassword));
        OkHttpUtil.post(activity, "https://agri.example/agsrv/paypassword/setPayPassword", "", httpParams, handler, MSG.MSG_SET_PAY_PASSWORD_SUCCESS, MSG.MSG_SET_PAY_PASSWORD_FIELD);
    }

    /**
     * 升级版-保存支付密码
     *
     * @param payPassword
     * @param affirmPassword
     * @param handler
     */
    public static void setPayPasswordNew(Activity activity, String payPassword, String affirmPassword, Handler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userAccId", UserXML.getUserId(activity));
        httpParams.put("payPassword", EncryptUtil.SHA1(payPassword));
        httpParams.put("affirmPassword", EncryptUtil.SHA1(affirmPassword));
        // Same parameters as setPayPassword but a different endpoint, and it reuses the
        // MSG_SET_PAY_PASSWORD codes, so the Handler sees the same codes from both versions.
        OkHttpUtil.post(activity, "https://agri.example/agsrv/paypassword/setPayPasswordNew", "", httpParams, handler, MSG.MSG_SET_PAY_PASSWORD_SUCCESS, MSG.MSG_SET_PAY_PASSWORD_FIELD);
    }

    /**
     * 判断是否已经设置了支付密码
     *
     * @param handler
     */
    public static void havePayPassword(Activity activity, Handler handler) {
        HttpParams httpParams = new HttpParams();
        // Only the stored user id is sent; this call also passes "加载中..." ("loading") as its text
        // argument.
        httpParams.put("userAccId", UserXML.getUserId(activity));
        OkHttpUtil.post(activity, "https://agri.example/agsrv/paypassword/havePayPassword", "加载中...", httpParams, handler, MSG.MSG_HAVE_PAY_PASSWORD_SUCCESS, MSG.MSG_HAVE_PAY_PASSWORD_FIELD);
    }

}
