/*
 * Calls a callback on an Android Handler every period milliseconds, from starttimer until stop.
 * The first call comes one period after the start.
 */
package com.veltatra.mareerappv2.util;

import android.os.Handler;

public class Timeruntil {
	private way callback;
	private int period;
	private boolean mstop;
	private Handler handler;
	private Runnable runnable;

	public Timeruntil(way callback, int period) {
		this.callback = callback;
		this.period = period;
		this.mstop = true;
	}

	public void starttimer() {
		if (this.mstop) {
			this.mstop=false;
			// The Handler binds to the calling thread's Looper, so starttimer must run on a thread
			// that has one.
			handler = new Handler();
			runnable = new Runnable() {
				public void run() {
					callback.way();
					// Checking mstop here keeps the timer stopped when stop is called from inside
					// the callback.
					if (!mstop) {
						handler.postDelayed(this, period);
					}
				}
			};
			handler.postDelayed(runnable, period);
		}
	}

	public void stop() {
		if(!this.mstop){
			this.mstop=true;
			handler.removeCallbacks(runnable);
		}
		
	}

	public interface way {
		public void way();
	}
}
