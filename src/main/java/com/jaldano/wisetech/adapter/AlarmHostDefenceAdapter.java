/*
 * Lists Para entries for the set-defence switch screen, and each row shows the entry's description
 * and an on or off image for its switch_state. Tapping the image hands the entry to the hosting
 * WisetechDefenceSideSwitchActivity through putSwitch. setSwitchOpen shows or hides every switch
 * image the next time the rows are drawn. Rows reuse convertView through a ViewHolder tag, and the
 * text colour and background follow the stored theme and night mode.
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
import com.jaldano.wisetech.activity.wisetech_ui.WisetechDefenceSideSwitchActivity;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

/**
 * 设置：设防侧-布撤防
 */
public class AlarmHostDefenceAdapter extends android.widget.BaseAdapter {

    private List<Para> datas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * When this is false, getView makes the switch image INVISIBLE, which keeps its space in the
     * row so the layout does not shift.
     */
    private boolean switchOpen = true;

    public AlarmHostDefenceAdapter(Context mContext, List<Para> datas) {
        super();
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * This only stores the flag, so rows already on screen change only after getView runs again,
     * for example after notifyDataSetChanged.
     */
    public void setSwitchOpen(boolean b) {
        switchOpen = b;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Para getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The variable is final so that the click listener below can capture this row's entry.
        final Para bean = datas.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_alarm_host_defence, null);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.iv = (ImageView) convertView.findViewById(R.id.btn_switch);
            holder.v = convertView.findViewById(R.id.view);
            holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
            convertView.setTag(holder);
        } else {
            // A recycled view without a ViewHolder tag is discarded, and a fresh row is inflated
            // with its own holder.
            if (convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(
                        R.layout.item_selection_device, null);
                holder = new ViewHolder();
                holder.tv = (TextView) convertView.findViewById(R.id.tv);
                holder.v = convertView.findViewById(R.id.view);
                holder.iv = (ImageView) convertView.findViewById(R.id.btn_switch);
                holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
                convertView.setTag(holder);
            }
        }
        holder.tv.setText(bean.getDesc());
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0) {
            if (!KlxSmartApplication.nightMode) {
                holder.tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                holder.v.setBackgroundResource(R.drawable.shape_zone_bg);
            } else {
                holder.tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                holder.v.setBackgroundResource(R.drawable.shape_zone_bg_dark);
            }
        } else {
            holder.tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            holder.v.setBackgroundResource(R.drawable.shape_zone_bg_dark);
        }
        // A null or empty state is written back into the bean as "0", so the entry itself becomes
        // off and the equals calls below cannot hit null.
        if (TextUtils.isEmpty(bean.getSwitch_state())) {
            bean.setSwitch_state("0");
        }
        // Only "1" and "0" set an image, so any other value keeps whatever image the recycled row
        // showed last.
        if (bean.getSwitch_state().equals("1")) {
            holder.iv.setImageResource(R.drawable.setting_status_on);
        } else if (bean.getSwitch_state().equals("0")) {
            holder.iv.setImageResource(R.drawable.setting_status_off);
        }

        // The second image is hidden on every row of this list.
        holder.iv2.setVisibility(View.GONE);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a WisetechDefenceSideSwitchActivity, or this cast throws.
                ((WisetechDefenceSideSwitchActivity) mContext).putSwitch(bean);
            }
        });

        if (switchOpen) {
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            holder.iv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv;
        private ImageView iv, iv2;
        private View v;
    }

}
