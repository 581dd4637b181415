/*
 * Runs the device screen: it requests the device list, keeps the alarm hosts and recorders it
 * recognises, and shows them in a swipeable list with search, rename, delete, add and
 * recorder-binding actions. Every server call goes through getNetDate with a request code, and
 * netSuccess switches on that code: 0 rebuilds the lists and adapter, 66 fills zone names, 111
 * handles an added host, 4 updates protection status, and 3, 67, 68 and 4 show a toast and reload.
 * Popups hold the forms, and their buttons write shared fields such as indexDevice, selectDevice,
 * p and finishDevice that later calls read. The showPopFinish flag carries a successful add across
 * the reload, so the finish popup opens once the new device appears in the list.
 */
package com.jaldano.wisetech.activity.wisetech_ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.StateDatas;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.alarm_w1b.WifiAddActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechAllSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechModifySelectActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechWirelessDevicesActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechAlarmHostDefenceActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechPhoneCenterSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.setting.WisetechTimeSettingActivity;
import com.jaldano.wisetech.adapter.MainAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.AddDevice;
import com.jaldano.wisetech.entry.bean.BindVideo;
import com.jaldano.wisetech.entry.bean.DefenceList;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.post.DeviceAdd;
import com.jaldano.wisetech.entry.post.DeviceList;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.DeviceRemove;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.fragment.main.BaseDeviceFragment;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.recyclerview.OnItemClickListener;
import com.jaldano.wisetech.widget.recyclerview.OnItemMenuClickListener;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenu;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuBridge;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuCreator;
import com.jaldano.wisetech.widget.recyclerview.SwipeMenuItem;
import com.jaldano.wisetech.widget.recyclerview.SwipeRecyclerView;
import com.jaldano.wisetech.zxing.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备页
 */

public class DeviceFragment extends BaseDeviceFragment {
    /**
     * Replaced by a new MainAdapter on every successful device-list reply, so it stays null until
     * the first one; the search button and the protection updates check for null before touching
     * it.
     */
    private MainAdapter adapter;
    private SwipeRecyclerView lv;
    /**
     * The list the adapter displays. A device-list reply refills it with recognised hosts and
     * recorders, and the search button refills it in place with the allDatas entries that match.
     */
    private List<DeviceBean> datas;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Most of these are built once in onCreateView and only shown or dismissed later; popWarn,
     * popAddSelectDeviceType and popAddSelectZone are instead rebuilt each time their init method
     * runs. loadPop is the spinner shown during the first load and during a delete.
     */
    private PopupWindow ediTextWindow, popTi, popAddDevice, popFinish, popWarn, popAddVideDevice, popAddSelectDeviceType, popAddSelectZone, popBg, loadPop;
    /**
     * Several of these point into more than one popup: iniAddDeviceView and initAddAlPop set them
     * first, and each iniAddSelectDeviceView call reassigns the name, number, password, account
     * and port fields to the views of its new popup, so addDevice, addDeviceAL and onResult act on
     * whichever popup set them last.
     */
    private EditText etUpdateName, editTextDeviceNo, etSearch, editTextDeviceName, editTextDevicePw,
            editTextAlDeviceName, editTextAlDeviceNo, editTextAlDevicePw, editTextDeviceAccount, editTextDevicePort;
    /**
     * Button references are kept as fields so the shared onClickListener can tell them apart by
     * identity; a view matching none of its branches does nothing there.
     */
    private View btnEdit, btnAdd, btnEtSure, btnEtCannel, btnDelete, btnTiSure,
            btnTiCannel, btnAddSure, btnAddALSure, btnScan, btnBack, btnContinue, btnScanViode,
            btnFinishOne, btnFinishTwo, btnFinishThree, btnFinishFour, btnFinishFive, btnHomeSearch, btnBind, btnBindSure, btnAlScan, tvPopDevice, tvPopZone;
    /**
     * Backdrop view inside popBg, whose colour deviceControl sets before showing that popup.
     */
    private View bg;
    /**
     * Content of the zone popup last built by iniSelectZonne, kept so the zone-name reply can
     * refill the zone spinner inside it.
     */
    private View contentView;
    View head;
    private TextView tv2;
    /**
     * The alarm host picked in the zone popup's device spinner; bindVideo takes its id as the host
     * side of the binding.
     */
    private DeviceBean selectDevice;
    /**
     * Unfiltered copy of the shown devices, rebuilt after each device-list reply; the search
     * button filters from it, so clearing the search text brings every device back.
     */
    private List<DeviceBean> allDatas = new ArrayList<DeviceBean>();
    /**
     * Recorders only: entries with model "13" and type "1". The bind button needs at least one,
     * and the list is passed to MainAdapter and to the all-settings screen.
     */
    private List<DeviceBean> videoDatas = new ArrayList<DeviceBean>();
    /**
     * Alarm hosts only, in reply order; iniSelectZonne builds its spinner labels from this list
     * and indexes it by spinner position.
     */
    private List<DeviceBean> hostDatas = new ArrayList<DeviceBean>();
    /**
     * Device that rename and delete act on. A row tap selects or clears it and the swipe menu's
     * delete item sets it; while it is null, deleteDevice returns early.
     */
    private DeviceBean indexDevice;
    /**
     * Device whose number matched the add form after a successful add; the finish popup's four
     * setting buttons open their screens for it and do nothing while it is null.
     */
    private DeviceBean finishDevice;
    private View vEdit;
    /**
     * showPopFinish is set by a successful add reply (request 111) and makes the next matching
     * device-list reply, and onResume, show the finish popup; warnIsCheck mirrors the checkbox in
     * the warning popup.
     */
    private Boolean showPopFinish = false, warnIsCheck = false;
    /**
     * Checkbox image in the warning popup, swapped between the pressed and normal drawables to
     * mirror warnIsCheck.
     */
    private ImageView warnCheckView;
    //------------------右滑删除---------------------------
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first, before the confirm dialog appears over the row.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition();
            // -1: 右侧菜单
            if (direction == -1) {
                // The device is read from the adapter's own list at the swiped position; the
                // confirm dialog's sure button then sends it to the server through deleteDevice.
                indexDevice = adapter.getDatas().get(adapterPosition);
                popTi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.6f);
            }
        }
    };
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // This 70dp value is used as the delete item's width; the item's height fills the row.
            int height = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // The item uses the localised delete text; only the right menu gets an item, so a
            // swipe from the other side shows nothing.
            SwipeMenuItem deleteItem = new SwipeMenuItem(a).setBackground(R.drawable.selector_red).setText(getMyText(R.string.delete).toString()).setTextColor(Color.WHITE).setWidth(height).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };
    //-----------------------------------------------------
    private List<Para> zoneNames = new ArrayList<Para>();

    /**
     * Zone entry picked in the zone spinner; its zone string is sent with bindVideo. As a field it
     * keeps the last pick from one popup to the next.
     */
    private Para p;

    /**
     * Maps a zone number without leading zeros to its name; for example zone "05" named "Door" is
     * stored under "5". It is cleared and refilled on each zone-name reply.
     */
    private HashMap<String,String>zoneNameCash=new HashMap<String,String>();

    /**
     * Single dispatcher for most buttons, matched by object identity against the fields, so a
     * button must be assigned to its field before a click can reach its branch.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the rename window; updateName later renames indexDevice, so a row is expected
            // to be selected first.
            if (view == btnEdit) {
                ediTextWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else if (view == head) {
                Intent it = new Intent(a, WisetechModifySelectActivity.class);
                startActivity(it);
            } else if (view == btnDelete) {
                popTi.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.5f);
            } else if (view == btnEtSure) {
                // An empty new name shows the failure toast and leaves the window open, so no
                // request is sent.
                if (TextUtils.isEmpty(etUpdateName.getText().toString())) {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                    return;
                }
                ediTextWindow.dismiss();
                updateName();
            } else if (view == btnEtCannel) {
                ediTextWindow.dismiss();
            } else if (view == btnTiSure) {
                // The dialog is closed before deleteDevice, which then shows loadPop over the root
                // view until the reply closes it.
                popTi.dismiss();
                deleteDevice();
            } else if (view == btnTiCannel) {
                popTi.dismiss();
            } else if (view == btnAdd) {
                // Each tap builds a fresh type-selection popup, which also reassigns the add form
                // fields to that popup's views.
                iniAddSelectDeviceView();
            } else if (view == btnAddSure) {
                addDevice();
            } else if (view == btnScan) {
                // Request code 1 marks a scan for the alarm-host form and 2 one for the recorder
                // form; onResult reads the scanned text from the "code" extra and fills the
                // matching fields.
                Intent it = new Intent((MainActivity)a, CaptureActivity.class);
                ((MainActivity)a).startActivityForResult(it, 1);
                popAddDevice.dismiss();
            } else if (view == btnScanViode) {
                Intent it = new Intent((MainActivity)a, CaptureActivity.class);
                ((MainActivity)a).startActivityForResult(it, 2);
                popAddDevice.dismiss();
            } else if (view == btnHomeSearch) {
                SystemLog.out("--------------这里");
                if (datas != null && adapter != null) {
                    // Matching is a case-sensitive substring test on the number or the name, and
                    // empty text matches every entry; for example searching "12" keeps both a
                    // number "A12B" and a device named "Room12".
                    String str = etSearch.getText().toString();
                    datas.clear();
                    for (DeviceBean it : allDatas) {
                        if (it.getDeviceNo().contains(str) || (it.getDeviceName() != null && it.getDeviceName().contains(str))) {
                            datas.add(it);
                        }
                    }
                    adapter.notifyDataSetChanged(datas);
                }
            } else if (view == btnBind) {
                // Binding needs at least one recorder: the first one is bound to the host and zone
                // picked in the popup, which iniSelectZonne builds and shows.
                if (videoDatas.size() == 0) {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                    return;
                }
                iniSelectZonne(videoDatas.get(0));
            }
        }
    };

    /**
     * Runs the inherited control step first, then the coloured backdrop; bj and curDevice are only
     * passed on to the superclass here.
     */
    @Override
    public void deviceControl(int pro, int bj, DeviceBean curDevice) {
        super.deviceControl(pro, bj, curDevice);
        // pro 1, 2 and 3 each pick a backdrop colour, and any other value shows nothing. The
        // backdrop is closed by netSuccess or netFail on the next reply.
        if (pro == 2) {
            bg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_40));
            popBg.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        } else if (pro == 1) {
            bg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_DE));
            popBg.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        } else if (pro == 3) {
            bg.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.ff_7A));
            popBg.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Reapplies the theme on every return to the screen: theme status 0 follows the application's
     * night-mode flag, and any other status forces the dark background on both the root and the
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharePreferenceData.getThemeStatus(a) == 0) {
            if (!KlxSmartApplication.nightMode) {
                rootView.setBackgroundResource(R.color.white);
                lv.setBackgroundResource(R.color.white);
            } else {
                rootView.setBackgroundResource(R.color.dark);
                lv.setBackgroundResource(R.color.dark);
            }
        } else {
            rootView.setBackgroundResource(R.color.dark);
            lv.setBackgroundResource(R.color.dark);
        }
        // A pending finish popup survives leaving the screen, for example to the scanner, and is
        // shown again here until its close button clears the flag.
        if (showPopFinish) {
            popFinish.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Wires the list, search and buttons, sends the first device-list request, builds the reusable
     * popups and schedules the loading spinner; it returns the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_wisetech_device, container, false);
        //------------------------------------iniData---------------------------------------
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.sw);
        head = v.findViewById(R.id.head);
        // The header, search field and bind button come from the layout before any popup exists;
        // their clicks all go to the shared listener.
        head.setOnClickListener(onClickListener);
        btnBind = v.findViewById(R.id.btn_add_video);
        etSearch = (EditText) v.findViewById(R.id.tv);
        btnHomeSearch = v.findViewById(R.id.btn_search);
        btnBind.setOnClickListener(onClickListener);
        btnHomeSearch.setOnClickListener(onClickListener);

        // Created before the first request so netSuccess can dismiss it; its dismiss listener puts
        // the backdrop alpha back to 1.
        loadPop = PopWindowInstance.createLoadingWindow(a);

        loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // vEdit is only hidden in this class, in both branches of the row-tap handler.
        vEdit = v.findViewById(R.id.edit);
        btnEdit = v.findViewById(R.id.btn_edit);
        btnAdd = v.findViewById(R.id.btn_add);
        btnDelete = v.findViewById(R.id.btn_delete);
        btnEdit.setOnClickListener(onClickListener);
        btnAdd.setOnClickListener(onClickListener);
        btnDelete.setOnClickListener(onClickListener);
        lv = (SwipeRecyclerView) v.findViewById(R.id.lv);
        lv.setLayoutManager(new LinearLayoutManager(a));
        // The swipe menu creator and its click listener are registered before any adapter is set,
        // so every row built later gets the delete item.
        lv.setSwipeMenuCreator(swipeMenuCreator);
        lv.setOnItemMenuClickListener(mMenuItemClickListener);
        datas = new ArrayList<DeviceBean>();

        // rootView is inherited; every popup in this class is anchored to it, so it must be set
        // before any showAtLocation call.
        rootView = v.findViewById(R.id.root_view);
        // Keeps at most one row selected: every other device is unselected first, then the tapped
        // one is toggled. For example, tapping row 2 while row 0 is selected clears row 0 and
        // selects row 2; tapping row 2 again clears it and sets indexDevice to null.
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                DeviceBean db = datas.get(i);

                for (DeviceBean deviceBean : datas) {
                    if (db != deviceBean) {
                        deviceBean.setBeClick(false);
                    }
                }

                if (db.getBeClick()) {
                    db.setBeClick(false);
                    indexDevice = null;
                    vEdit.setVisibility(View.GONE);
                } else {
                    indexDevice = db;
                    vEdit.setVisibility(View.GONE);
                    db.setBeClick(true);
                }

                // The plain notify redraws every row, so the cleared selections disappear as well.
                adapter.notifyDataSetChanged();
            }
        });

        //-----------------------------------------------------------
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the list; netSuccess stops the refresh indicator for each reply
                // except a failed add.
                getNetData();
            }
        });
        // The first load uses request code 0, which netSuccess turns into the device lists and a
        // new adapter.
        getNetData();
        //--------------------初始view---------------------------------------------------------------
        initEditTextWindowView();
        initDeleteView();
        iniAddDeviceView();
        initAddAlPop();
        initFinishPop();
        // popBg and its bg view serve deviceControl's coloured backdrop; netSuccess and netFail
        // both dismiss it.
        popBg = PopWindowInstance.createPop2(a, R.layout.pop_wistech_bg);
        bg = popBg.getContentView().findViewById(R.id.bg);

        //---------------------------------------------------------------------------

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            boolean isTrue = true;

            @Override
            public void onGlobalLayout() {
                if (isTrue) {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    isTrue = false;
                }
            }
        });
        //-----------------------------------------------------------------------------
        return v;
    }

    //-----------------------------------------------------------------------------
    private void initFinishPop() {
        // Builds the post-add popup once: four buttons open setting screens for finishDevice, tv8
        // closes it and clears showPopFinish, and the rest styles its texts for the theme. tv2 is
        // kept as a field because netSuccess writes the add result into it.
        popFinish = PopWindowInstance.createPop(a, R.layout.pop_wisetech_add_finish);

        popFinish.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        btnFinishFive = popFinish.getContentView().findViewById(R.id.tv8);

        btnFinishFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag here stops onResume from showing the popup again.
                popFinish.dismiss();
                showPopFinish = false;
            }
        });

        //-----------------------------------------------------------------------------
        btnFinishOne = popFinish.getContentView().findViewById(R.id.tv4);

        btnFinishOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishDevice == null) {
                    return;
                }
                Intent it = new Intent(a, WisetechWirelessDevicesActivity.class);
                // The wireless-device screen gets the whole bean under "device", while the defence
                // screen below uses the key "data".
                it.putExtra("device", finishDevice);
                startActivity(it);
            }
        });
        //-----------------------------------------------------------------------------

        btnFinishTwo = popFinish.getContentView().findViewById(R.id.tv5);

        btnFinishTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishDevice == null) {
                    return;
                }
                Intent it = new Intent(a, WisetechAlarmHostDefenceActivity.class);
                it.putExtra("data", finishDevice);
                startActivity(it);
            }
        });

        //-----------------------------------------------------

        btnFinishThree = popFinish.getContentView().findViewById(R.id.tv6);

        btnFinishThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishDevice == null) {
                    return;
                }

                Intent it = new Intent(a, WisetechPhoneCenterSettingActivity.class);
                // The phone-center and time screens both receive the device id and the bean.
                it.putExtra("device_id", finishDevice.getDeviceId());
                it.putExtra("device", finishDevice);
                startActivity(it);
            }
        });

        //-----------------------------------------------------------

        btnFinishFour = popFinish.getContentView().findViewById(R.id.tv7);

        btnFinishFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishDevice == null) {
                    return;
                }
                Intent it = new Intent(a, WisetechTimeSettingActivity.class);
                it.putExtra("device_id", finishDevice.getDeviceId());
                it.putExtra("device", finishDevice);
                startActivity(it);
            }
        });
        //-----------------------------------------------------------
        View bg = popFinish.getContentView().findViewById(R.id.bg);

        tv2 = (TextView) popFinish.getContentView().findViewById(R.id.tv2);
        TextView tv3 = (TextView) popFinish.getContentView().findViewById(R.id.tv3);
        TextView tv4 = (TextView) popFinish.getContentView().findViewById(R.id.tv4);
        TextView tv5 = (TextView) popFinish.getContentView().findViewById(R.id.tv5);
        TextView tv6 = (TextView) popFinish.getContentView().findViewById(R.id.tv6);
        TextView tv7 = (TextView) popFinish.getContentView().findViewById(R.id.tv7);
        TextView tv8 = (TextView) popFinish.getContentView().findViewById(R.id.tv8);
        // Light styling applies only when the theme status is 0 and night mode is off; that branch
        // returns early, and every other case falls through to the dark styling below.
        if (SharePreferenceData.getThemeStatus(a) == 0) {
            if (!KlxSmartApplication.nightMode) {
                bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
                tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                tv4.setBackgroundResource(R.drawable.shape_add_device_finish);
                tv5.setBackgroundResource(R.drawable.shape_add_device_finish);
                tv6.setBackgroundResource(R.drawable.shape_add_device_finish);
                tv7.setBackgroundResource(R.drawable.shape_add_device_finish);
                tv8.setBackgroundResource(R.drawable.shape_add_device_finish);
                return;
            }
        }
        bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
        tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv8.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        tv4.setBackgroundResource(R.drawable.shape_add_device_finish_dark);
        tv5.setBackgroundResource(R.drawable.shape_add_device_finish_dark);
        tv6.setBackgroundResource(R.drawable.shape_add_device_finish_dark);
        tv7.setBackgroundResource(R.drawable.shape_add_device_finish_dark);
        tv8.setBackgroundResource(R.drawable.shape_add_device_finish_dark);
    }

    /**
     * 初始化警告弹窗
     */
    public void initWarnPop(final DeviceBean db) {

        // Rebuilt on each call: the stored checkbox state is loaded, toggled only locally by taps,
        // and written back only when continue is tapped, so the back button discards any change.
        warnIsCheck = SharePreferenceData.getWarnIsCheck(a);

        popWarn = PopWindowInstance.wisetechWarn(a);

        popWarn.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        View v = popWarn.getContentView();
        btnBack = v.findViewById(R.id.btn_back);
        btnContinue = v.findViewById(R.id.btn_jx);
        warnCheckView = (ImageView) v.findViewById(R.id.iv_check);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWarn.dismiss();
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePreferenceData.setWarnIsCheck(a, warnIsCheck);
                Intent it = new Intent(a, WisetechAllSettingActivity.class);
                // The all-settings screen gets the currently shown list, which may be
                // search-filtered, plus the recorders and the device passed in; the lists go as
                // Serializable, which ArrayList is.
                it.putExtra("datas",(Serializable) datas);
                it.putExtra("videoViews", (Serializable) videoDatas);
                it.putExtra("device", db);
                startActivity(it);
                // The popup is dismissed after the new screen is started; its dismiss listener
                // then restores the backdrop.
                popWarn.dismiss();
            }
        });

        warnCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                warnIsCheck = !warnIsCheck;

                if (warnIsCheck) {
                    warnCheckView.setImageResource(R.drawable.checkbox_press);
                } else {
                    warnCheckView.setImageResource(R.drawable.checkbox_normal);
                }
            }
        });

        // Sets the starting icon from the stored state before the popup is shown.
        if (warnIsCheck) {
            warnCheckView.setImageResource(R.drawable.checkbox_press);
        } else {
            warnCheckView.setImageResource(R.drawable.checkbox_normal);
        }

        popWarn.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
    }

    /**
     * 配置录像机和报警主机
     *
     * @param mainId
     * @param alId
     * @param zoneNo
     */
    public void bindVideo(String mainId, String alId, String zoneNo) {
        // At the call in iniSelectZonne, mainId is the recorder passed in and alId is the host
        // picked in the spinner. alId fills both deviceId and alertorId, and mainId goes into
        // videoId. Request 68 shows the result and reloads the list.
        JSONstr str2 = new JSONstr();
        // bindVideo goes to the same devices endpoint as every other call here; only the method
        // name and params differ.
        str2.setMethod("bindVideo");
        BindVideo bv = new BindVideo();
        bv.setDeviceId(alId);
        bv.setAlertorId(alId);
        bv.setZoneNo(zoneNo);
        bv.setVideoId(mainId);
        str2.setParams(bv);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", str2, 1, 68, a);
    }

    /**
     * 初始化选择区域选择
     */
    public void iniSelectZonne(final DeviceBean videDevice) {

        // A new popup is made on every bind tap; its content view goes into the contentView field,
        // which the zone-name reply later uses to refill this popup's zone spinner.
        popAddSelectZone = PopWindowInstance.iniSelectZonne(a);

        contentView = popAddSelectZone.getContentView();
        tvPopDevice = contentView.findViewById(R.id.tv_device);
        tvPopZone = contentView.findViewById(R.id.tv_zone);
        // The two hint texts start visible, and each is hidden the first time its spinner reports
        // a selection.
        tvPopDevice.setVisibility(View.VISIBLE);
        tvPopZone.setVisibility(View.VISIBLE);

        btnBindSure = contentView.findViewById(R.id.btn_sure);

        btnBindSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Binding needs a picked host, a recorder and a zone; if any is missing the tap
                // does nothing and the popup stays open.
                if (selectDevice != null && videDevice != null && p != null) {
                    bindVideo(videDevice.getDeviceId(), selectDevice.getDeviceId(), p.getZone());
                    popAddSelectZone.dismiss();
                }
            }
        });
        //----------------------------------------------------------------------------------
        Spinner sp_device = (Spinner) contentView.findViewById(R.id.spring_device);
        popAddSelectZone.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Each host is labelled by its name, or by its number when the name is empty, in hostDatas
        // order.
        List<String> listStr = new ArrayList<String>();

        for (DeviceBean deviceBean : hostDatas) {
            if (TextUtils.isEmpty(deviceBean.getDeviceName())) {
                listStr.add(deviceBean.getDeviceNo());
            } else {
                listStr.add(deviceBean.getDeviceName());
            }
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(a, R.layout.item_sp, listStr);
        adapter.setDropDownViewResource(R.layout.item_sp_check);
        sp_device.setAdapter(adapter);
        // A Spinner reports its first item once the adapter is set and laid out, so the first
        // host's zone names are usually requested as soon as the popup opens.
        sp_device.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                tvPopDevice.setVisibility(View.GONE);
                // i indexes hostDatas directly because listStr was built from it in the same
                // order. hostDatas must not change while the popup is open. The host's zone names
                // are requested (request 66), and the zone spinner is refilled when they arrive.
                selectDevice = hostDatas.get(i);
                getZoneList(selectDevice.getDeviceId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The zone spinner is filled from the cached zoneNames now and refilled when the zone-name
        // reply arrives.
        initZoneSelect(contentView);

        popAddSelectZone.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
    }

    /**
     * Fills zoneNames with forty default zones on first use, then rebuilds the zone spinner in v
     * from it. Entry i gets order i+1 and a two-digit zone and description: i = 0 gives "01", i =
     * 8 gives "09", i = 9 gives "10", up to "40".
     */
    private void initZoneSelect(View v) {

        // The list is built only while empty, so names written by a zone-name reply are kept when
        // the spinner is rebuilt.
        if (zoneNames.size() == 0) {
            for (int i = 0; i < 40; i++) {
                Para para = new Para();
                para.setParaOrder(""+(i+1));

                // Every default entry carries ParaID "0"; the order string is what the zone-name
                // reply matches against.
                para.setParaID("0");
                if (i < 9) {
                    para.setZone("0" + (i + 1));
                    para.setDesc("0" + (i + 1));
                } else {
                    para.setZone("" + (i + 1));
                    para.setDesc("" + (i + 1));
                }
                zoneNames.add(para);
            }
        }
        //----------------------------------------------------------------------------------地区-------------------------------------

        Spinner sp_zone = (Spinner) v.findViewById(R.id.spring_zone);

        // Labels prefer the description and fall back to the zone number when it is empty.
        List<String> zoneList = new ArrayList<String>();
        for (Para ss : zoneNames) {

            if (TextUtils.isEmpty(ss.getDesc())) {
                zoneList.add(ss.getZone());
            } else {
                zoneList.add(ss.getDesc());
            }
        }


        ArrayAdapter<String> adapterZone = new ArrayAdapter<String>(a, R.layout.item_sp, zoneList);
        adapterZone.setDropDownViewResource(R.layout.item_sp_check);
        sp_zone.setAdapter(adapterZone);
        sp_zone.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                tvPopZone.setVisibility(View.GONE);
                // Position i indexes zoneNames directly because zoneList was built from it in the
                // same order.
                p = zoneNames.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 获取区域列表
     *
     * @param deviceId
     */
    public void getZoneList(String deviceId) {
        // Sends getZoneList for one device id with request code 66; the reply updates the
        // zoneNames descriptions and refills the zone spinner of the open popup.
        DeviceName dl = new DeviceName();
        dl.setDeviceId(deviceId);
        JSONstr str2 = new JSONstr();
        str2.setMethod("getZoneList");
        dl.setDeviceId(dl.getDeviceId());
        str2.setParams(dl);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", str2, 1, 66, a);
    }

    /**
     * 初始化添加设备选择界面
     */
    private void iniAddSelectDeviceView() {

        // Builds a new multi-step add popup on each call. Four panels v1 to v4 share it: the alarm
        // choice shows v2, the recorder choice shows v4, tv1 and tv2 show v3, and the bottom image
        // shows the step.
        popAddSelectDeviceType = PopWindowInstance.selectDeviceType(a);
        popAddSelectDeviceType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        View v = popAddSelectDeviceType.getContentView();

        ImageView btm = (ImageView) v.findViewById(R.id.bottom);

        View btnAlarm = v.findViewById(R.id.btn_alarm);
        View btnVideo = v.findViewById(R.id.btn_video);
        View v1 = v.findViewById(R.id.view1);
        View v2 = v.findViewById(R.id.view2);
        View v3 = v.findViewById(R.id.view3);
        View v4 = v.findViewById(R.id.view4);
        View tv1 = v.findViewById(R.id.tv1);
        View tv2 = v.findViewById(R.id.tv2);
        // These assignments replace the field references made by iniAddDeviceView and
        // initAddAlPop, so from now on the add requests and scan results use this popup's fields.
        editTextDeviceName = (EditText) v.findViewById(R.id.et_device_name);
        editTextDeviceNo = (EditText) v.findViewById(R.id.et_device_no);
        editTextDevicePw = (EditText) v.findViewById(R.id.et_device_pw);
        btnAddSure = v.findViewById(R.id.btn_save);
        btnAddSure.setOnClickListener(onClickListener);
        btnScan = v.findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(onClickListener);
        editTextAlDeviceName = (EditText) v.findViewById(R.id.et_device_name_video);
        editTextAlDeviceNo = (EditText) v.findViewById(R.id.et_device_no_video);
        editTextAlDevicePw = (EditText) v.findViewById(R.id.et_device_pw_video);
        editTextDevicePort = (EditText) v.findViewById(R.id.et_port_video);
        editTextDeviceAccount = (EditText) v.findViewById(R.id.et_account_video);
        btnAddALSure = v.findViewById(R.id.btn_save_video);
        btnAddALSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the popup is closed first, while initAddAlPop's save button sends before
                // closing; both paths end in addDeviceAL.
                popAddSelectDeviceType.dismiss();
                addDeviceAL();
            }
        });
        btnScanViode = v.findViewById(R.id.btn_scan_video);
        btnScanViode.setOnClickListener(onClickListener);
        // tv1 and tv2 both lead to the same v3 panel and progress image.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.GONE);
                btm.setImageResource(R.drawable.ico_add_progress_3);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.GONE);
                btm.setImageResource(R.drawable.ico_add_progress_3);
            }
        });
        // Choosing the alarm host shows the v2 form with the step-two image.
        btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.GONE);
                v4.setVisibility(View.GONE);
                btm.setImageResource(R.drawable.ico_add_progress_2);
            }
        });
        // Choosing the recorder goes straight to the v4 form with the step-three image.
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
                v4.setVisibility(View.VISIBLE);
                btm.setImageResource(R.drawable.ico_add_progress_3);
            }
        });
        popAddSelectDeviceType.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.7f);
    }

    /**
     * 初始化添加设备的view
     */
    private void iniAddDeviceView() {
        // Builds the stand-alone add popup once; its save and scan buttons feed the shared
        // onClickListener, which calls addDevice or opens the scanner with request code 1.
        popAddDevice = PopWindowInstance.addDevice(a);
        popAddDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        View v = popAddDevice.getContentView();

        editTextDeviceName = (EditText) v.findViewById(R.id.et_device_name);
        editTextDeviceNo = (EditText) v.findViewById(R.id.et_device_no);
        editTextDevicePw = (EditText) v.findViewById(R.id.et_device_pw);
        btnAddSure = v.findViewById(R.id.btn_save);
        btnAddSure.setOnClickListener(onClickListener);
        btnScan = v.findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(onClickListener);
    }

    /**
     * Builds the stand-alone recorder popup once; its save button sends the form first and then
     * closes the popup.
     */
    private void initAddAlPop() {
        popAddVideDevice = PopWindowInstance.addDeviceAl(a);
        popAddVideDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        View v = popAddVideDevice.getContentView();

        editTextAlDeviceName = (EditText) v.findViewById(R.id.et_device_name);
        editTextAlDeviceNo = (EditText) v.findViewById(R.id.et_device_no);
        editTextAlDevicePw = (EditText) v.findViewById(R.id.et_device_pw);
        editTextDevicePort = (EditText) v.findViewById(R.id.et_port);
        editTextDeviceAccount = (EditText) v.findViewById(R.id.et_account);
        btnAddALSure = v.findViewById(R.id.btn_save);
        btnAddALSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDeviceAL();
                popAddVideDevice.dismiss();
            }
        });
    }

    /**
     * 添加录像机
     */
    private void addDeviceAL() {
        // Sends a recorder binding with model "13" and type "1", the pair netSuccess treats as a
        // recorder, so it appears in videoDatas after the reload. Number, password, account and
        // port are all required, and if any is empty nothing is sent. Request code 67 makes
        // netSuccess show a toast and reload the list.
        String deviceNo = editTextAlDeviceNo.getText().toString();
        String pw = editTextAlDevicePw.getText().toString();
        String account = editTextDeviceAccount.getText().toString();
        String port = editTextDevicePort.getText().toString();
        String deviceName = editTextAlDeviceName.getText().toString();
        if (TextUtils.isEmpty(deviceNo) || TextUtils.isEmpty(pw) || TextUtils.isEmpty(account) || TextUtils.isEmpty(port)) {
            return;
        }
        JSONstr str2 = new JSONstr();
        str2.setMethod("bindDevice");
        DeviceAdd d = new DeviceAdd();
        d.setDeviceNo(deviceNo);
        d.setPassword(pw);
        d.setDeviceModel("13");
        d.setDeviceType("1");
        d.setAccount(account);
        d.setPort(port);
        d.setDeviceName(deviceNo);
        d.setDeviceName(deviceName);
        str2.setParams(d);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", str2, 1, 67, a);
    }

    /**
     * init deletewindow
     */
    private void initDeleteView() {

        // Builds the delete confirmation popup once; both of its buttons go to the shared
        // onClickListener, where sure closes it and calls deleteDevice.
        popTi = PopWindowInstance.wisetechSurePop(a, R.drawable.ico_delete_bg);

        popTi.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        btnTiSure = popTi.getContentView().findViewById(R.id.btn_sure);

        btnTiSure.setOnClickListener(onClickListener);

        btnTiCannel = popTi.getContentView().findViewById(R.id.btn_canncel);
        btnTiCannel.setOnClickListener(onClickListener);
    }

    /**
     * Sends a host binding from the add form: only the number is required, an empty password is
     * sent as an empty string, and the name is sent as typed. Type "0" and model "0" are fixed.
     * Request code 111 makes netSuccess either show the error or set the finish flag and reload.
     */
    private void addDevice() {
        String deviceNo = editTextDeviceNo.getText().toString();
        String pw = editTextDevicePw.getText().toString();
        String deviceName = editTextDeviceName.getText().toString();

        if (TextUtils.isEmpty(deviceNo)) {
            Toast(getMyText(R.string.qing_shu_ru_she_bei_hao));
            return;
        }
        JSONstr str2 = new JSONstr();
        str2.setMethod("bindDevice");
        DeviceAdd d = new DeviceAdd();
        d.setDeviceNo(deviceNo);
        if (TextUtils.isEmpty(pw)) {
            d.setPassword("");
        } else {
            d.setPassword(pw);
        }
        d.setDeviceType("0");
        d.setDeviceModel("0");
        d.setDeviceName(deviceName);
        str2.setParams(d);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", str2, 1, 111, a);
    }

    /**
     * Unbinds indexDevice with request code 3 and shows the loading popup; netSuccess closes it,
     * shows the result toast and reloads. With no selected device nothing happens.
     */
    private void deleteDevice() {

        if (indexDevice == null) {
            return;
        }
        JSONstr str2 = new JSONstr();
        str2.setMethod("unBindDevice");
        DeviceRemove dl = null;
        if (indexDevice != null) {
            dl = new DeviceRemove();
            dl.setDeviceId(indexDevice.getDeviceId());
        }
        str2.setParams(dl);
        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", str2, 1, 3, a);
    }

    /**
     * Runs the inherited step, then requests the device list with request code 0; the
     * pull-to-refresh handler and every reload after a change call this.
     */
    @Override
    public void getNetData() {
        super.getNetData();
        getDeviceDates(0);
    }

    /**
     * Builds the rename window once; its sure and cancel buttons go to the shared onClickListener.
     */
    private void initEditTextWindowView() {

        ediTextWindow = PopWindowInstance.createPopEditText(a);

        ediTextWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        View v = ediTextWindow.getContentView();

        etUpdateName = (EditText) v.findViewById(R.id.et_name);

        btnEtSure = v.findViewById(R.id.btn_sure);
        btnEtCannel = v.findViewById(R.id.btn_cannel);

        btnEtSure.setOnClickListener(onClickListener);
        btnEtCannel.setOnClickListener(onClickListener);
    }

    /**
     * 更改设备名字
     */
    private void updateName() {

        // Sends modifyDeviceName for indexDevice with the typed name, using request code 3 like
        // delete, so the reply shows a toast and reloads the list. Any exception thrown while
        // building or sending is caught and only printed.
        JSONstr str2 = new JSONstr();
        str2.setMethod("modifyDeviceName");

        DeviceName dl = new DeviceName();
        try {
            String newName = etUpdateName.getText().toString();
            if (indexDevice != null) {
                dl.setDeviceId(indexDevice.getDeviceId());
                dl.setDeviceName(newName);
            }
            str2.setParams(dl);
            getNetDate(ConstantUrl.HOST_NAME + "devices?", str2, 1, 3, a);

        } catch (Exception vv) {
            vv.printStackTrace();
        }
    }

    /**
     * Sends deviceList with empty params; requestType becomes the request code, and the only
     * caller here passes 0.
     */
    private void getDeviceDates(int requestType) {

        JSONstr str2 = new JSONstr();
        str2.setMethod("deviceList");
        DeviceList dl = new DeviceList();
        str2.setParams(dl);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", str2, 1, requestType, a);
    }

    /**
     * Fills the add forms from a scanner result. With resultCode -1, which is Activity.RESULT_OK,
     * request code 1 parses the "code" text three ways: a JSON object, a "number;password" pair,
     * or a bare number. Request code 2 puts the text into the recorder number field. A null intent
     * ends the method at once.
     */
    public void onResult(int requestCode, int resultCode, Intent intent) {
        if (intent == null) return;
        String s = intent.getStringExtra("code");
        SystemLog.out("----------------------data=" + s + "  requestCode=" + requestCode);

        if (resultCode == -1 && requestCode == 1) {
            SystemLog.out("----------------------code=" + s);
            if ( s.substring(0, 1).equals("{")) {

                // fastjson maps the object to AddDevice, whose U field becomes the device number
                // and whose P field is the fallback password.
                AddDevice ad = JSON.parseObject(s, AddDevice.class);

                SystemLog.out("----------------------code=" + s + "   ad=" + ad.toString());

                editTextDeviceNo.setText(ad.getU());

                // When U starts with "26B", the password is its last six characters; for a
                // 12-character U that is characters 7 to 12. A "26B" U under six characters uses P.
                if (ad.getU().startsWith("26B") && ad.getU().length() >= 6) {
                    editTextDevicePw.setText(ad.getU().substring(ad.getU().length() - 6, ad.getU().length()));
                } else {
                    editTextDevicePw.setText(ad.getP());
                }

                // A U starting with "111C" also opens the Wi-Fi setup screen with the parsed bean,
                // after the form fields have already been filled.
                if (ad.getU().startsWith("111C")) {
                    Intent it = new Intent(a, WifiAddActivity.class);
                    it.putExtra("device", ad);
                    startActivity(it);
                    return;
                }
            }else if(s.contains(";")){
                // This is the "number;password" form. Text like "ABC;" keeps its empty second
                // part, so the number is set and the password cleared.
                try {
                    String[] qrStrs = s.split(";", -1);
                    editTextDeviceNo.setText(qrStrs[0]);
                    editTextDevicePw.setText(qrStrs[1]);
                }catch (Exception e){

                }
            }else {
                // Any other text is taken whole as the device number, and the password field keeps
                // its current text.
                editTextDeviceNo.setText(s);
            }
        } else if (resultCode == -1 && requestCode == 2) {
            // Recorder scans fill only the number; the rest of that form is typed.
            editTextAlDeviceNo.setText(s);
        }
    }

    /**
     * Only the control backdrop is closed here; other popups and the refresh indicator keep their
     * state.
     */
    @Override
    public void netFail(String errorMsg, int request) {
        super.netFail(errorMsg, request);
        popBg.dismiss();
    }

    /**
     * Routes each reply by its request code. The reply JSON carries a "result" object parsed into
     * Result; its code 0 is treated as success below, and its data holds the payload as JSON text.
     */
    @Override
    public void netSuccess(String data, int request) {
        super.netSuccess(data, request);
        popBg.dismiss();
        // loadPop is closed for every successful reply, whichever request it answers, which ends
        // both the first-load spinner and the delete spinner.
        loadPop.dismiss();
        JSONObject js = JSON.parseObject(data);
        Result vv = JSON.parseObject(js.getString("result"), Result.class);

        // These codes (delete or rename, recorder add, bind, control) share one path: a toast for
        // the result code and a reload with request 0.
        if (request == 3 || request == 67||request==68||request==4) {
            // 更新设备删除
            Toast(MyCodeUitls.getToastStr(a, vv.getCode()));
            loadPop.dismiss();
            getNetData();
        }

        if (request == 111) {
            // A non-zero code writes the fixed label into the finish popup's tv2, closes the type
            // popup, toasts the message and returns, so the refresh indicator is not stopped for
            // this reply.
            if (Integer.valueOf(vv.getCode()) != 0) {
                tv2.setText(("kayt"));
                String cc = MyCodeUitls.getToastStr(a, vv.getCode());
                popAddSelectDeviceType.dismiss();
                Toast.makeText(a, cc, 1).show();
                return;
            }
            // On success tv2 gets the fixed label plus the typed number, and the flag makes the
            // next list reply show the finish popup once the new device is found.
            tv2.setText(("kayt:" + editTextDeviceNo.getText().toString()));
            showPopFinish = true;
            getNetData();
        }

        mSwipeRefreshLayout.setRefreshing(false);

        //--------------------------------------------------------------------------------------------

        if (Integer.valueOf(vv.getCode()) == 0) {

            if (request == 0) {

                // The device list arrives as a "devices" array inside data; if that text is empty,
                // the shown lists and adapter stay as they were.
                String data2=JSON.parseObject(vv.getData()).getString("devices");

                if(!TextUtils.isEmpty(data2)) {
                    List<DeviceBean> devices = JSON.parseArray(data2, DeviceBean.class);
                    // Both shared stores receive the same list before filtering, so they also hold
                    // devices this screen does not show.
                    StateDatas.setDevicesDatas(devices);
                    StateDatas.setDevicesDatas2(devices);

                    // The lists are cleared for every reply, so an empty device list (the last
                    // device deleted) empties the screen too.
                    if (devices != null) {
                        datas.clear();
                        allDatas.clear();
                        videoDatas.clear();
                        hostDatas.clear();
                    }

                    for (DeviceBean db : devices) {
                        //---------------------------------------报警主机------------------------------
                        if (db.getDeviceType().equals("0")) {
                            if (db.getDeviceModel().equals("9") || db.getDeviceModel().equals("17") || db.getDeviceModel().equals("18") || db.getDeviceModel().equals("19") || db.getDeviceModel().equals("25") || db.getDeviceModel().equals("43")) {
                                datas.add(db);
                                hostDatas.add(db);
                            }
                        }

                        //---------------------------------------录像机设备------------------------------
                        if (db.getDeviceModel().equals("13") && db.getDeviceType().equals("1")) {
                            videoDatas.add(db);
                            datas.add(db);
                        }
                        //-----------------------每次添加完成后,将设备编号与列表对比找出设备,【如果设备已经添加了,就弹出最终结束链接界面】---------------------------

                        if (editTextDeviceNo != null && db.getDeviceNo().equals(editTextDeviceNo.getText().toString())) {

                            //------------------------------------------------------
                            finishDevice = db;
                            // The finish popup appears only once per successful add, because the
                            // flag is cleared right after showing it.
                            if (showPopFinish) {
                                popFinish.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                                popAddSelectDeviceType.dismiss();
                                backgroundAlpha(0.6f);
                                showPopFinish = false;
                            }
                        }
                    }
                    // allDatas is filled after the loop, so it holds the full unfiltered result
                    // for later searches.
                    allDatas.addAll(datas);

                    // A new adapter is made each time; the search text stays in its box, but the
                    // list shows every recognised device again.
                    adapter = new MainAdapter(datas, a, this,videoDatas);
                    lv.setAdapter(adapter);
                }
            } else if (request==66) {

                SystemLog.out("----------------------------s"+vv.getData());
                // The zone reply carries its zones as a "zones" array inside data, parsed into
                // DefenceList entries.
                JSONObject rs=JSON.parseObject(vv.getData());
                zoneNameCash.clear();
                List<DefenceList> defences = JSON.parseArray(rs.getString("zones"), DefenceList.class);

                // zoneNames lives across devices. Each description is first reset to the zone
                // number, so a zone missing from a later reply shows its number again.
                for(int e=0;e<zoneNames.size();e++){
                    Para str=zoneNames.get(e);
                    str.setDesc(str.getZone());
                    for(int v=0;v<defences.size();v++){
                        DefenceList dl=defences.get(v);

                        // Matching compares numbers, so zone "07" matches the seventh entry, whose
                        // order is "7"; a named zone sets that name as the description, otherwise
                        // its raw zone number text. Zones numbered above 40 match no entry.
                        if(Integer.valueOf(str.getParaOrder())==Integer.valueOf(dl.getZoneNo())){
                            if(!TextUtils.isEmpty(dl.getZoneName())) {
                                zoneNameCash.put(""+Integer.valueOf(dl.getZoneNo()), dl.getZoneName());
                                SystemLog.out("-----------"+Integer.valueOf(dl.getZoneNo()));
                                str.setDesc(dl.getZoneName());
                            }else{
                                str.setDesc(dl.getZoneNo());
                            }
                        }
                    }
                }
                // Refills the zone spinner inside the popup last built by iniSelectZonne, using
                // the updated descriptions.
                initZoneSelect(contentView);
            } else if (request == 4) {// 控制

                // curIndex, cmd and cmdStr are inherited from BaseDeviceFragment; without a
                // current device the reply changes nothing here.
                if (curIndex == null) {
                    return;
                }

                SystemLog.out("-----------进入这里了 cmd="+cmd+" bean="+curIndex);

                // Only type "0" devices are updated. Three model groups map the command to a
                // protect status: the first group uses cmd 3, 1 and 2, the second cmd 178, 176 and
                // 177, and any other model uses cmdStr; in each group they give "0", "2" and "3"
                // in that order.
                if(curIndex.getDeviceType().equals("0")) {

                    if(curIndex.getDeviceModel().equals("9")||curIndex.getDeviceModel().equals("16")||curIndex.getDeviceModel().equals("18")||curIndex.getDeviceModel().equals("17")||curIndex.getDeviceModel().equals("21")||curIndex.getDeviceModel().equals("22")||curIndex.getDeviceModel().equals("61")||curIndex.getDeviceModel().equals("85")||curIndex.getDeviceModel().equals("75")||curIndex.getDeviceModel().equals("80")||curIndex.getDeviceModel().equals("90")||curIndex.getDeviceModel().equals("64")||curIndex.getDeviceModel().equals("43")){

                        // A cmd outside these three leaves the status unchanged, but the list is
                        // still redrawn.
                        if (cmd==3) {
                            curIndex.setProtectStatus(String.valueOf(0));
                        } else if(cmd==1){
                            curIndex.setProtectStatus("2");
                        }else if(cmd==2){
                            curIndex.setProtectStatus("3");
                        }

                        // The local change shows at once; the reload already sent for request 4
                        // replaces these beans when its list reply is parsed.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged(datas);
                        }
                    }
                    else if(curIndex.getDeviceModel().equals("25")||curIndex.getDeviceModel().equals("27")){
                        // The same three statuses as above, reached through a different set of
                        // command numbers for these two models.
                        if (cmd==178) {
                            curIndex.setProtectStatus(String.valueOf(0));
                        } else if(cmd==176){
                            curIndex.setProtectStatus("2");
                        }else if(cmd==177){
                            curIndex.setProtectStatus("3");
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged(datas);
                        }
                    }
                    else {
                        System.out.println("-------------------cmdStr="+cmdStr+"  curindex="+curIndex.toString());
                        // Other type "0" models are matched by the command name instead of a
                        // number, with the same three resulting statuses.
                        if (cmdStr.equals("quitGuard")) {
                            curIndex.setProtectStatus(String.valueOf(0));
                        } else if(cmdStr.equals("doGuard")){
                            curIndex.setProtectStatus("2");
                        }else if(cmdStr.equals("homeGuard")){
                            curIndex.setProtectStatus("3");
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged(datas);
                        }
                    }
                }
            }
        }
    }
}
