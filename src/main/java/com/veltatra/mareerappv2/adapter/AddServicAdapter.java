/*
 * Fills a grid with a service's images plus one extra last cell. The extra cell shows a camera
 * icon that opens picture selection while fewer than 9 images exist, and is hidden at 9. Image
 * cells load getUrl().getN() and show a close button. Close asks the server to delete that image
 * by its id and the service id, and on success removes it from the list and redraws the grid.
 */
package com.veltatra.mareerappv2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltatra.mareerappv2.R;
import com.veltatra.mareerappv2.activity.VeltatraBaseActivity;
import com.veltatra.mareerappv2.config.VeltatraConfig;
import com.veltatra.mareerappv2.entity.MarservieEntity;
import com.veltatra.mareerappv2.http.request.VeltatraHttpManger;
import com.veltatra.mareerappv2.http.request.OnHttpResponseListener;
import com.veltatra.mareerappv2.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务适配器
 */
public class AddServicAdapter extends VeltatraBaseAapter {

	private List<MarservieEntity.ServeImageEntity> list;

	private MarservieEntity.ServeImageEntity serveimage = new MarservieEntity.ServeImageEntity();

	private VeltatraBaseActivity context;
	private MarservieEntity.VeltatraService marservice;

	public AddServicAdapter(VeltatraBaseActivity cont,
			List<MarservieEntity.ServeImageEntity> lists, MarservieEntity.VeltatraService marservice) {
		this.context = cont;
		this.list = lists;
		this.marservice = marservice;
	}

	@Override
	public int getCount() {
		// One extra cell for adding images: 3 images give 4 cells, with positions 0 to 2 as images
		// and position 3 as the add cell.
		return list == null ? 0 : list.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns Integer 0 in place of an item.
		return list == null ? Integer.valueOf(0) : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getVeltatraView(final int position, View convertView,
			ViewGroup parent) {
		// The holder is stored in the view's tag, so recycled views skip findViewById.
		class Holder {
			ImageView image;
			ImageView closeimg;
		}
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_addservic_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.addservic_griditem);
			holder.closeimg = (ImageView) convertView
					.findViewById(R.id.addservic_griditem_colse);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Visibility is reset first, because a recycled view may still be hidden from the
		// full-grid case.
		holder.image.setVisibility(View.VISIBLE);
		if (list.size() == position)// 最后一格为添加图片按钮
		{
			// 9 is the image limit; at 9 the add cell hides both of its views.
			if (list.size() < 9)// 未到图片最大数
			{
				ImageLoader.getInstance().displayImage(
						"drawable://" + R.drawable.camrea_icon, holder.image,
						VeltatraConfig.getoption());
				holder.image.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Utils.getInstance().selectPicture(context);

					}
				});
				holder.closeimg.setVisibility(View.GONE);
			} else {
				holder.image.setVisibility(View.GONE);
				holder.closeimg.setVisibility(View.GONE);
			}

		} else {
			// 添加数据
			if (list.get(position).getUrl() != null) {
				System.out.println("Url" + list.get(position).getUrl());
				ImageLoader.getInstance().displayImage(
						list.get(position).getUrl().getN(), holder.image,
						VeltatraConfig.getoption());
				holder.closeimg.setVisibility(View.VISIBLE);
			} else {
				// An entry without a url gets no close button, so it cannot be deleted from the
				// grid.
				holder.closeimg.setVisibility(View.GONE);
			}
			// Clears the picture-selection listener that a recycled add cell may still carry.
			holder.image.setOnClickListener(null);
		}
		holder.closeimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("imgId", list.get(position).get_id());
				System.out.println("serveimage.get_id()+"
						+ list.get(position).get_id() + ">>>>>>>>"
						+ marservice.get_id());
				// Sends an empty string when the service has no id yet.
				params.put("_id", marservice.get_id() == null ? "" : marservice
						.get_id());
				VeltatraHttpManger.GetLoad().HttpDeleteImg(params,
						new OnHttpResponseListener() {

							@Override
							public void onSucces(Object data) {
								// Removes the entry at the position captured when the cell was
								// bound, then redraws the grid.
								list.remove(position);
								VeltatraConfig.showMsg("删除图片成功");
								notifyDataSetChanged();
							}

							@Override
							public void onError(String msg) {

							}

							@Override
							public void onNetDisconnect() {

							}
						});

			}
		});
		return convertView;
	}

}
