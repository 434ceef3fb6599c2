/*
 * Builds and sends the app's Volley HTTP requests and turns each reply into a listener callback.
 * Call setVeltatraHttpManger with the application first, then GetLoad, which creates the shared
 * instance and one static RequestQueue. Each API method builds a VeltatraJosnRequest with a
 * success listener and an Errormy error listener, fills a string map of form parameters, and
 * passes it to requestHttp. requestHttp checks connectivity, sets a retry policy and queues the
 * request. Most success listeners parse the body with VeltatraConfig.parseData, pass the entity to
 * onSucces when its code is 0, and otherwise look up the code in VeltatraErrorConfig and call
 * onNetDisconnect.
 */
package com.veltatra.mareerappv2.http.request;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.veltatra.mareerappv2.application.VeltatraAppllication;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.config.VeltatraErrorConfig;
import com.veltatra.mareerappv2.config.VeltatraUrlConfig;
import com.veltatra.mareerappv2.entity.BankEditEntity;
import com.veltatra.mareerappv2.entity.BankEditEntity1;
import com.veltatra.mareerappv2.entity.BankEntity;
import com.veltatra.mareerappv2.entity.CardEditEntity;
import com.veltatra.mareerappv2.entity.CategoryservieEntity;
import com.veltatra.mareerappv2.entity.EnrollEntity;
import com.veltatra.mareerappv2.entity.VeltatraBaseEntity;
import com.veltatra.mareerappv2.entity.MarservieEntity;
import com.veltatra.mareerappv2.entity.ParamsEntity;
import com.veltatra.mareerappv2.entity.ServicImagEntity;
import com.veltatra.mareerappv2.util.CheckNetState;
import com.veltatra.mareerappv2.util.VeltatraMd5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**VeltatraHTTP 请求类**/
public class VeltatraHttpManger {
	/**
	 * Shared instance returned by GetLoad; it is replaced whenever GetLoad runs while it or the
	 * application is null.
	 */
	private static VeltatraHttpManger mHttpManage;
	/**
	 * Application context that every instance shares: it builds the request queue, is passed to
	 * the network check, and holds the VeltatraExction handler that gets parse failures.
	 */
	private static VeltatraAppllication MarAppllication;
	/**
	 * Single Volley queue for all requests; it is assigned only in GetLoad, so requestHttp depends
	 * on GetLoad having run.
	 */
	private static RequestQueue mXiangyueRequestQueue = null;

	/**
	 * Must run before the first GetLoad, because GetLoad builds the queue from this application.
	 */
	public static void setVeltatraHttpManger(VeltatraAppllication veltatraAppllication) {
		MarAppllication = veltatraAppllication;
	}

	/**
	 * Creates the instance and its queue only when one of the two statics is null; later calls
	 * return the same object and queue.
	 */
	public static VeltatraHttpManger GetLoad() {
		if (mHttpManage == null || MarAppllication == null) {
			mHttpManage = new VeltatraHttpManger();
			// Volley.newRequestQueue creates and starts a new queue, so this runs only when a new
			// instance is made.
			mXiangyueRequestQueue = Volley.newRequestQueue(MarAppllication);
		}
		return mHttpManage;
	}

	/**
	 * Generic POST to any URL; the listener gets the raw response string with no parsing and no
	 * code check.
	 */
	public void post(String url, List<NameValuePair> params,
			final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, url, new Errormy(Mylistener),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Mylistener.onSucces(response);

					}
				});
		// Turns the pair list into a map. A null list sends no parameters, and if a name appears
		// twice the later value wins, because HashMap.put replaces it: [(a,1),(a,2)] gives {a=2}.
		Map<String, String> mapParams = new HashMap<String, String>();
		if (params != null) {
			for (NameValuePair nameValuePair : params) {
				String key = nameValuePair.getName();
				String value = nameValuePair.getValue();
				mapParams.put(key, value);
			}
		}
		// Same second argument as every other call in this class.
		josnhttp.setParams(mapParams, true);
		requestHttp(josnhttp, Mylistener);
	}
	/**
	 * Same as post but with Method.GET; the map is handed to setParams in the same way, and the
	 * raw response string goes to onSucces.
	 */
	public void get(String url, List<NameValuePair> params,
			final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.GET, url, new Errormy(Mylistener),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Mylistener.onSucces(response);

					}
				});
		Map<String, String> mapParams = new HashMap<String, String>();
		if (params != null) {
			for (NameValuePair nameValuePair : params) {
				String key = nameValuePair.getName();
				String value = nameValuePair.getValue();
				mapParams.put(key, value);
			}
		}
		josnhttp.setParams(mapParams, true);
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Login: sends the phone and the password after VeltatraMd5.getMD5, parses the reply as
	 * CardEditEntity and, on code 0, stores the returned item before calling back.
	 */
	public void HttpUserLog(String phone, String password,
			final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraUrlConfig.USER_LOGIN,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							// parseData gets an empty first argument here and in every parsed call
							// below; the cast needs the result to be of the class passed in.
							CardEditEntity codeentity = (CardEditEntity) VeltatraConfig
									.parseData("", response,
											CardEditEntity.class);
							Gson gson = new Gson();
							// Only code 0 counts as a login; any other code goes to getuserError
							// and the listener hears onNetDisconnect, the same callback a
							// transport error gives.
							if (codeentity.getCode() == 0) {
								// The item is saved as JSON under the key "cardentity" before
								// onSucces fires, so a listener can read it back at once with
								// getStringByKey.
								VeltatraConfig.setStringByKey("cardentity",
										gson.toJson(codeentity.getItem()));
								Log.e("=========================",
										VeltatraConfig.getStringByKey("cardentity"));
								Mylistener.onSucces(codeentity);
							} else {
								VeltatraErrorConfig.getInstance()
										.getuserError(codeentity.getCode());
								Mylistener.onNetDisconnect();
							}
						} catch (Exception e) {
							// This handler passes an empty message to onError, unlike the other
							// parsed calls, then hands the exception to the application's
							// VeltatraExction handler.
							Mylistener.onError("");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		Map<String, String> params = new HashMap<String, String>();
		// Only the value returned by getMD5 is sent, never the plain password; the phone goes as
		// given.
		params.put("password", VeltatraMd5.getMD5(password));
		params.put("phone", phone);
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}
	
	//判断当前用户是否登入
	public void HttpIsLogin(final OnHttpResponseListener Mylistener) {
		// Login-state check: sets no parameters, so the request carries nothing this class adds,
		// and code 0 means onSucces with a VeltatraBaseEntity.
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL + VeltatraUrlConfig.USER_ISLOGIN,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							VeltatraBaseEntity codeentity = (VeltatraBaseEntity) VeltatraConfig
									.parseData("", response,
											VeltatraBaseEntity.class);
							if (codeentity.getCode() == 0) {
								Mylistener.onSucces(codeentity);
							} else {
								Mylistener.onNetDisconnect();
								// Builds a new VeltatraErrorConfig rather than using getInstance,
								// and does so after onNetDisconnect has already been called.
								new VeltatraErrorConfig().getislogError(codeentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Password reset: a null sign becomes an empty string so that the map holds a value for
	 * "sign". The password goes through getMD5 like at login.
	 */
	public void HttpUserRegisterPassword(String phone, String password,
			String sign, String code, final OnHttpResponseListener Mylistener) {
		if (sign == null) {
			sign = "";
		}
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraUrlConfig.USER_RESETPASSWORD, new Errormy(
						Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							VeltatraBaseEntity codeentity = (VeltatraBaseEntity) VeltatraConfig
									.parseData("", response,
											VeltatraBaseEntity.class);
							if (codeentity.getCode() == 0) {
								Mylistener.onSucces(codeentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												codeentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("password", VeltatraMd5.getMD5(password));
		params.put("sign", sign);
		params.put("code", code);
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Requests an SMS code for the phone; type is passed through unchanged, and the reply is
	 * parsed as EnrollEntity with the same code-0 rule.
	 */
	public void HttpVerify(String phone, String type, String sign,
			final OnHttpResponseListener Mylistener) {
		if (sign == null) {
			sign = "";
		}
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL + VeltatraUrlConfig.SMS,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							EnrollEntity enrol = (EnrollEntity) VeltatraConfig
									.parseData("", response, EnrollEntity.class);
							if (enrol.getCode() == 0) {
								Mylistener.onSucces(enrol);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getdxcodeError(enrol.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		params.put("phone", phone);
		params.put("sign", sign);
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Registration: same fields and hashing as the reset call, sent to USER_REGISTER, with
	 * failures mapped by getregisterError.
	 */
	public void HttpUserRegister(String phone, String password, String code,
			String sign, final OnHttpResponseListener Mylistener) {
		if (sign == null) {
			sign = "";
		}
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraUrlConfig.USER_REGISTER,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							VeltatraBaseEntity codeentity = (VeltatraBaseEntity) VeltatraConfig
									.parseData("", response,
											VeltatraBaseEntity.class);
							if (codeentity.getCode() == 0) {
								Mylistener.onSucces(codeentity);
							} else {
								VeltatraErrorConfig.getInstance().getregisterError(codeentity.getCode());
								Mylistener.onNetDisconnect();
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("password", VeltatraMd5.getMD5(password));
		params.put("sign", sign);
		params.put("code", code);
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Paged recommendation query: start is the only parameter, sent as text, so 20 becomes "20".
	 */
	public void HttpCardRecommend(int start,
			final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL
						+ VeltatraUrlConfig.CARD_RECOMMEND, new Errormy(
						Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							ParamsEntity praentity = (ParamsEntity) VeltatraConfig
									.parseData("", response, ParamsEntity.class);
							if (praentity.getCode() == 0) {
								Mylistener.onSucces(praentity);
							} else {
								VeltatraErrorConfig.getInstance()
										.getreCardRecommend(praentity.getCode());
								Mylistener.onNetDisconnect();
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		Map<String, String> params = new HashMap<String, String>();
		// Concatenating with "" is what turns the int into the string the map needs.
		params.put("start", start + "");
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Card logo upload: the id goes under "_id" and the caller's image string under "imgData",
	 * unchanged; the reply is parsed as MarservieEntity.JosnImag.
	 */
	public void HttpCardLogoImg(String id, String baseimg,
			final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL
						+ VeltatraUrlConfig.UPLOAD_CARD_LOGO, new Errormy(
						Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							MarservieEntity.JosnImag image = (MarservieEntity.JosnImag) VeltatraConfig
									.parseData("", response,
											MarservieEntity.JosnImag.class);
							if (image.getCode() == 0) {
								Mylistener.onSucces(image);
							} else {
								VeltatraErrorConfig.getInstance()
										.getreCardLogoImg(image.getCode());
								Mylistener.onNetDisconnect();
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		Map<String, String> params = new HashMap<String, String>();
		params.put("_id", id);
		params.put("imgData", baseimg);
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Queries the current card with no parameters, using CARD_QUERY without the VeltatraConfig.URL
	 * prefix that most calls here add.
	 */
	public void HttpCardselcet(final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraUrlConfig.CARD_QUERY,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							CardEditEntity card = (CardEditEntity) VeltatraConfig
									.parseData("", response,
											CardEditEntity.class);
							// Unlike the other calls, codes 0 and 2 both reach onSucces, so
							// listeners must check the code themselves; other codes use the
							// recommend-card error lookup.
							if (card.getCode() == 0 || card.getCode() == 2) {
								Mylistener.onSucces(card);
							} else {
								VeltatraErrorConfig.getInstance()
										.getreCardRecommend(card.getCode());
								Mylistener.onNetDisconnect();
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Card update: adds a "tags" entry to the caller's own map, overwriting any value it had, and
	 * passes the raw response string on without parsing. tags must not be null.
	 */
	public void HttpCardUpdate(Map<String, String> params, List<String> tags,
			final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL + VeltatraUrlConfig.CARD_UPDATE,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Mylistener.onSucces(response);

					}

				});
		// Joins the tags with "&" between them and none after the last: ["a","b","c"] gives
		// "a&b&c", ["a"] gives "a", and an empty list gives "".
		String tagsStr = "";
		for (int i = 0; i < tags.size(); i++) {
			if (i < tags.size() - 1) {
				tagsStr += tags.get(i) + "&";
			} else {
				tagsStr += tags.get(i);
			}
		}
		params.put("tags", tagsStr);
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Saves a bank card from the caller's map and parses the reply as BankEditEntity1; non-zero
	 * codes use the reset-password error lookup, as do the calls that follow.
	 */
	public void HttpUserBank(Map<String, String> params,
			final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL + VeltatraUrlConfig.BANKCARD_SAVE,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							BankEditEntity1 codeentity = (BankEditEntity1) VeltatraConfig
									.parseData("", response,
											BankEditEntity1.class);
							if (codeentity.getCode() == 0) {
								Mylistener.onSucces(codeentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												codeentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/** 会员银行卡查询 **/
	public void HttpQueryBank(final OnHttpResponseListener Mylistener) {
		// Reads the current user's bank cards with no parameters; the reply is parsed as
		// BankEditEntity.
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL
						+ VeltatraUrlConfig.BANKCARD_QUERYFORCURRENTUSER,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							BankEditEntity codeentity = (BankEditEntity) VeltatraConfig
									.parseData("", response,
											BankEditEntity.class);
							if (codeentity.getCode() == 0) {
								Mylistener.onSucces(codeentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												codeentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		requestHttp(josnhttp, Mylistener);
	}

	public void HttpEditorBank(Map<String, String> params,
			final OnHttpResponseListener Mylistener) {
		// Updates a bank card with the caller's map and parses the reply as BankEntity.
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL
						+ VeltatraUrlConfig.BANKCARD_UPDATE, new Errormy(
						Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							BankEntity codeentity = (BankEntity) VeltatraConfig
									.parseData("", response, BankEntity.class);
							if (codeentity.getCode() == 0) {
								Mylistener.onSucces(codeentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												codeentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);

	}

	/** veltatra 服务查询 **/
	public void HttpServiceQuery(Map<String, String> params,
			final OnHttpResponseListener Mylistener) {
		// Service query, with SERVICE_QUERY used without the URL prefix; code 0 passes the parsed
		// MarservieEntity to onSucces.
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraUrlConfig.SERVICE_QUERY, new Errormy(
						Mylistener), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							MarservieEntity codeentity = (MarservieEntity) VeltatraConfig
									.parseData("", response,
											MarservieEntity.class);
							if (codeentity.getCode() == 0) {
								Mylistener.onSucces(codeentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												codeentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);

	}

	/** veltatra 服务编辑 **/
	public void HttpServiceEditor(Map<String, String> params,
			final OnHttpResponseListener Mylistener) {
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL + VeltatraUrlConfig.SERVICE_EDIT,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							// The edit reply is parsed as the nested
							// MarservieEntity.VeltatraService type, not the outer MarservieEntity
							// that the query uses.
							MarservieEntity.VeltatraService codeentity = (MarservieEntity.VeltatraService) VeltatraConfig
									.parseData("", response,
											MarservieEntity.VeltatraService.class);
							if (codeentity.getCode() == 0) {
								Mylistener.onSucces(codeentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												codeentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/** veltatra 上传单张图片 ***/
	public void HttpUpdateImg(Map<String, String> params,
			final OnHttpResponseListener Mylistener) {
		// Uploads one image using whatever fields the caller put in the map; the reply is parsed
		// as ServicImagEntity.
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL + VeltatraUrlConfig.UPLOADIMAGE,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							ServicImagEntity imgentity = (ServicImagEntity) VeltatraConfig
									.parseData("", response,
											ServicImagEntity.class);
							if (imgentity.getCode() == 0) {
								Mylistener.onSucces(imgentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												imgentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/** veltatra 删除单张图片 ***/
	public void HttpDeleteImg(Map<String, String> params,
			final OnHttpResponseListener Mylistener) {
		// Deletes one image; it has the same parameter and parse handling as the upload, sent to
		// SER_DEL_IMG.
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL + VeltatraUrlConfig.SER_DEL_IMG,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							ServicImagEntity imgentity = (ServicImagEntity) VeltatraConfig
									.parseData("", response,
											ServicImagEntity.class);
							if (imgentity.getCode() == 0) {
								Mylistener.onSucces(imgentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												imgentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/** 按树形结构查询所有商品分类 ***/
	public void HttpCategoryQueryTree(final OnHttpResponseListener Mylistener) {
		// Fetches the category tree with no parameters and parses it as CategoryservieEntity.
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL
						+ VeltatraUrlConfig.CATEGORY_QUERYTREE, new Errormy(
						Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							CategoryservieEntity categoryentity = (CategoryservieEntity) VeltatraConfig
									.parseData("", response,
											CategoryservieEntity.class);
							if (categoryentity.getCode() == 0) {
								Mylistener.onSucces(categoryentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												categoryentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		requestHttp(josnhttp, Mylistener);
	}

	/** 申请发布 ***/
	public void HttpApplypublish(Map<String, String> params,
			final OnHttpResponseListener Mylistener) {
		// Submits a publish request with the caller's map; the reply is parsed as
		// ServicImagEntity, the same type as the image calls.
		VeltatraJosnRequest<String> josnhttp = new VeltatraJosnRequest<String>(
				Method.POST, VeltatraConfig.URL + VeltatraUrlConfig.SERVICE_APPLYPUBLISH,
				new Errormy(Mylistener), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							ServicImagEntity imgentity = (ServicImagEntity) VeltatraConfig
									.parseData("", response,
											ServicImagEntity.class);
							if (imgentity.getCode() == 0) {
								Mylistener.onSucces(imgentity);
							} else {
								Mylistener.onNetDisconnect();
								VeltatraErrorConfig.getInstance()
										.getuserRegisterPasswordError(
												imgentity.getCode());
							}
						} catch (Exception e) {
							Mylistener.onError("数据解析出错");
							MarAppllication.VeltatraExction
									.uncaughtExceptionVeltatra(e);
						}

					}

				});
		josnhttp.setParams(params, true);
		requestHttp(josnhttp, Mylistener);
	}

	/**
	 * Inner class, so each one is tied to a manager instance; one is made for every request and
	 * wraps that request's listener.
	 */
	public class Errormy implements Response.ErrorListener {
		private OnHttpResponseListener listen;

		public Errormy(OnHttpResponseListener Mylistener) {
			this.listen = Mylistener;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// With a null listener a Volley error is ignored without showing the message.
			if (listen != null) {
				VeltatraConfig.showMsg("请检查网络是否链接");
				// Transport failures end in the same onNetDisconnect callback as server error
				// codes, so the listener cannot tell the two apart.
				listen.onNetDisconnect();
			}
		}
	}

	/**
	 * Final step for every call: it either rejects the request at once or queues it, and the
	 * listener then gets its callback from the request's own listeners.
	 */
	public void requestHttp(VeltatraRequest<?> request,
			OnHttpResponseListener listener) {
		// When there is no network the request is never queued, so neither of its listeners runs;
		// this branch is the only one that sends onNetDisconnect.
		if (!CheckNetState.isNetworkAvailable(MarAppllication)) {
			VeltatraConfig.showMsg("网络连接错误，请检查网络设置");
			if (listener != null) {
				listener.onNetDisconnect();
			}
			return;
		}
		// Volley's DefaultRetryPolicy takes the timeout, retry count and backoff multiplier. The
		// first try waits 5000 ms, and its one retry waits 5000 + 5000 × 1.0 = 10000 ms before the
		// error reaches Errormy.
		request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
		// The static queue must already exist, which holds only after GetLoad has created it.
		mXiangyueRequestQueue.add(request);
	}
}
