/*
 * Reads orderId from params and, during construction, posts it as _id to
 * ORDER_QUERYFORCURRENTUSER. The reply text goes unchanged to the page's render function.
 * OrderDetailForSellerService posts the same field to ORDER_QUERY instead. The reply is not parsed
 * as JSON before insertion, and disconnects and errors produce no page call.
 */
package com.veltatra.mareerappv2.service;

import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.config.VeltatraUrlConfig;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.util.JsonObjectUtil;
import com.veltatra.mareerappv2.util.WebViewUtil;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 买家查看订单
 * @see OrderDetailForSellerService
 */
public class OrderDetailForBuyerService {
	private MyWebView webView;
	private JSONObject jsonParams;
	private String orderId;

	public OrderDetailForBuyerService(MyWebView webView, JSONObject params) {
		this.webView = webView;
		this.jsonParams = params;
		this.orderId = JsonObjectUtil.getString(jsonParams, "orderId");
		// Runs the query from the constructor, so orderId must be set first.
		this.renderCardPage();
	}

	public void renderCardPage() {
		this.renderOrder();
	}

	public void renderOrder() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("_id", orderId));

		VeltatraHttpManger.GetLoad().post(VeltatraUrlConfig.ORDER_QUERYFORCURRENTUSER,
						params, new OnHttpResponseListener() {
							@Override
							public void onSucces(Object responseValue) {
								// The response string is inserted as-is into the script, so it has
								// to read as a JavaScript expression such as a JSON object.
								WebViewUtil.loadUrl(webView,
										"javascript: render("
												+ responseValue.toString() + ")");
							}

							@Override
							public void onNetDisconnect() {
							}

							@Override
							public void onError(String errorMsg) {
							}
						});
	}
}
