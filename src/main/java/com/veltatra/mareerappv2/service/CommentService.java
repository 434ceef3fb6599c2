/*
 * Passes the params it was built with straight to the page's render function as soon as it is
 * constructed, with no network request; renderCardPage only forwards to render.
 */
package com.veltatra.mareerappv2.service;

import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.util.WebViewUtil;

import net.sf.json.JSONObject;

public class CommentService {
	private MyWebView webView;
	private JSONObject params;

	public CommentService(MyWebView webView, JSONObject params) {
		this.webView = webView;
		this.params = params;
		this.renderCardPage();
	}

	public void renderCardPage() {
		this.render();
	}

	public void render() {
		WebViewUtil.loadUrl(webView, "javascript: render("
				+ params + ")");
	}
}
