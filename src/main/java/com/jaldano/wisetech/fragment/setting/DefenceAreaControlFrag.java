/*
 * Lists the paired wireless slots (defence zones) of a device in an expandable list and lets the
 * user rename or delete one. getNetData picks the request path: model "3" goes through
 * AV29ControlProtocol (area types plus check codes), and other models go through
 * P2PHandler.getDefenceArea. Replies arrive as broadcasts registered in regFiter and handled by
 * receiver. The receiver turns them into int[] rows, where 0 marks a present slot, and passes them
 * to initlv, which merges stored names from DataManager into per-group DefenceZone lists for
 * DefenceExpandAdapter. The adapter holds this fragment through setFrag; defencePopShow records
 * the selected group, position and zone that the popup buttons then act on.
 */
package com.jaldano.wisetech.fragment.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldano.wisetech.AV29protocol.AV29ControlProtocol;
import com.jaldano.wisetech.AV29protocol.property.CheckCode;
import com.jaldano.wisetech.AV29protocol.property.DeviceMultipleParam;
import com.jaldano.wisetech.AV29protocol.property.DeviceSingleParam;
import com.jaldano.wisetech.AV29protocol.property.Property;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.device.DeviceSettingActivity;
import com.jaldano.wisetech.adapter.DefenceExpandAdapter;
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.entry.bean.DefenceZone;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.ByteUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.p2p.core.P2PHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DefenceAreaControlFrag extends BaseFragment {

    private DeviceBean device;

    private ExpandableListView elv;
    private PopupWindow editDefenceWindow;
    private View btnEditName;
    private View btnDelete;
    private View btnCannel;


    private PopupWindow editNameWindow;
    private View btnSure;
    private View btnCannecl;
    private EditText etName;
    /**
     * Rows from the last vRetGetDefenceAreaResult reply, one int[] per group; a null reply clears
     * it.
     */
    private ArrayList<int[]> data;

    private DeviceSettingActivity settingActivity;
    private DefenceExpandAdapter mEAdapter;
    private DefenceZone curIndexZone;
    /**
     * Group index (0..n-1, in row order) mapped to the zones shown in that group; rebuilt on every
     * initlv call.
     */
    private HashMap<Integer, List<DefenceZone>> maps;

    private ArrayList<Integer> defenceAreaIndexList;
    /**
     * Area types from the last RET_GET_DEFENCE_AREA_TYPE reply; stays null until that reply
     * arrives, and is handed to the adapter either way.
     */
    private List<DeviceMultipleParam> types;

    /**
     * Builds both popups once per attach and wires their buttons to the shared onClickListener.
     * The cast requires a DeviceSettingActivity host. device is read here, so getNetData and every
     * click path depend on attach having run first. Both popups restore full background alpha on
     * dismiss through onDismissListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        settingActivity = (DeviceSettingActivity) activity;
        device = settingActivity.getDevice();
        editDefenceWindow = PopWindowInstance.createPopDefence(settingActivity);
        editDefenceWindow.setOnDismissListener(onDismissListener);

        View contentview = editDefenceWindow.getContentView();
        btnEditName = contentview.findViewById(R.id.btn_edit);
        btnDelete = contentview.findViewById(R.id.btn_delete);
        btnCannel = contentview.findViewById(R.id.btn_cannel);

        btnEditName.setOnClickListener(onClickListener);
        btnDelete.setOnClickListener(onClickListener);
        btnCannel.setOnClickListener(onClickListener);


        editNameWindow = PopWindowInstance.createPopEditText(settingActivity);
        View contentview2 = editNameWindow.getContentView();

        btnSure = contentview2.findViewById(R.id.btn_sure);
        // The name popup's cancel button has the same id as the zone popup's cancel, so it is kept
        // in its own field and told apart in onClick by object identity.
        btnCannecl = editNameWindow.getContentView().findViewById(R.id.btn_cannel);

        btnSure.setOnClickListener(onClickListener);
        btnCannecl.setOnClickListener(onClickListener);


        etName = (EditText) editNameWindow.getContentView().findViewById(R.id.et_name);

        TextView title = (TextView) editNameWindow.getContentView().findViewById(R.id.title);
        title.setText(getMyText(R.string.name));

        etName.setHint(getMyText(R.string.qing_shu_ru_ming_cheng));

        editNameWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * Dims the background to 0.6 behind the centred loading popup; nothing here closes it, so it
     * stays until the receiver dismisses it on a final set, pairing or delete result.
     */
    public void showLoading() {
        Toast(getMyText(R.string.zheng_zai_dui_ma));
        loadingWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (data != null) {
            data.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The list stays hidden until initlv receives a non-null set of rows.
        rootView = inflater.inflate(R.layout.fragment_defence_area_control, container, false);
        elv = (ExpandableListView) rootView.findViewById(R.id.elv);
        elv.setVisibility(View.GONE);

        // Defence areas 1 to 8, whose types refresh29 requests on the AV29 path.
        defenceAreaIndexList = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            defenceAreaIndexList.add(i);
        }
        getNetData();
        regFiter();
        return rootView;
    }

    /**
     * Sends two AV29 requests with the encrypted password, each tagged with the broadcast action
     * the receiver listens for. The first asks for area types and the second for check codes of
     * remotes and sensors; only the check codes build the list. Runs on first load, on
     * REFRESH_AV29, and after a successful pairing or deletion.
     */
    private void refresh29() {
        String password = P2PHandler.getInstance().EntryPassword(device.getPassword());
        AV29ControlProtocol.getInstance().getDefenceAreaType(device.getDeviceNo(), password,
                defenceAreaIndexList, "com.jaldano.wisetechRET_GET_DEFENCE_AREA_TYPE");
        AV29ControlProtocol.getInstance().getCode(device.getDeviceNo(), password,
                new Property.WirelessDeviceType[]{Property.WirelessDeviceType.REMOTE, Property.WirelessDeviceType.SENSOR},
                "com.jaldano.wisetechRET_GET_CHECK_CODE");
    }

    /**
     * Does nothing while device is null. For model "3" it uses the AV29 path; other models ask
     * P2PHandler for the defence areas, and the reply comes back as vRetGetDefenceAreaResult.
     */
    @Override
    public void getNetData() {
        super.getNetData();
        if (device == null) {
            return;
        }
        if (device.getDeviceModel().equals("3")) {
            refresh29();
        } else {
            String password = P2PHandler.getInstance().EntryPassword(
                    device.getPassword());
            P2PHandler.getInstance().getDefenceArea(device.getDeviceNo(), password, 0);
        }
    }

    /**
     * Registers on the activity, so onDestroy must unregister there. From Android 13 the receiver
     * is not exported, which keeps broadcasts from other apps from being delivered to it.
     */
    private void regFiter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jaldano.wisetech.vRetGetDefenceAreaResult");
        filter.addAction("com.jaldano.wisetech.vRetSetDefenceAreaResult");
        filter.addAction("com.jaldano.wisetechRET_GET_DEVICE_MULTIPLE_PARAM");
        filter.addAction("com.jaldano.wisetechRET_GET_DEVICE_SINGLE_PARAM");
        filter.addAction("com.jaldano.wisetech.REFRESH_AV29");
        filter.addAction("com.jaldano.wisetechRET_CHECK_CODE");
        filter.addAction("com.jaldano.wisetechRET_CLEAR_DEFENCE_CODE");
        filter.addAction("com.jaldano.wisetechRET_GET_DEFENCE_AREA_TYPE");
        filter.addAction("com.jaldano.wisetechRET_GET_CHECK_CODE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settingActivity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            settingActivity.registerReceiver(receiver, filter);
        }

    }

    /**
     * Tells the buttons of both popups apart by object identity and acts on the zone last chosen
     * in defencePopShow.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == btnCannel) {
                editDefenceWindow.dismiss();
            } else if (v == btnEditName) {
                // The action popup is closed before the name popup opens; each dismiss resets the
                // alpha, and the new popup dims it again to 0.5.
                editDefenceWindow.dismiss();
                editNameWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else if (v == btnDelete) {
                // Group 0 is treated as the remote row, and groups 1 and up as sensor areas
                // shifted by one. For example, group 3 with item position 5 deletes SENSOR in area
                // 2, device 5. This matches initlv's grouping when the remote check code (param
                // 30) comes before the sensor one in the reply. The loading popup stays up until
                // RET_CLEAR_DEFENCE_CODE arrives.
                if (device.getDeviceModel().equals("3")) {
                    String password = P2PHandler.getInstance().EntryPassword(device.getPassword());
                    AV29ControlProtocol.getInstance().setDefenceIndexOfDeleteCheckCode(curIndexGroub);
                    AV29ControlProtocol.getInstance().deleteCode(device.getDeviceNo(), password,
                            (curIndexGroub == 0 ? Property.WirelessDeviceType.REMOTE : Property.WirelessDeviceType.SENSOR),
                            curIndexGroub - 1, Integer.valueOf(curIndexZone.getItemPos()), "com.jaldano.wisetechRET_CLEAR_DEFENCE_CODE");
                    loadingWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                } else {
                    // Other models send the group and the slot index; the outcome arrives as
                    // vRetSetDefenceAreaResult, and a 0 result reloads the list.
                    String password = P2PHandler.getInstance().EntryPassword(
                            device.getPassword());
                    P2PHandler.getInstance().setDefenceAreaState(device.getDeviceNo(),
                            password, curIndexGroub, Integer.valueOf(curIndexZone.getItemPos()), 1, 0);
                }
                editDefenceWindow.dismiss();
            } else if (v == btnSure) {
                // An empty name is rejected with a toast and the popup stays open.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast(getMyText(R.string.qing_shu_ru_ming_cheng));
                    return;
                }
                // The name is set on the shared zone object before the write, so the in-memory
                // zone carries the new name whatever the write returns.
                curIndexZone.setName(etName.getText().toString());
                // The adapter is refreshed only when the database write succeeds. The name is
                // stored under the group and the zone's item position, where initlv reads it.
                if (DataManager.intertZoon(settingActivity, curIndexZone, curIndexGroub, curIndexItem)) {
                    mEAdapter.notifyDataSetChanged();
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                } else {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                }
                editNameWindow.dismiss();
            } else if (v == btnCannecl) {
                editNameWindow.dismiss();
            }
        }
    };

    /**
     * Any message broadcasts REPLACE_MAIN_CONTROL through the application; initlv posts one a
     * second after a null reply.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetechREPLACE_MAIN_CONTROL");
            KlxSmartApplication.app.sendBroadcast(intent);
        }
    };

    /**
     * Receives defence area, area type and pairing results.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Each action carries its own extras. The area and check-code replies rebuild the list,
        // while the set, pairing and delete results mainly show toasts and close the loading
        // popup.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.jaldano.wisetech.vRetGetDefenceAreaResult")) {
                // A null extra means the device reported no defence areas; initlv handles that
                // case.
                data = (ArrayList<int[]>) intent
                        .getSerializableExtra("data");
                initlv(data);
            } else if (action.equals("com.jaldano.wisetech.vRetSetDefenceAreaResult")) {
                // A missing result defaults to 25, which counts as still pairing: it shows a toast
                // and returns without closing the loading popup. A result of 0 refetches the
                // areas, and 24, 26, 32 and 37 each show a failure, timeout or duplicate toast.
                // Every result other than 25 closes the popup.
                int result = intent.getIntExtra("result", 25);
                if (result == 25) {
                    Toast(getMyText(R.string.zheng_zai_dui_ma));
                    return;
                } else if (result == 0) {
                    String password = P2PHandler.getInstance().EntryPassword(
                            device.getPassword());
                    P2PHandler.getInstance().getDefenceArea(device.getDeviceNo(),
                            password, 0);
                    Toast(getMyText(R.string.cao_zuo_cheng_gong));
                } else if (result == 24) {
                    Toast(getMyText(R.string.dui_ma_shi_bai));
                } else if (result == 26) {
                    Toast(getMyText(R.string.dui_ma_chao_shi));
                } else if (result == 32) {
                    Toast(getMyText(R.string.dui_ma_chong_fu));
                } else if (result == 37) {
                    Toast(getMyText(R.string.dui_ma_shi_bai));
                }
                loadingWindow.dismiss();
            } else if ("com.jaldano.wisetechRET_GET_DEFENCE_AREA_TYPE".equals(action)) {
                boolean isNetworkError = intent.getBooleanExtra("networkError", false);
                SystemLog.out("-----------------收到");
                // The types are stored even on a network error. If the adapter does not exist yet,
                // initlv passes them on when it creates it.
                types = intent.getParcelableArrayListExtra("com.jaldano.wisetechRET_GET_DEVICE_MULTIPLE_PARAM");
                for (int i = 0; i < types.size(); i++) {
                    SystemLog.out("-----------------收到" + ByteUitls.bytes2hex01(types.get(i).getParamVal()));
                }

                if (mEAdapter != null) {
                    mEAdapter.setTypes(types);
                    mEAdapter.notifyDataSetChanged();
                }

                if (isNetworkError){
                    return;
                }
            } else if (action.equals("com.jaldano.wisetechRET_GET_CHECK_CODE")) {
                SystemLog.out("-----------------收到对码属性");

                // Param 30 (remote) gives one row of 8 and param 31 (sensor) gives 8 rows of 8. A
                // slot becomes 0 only when isWirelessDeviceLearned returns true; false and null
                // both give 1. For example, a remote learned at slots 0 and 2 gives
                // {0,1,0,1,1,1,1,1}, and initlv shows zones 0 and 2. Null entries, other ids and
                // values that set rejects add no row, so temps can be empty but never null.
                List<DeviceSingleParam> datas = intent.getParcelableArrayListExtra("com.jaldano.wisetechRET_GET_DEVICE_SINGLE_PARAM");
                SystemLog.out("-----------------收到对码属性datas.size=" + datas.size());
                CheckCode checkCode;
                ArrayList<int[]> temps = new ArrayList<>();
                for (DeviceSingleParam deviceSingleParam : datas) {
                    if (deviceSingleParam == null) {
                        continue;
                    }
                    checkCode = new CheckCode();
                    switch (deviceSingleParam.getParamId()) {
                        // remote controls: one row of 8
                        case 30:
                            if (checkCode.set(Property.WirelessDeviceType.REMOTE, deviceSingleParam.getParamVal())) {
                                int[] temp = new int[8];
                                for (int i = 0; i < 8; i++) {
                                    Boolean f = checkCode.isWirelessDeviceLearned(i, 0);
                                    // The inverted encoding, with 0 for learned, matches the P2P
                                    // rows, where initlv treats 0 as present.
                                    temp[i] = (f != null && f == true) ? 0 : 1;
                                }
                                temps.add(temp);
                            }
                            break;
                        // sensors: 8 defence areas of 8 each
                        case 31:
                            if (checkCode.set(Property.WirelessDeviceType.SENSOR, deviceSingleParam.getParamVal())) {
                                for (int i = 0; i < 8; i++) {
                                    int[] temp = new int[8];
                                    for (int j = 0; j < 8; j++) {
                                        Boolean f = checkCode.isWirelessDeviceLearned(i, j);
                                        temp[j] = (f != null && f == true) ? 0 : 1;
                                    }
                                    temps.add(temp);
                                }
                            }
                            break;
                    }
                }
                initlv(temps);
            } else if (intent.getAction().equals("com.jaldano.wisetech.REFRESH_AV29")) {
                refresh29();
            } else if (action.equals("com.jaldano.wisetechRET_CHECK_CODE")) {
                SystemLog.out("---------------收到对码广播");
                // A missing result defaults to 0 and counts as failure. A result of 1 means
                // pairing is still in progress, so it returns and keeps the loading popup. A
                // result of 2 refreshes the list, and 3 or 4 show the duplicate or timeout toast.
                // Any value other than 1 closes the popup.
                byte result = intent.getByteExtra("com.jaldano.wisetechRET_CONTROL_DEVICE", (byte) 0);
                intent.getIntExtra("defenceIndex", -1);
                intent.getIntExtra("deviceIndex", -1);

                switch (result) {
                    case 0:
                        Toast(getMyText(R.string.cao_zuo_shi_bai));
                        break;

                    case 2:
                        refresh29();
                        Toast(getMyText(R.string.cao_zuo_cheng_gong));
                        break;

                    case 3:
                        Toast(getMyText(R.string.dui_ma_chong_fu));
                        break;

                    case 4:
                        Toast(getMyText(R.string.dui_ma_chao_shi));
                        break;

                    // still pairing: keep the loading window
                    case 1:
                        return;

                    default:
                        break;
                }
                loadingWindow.dismiss();

            } else if ("com.jaldano.wisetechRET_CLEAR_DEFENCE_CODE".equals(action)) {
                SystemLog.out("----------收到删除回调");
                // Here a missing result defaults to 1, which is failure, and 0 is success. Only
                // these two values close the loading popup.
                byte result = intent.getByteExtra("com.jaldano.wisetechRET_CONTROL_DEVICE", (byte) 1);
                switch (result) {

                    case 0:
                        refresh29();
                        Toast(getMyText(R.string.cao_zuo_cheng_gong));
                        loadingWindow.dismiss();
                        break;

                    case 1:
                        Toast(getMyText(R.string.cao_zuo_shi_bai));
                        loadingWindow.dismiss();
                        break;

                }
            }
        }
    };

    /**
     * A null input shows the unsupported toast, hides the list and, one second later, sends
     * REPLACE_MAIN_CONTROL through mHandler. Otherwise each row becomes a group numbered by its
     * position, and each 0 slot becomes a zone. That zone is the stored DefenceZone when
     * DataManager has one keyed by the slot's index string, or a new one otherwise; either way its
     * group, position, presence and device number are overwritten.
     */
    private void initlv(ArrayList<int[]> data) {
        if (data == null) {
            Toast(getMyText(R.string.dang_qian_she_bei_bu_zhi_chi_fang_qu));
            elv.setVisibility(View.GONE);
            mHandler.sendEmptyMessageDelayed(0, 1000);
            return;
        }
        elv.setVisibility(View.VISIBLE);
        maps = new HashMap<>();
        int groub = 0;
        for (int[] itemsDef : data) {
            maps.put(groub, new ArrayList<DefenceZone>());
            HashMap<String, DefenceZone> maps2 = DataManager.findDefenceZone(
                    settingActivity, groub, 0, device.getDeviceNo());

            for (int i = 0; i < itemsDef.length; i++) {
                if (itemsDef[i] == 0) {
                    if (!maps2.containsKey(String.valueOf(i))) {
                        DefenceZone def = new DefenceZone();
                        def.setGroub("" + groub);
                        def.setItemPos("" + i);
                        def.setIsHave(0);
                        def.setDeviceNo(device.getDeviceNo());
                        maps.get(groub).add(def);
                    } else {
                        DefenceZone def = maps2.get(String.valueOf(i));
                        def.setGroub("" + groub);
                        def.setItemPos("" + i);
                        def.setIsHave(0);
                        def.setDeviceNo(device.getDeviceNo());
                        maps.get(groub).add(def);
                        SystemLog.out("--------------这里从数据库读取");
                    }
                }
            }
            groub++;
        }

        // The adapter is created on the first call; later calls swap in the new map and types.
        // After onDestroy clears it, a new one is built.
        if (mEAdapter == null) {
            mEAdapter = new DefenceExpandAdapter(settingActivity, maps, device);
            mEAdapter.setFrag(this);
            mEAdapter.setTypes(types);
            elv.setAdapter(mEAdapter);
        } else {
            mEAdapter.setTypes(types);
            mEAdapter.setDatas(maps);
            mEAdapter.notifyDataSetChanged();
        }

        // The map keys run from 0 to size-1, so expanding by count opens every group.
        for (int i = 0; i < maps.size(); i++) {
            elv.expandGroup(i);
        }
    }

    /**
     * Set only by defencePopShow. Deletion uses the zone's slot index from getItemPos, while
     * renaming passes curIndexItem as received from the caller.
     */
    private int curIndexGroub = 0;
    private int curIndexItem = 0;

    /**
     * Stores the selection that the popup buttons act on, then opens the action popup at the
     * bottom and dims the background to 0.5.
     */
    public void defencePopShow(int groub, int itemPos, DefenceZone item) {
        this.curIndexGroub = groub;
        this.curIndexItem = itemPos;
        this.curIndexZone = item;
        editDefenceWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

    }

    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    };

    /**
     * Clearing the adapter makes the next initlv build a fresh one. The receiver is unregistered
     * on the activity it was registered with in regFiter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mEAdapter = null;
        settingActivity.unregisterReceiver(receiver);
    }
}
