package com.veltatra.mareerappv2.view;

/**
 * 滚轮滚动完成的监听器
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when the wheel starts its moving
 * <p>The onScrollingFinished() method is called when the wheel completed moving
 */
public interface OnWheelScrollListener {
	
	/**
	 * 回调方法--开始滚动
	 * Callback method to be invoked when scrolling started.
	 * @param wheel 滚轮对象
	 *            the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	
	/**
	 * 回调方法--滚动结束
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel 滚轮对象
	 *            the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
