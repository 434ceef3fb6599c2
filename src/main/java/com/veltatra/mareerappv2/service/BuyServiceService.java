/*
 * Fills a buy-service page. The constructor reads serviceId from params, posts a service query
 * right away, and then renders a cached card. The parsed query reply goes to the page's
 * renderService function; disconnects and errors lead to no page call. The card is read from
 * shared preferences under KEY_DATA_CARD, the entry CommonProvider.refreshCard writes, and is
 * passed to renderCard right after the post call returns, apart from the service reply.
 */
package com.veltatra.mareerappv2.service;

import com.veltatra.mareerappv2.component.MyWebView;
import com.veltatra.mareerappv2.config.VeltatraUrlConfig;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.util.JsonObjectUtil;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;
import com.veltatra.mareerappv2.util.WebViewUtil;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BuyServiceService {
	private MyWebView webView;
	private JSONObject params;
	private String serviceId;

	public BuyServiceService(MyWebView webView, JSONObject params) {
		this.webView = webView;
		this.params = params;
		this.serviceId = JsonObjectUtil.getString(this.params, "serviceId");
		// Rendering starts inside the constructor, so webView and serviceId must be assigned
		// before this call.
		this.renderCardPage();
	}

	public void renderCardPage() {
		this.renderService();
	}

	public void renderService() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("_id", serviceId));
		params.add(new BasicNameValuePair("isPublish", "1"));

		VeltatraHttpManger.GetLoad()
				.post(VeltatraUrlConfig.SERVICE_QUERY, params,
						new OnHttpResponseListener() {
							@Override
							public void onSucces(Object responseValue) {
								JSONObject jsonObject = JSONObject
										.fromObject(responseValue);
								WebViewUtil.loadUrl(webView,
										"javascript: renderService("
												+ jsonObject + ")");
							}

							@Override
							public void onNetDisconnect() {
							}

							@Override
							public void onError(String errorMsg) {
							}
						});

		// Reads the card string last saved by CommonProvider.refreshCard when the server answered
		// with code 0.
		String card = SharedPreferencesUtil.get(webView.getContext(),
				"KEY_DATA_CARD");
		WebViewUtil.loadUrl(webView, "javascript: renderCard(" + JSONObject.fromObject(card) + ")");
	}

}
