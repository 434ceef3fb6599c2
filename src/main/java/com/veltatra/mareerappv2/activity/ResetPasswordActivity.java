/*
 * Resets a password by phone number in three server steps: request an SMS code, submit the code
 * with the new password, then log in with that password and return a result code. Two
 * SharedPreferences entries link the steps: the sign from the SMS reply is sent with the reset,
 * and the send time lets initView resume the countdown after the screen is reopened. A background
 * thread counts down the wait and posts label text to the handler, which updates the button on the
 * UI thread. getCheckCodeAble blocks new SMS requests while the countdown runs.
 */
package com.veltatra.mareerappv2.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.config.ResultCodeConfig;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.config.VeltatraUrlConfig;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.util.JsonObjectUtil;
import com.veltatra.mareerappv2.util.VeltatraMd5;
import com.veltatra.mareerappv2.util.SharedPreferencesUtil;
import com.veltatra.mareerappv2.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ResetPasswordActivity extends VeltatraBaseActivity implements
		View.OnClickListener {
	/**
	 * Message what value the handler uses to recognise a get-code button label update.
	 */
	private final static int MSG_BTN_CHECK_CODE_TEXT = 0;
	/**
	 * Seconds between SMS requests, used by the countdown and by initView's elapsed-time check.
	 */
	private final static int WAIT_TIME = 60;
	private EditText userCheckCode, userPassword, userPassword1, userPhone;
	private TextView btnRegister, btnGetCheckCode;
	private String valuePhone, valuePassword, valuePassword1, valueCheckCode;
	/**
	 * Set false while a countdown runs, which makes get-code clicks do nothing, and set true again
	 * when the countdown ends.
	 */
	private boolean getCheckCodeAble = true;

	/**
	 * The handler is created with the activity on the main thread, so handleMessage runs there and
	 * the timer thread can change the button text through it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_BTN_CHECK_CODE_TEXT) {
				btnGetCheckCode.setText(msg.obj.toString());
			}
		};
	};

	@Override
	public void onClick(View v) {
		// 获取验证码
		if (v.getId() == R.id.btn_get_check_code && getCheckCodeAble) {
			// The phone is read again on each click, so edits made after an earlier request are
			// used.
			valuePhone = userPhone.getText().toString();
			// 判断手机号码
			if (valuePhone.equals("")) {
				VeltatraConfig.showMsg("手机号码不能为空");
				return;
			}
			if (!ValidateUtil.isPhone(valuePhone)) {
				VeltatraConfig.showMsg("请输入正确的手机号码");
				return;
			}
			// 请求发送验证码短信
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// A sign saved by an earlier successful request is sent back with the phone; the first
			// request has none.
			params.add(new BasicNameValuePair("phone", valuePhone));
			//检查通讯接口标识
			String sign=SharedPreferencesUtil.get(this, "KEY_MSG_RESET_PASSWORD");
			if (sign!=null) {
				params.add(new BasicNameValuePair("sign", sign));
			}
			// A loading dialog opens before each request, and each of the three callbacks
			// dismisses it.
			VeltatraDialog.DialogCreate();
			VeltatraHttpManger.GetLoad().post(VeltatraUrlConfig.SMS_RESET_PASSWORD,
					params, new OnHttpResponseListener() {
						@Override
						public void onSucces(Object data) {
							VeltatraDialog.dismiss();
							JSONObject json = JSONObject.fromObject(data);
							// Code 0 means the SMS was sent; any other code shows the server msg
							// and returns before the countdown starts, so the button stays usable.
							int code = json.getInt("code");
							// 如果发送失败
							if (code != 0) {
								VeltatraConfig.showMsg(JsonObjectUtil.getString(
										json, "msg"));
								return;
							}
							// 发送短信成功
							timer(WAIT_TIME);
							VeltatraConfig.showMsg("短信发送成功，请注意查收！");
							// The sign is saved for the reset submit, and the send time is saved
							// in milliseconds as a string; that key must match the one initView
							// reads.
							SharedPreferencesUtil.set(ResetPasswordActivity.this, 
									"KEY_MSG_RESET_PASSWORD", json.getString("sign"));
							SharedPreferencesUtil.set(ResetPasswordActivity.this, 
									"KEY_MSG_RESET_PASSWOR_POST_TIME", new Date().getTime() + "");
						}

						@Override
						public void onError(String msg) {
							VeltatraDialog.dismiss();
						}

						@Override
						public void onNetDisconnect() {
							VeltatraDialog.dismiss();
						}
					});
		}
		// 提交确认
		if (v.getId() == R.id.btn_register) {
			// Only a stored sign proves a code was requested, so the checks stop the submit until
			// a code has been requested.
			valuePhone = userPhone.getText().toString();
			valueCheckCode = userCheckCode.getText().toString();
			valuePassword = userPassword.getText().toString();
			valuePassword1 = userPassword1.getText().toString();

			if (valuePhone.equals("")) {
				VeltatraConfig.showMsg("手机号码不能为空");
				return;
			}
			if (!ValidateUtil.isPhone(valuePhone)) {
				VeltatraConfig.showMsg("请输入正确的手机号码");
				return;
			}
			// 检查手机是否发送过验证码
			String sign = SharedPreferencesUtil.get(this,
					"KEY_MSG_RESET_PASSWORD");
			if (sign == null) {
				VeltatraConfig.showMsg("请先获取验证码");
				return;
			}

			// The code must be exactly 6 characters, the password at least 6, and both entries
			// equal; for example a 5-digit code is rejected here.
			if (valueCheckCode.length() != 6) {
				VeltatraConfig.showMsg("请输入6位有效验证码");
				return;
			}
			if (valuePassword.length() < 6) {
				VeltatraConfig.showMsg("密码长度不能小于6位");
				return;
			}
			if (!valuePassword.equals(valuePassword1)) {
				VeltatraConfig.showMsg("两次输入的密码不一致");
				return;
			}
			// 提交重置密码
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("phone", valuePhone));
			// The server receives the MD5 of the typed password; login() sends the same hash.
			params.add(new BasicNameValuePair("password", VeltatraMd5
					.getMD5(valuePassword)));
			params.add(new BasicNameValuePair("code", valueCheckCode));
			// The sign ties this reset to the SMS request that produced the code.
			params.add(new BasicNameValuePair("sign", sign));

			VeltatraDialog.DialogCreate();
			VeltatraHttpManger.GetLoad().post(VeltatraUrlConfig.USER_RESETPASSWORD,
					params, new OnHttpResponseListener() {

						@Override
						public void onSucces(Object data) {
							VeltatraDialog.dismiss();
							JSONObject json = JSONObject.fromObject(data);
							// On code 0 the stored sign is deleted, so another reset needs a new
							// SMS request, then login() signs in with valuePhone and valuePassword
							// from this submit.
							int code = json.getInt("code");
							// 如果密码被重置失败
							if (code != 0) {
								VeltatraConfig.showMsg(JsonObjectUtil.getString(
										json, "msg"));
								return;
							}
							// 密码修改成功
							VeltatraConfig.showMsg("密码修改成功");
							// 清除原有验证码
							SharedPreferencesUtil.delete(
									ResetPasswordActivity.this,
									"KEY_MSG_RESET_PASSWORD");
							// 模拟登录
							login();
						}

						@Override
						public void onError(String msg) {
							VeltatraDialog.dismiss();
						}

						@Override
						public void onNetDisconnect() {
							VeltatraDialog.dismiss();
						}
					});

		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_reset_password;
	}

	@Override
	protected void initialize() {
		userPhone = (EditText) findViewById(R.id.userPhone);
		userPassword = (EditText) findViewById(R.id.userPassword);
		userPassword1 = (EditText) findViewById(R.id.userPassword1);

		userCheckCode = (EditText) findViewById(R.id.userCheckCode);
		btnRegister = (TextView) findViewById(R.id.btn_register);
		btnGetCheckCode = (TextView) findViewById(R.id.btn_get_check_code);
		btnGetCheckCode.setOnClickListener(this);
		btnRegister.setOnClickListener(this);

	}

	/**
	 * Resumes the countdown when the last SMS went out less than WAIT_TIME seconds ago; with no
	 * saved time nothing changes.
	 */
	@Override
	protected void initView() {
		// 判断是该重新开始计时
		String time = SharedPreferencesUtil.get(this,
				"KEY_MSG_RESET_PASSWOR_POST_TIME");
		if (time == null) {
			return;
		}
		// 计算出已经过去了的时间
		long timepost = Long.parseLong(time);
		long timenow = new Date().getTime();
		// Whole seconds since the send, truncated: a send 25.7 s ago gives t = 25, so the
		// countdown restarts at 35 s; 60 s or more leaves the button enabled.
		int t = (int) ((timenow - timepost) / 1000);
		if (t < WAIT_TIME) {
			getCheckCodeAble = false;
			timer(WAIT_TIME - t);
		}

	}

	/**
	 * With waitTime 3 the thread sleeps one second per step and posts labels 2s, 1s and 0s, then
	 * re-enables the button and restores the get-code label.
	 */
	private void timer(final int waitTime) {
		Runnable run = new Runnable() {
			int count = 0;

			@Override
			public void run() {
				getCheckCodeAble = false;
				while (count < waitTime) {
					try {
						count++;
						Thread.sleep(1000);
						String text = (waitTime - count) + "s后重新发送";
						Message msg = new Message();
						msg.what = MSG_BTN_CHECK_CODE_TEXT;
						msg.obj = text;
						handler.sendMessage(msg);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (count == waitTime) {
						getCheckCodeAble = true;
						Message msg = new Message();
						msg.what = MSG_BTN_CHECK_CODE_TEXT;
						msg.obj = "获取验证码";
						handler.sendMessage(msg);
						break;
					}
				}
			}

		};
		Thread thread = new Thread(run);
		thread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Logs in with the new credentials. On success it stores the returned item as the card and its
	 * phone, sets the USER_RESET_PASSWORD result and closes the screen.
	 */
	private void login() {
		// 满足判断登录
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phone", valuePhone));
		params.add(new BasicNameValuePair("password", VeltatraMd5
				.getMD5(valuePassword)));
		VeltatraDialog.DialogCreate();
		VeltatraHttpManger.GetLoad().post(VeltatraUrlConfig.USER_LOGIN, params,
				new OnHttpResponseListener() {
					@Override
					public void onSucces(Object data) {
						VeltatraDialog.dismiss();
						JSONObject json = JSONObject.fromObject(data);
						int code = json.getInt("code");
						// 如果没有登录成功
						if (code != 0) {
							VeltatraConfig.showMsg(JsonObjectUtil.getString(
									json, "msg"));
							return;
						}
						// item holds a JSON string, which is parsed again to read the phone.
						String card = JsonObjectUtil.getString(json, "item");
						JSONObject jo=JSONObject.fromObject(card);
						String Phone=JsonObjectUtil.getString(jo, "phone");
						
						SharedPreferencesUtil.set(ResetPasswordActivity.this,
								"KEY_DATA_CARD", card);
						SharedPreferencesUtil.set(ResetPasswordActivity.this,
								"KEY_DATA_CARD_PHONE", Phone);
						//返回结果
						setResult(ResultCodeConfig.USER_RESET_PASSWORD);
						finish();
					}

					@Override
					public void onError(String msg) {
						VeltatraDialog.dismiss();
					}

					@Override
					public void onNetDisconnect() {
						VeltatraDialog.dismiss();
					}
				});
	}
}
