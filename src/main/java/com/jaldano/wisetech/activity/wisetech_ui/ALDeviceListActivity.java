/*
 * Shows the video devices bound to one host device passed in through the intent, and lets the user
 * bind, rename, unbind or open them. Each server call wraps a method name and a parameter bean in
 * a JSONstr and posts it to the devices endpoint through getNetDate with a request id. netSuccess
 * later dispatches on that id: 0 reloads the bound-video list, 66 merges zone names into the zone
 * picker, and 68 (bind, unbind, rename) shows a toast and reloads the list. The datas list is
 * shared by the adapter, the click handlers and the reload step, and zoneNames is shared by the
 * zone spinner and the zone reply.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.adapter.ALDeviceListAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.BindVideo;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.entry.bean.DefenceList;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.post.DeviceAdd;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.entry.post.UnBindVideo;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ALDeviceListActivity extends BaseActivity {

    private ListView lv;
    private ALDeviceListAdapter mAdapter;
    private TextView tvTitle;
    private View btnAdd;
    private View btnBack;

    /**
     * Bound video entries shown in the list; onCreate replaces it with the intent's "datas" list,
     * and each id 0 reply refills that same object in place.
     */
    protected List<BindVideoBean> datas = new ArrayList<>();
    /**
     * Host device whose id goes with every list, zone, bind and unbind request; read from the
     * intent extra "data".
     */
    private DeviceBean device;
    private PopupWindow popAddAl;
    private PopupWindow popAddDevice;
    private EditText editTextDeviceName;
    private EditText editTextDeviceNo;
    private EditText editTextDevicePw;
    private EditText editTextDeviceAccount;
    private EditText editTextDevicePort;
    private View btnAddSure;
    private View btnBindSure;
    private View btnScan;
    /**
     * Video devices offered in the bind spinner, in the same order as its labels, so a spinner
     * position indexes this list directly.
     */
    private List<DeviceBean> videoViews;
    private PopupWindow popSel;
    private PopupWindow ediTextWindow;
    private PopupWindow popTi;
    private View view;
    private View contentView;
    private PopupWindow popAddSelectZone;
    private View tvPopDevice;
    private View tvPopZone;
    /**
     * Choices from the bind popup's two spinners; the confirm button does nothing while either of
     * them is null.
     */
    private DeviceBean selectDevice;
    private Para selectZone;
    /**
     * Loading indicator shown while a device is being added; every successful reply dismisses it,
     * whatever its id.
     */
    private PopupWindow loadPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_device_list);
        // rootView, a BaseActivity field, is the anchor every popup in this screen is shown over,
        // so it must be set before any popup opens.
        rootView = findViewById(R.id.root_view);
        view = findViewById(R.id.view);
        // These extras are cast unchecked; the lists must be present because the adapter, the
        // click handlers and the device spinner read them directly.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        datas = (List<BindVideoBean>) getIntent().getSerializableExtra("datas");
        videoViews = (List<DeviceBean>) getIntent().getSerializableExtra("videoViews");
        btnAdd = findViewById(R.id.head);
        btnAdd.setOnClickListener(onClickListener);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(onClickListener);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getMyText(R.string.shi_pin_zhu_ji));
        lv = (ListView) findViewById(R.id.lv);
        mAdapter = new ALDeviceListAdapter(datas, this);
        lv.setAdapter(mAdapter);
        loadPop = PopWindowInstance.createLoadingWindow(this);
        // Each popup dims the window with backgroundAlpha below 1 when shown, and its dismiss
        // listener restores full opacity.
        loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Runs last because it attaches listeners to lv and reads device, both of which are set
        // above.
        initAddAlPop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume: the light title background is used only when the stored theme
        // status is 0 and night mode is off, and any other combination gets the dark one.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.nightMode) {
            view.setBackgroundResource(R.drawable.shape_title);
        } else {
            view.setBackgroundResource(R.drawable.shape_title_black);
        }
    }

    /**
     * Wires the add-device popup, the list's click and long-click handlers and the bind popup,
     * then sends the bound-video and zone requests.
     */
    private void initAddAlPop() {
        popAddDevice = PopWindowInstance.addDeviceAl(this);
        popAddDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        View contentView = popAddDevice.getContentView();
        editTextDeviceName = (EditText) contentView.findViewById(R.id.et_device_name);
        editTextDeviceNo = (EditText) contentView.findViewById(R.id.et_device_no);
        editTextDevicePw = (EditText) contentView.findViewById(R.id.et_device_pw);
        editTextDevicePort = (EditText) contentView.findViewById(R.id.et_port);
        editTextDeviceAccount = (EditText) contentView.findViewById(R.id.et_account);
        btnAddSure = contentView.findViewById(R.id.btn_save);
        btnAddSure.setOnClickListener(onClickListener);
        btnScan = contentView.findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(onClickListener);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The long-pressed entry; the edit and delete popups are rebuilt for it on each
                // long press, so their buttons act on this entry.
                BindVideoBean bindVideoBean = datas.get(position);
                iniDeleteSelect(bindVideoBean);
                popSel.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.7f);
                // Returning true consumes the long press, so the ordinary item click does not also
                // open the player.
                return true;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BindVideoBean bindVideoBean = datas.get(position);
                // Passes the entry's connection details, plus the host device and both lists
                // received from the intent, on to the player; the lists are cast to Serializable
                // for putExtra.
                Intent intent = new Intent(ALDeviceListActivity.this, WisetechMainPlayActivity.class);
                intent.putExtra("device_id", bindVideoBean.getVideoNo());
                intent.putExtra("pw", bindVideoBean.getPassword());
                intent.putExtra("port", bindVideoBean.getPort());
                intent.putExtra("account", bindVideoBean.getAccount());
                intent.putExtra("name", bindVideoBean.getVideoName());
                intent.putExtra("data", device);
                intent.putExtra("datas", (Serializable) datas);
                intent.putExtra("videoViews", (Serializable) videoViews);
                startActivity(intent);
            }
        });
        // Must run before the zone reply is handled, because that reply rebuilds the zone spinner
        // through the contentView field and the default zoneNames set up here.
        iniSelectZonne();
        getNetData();
        getZoneList(device.getDeviceId());
    }

    public void getZoneList(String deviceId) {
        DeviceName p = new DeviceName();
        p.setDeviceId(deviceId);
        JSONstr j = new JSONstr();
        j.setMethod("getZoneList");
        p.setDeviceId(p.getDeviceId());
        j.setParams(p);
        // Reply id 66 makes netSuccess copy zone names into zoneNames and rebuild the zone
        // spinner.
        getNetDate(ConstantUrl.HOST_NAME + "devices?", j, 1, 66);
    }

    /**
     * Reply id 68 shows the result toast and reloads the bound list whether or not the unbind
     * succeeded.
     */
    public void unBindVideo(BindVideoBean videoBean, String deviceId) {
        JSONstr j = new JSONstr();
        j.setMethod("unBindVideo");
        UnBindVideo unBindVideo = new UnBindVideo();
        unBindVideo.setDeviceId(deviceId);
        unBindVideo.setBindId(videoBean.getBindId());
        j.setParams(unBindVideo);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", j, 1, 68);
    }

    /**
     * Overload that unbinds from the host device passed in the intent.
     */
    public void unBindVideo(BindVideoBean videoBean) {
        unBindVideo(videoBean, device.getDeviceId());
    }

    /**
     * Reads the five fields of the add-device popup and sends bindDevice only when all are
     * non-empty; otherwise it shows a parameter-error toast and sends nothing. Reply id 1 has no
     * branch of its own in netSuccess, so it only dismisses loadPop there.
     */
    private void addDeviceAL() {
        String deviceNo = editTextDeviceNo.getText().toString();
        String devicePw = editTextDevicePw.getText().toString();
        String account = editTextDeviceAccount.getText().toString();
        String port = editTextDevicePort.getText().toString();
        String deviceName = editTextDeviceName.getText().toString();
        if (TextUtils.isEmpty(deviceNo) || TextUtils.isEmpty(devicePw)
                || TextUtils.isEmpty(account) || TextUtils.isEmpty(port)
                || TextUtils.isEmpty(deviceName)) {
            Toast(getMyText(R.string.shu_ju_can_shu_cuo_wu));
            return;
        }
        JSONstr j = new JSONstr();
        j.setMethod("bindDevice");
        DeviceAdd p = new DeviceAdd();
        p.setDeviceNo(deviceNo);
        p.setPassword(devicePw);
        p.setDeviceName(deviceName);
        p.setDeviceModel("13");
        p.setDeviceType("1");
        p.setAccount(account);
        p.setPort(port);
        p.setDeviceName(deviceName);
        j.setParams(p);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", j, 1, 1);
        // The loading popup is shown after getNetDate returns, and netSuccess dismisses it.
        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Binds video videoId to zone zoneNo of host deviceId, and the host id fills both deviceId and
     * alertorId. Example: picking the third default zone sends zoneNo "03". Reply id 68 reloads
     * the list afterward.
     */
    public void bindVideo(String videoId, String deviceId, String zoneNo) {
        JSONstr j = new JSONstr();
        j.setMethod("bindVideo");
        BindVideo bindVideo = new BindVideo();
        bindVideo.setDeviceId(deviceId);
        bindVideo.setAlertorId(deviceId);
        bindVideo.setZoneNo(zoneNo);
        bindVideo.setVideoId(videoId);
        j.setParams(bindVideo);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", j, 1, 68);
    }

    /**
     * Builds fresh action, rename and confirm-delete popups for one entry, replacing the previous
     * ones in popSel, ediTextWindow and popTi, so the buttons always act on the latest
     * long-pressed entry.
     */
    private void iniDeleteSelect(BindVideoBean bindVideoBean) {
        popSel = PopWindowInstance.alVideoDelete(this);
        View contentView = popSel.getContentView();
        popSel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        contentView.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSel.dismiss();
                // Dismissing popSel runs its listener, which restores alpha 1, so the dim is
                // applied again before the rename popup opens; the delete button below follows the
                // same order.
                backgroundAlpha(0.7f);
                ediTextWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        });
        contentView.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSel.dismiss();
                backgroundAlpha(0.7f);
                popTi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        });

        ediTextWindow = PopWindowInstance.createPopEditText(this);
        ediTextWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        View view = ediTextWindow.getContentView();
        final EditText etUpdateName = (EditText) view.findViewById(R.id.et_name);
        View btnSure = view.findViewById(R.id.btn_sure);
        View btnCannel = view.findViewById(R.id.btn_cannel);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newName = etUpdateName.getText().toString();
                // An empty name is rejected with a failure toast and the rename popup stays open.
                if (TextUtils.isEmpty(newName)) {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                    return;
                }
                ediTextWindow.dismiss();
                // Renames by the entry's own device id, not the host id; reply 68 then reloads the
                // list.
                updateName(newName, bindVideoBean.getDeviceId());
            }
        });
        btnCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ediTextWindow.dismiss();
            }
        });

        popTi = PopWindowInstance.wisetechSurePop(this, R.drawable.ico_delete_bg);
        popTi.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popTi.getContentView().findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popTi.dismiss();
                // Unbinds using the host device id and this entry's bindId.
                unBindVideo(bindVideoBean, device.getDeviceId());
            }
        });
        popTi.getContentView().findViewById(R.id.btn_canncel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popTi.dismiss();
            }
        });
    }

    /**
     * Sends modifyDeviceName with reply id 68; an exception while building or sending is printed
     * and swallowed, so no toast appears in that case.
     */
    private void updateName(String newName, String deviceId) {
        JSONstr j = new JSONstr();
        j.setMethod("modifyDeviceName");
        DeviceName p = new DeviceName();
        try {
            p.setDeviceId(deviceId);
            p.setDeviceName(newName);
            j.setParams(p);
            getNetDate(ConstantUrl.HOST_NAME + "devices?", j, 1, 68);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bind popup once: a device spinner over videoViews, a zone spinner over zoneNames,
     * and a confirm button that binds the chosen pair. The two hint views start visible, and each
     * is hidden once its spinner reports a selection.
     */
    private void iniSelectZonne() {
        popAddSelectZone = PopWindowInstance.iniSelectZonne(this);
        contentView = popAddSelectZone.getContentView();
        tvPopDevice = contentView.findViewById(R.id.tv_device);
        tvPopZone = contentView.findViewById(R.id.tv_zone);
        tvPopDevice.setVisibility(View.VISIBLE);
        tvPopZone.setVisibility(View.VISIBLE);
        btnBindSure = contentView.findViewById(R.id.btn_sure);
        btnBindSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap, with no message, until both spinners have a selection.
                if (selectDevice == null || device == null || selectZone == null) {
                    return;
                }
                bindVideo(selectDevice.getDeviceId(), device.getDeviceId(), selectZone.getZone());
                popAddSelectZone.dismiss();
            }
        });
        Spinner spinner = (Spinner) contentView.findViewById(R.id.spring_device);
        popAddSelectZone.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        List<String> spinnerVideo = new ArrayList<>();
        for (DeviceBean bean : videoViews) {
            // The label is the device name, or its number when the name is empty; adding one label
            // per bean keeps positions aligned with videoViews.
            if (TextUtils.isEmpty(bean.getDeviceName())) {
                spinnerVideo.add(bean.getDeviceNo());
            } else {
                spinnerVideo.add(bean.getDeviceName());
            }
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(ALDeviceListActivity.this, R.layout.item_sp, spinnerVideo);
        adapter.setDropDownViewResource(R.layout.item_sp_check);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tvPopDevice.setVisibility(View.GONE);
                // The position maps straight into videoViews because the labels were added in the
                // same order.
                selectDevice = videoViews.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        initZoneSelect(contentView);
    }

    /**
     * Runs twice: first from iniSelectZonne with the defaults, then after the zone reply, when
     * zoneNames is already filled and only the spinner adapter is rebuilt.
     */
    private void initZoneSelect(View contentView) {
        if (zoneNames.size() == 0) {
            // default zones 01..40 until the server's zone names arrive
            for (int j = 0; j < 40; j++) {
                Para p = new Para();
                // paraOrder holds the plain number that netSuccess matches against server zone
                // numbers, while zone is zero-padded to two digits; for example, j=2 gives order
                // "3" and zone "03".
                p.setParaOrder("" + (j + 1));
                p.setParaID("0");
                if (j + 1 < 10) {
                    p.setZone("0" + (j + 1));
                    p.setDesc("0" + (j + 1));
                } else {
                    p.setZone(j + 1 + "");
                    p.setDesc(j + 1 + "");
                }
                zoneNames.add(p);
            }
        }
        Spinner spinner = (Spinner) contentView.findViewById(R.id.spring_zone);
        List<String> spinnerZone = new ArrayList<>();
        for (Para para : zoneNames) {
            // Shows desc, which becomes the server name once merged, and falls back to the zone
            // number when desc is empty; positions stay aligned with zoneNames for selectZone.
            if (TextUtils.isEmpty(para.getDesc())) {
                spinnerZone.add(para.getZone());
            } else {
                spinnerZone.add(para.getDesc());
            }
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(ALDeviceListActivity.this, R.layout.item_sp, spinnerZone);
        adapter.setDropDownViewResource(R.layout.item_sp_check);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                tvPopZone.setVisibility(View.GONE);
                selectZone = zoneNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shared handler that tells views apart by identity: the save button adds a device, the header
     * button dims to 0.6 and opens the bind popup, and back finishes the activity; any other view
     * falls through.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnAddSure) {
                addDeviceAL();
            } else if (v == btnAdd) {
                backgroundAlpha(0.6f);
                popAddSelectZone.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            } else if (v == btnBack) {
                finish();
            }
        }
    };

    /**
     * Zone names from the last zone reply, keyed by the zone number without leading zeros; for
     * example, zoneNo "03" named "Door" is stored under "3". Cleared on each reply.
     */
    private HashMap<String, String> zoneNameCash = new HashMap<>();
    /**
     * Zone choices behind the zone spinner, index for index; filled with 40 defaults on first use
     * and renamed in place by the zone reply.
     */
    private List<Para> zoneNames = new ArrayList<>();

    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr j = new JSONstr();
        j.setMethod("getBindVideo");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(device.getDeviceId());
        j.setParams(deviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", j, 1, 0);
    }

    @Override
    public void netSuccess(String data, int id) {
        super.netSuccess(data, id);
        loadPop.dismiss();
        JSONObject result = JSON.parseObject(data);
        String resultT = result.getString("result");
        // The reply's "result" field is parsed again as a Result, whose code picks the toast text
        // and, when it equals 0, enables the id-specific handling; a code that is not an integer
        // makes Integer.valueOf throw.
        Result jsonstr_result = JSON.parseObject(resultT, Result.class);
        String toastStr = MyCodeUitls.getToastStr(this, jsonstr_result.getCode());
        // Id 68 toasts and reloads before the code check, so a failed bind, unbind or rename still
        // refreshes the list.
        if (id == 68) {
            Toast(toastStr);
            getNetData();
        }
        if (Integer.valueOf(jsonstr_result.getCode()) == 0) {
            if (id == 0) {
                String datas = jsonstr_result.getData();
                JSONObject jsonObject = JSON.parseObject(datas);
                String videos_T = jsonObject.getString("videos");
                List<BindVideoBean> videos = JSON.parseArray(videos_T, BindVideoBean.class);
                // Cleared and refilled rather than reassigned, so the adapter and the item click
                // handlers keep reading the same list.
                this.datas.clear();
                this.datas.addAll(videos);
                mAdapter.notifyDataSetChanged();
            } else if (id == 66) {
                SystemLog.out("----------------------------s" + jsonstr_result.getData());
                JSONObject jsonObject = JSON.parseObject(jsonstr_result.getData());
                zoneNameCash.clear();
                List<DefenceList> defenceList = JSON.parseArray(jsonObject.getString("zones"), DefenceList.class);
                // Zones are matched by numeric value, so paraOrder "3" matches zoneNo "03". A
                // match with a name sets desc to that name, such as "Door", and one without a name
                // sets desc to the raw "03"; zones absent from the reply keep their previous desc.
                for (int j = 0; j < zoneNames.size(); j++) {
                    Para para = zoneNames.get(j);
                    for (int k = 0; k < defenceList.size(); k++) {
                        DefenceList myPage = defenceList.get(k);
                        if (Integer.valueOf(para.getParaOrder()) == Integer.valueOf(myPage.getZoneNo())) {
                            if (!TextUtils.isEmpty(myPage.getZoneName())) {
                                zoneNameCash.put(Integer.valueOf(myPage.getZoneNo()) + "", myPage.getZoneName());
                                SystemLog.out("-----------" + Integer.valueOf(myPage.getZoneNo()));
                                para.setDesc(myPage.getZoneName());
                            } else {
                                para.setDesc(myPage.getZoneNo());
                            }
                        }
                    }
                }
                // Rebuilds the zone spinner from the updated descriptions; zoneNames is already
                // filled here, so no defaults are added again.
                initZoneSelect(contentView);
            }
        }
    }

    @Override
    public void netFail(String data, int id) {
        super.netFail(data, id);
    }
}
