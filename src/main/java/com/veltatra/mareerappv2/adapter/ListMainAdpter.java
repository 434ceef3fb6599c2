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

	private VeltatraBaseActivity count;
	private ParamsEntity parlist;

	public ListMainAdpter(VeltatraBaseActivity ct, ParamsEntity par) {
		this.count = ct;
		this.parlist = par;
	}

	class Hodler {
		ImageView img;
		TextView servname, serviClass, textnoe, texttwo;
	}

	@Override
	public int getCount() {

		return parlist.getItems().size();
	}

	@Override
	public Object getItem(int position) {
		return parlist.getItems().get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getVeltatraView(int position, View convertView, ViewGroup parent) {
		Hodler hodler = null;
		if (convertView == null) {
			hodler = new Hodler();
			convertView = LayoutInflater.from(count).inflate(
					R.layout.listview_frg_mainitem, null);
			hodler.img = (ImageView) convertView
					.findViewById(R.id.frg_listmain_imageView);
			hodler.servname = (TextView) convertView
					.findViewById(R.id.frg_listmain_textView);
			hodler.serviClass = (TextView) convertView
					.findViewById(R.id.frg_listmain_textView1);
			hodler.textnoe = (TextView) convertView
					.findViewById(R.id.frg_listmain_textView3);
			hodler.texttwo = (TextView) convertView
					.findViewById(R.id.frg_listmain_textView4);
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(
				parlist.getItems().get(position).getService().getImages()
						.get(0).getUrl().getB(), hodler.img);
		hodler.servname.setText(parlist.getItems().get(position).getService()
				.getServiceName());
		hodler.serviClass.setText(parlist.getItems().get(position).getCard()
				.getPosition()
				+ "/"
				+ parlist.getItems().get(position).getCard().getName());
		return convertView;
	}
}
