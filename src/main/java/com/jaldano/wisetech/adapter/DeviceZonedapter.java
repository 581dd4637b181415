/*
 * Supplies six wheel picker rows labelled with consecutive numbers: 1 to 6 when isNew is set,
 * otherwise 7 to 12.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.widget.wheel.AbstractWheelAdapter;

public class DeviceZonedapter extends AbstractWheelAdapter{
 private Context context;
 private boolean isNew = false;
 public DeviceZonedapter(Context context,boolean isNew){
     this.context = context;
     this.isNew = isNew;
 }
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {

      if (cachedView==null){
          cachedView= LayoutInflater.from(context).inflate(R.layout.list_wheel_date_item,null);
      }
      TextView textView=cachedView.findViewById(R.id.text);
      if (isNew){
          // The addition runs before the string concatenation, so index 0 shows "1" and index 5
          // shows "6".
          textView.setText(index+1+"");
      }else {
          // Index 0 shows "7" and index 5 shows "12".
          textView.setText(7+index+"");
      }
        return cachedView;
    }
    @Override
    public int getItemsCount() {
        // The count is fixed at six whatever isNew is.
        return 6;
    }
}
