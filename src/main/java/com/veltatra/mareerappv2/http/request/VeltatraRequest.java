/*
 * Base Volley request that shares one cookie across calls. Each parsed response passes the
 * configured cookie header to VeltatraConfig, and each outgoing request sends the stored value
 * back as a header. parseNetworkResponse stores the cookie first and then delegates body parsing
 * to the subclass through marParseNetworkResponse. setParams can sign the form fields by adding a
 * key entry before getParams hands them to Volley.
 */
package com.veltatra.mareerappv2.http.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.veltatra.mareerappv2.config.VeltatraConfig;

import java.util.HashMap;
import java.util.Map;

public abstract class VeltatraRequest<T> extends Request<T> {
	String cookieFromResponse;
	public Map<String, String> params;

	public VeltatraRequest(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
	}

	@Override
	protected void deliverResponse(T response) {

	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		cookieFromResponse = null;
		// 获取cookie
		Map<String, String> mMap = response.headers;
		// Only a present header updates the stored cookie; a response without it leaves the
		// earlier stored value in place for later requests.
		cookieFromResponse = mMap.get(VeltatraConfig.COOKIE_NAME);
		if (cookieFromResponse != null) {
			VeltatraConfig.setStringByKey(VeltatraConfig.SHARE_PACH,
					VeltatraConfig.COOKIEID + cookieFromResponse);
		}
		return marParseNetworkResponse(response);
	}

	/**
	 * With iskey false, the map is used as given. With iskey true, the key names are copied into
	 * an array in the map's iteration order, sign computes a value from those names and the map,
	 * and the result is put into the caller's map under key. For {a, b}, the array is [a, b], and
	 * key is added afterwards, so it is not among the signed names.
	 */
	public void setParams(Map<String, String> mparams, boolean iskey) {
		if (iskey) {
			// If sign throws, params stays null instead of keeping an earlier map.
			params = null;
			String[] Str = new String[mparams.size()];
			int keyid = 0;
			for (String mpakey : mparams.keySet()) {
				Str[keyid] = mpakey;
				keyid++;
			}
			mparams.put("key", VeltatraConfig.sign(Str, mparams));
		}
		params = mparams;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Falls back to Volley's default when setParams was never called.
		return params == null ? super.getParams() : params;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> mp = null;
		// When a cookie is stored, a new map holding only the cookie header replaces Volley's
		// default headers; a null or empty value sends the defaults instead.
		String cookie = VeltatraConfig.getStringByKey(VeltatraConfig.SHARE_PACH);
		if (cookie != null && cookie.length() > 0) {
			mp = new HashMap<String, String>();
			mp.put(VeltatraConfig.COOKIE_REQUEST_NAME, cookie);
		} else {
			mp = super.getHeaders();
		}
		return mp;
	}

	/**
	 * Subclass hook that turns the raw response into the typed result; it runs after the cookie
	 * has been stored.
	 */
	protected abstract Response<T> marParseNetworkResponse(
			NetworkResponse response);

}
