/*
 * Holds a single public TextView reference for callers to set and reuse.
 */
package com.veltatra.mareerappv2.custom.controls;

import android.widget.TextView;

public class ViewHolder {
	public TextView textView;
}
