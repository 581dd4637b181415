/*
 * Binds MultiGetControl entries to themed rows that show a name and one of a progress bar, a stop
 * icon or a code icon, picked from each entry's isLoading value. Taps change isLoading on the
 * entry held in the caller's list, report the entry and its position to the owning
 * WisetechControlSettingActivity through setStatus or stopStatus, then redraw. The public
 * isCanClick flag admits one code-icon tap until setIsCanClick(true) reopens it. Row colours come
 * from the saved theme status and the application's nightMode flag.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechControlSettingActivity;
import com.jaldano.wisetech.entry.bean.MultiGetControl;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

/**
 * The context must be a WisetechControlSettingActivity or the constructor's cast throws, and
 * control_name must hold an entry for every position.
 */
public class ControlSettingAdapterWistech extends BaseAdapter {
    private WisetechControlSettingActivity activity;
    /**
     * One flag covers all rows: a code-icon tap clears it, so later code-icon taps on any row do
     * nothing until setIsCanClick(true).
     */
    public boolean isCanClick = true;
    private List<MultiGetControl> datas;
    private String[] names;
    private LayoutInflater inflater;

    public ControlSettingAdapterWistech(Context context, List<MultiGetControl> datas) {
        activity = (WisetechControlSettingActivity) context;
        this.datas = datas;
        names = context.getResources().getStringArray(R.array.control_name);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MultiGetControl getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call and the recycled view is ignored, so icons, colours
        // and listeners are all set fresh.
        view = inflater.inflate(R.layout.item_control_wisetech, null);
        final MultiGetControl multi = datas.get(i);
        TextView tv_name = ((TextView) view.findViewById(R.id.tv_name));
        tv_name.setText(names[i]);
        View bg = view.findViewById(R.id.bg);
        View bg1 = view.findViewById(R.id.bg1);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        ImageView btn_code = (ImageView) view.findViewById(R.id.btn_code);
        ImageView btn_stop = (ImageView) view.findViewById(R.id.btn_stop);
        // 0 shows only the progress bar, 2 only the stop icon, and any other value only the code
        // icon.
        if (multi.getIsLoading() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            btn_code.setVisibility(View.GONE);
            btn_stop.setVisibility(View.GONE);
        } else {

            if (multi.getIsLoading() == 2) {
                progressBar.setVisibility(View.GONE);
                btn_code.setVisibility(View.GONE);
                btn_stop.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                btn_code.setVisibility(View.VISIBLE);
                btn_stop.setVisibility(View.GONE);
            }
        }
        // A paraValue of "0" shows add_icon and anything else shows ico_controller_delete; the
        // same test picks the next state on tap.
        if (multi.getParaValue().equals("0")) {
            btn_code.setImageDrawable(activity.getResources().getDrawable(R.drawable.add_icon));
        } else {
            btn_code.setImageDrawable(activity.getResources().getDrawable(R.drawable.ico_controller_delete));
        }
        // Theme status 0 follows the application's nightMode flag; any other status always uses
        // the dark colours.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app).intValue() == 0) {
            if (KlxSmartApplication.nightMode) {
                bg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.dark));
                bg1.setBackgroundResource(R.drawable.shape_controller_bg_dark);
                tv_name.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            } else {
                bg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                bg1.setBackgroundResource(R.drawable.shape_controller_bg);
                tv_name.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            }
        } else {
            bg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.dark));
            bg1.setBackgroundResource(R.drawable.shape_controller_bg_dark);
            tv_name.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanClick) {
                    // From "0" the row moves to state 2 (stop icon); otherwise it moves to 0
                    // (progress bar).
                    if (multi.getParaValue().equals("0")) {
                        multi.setIsLoading(2);
                    } else {
                        multi.setIsLoading(0);
                    }
                    isCanClick = false;
                    activity.setStatus(i, multi);
                    notifyDataSetChanged();
                }
            }
        });
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This icon is not gated by isCanClick, so stop works while a code tap is pending;
                // it returns the row to the progress state.
                multi.setIsLoading(0);
                activity.stopStatus(multi, i);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public void setIsCanClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
    }

}
