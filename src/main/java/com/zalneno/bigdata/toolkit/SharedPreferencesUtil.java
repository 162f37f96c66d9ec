/*
 * Reads and writes string values in named SharedPreferences files, always opened with mode 0
 * (MODE_PRIVATE). getValue, setValue and isContains accept a null Context and then fall back to
 * the default, do nothing, or return false. cleanXml and removeKey dereference the Context
 * directly, so they need a non-null one. Every write ends with apply, which updates the in-memory
 * copy at once and saves it to disk in the background.
 */
package com.zalneno.bigdata.toolkit;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	/**
	 * 获取SharedPreferences方式保存的xml文件中的值
	 * 
	 * @param poContext
	 *            当前Context
	 * @param psName
	 *            xml名称
	 * @param psKey
	 *            键
	 * @param defaultValue
	 *            默认值
	 * */
	public static String getValue(Context poContext, String psName,
								  String psKey, String defaultValue) {
		if (poContext == null) {
			return defaultValue;
		}
		// A file that does not exist yet reads as empty, so a missing file or key both give
		// defaultValue.
		SharedPreferences loCfg = poContext.getSharedPreferences(psName, 0);
		return loCfg.getString(psKey, defaultValue);
	}

	/**
	 * 设置SharedPreferences方式保存的xml文件中对应key的值
	 *
	 * @param poContext
	 *            当前Context
	 * @param psName
	 *            xml名称
	 * @param psKey
	 *            键
	 * @param psValue
	 *            值
	 * **/
	public static void setValue(Context poContext, String psName, String psKey,
			String psValue) {
		if (poContext == null) {
			return;
		}
		SharedPreferences loCfg = poContext.getSharedPreferences(psName, 0);
		SharedPreferences.Editor loEditor = loCfg.edit();
		// Passing a null value removes the key instead of storing null, so a later getValue
		// returns the caller's default again.
		if (psValue != null) {
			loEditor.putString(psKey, psValue);
		} else {
			loEditor.remove(psKey);
		}
		loEditor.apply();
	}

	public static void cleanXml(Context poContext, String psName) {
		SharedPreferences loCfg = poContext.getSharedPreferences(
				psName, 0);
		SharedPreferences.Editor loEditor = loCfg.edit();
		// Clears every key in the named file only; other preference files are untouched.
		loEditor.clear();
		loEditor.apply();
	}

	public static void cleanAllXml(Context poContext) {
	}

	/**
	 * 移除一个key
	 */
	public static void removeKey(Context poContext, String psName, String psKey) {
		SharedPreferences loCfg = poContext.getSharedPreferences(psName, 0);
		SharedPreferences.Editor loEditor = loCfg.edit();
		loEditor.remove(psKey);
		loEditor.apply();
	}

	/**
	 * 判断xml包含这个key
	 */
	public static boolean isContains(Context poContext, String psName, String psKey){
		// Tells a missing key apart from a stored value, which getValue cannot do when the stored
		// value equals the default.
		if(poContext == null) return false;
		SharedPreferences loCfg = poContext.getSharedPreferences(psName, 0);
		return loCfg.contains(psKey);
	}
}
