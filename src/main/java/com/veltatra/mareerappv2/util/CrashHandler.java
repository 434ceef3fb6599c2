/*
 * Process-wide singleton that, once init installs it, logs every uncaught exception and then
 * passes it on to the handler that was installed before. It also logs caught exceptions handed to
 * it.
 */
package com.veltatra.mareerappv2.util;

import android.content.Context;
import android.util.Log;

/**
 * 记录未捕获的异常，再交给系统默认的处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";
	private static CrashHandler crashHandler;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static CrashHandler getInstance() {
		if (crashHandler == null) {
			crashHandler = new CrashHandler();
		}
		return crashHandler;
	}

	/**
	 * 设为默认的未捕获异常处理，重复调用不会重复设置
	 */
	public void init(Context context) {
		// Without this check a second init would store this object as defaultHandler, and
		// uncaughtException would call itself without end.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "未捕获的异常", ex);
		// When no earlier handler existed, the exception is only logged.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * 记录已捕获的异常
	 */
	public void uncaughtExceptionVeltatra(Exception e) {
		Log.e(TAG, "异常", e);
	}
}
