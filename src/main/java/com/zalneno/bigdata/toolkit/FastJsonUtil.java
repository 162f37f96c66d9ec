/*
 * Unwraps server JSON strings with org.json, walking down one or two object keys (by default
 * "body" then "data"), and hands the remaining text to fastjson to bind it to a class or a list of
 * it. A key left empty means the whole current level is used. Missing keys or non-object levels
 * raise org.json's JSONException, which each method except getListBeanNoKey turns into null.
 */
package com.zalneno.bigdata.toolkit;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FastJsonUtil {

	/**
	 * 按bodyKey、dataKey逐层取出数据并解析为对象，key为空时取整层
	 *
	 */
	public static <T> T getBean(String jsonStr, String bodyKey, String dataKey, Class<T> cls) {
		try {
			String body;
			// For {"body":{"data":{"id":1}}} with bodyKey "body" and dataKey "data", body is
			// {"data":{"id":1}} and data is {"id":1}; getString returns a nested object as its
			// JSON text.
			if (!StringUtil.isStrEmpty(bodyKey)) {
				body = new JSONObject(jsonStr).getString(bodyKey);
			} else {
				// With no bodyKey the input is parsed and re-serialized, so it must still be a
				// JSON object.
				body = new JSONObject(jsonStr).toString();
			}
			String data;
			if (!StringUtil.isStrEmpty(dataKey)) {
				data = new JSONObject(body).getString(dataKey);
			} else {
				data = new JSONObject(body).toString();
			}
			// Returns null rather than binding when isStrEmpty reports the extracted text empty.
			if (StringUtil.isStrEmpty(data)) {
				return null;
			}
			return JSON.parseObject(data, cls);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 从body中按dataKey取出数据并解析为对象，dataKey为空时取整个body
	 */
	public static <T> T getBean(String jsonStr, String dataKey, Class<T> cls) {
		try {
			// Here the first level is always the "body" key.
			String body = new JSONObject(jsonStr).getString("body");
			String data;
			if (!StringUtil.isStrEmpty(dataKey)) {
				data = new JSONObject(body).getString(dataKey);
			} else {
				data = new JSONObject(body).toString();
			}
			if (StringUtil.isStrEmpty(data)) {
				return null;
			}
			return JSON.parseObject(data, cls);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 取出body中的data并解析为对象
	 */
	public static <T> T getBean(String jsonStr, Class<T> cls) {
		try {
			String body = new JSONObject(jsonStr).getString("body");
			String data = new JSONObject(body).getString("data");
			return JSON.parseObject(data, cls);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 按bodyKey、dataKey逐层取出数据并解析为列表，key为空时取整层
	 *
	 */
	public static <T> List<T> getListBean(String jsonStr, String bodyKey, String dataKey, Class<T> cls) {
		try {
			String body;
			if (!StringUtil.isStrEmpty(bodyKey)) {
				body = new JSONObject(jsonStr).getString(bodyKey);
			} else {
				body = new JSONObject(jsonStr).toString();
			}
			String data;
			if (!StringUtil.isStrEmpty(dataKey)) {
				data = new JSONObject(body).getString(dataKey);
			} else {
				data = new JSONObject(body).toString();
			}
			// Unlike getBean, no empty check precedes binding; data must be JSON array text for
			// parseArray.
			return JSON.parseArray(data, cls);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 从body中按dataKey取出数据并解析为列表，dataKey为空时取整个body
	 */
	public static <T> List<T> getListBean(String jsonStr, String dataKey, Class<T> cls) {
		try {
			String body = new JSONObject(jsonStr).getString("body");
			String data;
			if (!StringUtil.isStrEmpty(dataKey)) {
				data = new JSONObject(body).getString(dataKey);
			} else {
				data = new JSONObject(body).toString();
			}
			return JSON.parseArray(data, cls);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 取出body中的data并解析为列表
	 */
	public static <T> List<T> getListBean(String jsonStr, Class<T> cls) {
		try {
			String body = new JSONObject(jsonStr).getString("body");
			String data = new JSONObject(body).getString("data");
			return JSON.parseArray(data, cls);
		} catch (JSONException e) {
			return null;
		}
	}

	public static <T> List<T> getListBeanNoKey(String jsonStr, Class<T> cls) {
		// Parses the whole string as an array with no unwrapping and no catch.
		return JSON.parseArray(jsonStr, cls);
	}

	/**
	 * 获取jsonStr中的内容（key值为body的中的key的值）
	 */
	public static String getString(String jsonStr, String dataKey) {
		try {
			String body = new JSONObject(jsonStr).getString("body");
			return new JSONObject(body).getString(dataKey);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 获取jsonStr中的内容（key值为body的中的key的值为data）
	 */
	public static String getString(String jsonStr) {
		try {
			String body = new JSONObject(jsonStr).getString("body");
			return new JSONObject(body).getString("data");
		} catch (JSONException e) {
			return null;
		}
	}

}
