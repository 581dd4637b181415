/*
 * Backs an expandable list of defence areas, where each group is one area and its children are
 * DefenceZone entries taken from a map keyed by group position. Each group header has an add
 * button, a panel of nine type buttons and a toggle that shows or hides the panel. The add button
 * asks the device to enrol a sensor in the first free slot, and each type button sends a
 * defence-area type. The toggle state is kept in openSet, so it outlives the header view, which is
 * rebuilt on every bind. Child rows show a zone's name and pass edits to the attached
 * DefenceAreaControlFrag. Commands go through P2PHandler, or through AV29ControlProtocol for
 * device model "3", and setTypes supplies the current area types that decide which button is
 * highlighted in each header.
 */
package com.jaldano.wisetech.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldano.wisetech.AV29protocol.AV29ControlProtocol;
import com.jaldano.wisetech.AV29protocol.property.DeviceMultipleParam;
import com.jaldano.wisetech.AV29protocol.property.Property;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.DefenceZone;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.fragment.setting.DefenceAreaControlFrag;
import com.jaldano.wisetech.utils.ByteUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.p2p.core.P2PHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DefenceExpandAdapter extends BaseExpandableListAdapter {
    /**
     * 0为关闭，1为打开
     */
    private int[] openSet = new int[9];
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Keys must run from 0 to getGroupCount()-1 with no gaps, because counts come from size()
     * while lookups use get(position). A missing key returns null, and the following size() or
     * get() call then throws.
     */
    private HashMap<Integer, List<DefenceZone>> datas;
    /**
     * Header labels come from R.array.defence_title and are indexed by group position, so the
     * array needs an entry for every group.
     */
    private String[] titles;
    private DeviceBean device;
    private DefenceAreaControlFrag frag;
    /**
     * Area types reported by the device: entry i-1 belongs to group i, and group 0 has no entry.
     * While this is null, no type button gets a highlight icon.
     */
    private List<DeviceMultipleParam> types;

    /**
     * Unselected icons, in the same order as the type buttons collected in getGroupView, so index
     * i matches the type value i that button sends.
     */
    private int[] normalIcons = {
            R.drawable.diable_defnece_unselected,
            R.drawable.defence_area_anti_theft_unselected,
            R.drawable.defence_area_boundary_unselected,
            R.drawable.defence_area_entrances_and_exits_unselected,
            R.drawable.defence_area_fire_alarm_unselected,
            R.drawable.defence_area_gas_leak_unselected,
            R.drawable.defence_area_urgent_unselected,
            R.drawable.defence_area_medical_unselected,
            R.drawable.defence_area_robbery_unselected
    };

    /**
     * Selected counterparts of normalIcons, using the same index order.
     */
    private int[] selectedIcons = {
            R.drawable.diable_defnece_selected,
            R.drawable.defence_area_anti_theft_selected,
            R.drawable.defence_area_boundary_selected,
            R.drawable.defence_area_entrances_and_exits_selected,
            R.drawable.defence_area_fire_alarm_selected,
            R.drawable.defence_area_gas_leak_selected,
            R.drawable.defence_area_urgent_selected,
            R.drawable.defence_area_medical_selected,
            R.drawable.defence_area_robbery_selected
    };

    private PopupWindow editDefenceWindow;
    /**
     * The map reference is stored, not copied, so setDatas later changes this same map in place.
     */
    public DefenceExpandAdapter(Context mContext, HashMap<Integer, List<DefenceZone>> datas, DeviceBean device) {
        super();
        this.mContext = mContext;
        this.datas = datas;
        this.inflater = LayoutInflater.from(mContext);
        titles = mContext.getResources().getStringArray(R.array.defence_title);
        this.device=device;
        editDefenceWindow = PopWindowInstance.createPopDefence(mContext);
    }

    /**
     * Only stores the list; headers pick it up the next time getGroupView runs, for example after
     * notifyDataSetChanged.
     */
    public void setTypes(List<DeviceMultipleParam> types){
        this.types = types;
    }

    /**
     * Clears and refills the map held since construction instead of replacing the reference, so
     * the caller's original map sees the new content as well. Like setTypes, it does not notify
     * the list.
     */
    public void setDatas(HashMap<Integer, List<DefenceZone>> datas) {
        this.datas.clear();
        this.datas.putAll(datas);
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public DefenceZone getChild(final int groupPosition, final int childPosition) {
        return datas.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View contentView, ViewGroup arg2) {

        // A new header is inflated on every call and contentView is not reused, so all per-header
        // state has to come from fields such as openSet and types.
        View view = inflater.inflate(R.layout.item_defence_zone_groub, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(titles[groupPosition]);
        final View setView =  view.findViewById(R.id.type_view);
        ImageView img = (ImageView) view.findViewById(R.id.iv_more);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the type panel and records the choice in openSet, so the next rebuild of
                // this header keeps it.
                if(setView.getVisibility()== View.GONE){
                    setView.setVisibility(View.VISIBLE);
                    openSet[groupPosition]=1;
                }else{
                    setView.setVisibility(View.GONE);
                    openSet[groupPosition]=0;
                }
            }
        });
        // Applies the remembered state to the newly inflated panel.
        if(openSet[groupPosition]==1){
            setView.setVisibility(View.VISIBLE);
        }else{
            setView.setVisibility(View.GONE);
        }
        ImageView addFav = (ImageView) view.findViewById(R.id.iv_add);
        addFav.setOnClickListener(new View.OnClickListener() {

            private Dialog mDialog;

            @Override
            public void onClick(View v) {

                // Confirmation dialog for adding a sensor. mDialog is assigned before show(), so
                // both callbacks can dismiss it.
                mDialog = PopWindowInstance.getAlertDialog(mContext,mContext.getResources().getString(R.string.tian_jia_chuan_gan_qi),mContext.getResources().getString(R.string.ti_shi), new PopWindowInstance.DialogClickListener() {
                    @Override
                    public void negative(int which) {
                        mDialog.dismiss();
                    }

                    @Override
                    public void positive(int which) {
                        // An area holds at most 8 sensors. At 8 or more, a toast reports failure,
                        // and the return skips dismiss, so the dialog stays open.
                        if (datas.get(groupPosition).size() < 8) {
                            if(!device.getDeviceModel().equals("3")) {
                                String pwd = P2PHandler.getInstance().EntryPassword(device.getPassword());
                                // Chooses the slot to fill by walking the list: the first index i
                                // whose itemPos differs from i is a gap, which relies on the list
                                // being sorted by itemPos. For itemPos 0,1,3 the loop stops at i=2
                                // and sends slot 2. For 0,1,2 no gap is found, so slot 3, the list
                                // size, is sent.
                                if (datas.get(groupPosition).size() > 0){
                                    boolean isFinded = false;
                                    for (int i=0;i<datas.get(groupPosition).size();i++) {
                                        if (i != Integer.valueOf(datas.get(groupPosition).get(i).getItemPos())) {
                                            P2PHandler.getInstance().setDefenceAreaState(device.getDeviceNo(), pwd, groupPosition, i, 0, 0);
                                            isFinded = true;
                                            break;
                                        }
                                    }
                                    if (!isFinded)
                                        P2PHandler.getInstance().setDefenceAreaState(device.getDeviceNo(), pwd, groupPosition, datas.get(groupPosition).size(), 0, 0);
                                }else {
                                    P2PHandler.getInstance().setDefenceAreaState(device.getDeviceNo(), pwd, groupPosition, datas.get(groupPosition).size(), 0, 0);
                                }
                            }else{//av29 直接发指令
                                // Uses the same slot search as the branch above but sends a
                                // check-code command instead. Group 0 is sent as REMOTE and every
                                // other group as SENSOR, with the area index lowered by one, so
                                // group 1 goes out as area 0.
                                String pwd = P2PHandler.getInstance().EntryPassword(device.getPassword());
                                if (datas.get(groupPosition).size() > 0) {
                                    boolean isFinded = false;
                                    for (int i=0;i<datas.get(groupPosition).size();i++) {
                                        if (i != Integer.valueOf(datas.get(groupPosition).get(i).getItemPos())) {
                                            AV29ControlProtocol.getInstance().checkCode(device.getDeviceNo(), pwd,
                                                    groupPosition == 0 ?
                                                            Property.WirelessDeviceType.REMOTE : Property.WirelessDeviceType.SENSOR,
                                                    groupPosition - 1, i, "com.jaldano.wisetechRET_CHECK_CODE");
                                            isFinded = true;
                                            break;
                                        }
                                    }
                                    if (!isFinded) {
                                        AV29ControlProtocol.getInstance().checkCode(device.getDeviceNo(), pwd,
                                                groupPosition == 0 ?
                                                        Property.WirelessDeviceType.REMOTE : Property.WirelessDeviceType.SENSOR,
                                                groupPosition - 1, datas.get(groupPosition).size(), "com.jaldano.wisetechRET_CHECK_CODE");
                                    }
                                } else {
                                    AV29ControlProtocol.getInstance().checkCode(device.getDeviceNo(), pwd,
                                            groupPosition == 0 ?
                                                    Property.WirelessDeviceType.REMOTE : Property.WirelessDeviceType.SENSOR,
                                            groupPosition - 1, datas.get(groupPosition).size(), "com.jaldano.wisetechRET_CHECK_CODE");
                                }
                            }
                        }else {
                            Toast.makeText(mContext, KlxSmartApplication.app.getResources().getString(R.string.cao_zuo_shi_bai), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reached only after a command has been sent. The dialog closes, and the
                        // fragment, if one is attached, shows its loading state.
                        mDialog.dismiss();
                        if (frag!=null)
                            frag.showLoading();
                    }
                },0);
                mDialog.show();
            }
        });

        // The panel toggle is shown only for device model "3" and never for group 0, which also
        // has no entry in types.
        if (device.getDeviceModel().equals("3")&&groupPosition!=0){
            img.setVisibility(View.VISIBLE);
        }else {
            img.setVisibility(View.GONE);
        }

        // Computed once per header and captured by all nine type buttons below.
        final String pw = P2PHandler.getInstance().EntryPassword(device.getPassword());

        // Filled in the order of type values 0 to 8, so the highlight loop can match a list index
        // to a type.
        List<ImageView> imgs = new ArrayList<>();
        ImageView btn_zone = (ImageView) view.findViewById(R.id.btn_zone);
        btn_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type button sends its own fixed type value for this group, 0 in this case.
                // The group position goes out unshifted here, unlike in the check-code command.
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,0
                ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_zone);
        ImageView btn_anti = (ImageView) view.findViewById(R.id.btn_anti);
        btn_anti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,1
                        ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_anti);

        ImageView btn_zhou = (ImageView) view.findViewById(R.id.btn_zhou);
        btn_zhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,2
                        ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_zhou);

        ImageView btn_chu_ru_kou = (ImageView) view.findViewById(R.id.btn_chu_ru_kou);
        btn_chu_ru_kou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,3
                        ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_chu_ru_kou);

        ImageView btn_fire = (ImageView) view.findViewById(R.id.btn_fire);
        btn_fire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,4
                        ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_fire);

        ImageView btn_mei_qi = (ImageView) view.findViewById(R.id.btn_mei_qi);
        btn_mei_qi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,5
                        ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_mei_qi);

        ImageView btn_jin_ji = (ImageView) view.findViewById(R.id.btn_jin_ji);
        btn_jin_ji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,6
                        ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_jin_ji);

        ImageView btn_yi = (ImageView) view.findViewById(R.id.btn_yi);
        btn_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,7
                        ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_yi);

        ImageView btn_jie_jing = (ImageView) view.findViewById(R.id.btn_jie_jing);
        btn_jie_jing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AV29ControlProtocol.getInstance().setDefenceAreaType(device.getDeviceNo(),pw,groupPosition,8
                        ,"com.jaldano.wisetechRET_SET_DEFENCE_AREA_TYPE");
            }
        });
        imgs.add(btn_jie_jing);

        // Highlights the current type. The param bytes are turned into hex text by bytes2hex01,
        // and that text is parsed as a decimal int; a value outside 0 to 8 leaves every button
        // unselected. Group 0 is skipped because types starts at group 1.
        if (types!=null&&groupPosition!=0){
            int type = Integer.valueOf(ByteUitls.bytes2hex01(types.get(groupPosition-1).getParamVal()));
            for (int i=0;i<imgs.size();i++){
                ImageView btn = imgs.get(i);
                if (i==type){
                    btn.setImageResource(selectedIcons[i]);
                }else {
                    btn.setImageResource(normalIcons[i]);
                }
            }
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View contentView, ViewGroup arg3) {

        // Child rows are also inflated new on every call.
        View view = inflater.inflate(R.layout.item_defence_zone_item, null);
        final DefenceZone defence = datas.get(groupPosition).get(childPosition);
        TextView text = (TextView) view.findViewById(R.id.tv_name);
        // With no name, the slot number is shown counting from one, so itemPos 2 is displayed as
        // "3".
        if (!TextUtils.isEmpty(defence.getName())){
            text.setText(defence.getName());
        }else {
            text.setText((Integer.valueOf(defence.getItemPos())+1)+"");
        }
        ImageView btnUpdate = (ImageView) view.findViewById(R.id.iv_edit);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is handed to the fragment together with both positions and the zone.
                // With no fragment attached, the tap does nothing.
                if (frag!=null)
                    frag.defencePopShow(groupPosition, childPosition, defence);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves are not selectable; the edit icon is their only action.
        return false;
    }


    /**
     * Optional link back to the hosting fragment, checked for null before each use.
     */
    public void setFrag(DefenceAreaControlFrag frag){
        this.frag=frag;
    }


}
