/*
 * WebView subclass that main pages load into and that the bridge and utility classes take as their
 * type.
 */
package com.veltatra.mareerappv2.component;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 承载页面的 WebView（activity_main 中的 webview）
 */
public class MyWebView extends WebView {

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
