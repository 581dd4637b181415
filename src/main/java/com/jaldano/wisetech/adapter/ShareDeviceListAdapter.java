/*
 * Shows each shared device's name and number in a row wrapped in a swipe layout. The row's right
 * menu holds rename and cancel sharing. The menu listener is built once per new row. It finds the
 * row's item through the position kept in the tag, records that item as curIndex, and calls the
 * listener's rename or cancel method. setDatas replaces the list and redraws it.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldano.wisetech.MyBaseAdaprer;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.device.MyShareDeviceActivity;
import com.jaldano.wisetech.entry.post.DeviceShareList;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenu;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuBridge;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuItem;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuLayout;

import java.util.List;

/**
 * The devices the user shares. Swiping a row left shows "rename" and "cancel sharing"; either
 * makes the row's device the current one (getCurIndex) and tells the listener.
 */
public class ShareDeviceListAdapter extends MyBaseAdaprer {
    private final MyShareDeviceActivity.OnSliderItemClickListener listener;
    /**
     * The last device whose menu item was tapped, or null before any tap.
     */
    private DeviceShareList curIndex;

    public ShareDeviceListAdapter(List<DeviceShareList> datas, Context context, View rootView,
                                  MyShareDeviceActivity.OnSliderItemClickListener listener) {
        super(datas, context);
        this.listener = listener;
    }

    public void setDatas(List<DeviceShareList> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public DeviceShareList getCurIndex() {
        return curIndex;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SwipeMenuLayout row;
        if (convertView == null) {
            row = new SwipeMenuLayout(mContext);
            row.setContentView(inflater.inflate(R.layout.widget_item_row, row, false));
            // Each menu item is 80 dp wide, turned into pixels, so at a density of 2.0 it is 160
            // px.
            int width = Math.round(80 * mContext.getResources().getDisplayMetrics().density);
            SwipeMenu right = new SwipeMenu(SwipeMenu.RIGHT_DIRECTION);
            right.addMenuItem(new SwipeMenuItem(mContext).setText(getMyText(R.string.widget_rename))
                    .setBackground(android.R.color.holo_orange_dark).setWidth(width));
            right.addMenuItem(new SwipeMenuItem(mContext).setText(getMyText(R.string.qu_xiao_gong_xiang))
                    .setBackground(android.R.color.holo_red_dark).setWidth(width));
            // The left menu is empty, so only a swipe to the left shows items.
            row.setMenus(new SwipeMenu(SwipeMenu.LEFT_DIRECTION), right, new SwipeMenuLayout.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(SwipeMenuBridge bridge) {
                    bridge.closeMenu();
                    // The index comes from the tag, not from the position captured here, because
                    // the row may since have been reused for another position.
                    int index = (Integer) row.getTag();
                    curIndex = (DeviceShareList) datas.get(index);
                    // Item 0 is rename because it was added first. Any other item is cancel
                    // sharing.
                    if (bridge.getPosition() == 0) {
                        listener.onClickUpdateName(curIndex, row, index);
                    } else {
                        listener.onClick(curIndex, row, index);
                    }
                }
            });
        } else {
            row = (SwipeMenuLayout) convertView;
            // A reused row may still have its menu open from the item it showed before.
            row.closeMenu();
        }
        // Updated on every bind so the menu listener reads this row's current position.
        row.setTag(position);
        DeviceShareList device = (DeviceShareList) datas.get(position);
        ((TextView) row.findViewById(R.id.widget_row_text)).setText(device.getDeviceName() + "  " + device.getDeviceNo());
        return row;
    }
}
