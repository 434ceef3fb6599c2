/*
 * The base for screens. onCreate sets the layout from getLayoutId (skipped when it is 0),
 * registers the activity on the application under its simple class name, creates a progress dialog
 * and fetches the crash handler, then calls initialize and initView in that order. onDestroy
 * removes the registration. The back key and the back button both go through onMarBack(), which
 * finishes by default and which subclasses override to hand back results.
 */
package com.veltatra.mareerappv2.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.veltatra.mareerappv2.application.VeltatraAppllication;
import com.veltatra.mareerappv2.util.CrashHandler;
import com.veltatra.mareerappv2.util.VeltatraProgressDialog;

import java.util.List;

/**
 * 所有Activity 父类
 */
public abstract class VeltatraBaseActivity extends FragmentActivity {
	/**
	 * The application object, cast to its concrete type. Subclasses read and write shared fields
	 * on it, such as the editor settings.
	 */
	public VeltatraAppllication MarAppllication;
	public CrashHandler VeltatraExction;
	public VeltatraProgressDialog VeltatraDialog;

	/**
	 * Activity活动状态,为true时，则处于前台活动中
	 */
	boolean isActive = false;

	/**
	 * @return 需要返回布局id (例如：R.layout.main)
	 */
	protected abstract int getLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getLayoutId() != 0)
			setContentView(getLayoutId());
		MarAppllication = (VeltatraAppllication) getApplication();
		// The key is the simple class name, and onDestroy removes the entry using the same key and
		// instance.
		MarAppllication.AddActivity(this.getClass().getSimpleName(), this);
		VeltatraDialog = new VeltatraProgressDialog(this);
		VeltatraExction =CrashHandler.getInstance();
		// Subclasses rely on this order: initialize binds views and reads input, and initView then
		// fills them.
		initialize();
		initView();
	}

	protected abstract void initialize();

	protected abstract void initView();

	/**
	 * 获取布局文件View
	 * 
	 * @param layoutId
	 * @return View
	 */
	public View getLayoutView(int layoutId) {
		return LayoutInflater.from(getApplicationContext()).inflate(
				layoutId, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Records whether the app's process is still in the foreground when this activity stops,
		// for example false once another app has come to the front.
		isActive = isAppOnForeground();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isActive == false) {
			isActive = true;

		}

	}

	/**
	 * 判断本应用是否已经位于最前端
	 * 
	 * @return 本应用已经位于最前端时，返回 true；否则返回 false
	 */
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// No process list is treated as not in the foreground.
		if (appProcesses == null)
			return false;

		boolean isActive = false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// Matches the process named after the package at foreground importance. The local
			// isActive hides the field, so the field is not changed here.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				isActive = true;
				break;
			}
		}
		return isActive;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MarAppllication.delActivity(this.getClass().getSimpleName(), this);
	}

	/**
	 * 以按钮监听调用
	 */
	public void onMarBack(View v) {
		// The button path delegates to the no-argument version, so overriding that one covers both
		// paths.
		onMarBack();
	}

	/**
	 * 内部调用
	 */
	public void onMarBack(){
		finish();
	}
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@SuppressLint("NewApi")
	@Override
	public void startActivity(Intent intent, Bundle options) {
		super.startActivity(intent,options);
	}

	@SuppressLint("NewApi")
	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(intent, requestCode,options);
	}

	@Override
	public void finish() {
		super.finish();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == (KeyEvent.KEYCODE_BACK)) {
			// Back runs onMarBack, and the key is still passed to the default handler afterwards.
			onMarBack();
		}
		return super.onKeyDown(keyCode, event);
	}
}
