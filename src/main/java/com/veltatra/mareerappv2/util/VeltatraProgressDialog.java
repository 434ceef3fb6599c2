/*
 * Progress dialog with a fixed wait message, shown by DialogCreate.
 */
package com.veltatra.mareerappv2.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求进行中的等待框
 */
public class VeltatraProgressDialog extends ProgressDialog {

	public VeltatraProgressDialog(Context context) {
		super(context);
		setMessage("请稍候...");
	}

	public void DialogCreate() {
		// Same as show; the message is already set in the constructor.
		show();
	}
}
