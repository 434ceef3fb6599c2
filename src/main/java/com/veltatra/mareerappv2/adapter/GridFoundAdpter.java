/*
 * Binds a list of MenuEntity items to grid cells, each with an image loaded from getUrl and two
 * text labels. Views are reused through a tag holder. getItem returns null and getItemId returns
 * 0, so callers must read data from the list itself.
 */
package com.veltatra.mareerappv2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.activity.VeltatraBaseActivity;
import com.veltatra.mareerappv2.entity.MenuEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GridFoundAdpter extends VeltatraBaseAapter {
	/**
	 * The cell count comes straight from this list, so it must not be null.
	 */
	private List<MenuEntity> listUrl;
	private VeltatraBaseActivity context;

	public GridFoundAdpter(VeltatraBaseActivity cont, List<MenuEntity> list) {
		this.listUrl = list;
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
		return 0;
	}

	/**
	 * Caches a cell's three views in its tag so recycled cells skip lookups.
	 */
	class Holder {
		private ImageView imgview;
		private TextView textviewone, textviewtwo;
	}

	@Override
	public View getVeltatraView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_frg_mainitem, null);
			holder.imgview = (ImageView) convertView
					.findViewById(R.id.grid_main_imageView);
			holder.textviewone = (TextView) convertView
					.findViewById(R.id.grid_mian_textView1);
			holder.textviewtwo = (TextView) convertView
					.findViewById(R.id.grid_mian_textView2);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Each bind reloads the image and resets both labels, replacing what a recycled cell
		// showed.
		ImageLoader.getInstance().displayImage(listUrl.get(position).getUrl(),
				holder.imgview);
		holder.textviewone.setText(listUrl.get(position).getOnename());
		holder.textviewtwo.setText(listUrl.get(position).getTwoname());
		return convertView;
	}

}
