/*
 * Reads, writes and clears string values in one private preferences file named veltatraDB. Each
 * method reopens that file from the given context and keeps it in the static field.
 */
package com.veltatra.mareerappv2.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

//SharedPreference  存取工具类
public class SharedPreferencesUtil {
	private static SharedPreferences mySharedPreferences;

	public static void set(Context context, String key, String value) {
		mySharedPreferences = context.getSharedPreferences(
				"veltatraDB", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is saved by the time set returns.
		editor.commit();
	}

	public static String get(Context context, String key) {
		mySharedPreferences = context.getSharedPreferences(
				"veltatraDB", Activity.MODE_PRIVATE);
		// Returns null when the key is absent or has been cleared by delete.
		return mySharedPreferences.getString(key, null);
	}
	public static void delete(Context context, String key) {
		mySharedPreferences = context.getSharedPreferences(
				"veltatraDB", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString(key, null);
		editor.commit();
	}
}
