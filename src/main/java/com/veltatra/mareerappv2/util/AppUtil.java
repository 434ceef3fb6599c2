/*
 * Shows or hides the soft keyboard through InputMethodManager.
 */
package com.veltatra.mareerappv2.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class AppUtil {

	public static void openKeyboard(EditText editText) {
		// Focus comes first because showSoftInput acts on the view that holds input focus.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void closeKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The token of any view in the window is enough to hide the keyboard shown for that
		// window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
