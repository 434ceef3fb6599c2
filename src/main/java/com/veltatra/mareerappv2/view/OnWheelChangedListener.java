package com.veltatra.mareerappv2.view;

/**
 * 滚轮改变监听器
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
	
	/**
	 * 回调方法
	 * Callback method to be invoked when current item changed
	 * @param wheel 滚栘对像
	 *            the wheel view whose state has changed    
	 * @param oldValue 旧变量
	 *            the old value of current item    
	 * @param newValue 新变量
	 *            the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
