/*
 * Binds RecordMessage entries to operation-record rows that show the event content, source, date
 * and time, plus an icon chosen from the event type. A date header is shown only on entries whose
 * isFrist flag is set. The list therefore looks grouped by day only when the data sets that flag
 * on the first entry of each date.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.RecordMessage;

import java.util.List;

public class AlarmHostOptionRecordAdapter extends android.widget.BaseAdapter {

	private List<RecordMessage> datas;
	private Context mContext;
	private LayoutInflater inflater;

	public AlarmHostOptionRecordAdapter(Context mContext,
										List<RecordMessage> datas) {
		super();
		this.mContext = mContext;
		this.datas = datas;
		inflater = LayoutInflater.from(mContext);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		RecordMessage bean = datas.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_alarm_record_option_msg2, null);
			holder = new ViewHolder();
			holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
			holder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title_date);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(holder);
		} else {
			// Both branches end by building a new holder from convertView's views and tagging the
			// view with it.
			if (convertView.getTag() instanceof ViewHolder) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(
						R.layout.item_alarm_record_option_msg2, null);
			}
			holder = new ViewHolder();
			holder.tvEvent = (TextView) convertView.findViewById(R.id.tv_event);
			holder.tvSource = (TextView) convertView.findViewById(R.id.tv_source);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title_date);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(holder);
		}

		// getTime is "<date> <time>": split[0] is the date and split[1] the time. Without a space
		// the time is left empty.
		String[] split = bean.getTime().split(" ");
		holder.tvTime.setText(split.length > 1 ? split[1] : "");
		holder.tvDate.setText(split[0]);
		// Shows the lai_yuan label and the source wrapped in parentheses.
		holder.tvSource.setText("(" + KlxSmartApplication.app.getResources().getString(R.string.lai_yuan) + bean.getSource() + ")");
		holder.tvEvent.setText(bean.getContent());
		holder.tvTitle.setText(split[0]);
		// isFrist comes from the data and is not worked out here, and the header repeats the same
		// date that tvDate shows.
		if (bean.isFrist()) {
			holder.tvTitle.setVisibility(View.VISIBLE);
		} else {
			holder.tvTitle.setVisibility(View.GONE);
		}

		// Event type "2" shows the invade icon and any other non-empty type shows the bell.
		if (!TextUtils.isEmpty(bean.getEventType())) {
			holder.iv.setVisibility(View.VISIBLE);
			if (bean.getEventType().equals("2")) {
				holder.iv.setImageResource(R.drawable.sharecf_alarm_invade);
			} else {
				holder.iv.setImageResource(R.drawable.sharecf_alarmbell);
			}
		}else {
			// A null or empty type hides the icon but still resets it to the bell, so a recycled
			// row does not carry over the invade image.
			holder.iv.setImageResource(R.drawable.sharecf_alarmbell);
			holder.iv.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		private TextView tvEvent, tvSource, tvTime, tvDate, tvTitle;
		private ImageView iv;
	}

}
