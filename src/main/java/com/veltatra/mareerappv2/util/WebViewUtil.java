/*
 * Sets up the WebView and funnels every page load and JS call through a post to the view's thread.
 * Its client hands each finished page to NativeUtil.startPageService, which starts the native
 * service for that page.
 */
package com.veltatra.mareerappv2.util;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltatra.mareerappv2.component.MyWebView;

/**
 * WebView 设置、加载页面与调用页面 JS；加载都投递到 WebView 所在线程，任何线程都可调用
 */
public class WebViewUtil {

	@SuppressLint("SetJavaScriptEnabled")
	public static void setting(MyWebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// Needed so the WebView can load pages from local files.
		settings.setAllowFileAccess(true);
		// Replaces any client set before; onPageFinished is what starts each page's native
		// service.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// 页面加载完成后启动该页面的服务
				NativeUtil.startPageService((MyWebView) view, url);
			}
		});
	}

	public static void loadUrl(final MyWebView webView, final String url) {
		// Posting defers the load to the view's thread, so this returns before the page starts
		// loading.
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(url);
			}
		});
	}

	public static void invokeJs(MyWebView webView, String js) {
		// Example: invokeJs(w, "showCard({})") loads "javascript:showCard({})", which runs the
		// call in the current page.
		loadUrl(webView, "javascript:" + js);
	}
}
