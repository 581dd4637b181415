package com.jaldano.wisetech;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.List;

/**
 * Base of the app's list adapters over a list: one row per item of datas, which subclasses draw
 * in getView with inflater.
 */
public abstract class MyBaseAdaprer extends BaseAdapter {
    protected List<?> datas;
    protected LayoutInflater inflater;
    protected Context mContext;

    public MyBaseAdaprer(List<?> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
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

    public void Toast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public String getMyText(int stringId) {
        return mContext.getResources().getString(stringId);
    }
}
