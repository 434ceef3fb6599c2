/*
 * Sends its construction params to the page function named getParams right away, with no network
 * request; renderCardPage only forwards to renderCard.
 */
package com.veltatra.mareerappv2.service;

import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.util.WebViewUtil;

import net.sf.json.JSONObject;

public class OrderListForSellerService {
	private MyWebView webView;
	private JSONObject params;


	public OrderListForSellerService(MyWebView webView, JSONObject params) {
		this.webView = webView;
		this.params = params;
		this.renderCardPage();
	}

	public void renderCardPage() {
		this.renderCard();
	}

	public void renderCard() {
		WebViewUtil.loadUrl(webView, "javascript: getParams(" + params + ")");
	}
}
