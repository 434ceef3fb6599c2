package com.veltatra.mareerappv2.view;

/**
 * Wheel clicked listener interface.
 * <p>The onItemClicked() method is called whenever a wheel item is clicked
 */
public interface OnWheelClickedListener {
	
	/**
	 * 回调方法
	 * Callback method to be invoked when current item clicked
	 * @param wheel 滚栘对像
	 *            the wheel view whose item was clicked
	 * @param itemIndex 活动为止
	 *            the item index
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
