/*
 * Fills a card page for the user whose userId comes from params. The constructor runs renderCard
 * and then renderService, and each posts its own query. renderCard sends the first element of
 * items to the page's renderCard only when the reply has code 0 and a non-empty items array.
 * renderService passes the whole parsed reply to the page's renderService. Disconnects and errors
 * make no page call for either part.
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

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CardService {
	private MyWebView webView;
	private JSONObject params;
	private String userId;

	public CardService(MyWebView webView, JSONObject params) {
		this.webView = webView;
		this.params = params;
		this.userId = JsonObjectUtil.getString(this.params, "userId");
		// Queries are issued from the constructor in the order renderCard, renderService, so
		// userId must be read before this call.
		this.renderCardPage();
	}

	public void renderCardPage() {
		this.renderCard();
		this.renderService();
	}

	public void renderCard() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", userId));

		VeltatraHttpManger.GetLoad().post(VeltatraUrlConfig.CARD_QUERY, params,
				new OnHttpResponseListener() {
					@Override
					public void onSucces(Object responseValue) {
						JSONObject jsonObject = JSONObject
								.fromObject(responseValue);
						// For {code:0, items:[c1, c2]}, only c1 reaches the page; a non-zero code,
						// or items that are missing or empty, results in no call.
						if (jsonObject.getInt("code") == 0) {
							JSONArray jsonArray = JsonObjectUtil.getJsonArray(
									jsonObject, "items");
							
							if(jsonArray != null && jsonArray.size() > 0){
								WebViewUtil.loadUrl(webView,
										"javascript: renderCard("
												+ jsonArray.get(0) + ")");
							}
						}
					}

					@Override
					public void onNetDisconnect() {
					}

					@Override
					public void onError(String errorMsg) {
					}
				});
	}

	public void renderService() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Filters services by userId here, whereas BuyServiceService and OrderListForBuyerService
		// look a service up by _id.
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("isPublish", "1"));

		VeltatraHttpManger.GetLoad().post(VeltatraUrlConfig.SERVICE_QUERY, params,
				new OnHttpResponseListener() {
					@Override
					public void onSucces(Object responseValue) {
						JSONObject jsonObject = JSONObject
								.fromObject(responseValue);
						WebViewUtil.loadUrl(webView, "javascript: renderService("
								+ jsonObject + ")");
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
