/*
 * Reads values from json-lib objects, checking has first so that a missing key gives null or 0
 * instead of the JSONException that the get methods throw.
 */
package com.veltatra.mareerappv2.util;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * JSONObject 取值，键不存在时返回 null 或 0
 */
public class JsonObjectUtil {

	public static String getString(JSONObject jsonObject, String key) {
		return jsonObject.has(key) ? jsonObject.getString(key) : null;
	}

	public static int getInt(JSONObject jsonObject, String key) {
		// A missing key and a stored 0 both return 0, so callers cannot tell them apart.
		return jsonObject.has(key) ? jsonObject.getInt(key) : 0;
	}

	public static JSONObject getJsonObject(JSONObject jsonObject, String key) {
		return jsonObject.has(key) ? jsonObject.getJSONObject(key) : null;
	}

	public static JSONArray getJsonArray(JSONObject jsonObject, String key) {
		return jsonObject.has(key) ? jsonObject.getJSONArray(key) : null;
	}
}
