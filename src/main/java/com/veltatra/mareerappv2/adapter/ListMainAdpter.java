/*
 * Binds the items of a ParamsEntity to list rows. Each row shows the first image of the item's
 * service (the getB url), the service name, and the card's position and name joined by a slash.
 * Row views are reused through a tag holder.
 */
package com.veltatra.mareerappv2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.activity.VeltatraBaseActivity;
import com.veltatra.mareerappv2.entity.ParamsEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ListMainAdpter extends VeltatraBaseAapter {

	private VeltatraBaseActivity context;
	private ParamsEntity parlist;

	public ListMainAdpter(VeltatraBaseActivity ct, ParamsEntity par) {
		this.context = ct;
		this.parlist = par;
	}

	class Holder {
		ImageView img;
		TextView servname, serviClass, textone, texttwo;
	}

	@Override
	public int getCount() {

		// Reads the size from parlist on every call, so changes to its items appear after the
		// adapter is notified.
		return parlist.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the item itself, so a click handler can read its service and card.
		return parlist.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getVeltatraView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_frg_mainitem, null);
			holder.img = (ImageView) convertView
					.findViewById(R.id.frg_listmain_imageView);
			holder.servname = (TextView) convertView
					.findViewById(R.id.frg_listmain_textView);
			holder.serviClass = (TextView) convertView
					.findViewById(R.id.frg_listmain_textView1);
			holder.textone = (TextView) convertView
					.findViewById(R.id.frg_listmain_textView3);
			holder.texttwo = (TextView) convertView
					.findViewById(R.id.frg_listmain_textView4);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Needs each service to have at least one image with a url, because index 0 is read
		// directly.
		ImageLoader.getInstance().displayImage(
				parlist.getItems().get(position).getService().getImages()
						.get(0).getUrl().getB(), holder.img);
		holder.servname.setText(parlist.getItems().get(position).getService()
				.getServiceName());
		// Position and name are joined with a slash; for example position Designer and name X show
		// as Designer/X.
		holder.serviClass.setText(parlist.getItems().get(position).getCard()
				.getPosition()
				+ "/"
				+ parlist.getItems().get(position).getCard().getName());
		return convertView;
	}
}
