/*
 * Binds MultiGetControl entries to rows that show a name and one of three controls: a progress
 * bar, a stop button or a code button, picked from each entry's isLoading value. Button taps
 * update isLoading on the entry in the caller's list, pass the entry and its position to the
 * owning WisetechControlSettingActivity through setStatus or stopStatus, and redraw the list. The
 * public isCanClick flag lets one code-button tap through, then blocks further taps until
 * setIsCanClick(true) is called.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechControlSettingActivity;
import com.jaldano.wisetech.entry.bean.MultiGetControl;

import java.util.List;

/**
 * Shows one row per item in datas, labelled by names[i] from the control_name array, so that array
 * needs at least as many entries as datas. The context must be a WisetechControlSettingActivity or the
 * cast throws.
 */
public class ControlSettingAdapter extends BaseAdapter {
    private WisetechControlSettingActivity activity;
    /**
     * One flag serves all rows: a code-button tap clears it, so code buttons on every row ignore
     * taps until setIsCanClick(true).
     */
    public boolean isCanClick = true;
    /**
     * Kept by reference, so isLoading changes made by the click handlers land in the caller's
     * list.
     */
    private List<MultiGetControl> datas;
    private String[] names;
    private LayoutInflater inflater;

    public ControlSettingAdapter(Context context, List<MultiGetControl> datas) {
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
        // A fresh row is inflated on each call and the recycled view is ignored, so listeners are
        // bound anew every time.
        view = inflater.inflate(R.layout.item_control, null);
        final MultiGetControl multi = datas.get(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(names[i]);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        TextView btn_code = (TextView) view.findViewById(R.id.btn_code);
        TextView btn_stop = (TextView) view.findViewById(R.id.btn_stop);
        // 0 shows only the progress bar, 2 only the stop button, and any other value only the code
        // button.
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
        // A paraValue of "0" gets the dui_ma label in gray; any other value gets shan_chu in red.
        if (multi.getParaValue().equals("0")) {
            btn_code.setText(activity.getResources().getText(R.string.dui_ma));
            btn_code.setTextColor(activity.getResources().getColor(R.color.gray_collect));
        } else {
            btn_code.setText(activity.getResources().getText(R.string.shan_chu));
            btn_code.setTextColor(activity.getResources().getColor(R.color.red));
        }
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanClick) {
                    // From paraValue "0" the row moves to state 2 (stop button); otherwise it
                    // moves to state 0 (progress bar).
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
                // This button is not gated by isCanClick; it puts the row back into the progress
                // state before telling the activity.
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
