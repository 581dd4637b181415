/*
 * Shows saved media files in a grid, with Glide loading each cell's picture from the path in
 * img_name. The video label shows only on recordings. setDatas swaps the whole list and redraws
 * it, and getDatas returns it.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.db.TokenImg;

import java.io.File;
import java.util.List;

/**
 * The grid of saved snapshots and recordings, each cell showing its file; recordings (type "1")
 * are labelled as videos.
 */
public class PicsAdapter extends MyBaseAdaprer {

    public PicsAdapter(Context context, List<TokenImg> datas) {
        super(datas, context);
    }

    public void setDatas(List<TokenImg> datas) {
        // The new list replaces the old one rather than being merged, and the grid is redrawn at
        // once.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<TokenImg> getDatas() {
        return (List<TokenImg>) datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_item_pic, parent, false);
        }
        TokenImg img = (TokenImg) datas.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.widget_pic_image);
        Glide.with(mContext).load(new File(img.getImg_name())).into(image);
        TextView label = (TextView) convertView.findViewById(R.id.widget_pic_label);
        // The label text is the same in every cell and only its visibility depends on the type, so
        // a recycled cell never keeps a stale label.
        label.setText(R.string.widget_video);
        label.setVisibility("1".equals(img.getType()) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
