/*
 * Binds each receiver phone to a row with an editable number and a type label, and writes edits
 * straight back into the ReceiverPhone objects in the list. The watcher and click listener are
 * created once per new row and act on whichever phone the holder points to, so getView repoints
 * holder.phone on every bind. chooseType shows the types in a popup and stores the picked index as
 * text.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.ReceiverPhone;

import java.util.List;

/**
 * The alarm host's receiver phones, edited in place: typing changes the row's number, and a tap
 * on the type opens the list of types over the screen (rootView) to pick another. The screen
 * saves the edited list.
 */
public class ReceiverPhoneAdapter extends MyBaseAdaprer {
    /**
     * The view that the type popup is centred over.
     */
    private final View rootView;
    /**
     * Type labels by index, since a phone's type is its index written as a string.
     */
    private final String[] types;

    public ReceiverPhoneAdapter(Context context, List<ReceiverPhone> datas, View rootView) {
        super(datas, context);
        this.rootView = rootView;
        this.types = context.getResources().getStringArray(R.array.widget_receiver_phone_types);
    }

    /**
     * Holds a row's views and the phone now bound to them, which the listeners read when an event
     * fires.
     */
    private static class ViewHolder {
        EditText number;
        TextView type;
        ReceiverPhone phone;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_item_receiver_phone, parent, false);
            holder = new ViewHolder();
            holder.number = (EditText) convertView.findViewById(R.id.widget_phone_number);
            holder.type = (TextView) convertView.findViewById(R.id.widget_phone_type);
            holder.number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This also fires when getView sets the text, which writes the same number
                    // back to the phone.
                    holder.phone.setPhoneNumber(s.toString());
                }
            });
            holder.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseType(holder.phone);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Must be set before the number's text is set below. Otherwise the watcher would write
        // this phone's number into the phone the recycled row showed before.
        holder.phone = (ReceiverPhone) datas.get(position);
        holder.number.setText(holder.phone.getPhoneNumber());
        // A type past the known ones shows as its number.
        int type = Integer.parseInt(holder.phone.getType());
        holder.type.setText(type < types.length ? types[type] : holder.phone.getType());
        return convertView;
    }

    private void chooseType(final ReceiverPhone phone) {
        ListView list = new ListView(mContext);
        list.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, types));
        // Passing true makes the popup focusable, so it takes touches while it is open.
        final PopupWindow pop = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background drawable lets a touch outside the popup close it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                // The tapped position is the type index, so picking the first label stores "0".
                phone.setType(String.valueOf(which));
                pop.dismiss();
                // Redraws the rows so the label shows the new type.
                notifyDataSetChanged();
            }
        });
        pop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
