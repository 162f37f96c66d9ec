/*
 * Stores the signed-in user's profile and app flags as string key–value pairs through
 * SharedPreferencesUtil, all under the single store named by XML_NAME_USER. setUserVO writes a
 * whole profile at once and also updates AdminXML. The other methods read or write one key each,
 * and getVal and setVal reach any key by name. Every getter passes a default, so a key that was
 * never written comes back as that default and not as null. Keys that setUserVO does not touch,
 * such as the guide, login-status, agreement and message-time entries, keep their values when the
 * profile is rewritten.
 */
package com.zalneno.bigdata.xml;

import android.content.Context;

import com.zalneno.bigdata.entity.UserVO;
import com.zalneno.bigdata.toolkit.SharedPreferencesUtil;

public class UserXML {
	/**xml文件名*/
	public final static String XML_NAME_USER = "User";

	// 默认传值
	public final static String USER_DEFAULT_VALUE = "";

	// 引导页
	public final static String USER_IS_GUIDE = "isGuide";

	// 是否登录
	public final static String USER_IS_LOGIN = "isLogin";

	public final static String USER_IS_LOGIN_VALUE = "1";

	/**
	 * ID and USERACCID are separate keys. getId reads ID, while getUserId and setUserId use
	 * USERACCID, which is also the value passed to AdminXML.
	 */
	public static final String ID = "id";

	public static final String USERACCID = "useraccid";

	public static final String TRUENAME = "trueName";
	// 登陆名
	public static final String LOGINNAME = "loginName";

	public static final String USERMOBILEPHONE = "usermobilephone";

	public static final String USERIMG = "userimg";

	/**
	 * LOGIN, SECURELOGIN, LOGINNAME and USER_IS_LOGIN are four distinct keys. Each has its own
	 * accessors, and setUserVO fills only the first three.
	 */
	public static final String LOGIN = "LOGIN";

	public static final String SECURELOGIN = "secureLogin";

	public static final String USERACCNAME = "useraccName";

	public static final String USERNAME = "userName";

	public static final String USERTYPE = "userType";
	// 登录账户
	public final static String LOGINACCOUNT = "loginAccount";
	// 登录密码
	public final static String LOGINPASSWORD = "loginPassword";
	// 今日登录
	public final static String TODAYLOGIN = "todayLogin";
	// 同意消费者协议
	public final static String AGREEMENT = "agreement";
	//赚钱了列表
	public final static String REGISTERMONEY = "registerMoney";

	// 邀请码
	public static final String INVITECODE = "inviteCode";
	//消息列表更新时间
	public static final String MSGTIME = "msgTime";
    //是否有我的专家
	public static final String ISHAVEMYEXPERT = "isHaveMyExpert";

	/**
	 * Copies fourteen profile fields one setValue call at a time, in the order shown. A null
	 * userVO throws NullPointerException on the first line, before anything is written. The
	 * password stored under LOGINPASSWORD comes from getInitialPassword and replaces any value
	 * written earlier by setLoginPassword.
	 */
	public static void setUserVO(Context context, UserVO userVO) {

		SharedPreferencesUtil.setValue(context, XML_NAME_USER, ID, userVO.getId());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERACCID, userVO.getUseraccid());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, TRUENAME, userVO.getTrueName());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, LOGINNAME, userVO.getLoginName());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERMOBILEPHONE, userVO.getUsermobilephone());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERIMG, userVO.getUserimg());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, LOGIN, userVO.getLOGIN());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, SECURELOGIN, userVO.getSecureLogin());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERACCNAME, userVO.getUseraccName());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERNAME, userVO.getUserName());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERTYPE, userVO.getUserType());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, LOGINPASSWORD, userVO.getInitialPassword());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, INVITECODE, userVO.getInviteCode());
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, ISHAVEMYEXPERT, userVO.isIsHaveMyExpert());
		// Mirrors the account id into AdminXML and always writes the literal "0" as AdminXML's
		// user type. This does not depend on the USERTYPE value just stored from userVO.
		AdminXML.setUserAccId(context, userVO.getUseraccid());
		AdminXML.setUserType(context, "0");
	}

	/**
	 * Generic access by key name within this store. It is the only way in this class to write keys
	 * that have just a getter, such as LOGINACCOUNT.
	 */
	public static String getVal(Context context, String name, String defaultValue) {
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, name, defaultValue);
	}

	public static void setVal(Context context, String name, String value) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, name, value);
	}

	//同意消费者协议
	public static void setAgreement(Context context){
		// Always stores "1", and nothing in this class clears it. So getAgreement returns either
		// "1" or the default, depending on whether this was ever called.
		SharedPreferencesUtil.setValue(context,XML_NAME_USER, AGREEMENT,"1");
	}

	public static String getAgreement(Context context){
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, AGREEMENT, USER_DEFAULT_VALUE);
	}

	//今天登录的
	public static void setTodayLogin(Context context,String value){
		// Stores the caller's value unchanged; no format is enforced here.
		SharedPreferencesUtil.setValue(context,XML_NAME_USER, TODAYLOGIN,value);
	}

	public static String getTodayLogin(Context context){
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, TODAYLOGIN, USER_DEFAULT_VALUE);
	}

	// 登录账户
	public static String getLoginAccount(Context context) {

		// LOGINACCOUNT has no dedicated setter here, so it only holds a value once written through
		// setVal.
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, LOGINACCOUNT, USER_DEFAULT_VALUE);

	}
	// 登录密码
	public static String getLoginPassword(Context context) {

		// Returns whichever ran last: setLoginPassword or the initial password copied by
		// setUserVO.
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, LOGINPASSWORD, USER_DEFAULT_VALUE);

	}
    //设置登录密码
	public static void setLoginPassword(Context context, String str) {

		 SharedPreferencesUtil.setValue(context, XML_NAME_USER, LOGINPASSWORD, str);

	}

	public static String getLoginName(Context context) {
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, LOGINNAME, USER_DEFAULT_VALUE);
	}

    public static String getUserType(Context context) {
        return SharedPreferencesUtil.getValue(context, XML_NAME_USER, USERTYPE, USER_DEFAULT_VALUE);
    }

	public static String getId(Context context) {

		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, ID, USER_DEFAULT_VALUE);

	}

	/**
	 * Reads USERACCID, not ID.
	 */
	public static String getUserId(Context context) {

		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, USERACCID, USER_DEFAULT_VALUE);

	}

	public static String getUserTrueName(Context context) {

		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, TRUENAME, USER_DEFAULT_VALUE);

	}

	public static String getName(Context context) {

		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, USERNAME, USER_DEFAULT_VALUE);

	}

	public static String getLOGIN(Context context) {

		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, LOGIN, USER_DEFAULT_VALUE);

	}

	public static void setLOGIN(Context context, String str) {

		SharedPreferencesUtil.setValue(context, XML_NAME_USER, LOGIN, str);

	}

	public static String getSecureLogin(Context context) {
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, SECURELOGIN, USER_DEFAULT_VALUE);

	}

	public static void setSECURELOGIN(Context context, String str) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, SECURELOGIN, str);

	}

	// 获取登录标识
	public static String getLoginStatus(Context context) {
		// Only setLoginStatus writes this key. setUserVO leaves it as it was, so saving a profile
		// does not by itself change the stored login status.
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, USER_IS_LOGIN, USER_DEFAULT_VALUE);
	}
    //设置引导页状态
	public static void setGuideStatus(Context context,String str) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USER_IS_GUIDE, str);
	}
    //获取引导页状态
	public static String getGuideStatus(Context context) {
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, USER_IS_GUIDE, USER_DEFAULT_VALUE);
	}

	//设置登录标识
	public static void setLoginStatus(Context context, String str) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USER_IS_LOGIN, str);
	}

	/**
	 * Writes only to this store. The copy that setUserVO placed in AdminXML keeps its earlier
	 * value.
	 */
	public static void setUserId(Context context, String str) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERACCID, str);
	}

	/**
	 * Updates USERNAME, the key getName reads; LOGINNAME is set separately by setLoginName.
	 */
	public static void setName(Context context, String str) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERNAME, str);
	}

	public static void setLoginName(Context context, String str) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, LOGINNAME, str);
	}

	public static void setMobilePhone(Context context, String str) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERMOBILEPHONE, str);

	}

	public static String getMobilePhone(Context context) {
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, USERMOBILEPHONE, USER_DEFAULT_VALUE);

	}

	public static String getUseraccName(Context context) {
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, USERACCNAME, USER_DEFAULT_VALUE);

	}

	public static String getImagePath(Context context) {
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, USERIMG, USER_DEFAULT_VALUE);
	}
    //设置头像
	public static void setImagePath(Context context, String str) {
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, USERIMG, str);

	}

	/**
	 * REGISTERMONEY is outside setUserVO and is only changed by setRegisterMoney or setVal.
	 */
	public static String getRegisterMoney(Context context){
		return SharedPreferencesUtil.getValue(context,XML_NAME_USER,REGISTERMONEY,USER_DEFAULT_VALUE);
	}

	public static void setRegisterMoney(Context context,String str){
		SharedPreferencesUtil.setValue(context,XML_NAME_USER,REGISTERMONEY,str);
	}

	public static String getInviteCode(Context context)
	{
		// Passes a literal "" as the default instead of USER_DEFAULT_VALUE; both are the same
		// string, so the result is the same.
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, INVITECODE, "");
	}

	public static void setInviteCode(Context context,String str)
	{
	     SharedPreferencesUtil.setValue(context, XML_NAME_USER, INVITECODE, str);
	}

	public static String getMsgTime(Context context)
	{
		// MSGTIME is only written by setMsgTime or setVal; setUserVO never resets it.
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, MSGTIME,"");
	}

	public static void setMsgTime(Context context,String msgTime)
	{
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, MSGTIME, msgTime);
	}

	public static String getIsHaveMyExpert(Context context)
	{
		return SharedPreferencesUtil.getValue(context, XML_NAME_USER, ISHAVEMYEXPERT,"");
	}

	/**
	 * Writes the same key that setUserVO fills from isIsHaveMyExpert, so whichever runs later
	 * determines what getIsHaveMyExpert returns.
	 */
	public static void setIsHaveMyExpert(Context context,String isHaveMyExpert)
	{
		SharedPreferencesUtil.setValue(context, XML_NAME_USER, ISHAVEMYEXPERT, isHaveMyExpert);
	}
}
