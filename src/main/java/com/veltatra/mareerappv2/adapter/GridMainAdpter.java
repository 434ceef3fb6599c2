/*
 * Turns a map into grid cells. Each key is an image URL and its value is the label under that
 * image. The constructor copies the pairs into two parallel lists, so index i in both lists is one
 * map entry. Cell order follows the map's iteration order.
 */
package com.veltatra.mareerappv2.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.activity.VeltatraBaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GridMainAdpter extends VeltatraBaseAapter {
	/**
	 * listUrl.get(i) and listtext.get(i) belong to the same map entry; both lists grow only
	 * together in the constructor.
	 */
	private List<String> listUrl = new ArrayList<String>();
	private List<String> listtext = new ArrayList<String>();
	private VeltatraBaseActivity context;

	public GridMainAdpter(VeltatraBaseActivity cont, Map<String, String> map) {

		for (String mapkey : map.keySet()) {
			// Each pair is logged at error level with the URL as the tag.
			Log.e(mapkey, map.get(mapkey));
			listUrl.add(mapkey);
			listtext.add(map.get(mapkey));
		}
		this.context = cont;
	}

	@Override
	public int getCount() {
		return listUrl.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	class Holder {
		private ImageView imgview;
		private TextView textview;
	}

	@Override
	public View getVeltatraView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_frg_founditem, null);
			holder.imgview = (ImageView) convertView
					.findViewById(R.id.grid_main_imageView);
			holder.textview = (TextView) convertView
					.findViewById(R.id.grid_mian_textView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Loads the key URL for this position, then sets the matching label.
		ImageLoader.getInstance()
				.displayImage(listUrl.get(position), holder.imgview);
		holder.textview.setText(listtext.get(position));
		return convertView;
	}

}
