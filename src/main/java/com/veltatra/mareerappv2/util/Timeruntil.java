package com.veltatra.mareerappv2.util;

import android.os.Handler;

public class Timeruntil {
	private way wa;
	private int log;
	private boolean mstop;
	private Handler handler;
	private Runnable runnable;

	public Timeruntil(way wa, int log) {
		this.wa = wa;
		this.log = log;
		this.mstop = true;
	}

	public void starttimer() {
		if (this.mstop) {
			this.mstop=false;
			handler = new Handler();
			runnable = new Runnable() {
				public void run() {
					wa.way();
					if (!mstop) {
						handler.postDelayed(this, log);
					}
				}
			};
			handler.postDelayed(runnable, log);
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
