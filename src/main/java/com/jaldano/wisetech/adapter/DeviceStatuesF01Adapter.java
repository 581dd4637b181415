/*
 * Shows device status parameters in an expandable list whose groups are keyed by the group
 * position as a string ("0", "1", ...) and titled from a string array resource. Each child row
 * shows a parameter's name and, when the parameter has a value, that value followed by its unit in
 * an editable field coloured by the parameter. Edits are written straight back into the ParamF01
 * objects held in the map, so the changes land in the caller's data.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.ParamF01;

import java.util.HashMap;
import java.util.List;

public class DeviceStatuesF01Adapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private HashMap<String, List<ParamF01>> datas;
    private String[] titles;
    private int positionCheck = -1;

    public DeviceStatuesF01Adapter(Context context, HashMap<String, List<ParamF01>> datas) {
        this.mContext = context;
        this.datas = datas;
        titles = context.getResources().getStringArray(R.array.device_statues_titles);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Group i is looked up under the key String.valueOf(i), so the map must hold the keys "0"
        // to size-1 with no gaps.
        return datas.get(String.valueOf(i)).size();
    }

    @Override
    public Object getGroup(int i) {
        return datas.get(String.valueOf(i));
    }

    @Override
    public Object getChild(int i, int i1) {
        return datas.get(String.valueOf(i)).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int parentPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The titles array needs at least as many entries as the map has groups, or this index
        // throws.
        String title = titles[parentPosition];
        convertView = inflater.inflate(R.layout.item_device_statues_title_f01, null);
        TextView textView = convertView.findViewById(R.id.tv);
        textView.setText(title);
        convertView.setOnClickListener(null);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final List<ParamF01> list = datas.get(String.valueOf(groupPosition));

        // Each child row is inflated fresh, so no EditText ever gets a second TextWatcher from an
        // earlier binding.
        convertView = inflater.inflate(R.layout.item_device_statues_f01, null);
        TextView tvDES = convertView.findViewById(R.id.tv_dec);
        EditText et = convertView.findViewById(R.id.et);
        final ParamF01 param = list.get(childPosition);

        // A parameter with an empty or null value keeps an empty field and gets no watcher, so
        // anything typed into it is not stored.
        if (!TextUtils.isEmpty(param.getValue())) {
            // A value of "12" with unit "V" shows as "12V".
            et.setText(param.getValue() + param.getUnit());
            // getColoer supplies a colour resource id that is resolved here.
            et.setTextColor(mContext.getResources().getColor(param.getColoer()));

            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The field text, without a trailing unit suffix, becomes the new value.
                    // Clearing the field keeps the last stored value.
                    String text = et.getText().toString();
                    String unit = param.getUnit();
                    // With unit "V", the text "15V" stores "15". Text without the suffix, such as
                    // "15", is stored whole, and a null unit skips the stripping.
                    if (unit != null && text.endsWith(unit)) {
                        text = text.substring(0, text.length() - unit.length());
                    }
                    if (!TextUtils.isEmpty(text)) {
                        param.setValue(text);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        tvDES.setText(param.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Rows are only for display and editing, not for selection.
        return false;
    }
}
