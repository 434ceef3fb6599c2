/*
 * Feeds category names to WheelView: the item count and each row come straight from the list, and
 * slots outside the list get a blank centered TextView.
 */
package com.veltatra.mareerappv2.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatra.mareerappv2.entity.categoryEntity;
import com.veltatra.mareerappv2.view.WheelViewAdapter;

import java.util.List;

/**
 * 滚轮的分类适配器：每项显示分类名。直接读传入的列表，之后加入的分类也会显示
 */
public class NumericWheelAdapter implements WheelViewAdapter {
	private Context context;
	private List<categoryEntity> list;
	/**
	 * Holds the observers the wheel registers through the two methods below.
	 */
	private DataSetObservable observable = new DataSetObservable();

	/**
	 * @param format 未使用，分类项不是数字
	 */
	public NumericWheelAdapter(Context context, List<categoryEntity> list, String format) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getItemsCount() {
		// WheelView reads this on every rebuild, so the wheel reflects the list's current size.
		return list.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// Starts from the blank row so filled and empty rows look the same; index must lie in
		// 0..size-1, which WheelView checks before calling.
		TextView textView = (TextView) getEmptyItem(convertView, parent);
		textView.setText(list.get(index).getName());
		return textView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		// A new view on every call; convertView is not reused.
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		return textView;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
