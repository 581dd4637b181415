/*
 * Lists bound video devices, each with a title, a thumbnail and a delete button. The delete
 * buttons are shown only while the adapter is in the SEL state, and setState redraws the list when
 * the state changes. Confirming a delete hands the row's bean to the hosting activity's
 * unBindVideo. The thumbnail comes from a cached snapshot file when one exists, otherwise from a
 * randomly chosen default drawable.
 */
package com.jaldano.wisetech.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.ALDeviceListActivity;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.utils.ImageUtils;
import com.jaldano.wisetech.utils.PopWindowInstance;

import java.io.File;
import java.util.List;

public class VideoAdapter extends MyBaseAdaprer {
	/**
	 * Default device pictures used when no snapshot file is found.
	 */
	private int[] imgs = { R.drawable.device_c1, R.drawable.device_c2, R.drawable.device_c2_2, R.drawable.device_c2c };
	private List<BindVideoBean> datas;
	private Context mContext;

	private LayoutInflater inflater;

	public VideoAdapter(Context context, List<BindVideoBean> datas) {
		super(datas, context);
		this.mContext = context;
		this.datas = datas;
		this.inflater = LayoutInflater.from(context);
	}

	public static final int NOR = 0;// 普通
	public static final int SEL = 1;// 可删除

	/**
	 * NOR hides every delete button and any other value shows them; setState triggers a redraw so
	 * the change appears at once.
	 */
	private int state = NOR;

	public void setState(int state) {
		this.state = state;
		notifyDataSetChanged();
	}

	public int getState() {
		return state;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {
		View view;
		ViewHolder holder = null;
		// Both branches inflate a new row, and a recycled view only lends its holder object, which
		// is refilled with the new row's views.
		if (arg1 == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_video_list, null);
			holder.tv = (TextView) view.findViewById(R.id.tv_title);
			holder.iv = (ImageView) view.findViewById(R.id.iv_device);
			holder.tvDelete = (TextView) view.findViewById(R.id.tv_detele);
			view.setTag(holder);
		} else {
			if (arg1.getTag() instanceof ViewHolder) {
				holder = (ViewHolder) arg1.getTag();
			} else {
				holder = new ViewHolder();

			}
			view = inflater.inflate(R.layout.item_video_list, null);

			holder.tv = (TextView) view.findViewById(R.id.tv_title);
			holder.iv = (ImageView) view.findViewById(R.id.iv_device);
			holder.tvDelete = (TextView) view.findViewById(R.id.tv_detele);

			view.setTag(holder);

		}
		updateImage(datas.get(position), holder.iv);
		holder.tv.setText(datas.get(position).getVideoName());
		// A new listener is set on each bind and captures this call's position.
		holder.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming calls unBindVideo on the hosting activity, so this adapter must be
				// created with an ALDeviceListActivity context. The position is the row whose
				// delete button was tapped.
				dialog = PopWindowInstance.getAlertDialog(mContext, getMyText(R.string.shan_chu).toString(), getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {

					@Override
					public void positive(int i) {
						((ALDeviceListActivity) mContext).unBindVideo(datas.get(position));
						dialog.dismiss();

					}

					@Override
					public void negative(int i) {
						dialog.dismiss();
					}
				}, 0);
				dialog.show();
			}
		});
		// The visibility is set on every bind, so rows always match the current state.
		if (state == NOR) {
			holder.tvDelete.setVisibility(View.GONE);
		} else {
			holder.tvDelete.setVisibility(View.VISIBLE);
		}
		return view;
	}

	/**
	 * Holds the most recently created delete dialog so its callbacks can dismiss it; each tap on a
	 * delete button replaces it.
	 */
	private AlertDialog dialog;

	class ViewHolder {
		TextView tv;
		ImageView iv;
		TextView tvDelete;
	}

	public void updateImage(BindVideoBean bean, ImageView iv) {
		// Uses the cached snapshot on the sd card, otherwise a random default image
		if (iv == null) {
			return;
		}
		Bitmap bm = null;
		// The snapshot path is built from the video number, so videoNo "A1" maps to
		// /sdcard/klx/device/A1.jpg.
		File f = new File("/sdcard/klx/device/" + bean.getVideoNo() + ".jpg");
		if (f.exists()) {
			bm = ImageUtils.getBitmap(f, 200, 200);
		} else {
			bm = null;
		}
		if (iv != null && bm != null) {
			iv.setImageBitmap(bm);
		} else {
			// Math.random() is in [0, 1), so the index is 0, 1 or 2; for example, 0.7 gives 2.1,
			// which becomes 2.
			int index = (int) (Math.random() * 3);
			iv.setImageResource(imgs[index]);
		}
	}
}
