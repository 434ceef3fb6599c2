/*
 * Passes BaseAdapter.getView to the abstract getVeltatraView, which each subclass implements to
 * build its rows or cells.
 */
package com.veltatra.mareerappv2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class VeltatraBaseAapter extends BaseAdapter {
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getVeltatraView(position, convertView, parent);
	}

	public abstract View getVeltatraView(int position, View convertView,
			ViewGroup parent);
}
