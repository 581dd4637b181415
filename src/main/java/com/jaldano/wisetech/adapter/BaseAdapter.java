package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldano.wisetech.entry.bean.DeviceBean;

import java.util.List;

/**
 * Base of the device list's RecyclerView adapter: it keeps the inflater, and
 * notifyDataSetChanged(List) is where a subclass takes a new device list before the rows are
 * redrawn.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final LayoutInflater inflater;

    public BaseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /** Redraws the rows; a subclass that holds the list takes dataList first. */
    public void notifyDataSetChanged(List<DeviceBean> dataList) {
        notifyDataSetChanged();
    }
}
