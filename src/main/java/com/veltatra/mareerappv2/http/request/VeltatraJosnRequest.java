/*
 * Volley request that decodes the response body as text and hands it to the listener given at
 * construction; cookie capture and headers come from VeltatraRequest.
 */
package com.veltatra.mareerappv2.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class VeltatraJosnRequest<T> extends VeltatraRequest<T> {
	private Response.Listener<T> mListener;

	public VeltatraJosnRequest(int method, String url,
			Response.ErrorListener listener,
			Response.Listener<T> marListener) {
		super(method, url, listener);
		this.mListener=marListener;
	}

	@Override
	protected Response<T> marParseNetworkResponse(NetworkResponse response) {
		String str=null;
		try {
			// Tries UTF-8 first and falls back to the platform default charset if that decoding
			// throws.
			str=new String(response.data,"UTF-8");
		} catch (Exception e) {
			str=new String(response.data);
		}
		System.out.println(getUrl()+" 返回结果 "+ str);
		// The value is a String cast to Response<T>, so the listener receives a String whatever T
		// is; Volley parses the cache headers from the same response.
		return (Response<T>) Response.success(str,
				HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

}
