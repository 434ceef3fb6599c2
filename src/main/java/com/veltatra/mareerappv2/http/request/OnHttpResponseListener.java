/*
 * Callback for a posted request: it receives a success value, a disconnect signal, or an error
 * message.
 */
package com.veltatra.mareerappv2.http.request;

public interface OnHttpResponseListener {

	void onSucces(Object responseValue);

	void onNetDisconnect();

	void onError(String errorMsg);
}
