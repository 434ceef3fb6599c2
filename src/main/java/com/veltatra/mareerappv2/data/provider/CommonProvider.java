/*
 * Bridges page JavaScript to native code. The page can post form requests and read or refresh a
 * cached card record, and each result comes back by evaluating a named JavaScript callback in the
 * same MyWebView. request and requests turn JSON into name/value pairs and post them through
 * VeltatraHttpManger; disconnects and errors call the callback with null, so the page hears back
 * on each listener outcome. refreshCard saves the server's item string in shared preferences under
 * KEY_DATA_CARD, and getCard reads that entry.
 */
package com.veltatra.mareerappv2.data.provider;

import android.webkit.JavascriptInterface;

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

public class CommonProvider {
	private JSONObject params;
	private MyWebView webView;

	/**
	 * Exposed to page scripts; returns the object last given to setParams, or null if none was
	 * set.
	 */
	@JavascriptInterface
	public JSONObject getParams() {
		return params;
	}

	public void setParams(JSONObject params) {
		this.params = params;
	}

	public CommonProvider(MyWebView webView) {
		this.webView = webView;
	}

	@JavascriptInterface
	public void request(String url, String requestParams, final String callback) {
		// Each top-level key becomes one form pair, so '{"a":1,"b":"x"}' posts a=1 and b=x; nested
		// values are not flattened into further pairs.
		JSONObject jsonParams = JSONObject.fromObject(requestParams);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (Object obj : jsonParams.keySet()) {
			params.add(new BasicNameValuePair(obj.toString(), jsonParams
					.getString(obj.toString())));
		}

		VeltatraHttpManger.GetLoad().post(url, params,
				new OnHttpResponseListener() {
					@Override
					public void onSucces(Object responseValue) {
						// The response is spliced into the script unquoted, so it must be a valid
						// JavaScript expression; a null response yields "cb(null)", because string
						// concatenation turns null into the text null.
						WebViewUtil.loadUrl(webView, "javascript: " + callback
								+ "(" + responseValue + ")");
					}

					// 请求失败时页面也得到回调，回复为null
					@Override
					public void onNetDisconnect() {
						// Reuses the success path so the page callback runs with null instead of
						// never firing.
						onSucces(null);
					}

					@Override
					public void onError(String errorMsg) {
						onSucces(null);
					}
				});
	}

	@JavascriptInterface
	public void requests(String requestData) {
		// Expects one JSON string shaped like {"url": ..., "callback": ..., "data": {...}}, where
		// data holds the form fields.
		final JSONObject jsonObject = JSONObject.fromObject(requestData);
		final String url = JsonObjectUtil.getString(jsonObject, "url");
		final String callback = JsonObjectUtil.getString(jsonObject, "callback");

		JSONObject dataJsonObject = JsonObjectUtil.getJsonObject(jsonObject,
				"data");
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		for (Object obj : dataJsonObject.keySet()) {
			params.add(new BasicNameValuePair(obj.toString(), dataJsonObject
					.getString(obj.toString())));
		}

		VeltatraHttpManger.GetLoad().post(url, params,
				new OnHttpResponseListener() {
					@Override
					public void onSucces(Object responseValue) {
						// The callback gets the whole original request object first and the
						// response second, which lets the page tell which request a reply belongs
						// to.
						WebViewUtil.invokeJs(webView, callback + "("
								+ jsonObject + ", " + responseValue + ")");
					}

					@Override
					public void onNetDisconnect() {
						onSucces(null);
					}
					@Override
					public void onError(String errorMsg) {
						onSucces(null);
					}
				});
	}

	@JavascriptInterface
	public void getCard(final String callback) {
		// Reads the card string that refreshCard last stored after a reply with code 0.
		String card = SharedPreferencesUtil.get(webView.getContext(),
				"KEY_DATA_CARD");
		WebViewUtil.loadUrl(webView, "javascript: " + callback + "("
				+ JSONObject.fromObject(card) + ")");
	}

	@JavascriptInterface
	public void refreshCard() {
		// Posts with no form fields. Only a reply with code 0 updates the cache; other codes,
		// disconnects and errors leave the stored card unchanged and send nothing to the page.
		VeltatraHttpManger.GetLoad().post(VeltatraUrlConfig.CARD_QUERYFORCURRENTUSER,
				null, new OnHttpResponseListener() {
					@Override
					public void onSucces(Object responseValue) {
						JSONObject jsonObject = JSONObject
								.fromObject(responseValue);
						int code = JsonObjectUtil.getInt(jsonObject, "code");
						if (code == 0) {
							SharedPreferencesUtil.set(webView.getContext(),
									"KEY_DATA_CARD", JsonObjectUtil.getString(jsonObject, "item"));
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
}
