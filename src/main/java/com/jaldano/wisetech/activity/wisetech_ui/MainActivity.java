/*
 * Main tabbed screen. Tab clicks or the launch intent swap one of four fragments into the
 * container. On create it uploads any stored crash text, asks for overlay and storage permissions,
 * and starts the floating alarm service. Each resume syncs the UI language to the server and, the
 * first time, binds locally stored devices one at a time: each bind response in netSuccess sends
 * the next bind, using the shared index i and the list k10Data. Responses are routed by request
 * code (0, 1, 255 and 512). On destroy, every native device handle held by the application is
 * logged out.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.glsurfaceviewdemo.JniHandler;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.DeviceFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.EventNewFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.HomeFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.PersonalFragement;
import com.jaldano.wisetech.db.DataK10;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.BindVideoBean;
import com.jaldano.wisetech.entry.bean.Contact;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.LoginBean;
import com.jaldano.wisetech.entry.bean.UpdateInfo;
import com.jaldano.wisetech.entry.post.DeviceAdd;
import com.jaldano.wisetech.entry.post.DeviceName;
import com.jaldano.wisetech.entry.post.FeedBack;
import com.jaldano.wisetech.entry.post.Language;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.fragment.main.ThreeFragment;
import com.jaldano.wisetech.inter.TabBeOnClickListener;
import com.jaldano.wisetech.service.FloatingAlarmService;
import com.jaldano.wisetech.utils.ExceptionCrashHandler;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.SystemUtil;
import com.jaldano.wisetech.widget.WisetechActivityTab;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends BaseActivity {
    private RemoteViews mView;
    public WisetechActivityTab mTab;
    private BaseFragment curIndexFrag;
    /**
     * The four tab fragments are created lazily in changFrag and kept for reuse, so switching tabs
     * keeps each fragment instance and its fields.
     */
    private HomeFragment dFrag;
    private DeviceFragment eFrag;
    private PersonalFragement pFrag;
    private EventNewFragment sFrag;
    private ThreeFragment tFrag;
    private FragmentManager fm;
    private NotificationManager downloadNM;
    private FrameLayout container;
    private Notification nf;
    private Dialog mDialog;
    private KlxSmartApplication app;
    private PopupWindow popDownProgress;
    private ProgressBar progressBar;
    private TextView tvProgress;

    public WisetechActivityTab getTab() {
        return mTab;
    }

    /**
     * Launch mode read from the intent. 1 opens the device tab and may check the given device for
     * bound video; any other value, including the default 0, picks the tab from preferences.
     */
    private int action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisetech_main);
        KlxSmartApplication.app.setActivity("MainActivity", this);
        action = getIntent().getIntExtra("action", 0);
        SystemLog.out("-------------------------action=" + action);
        fm = getSupportFragmentManager();
        rootView = findViewById(R.id.root_view);
        // The update progress popup is built once. Its dismiss listener restores the window alpha
        // to 1.
        popDownProgress = PopWindowInstance.createUpdateProgressDialog(MainActivity.this);
        popDownProgress.setOnDismissListener(onDismissListener);
        progressBar = (ProgressBar) popDownProgress.getContentView().findViewById(R.id.pb);
        tvProgress = (TextView) popDownProgress.getContentView().findViewById(R.id.tv_progress);
        handler.sendEmptyMessageDelayed(5, 2000);
        mTab = (WisetechActivityTab) findViewById(R.id.tab);
        mTab.setTabBeOnClickListener(beOnClickListener);
        container = (FrameLayout) findViewById(R.id.container);
        if (action == 1) {
            changFrag(1);
            String deviceId = getIntent().getStringExtra("deviceId");
            if (sFrag != null) {
                sFrag.goToMsg();
            }
            // A non-empty deviceId sends getBindVideo with request code 512. If the response lists
            // videos, netSuccess opens ALPlayActivity with this same intent's extras.
            if (!TextUtils.isEmpty(deviceId)) {
                DeviceBean device = (DeviceBean) getIntent().getSerializableExtra("device");
                SystemLog.out("-------------------------deviceId=" +deviceId);
                SystemLog.out("----------------------------device=" );
                getBindDevice(deviceId);
            }
        } else {
            // The stored switch preference makes the device tab (1) the start page instead of home
            // (0).
            if (SharePreferenceData.getSwitchOpen(this)) {
                changFrag(1);
            } else {
                changFrag(0);
            }
        }

        // The dialog must exist before requestSettingCanDrawOverlays runs further down, because
        // that method calls mDialog.show().
        mDialog = PopWindowInstance.getAlertDialog(MainActivity.this, getMyText(R.string.b_j_t_s).toString(), getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {

            @Override
            public void positive(int position) {
                {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    // API 26 and up opens the general overlay settings, and API 23–25 opens them
                    // for this package. Below 23 neither branch runs, so the dialog stays open.
                    // The result comes back to onActivityResult under REQUEST_DIALOG_PERMISSION.
                    if (currentapiVersion >= 26) {
                        Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivityForResult(overlay, REQUEST_DIALOG_PERMISSION);
                        mDialog.dismiss();
                    } else if (currentapiVersion >= 23) {
                        Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        permissionIntent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(permissionIntent, REQUEST_DIALOG_PERMISSION);
                        mDialog.dismiss();
                    }

                }
            }

            @Override
            public void negative(int position) {
                mDialog.dismiss();
            }
        }, 1);
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.OPEN_NOCATION");
        sendBroadcast(intent);
        if (SharePreferenceData.getLoginDate(this) != null) {
            // The app field is assigned only here, and it is the context later passed to DataK10
            // in getNetData and netSuccess.
            app = (KlxSmartApplication) this.getApplication();
            ((KlxSmartApplication) getApplication()).setNotication();
        }
        initFile();
        LoginBean date = SharePreferenceData.getLoginDate(this);
        md5 = new MD5();
        if (date != null) {
            // The messaging topic is the MD5 of the stored account name.
            KlxSmartApplication.app.setTopic(md5.getMD5ofStr(date.getAccount()));
        }
        startService(new Intent(this, FloatingAlarmService.class));
        requestSettingCanDrawOverlays();
        // Only a permanent denial of storage access leads to the system permission page; a plain
        // denial or a grant does nothing.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                        }
                    }
                });

    }
    /**
     * Request code that ties the overlay settings screen to onActivityResult.
     */
    private static final int REQUEST_DIALOG_PERMISSION = 34;

    /**
     * The dialog is shown only on API 23 and up, and only when overlay drawing is not yet allowed.
     * Both inner branches do the same thing.
     */
    private void requestSettingCanDrawOverlays() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, getMyText(R.string.b_j_t_s), Toast.LENGTH_LONG).show();
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                if (currentapiVersion >= 26) {
                    mDialog.show();
                } else if (currentapiVersion >= 23) {
                    mDialog.show();
                }

            }
        }
    }

    private void initFile() {
        SystemLog.out("--------------------err initFile");
        // No crash file means nothing to upload.
        File crashFile = ExceptionCrashHandler.getInstance().getCrashFile();
        if (crashFile == null)
            return;
        FileInputStream is = null;
        byte[] b = null;
        try {
            is = new FileInputStream(crashFile);
            // The buffer is sized to the whole file and filled with a single read call.
            b = new byte[(int) crashFile.length()];
            is.read(b, 0, b.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // b stays null when opening or sizing the file threw, so nothing is sent.
        if (b == null) {
            return;
        }
        String str = new String(b);
        SystemLog.out("--------------------errstr=" + str);
        // The app name and a comma are put in front of the crash text before upload.
        putErr(KlxSmartApplication.app.getResources().getString(R.string.app_name) + "," + str);
    }

    /**
     * Sends the text as a feedBack request under code 255. On a zero result code, netSuccess
     * deletes the crash directory.
     */
    public void putErr(String txt) {
        /*错误信息上传*/
        JSONstr jsonStr = new JSONstr();
        jsonStr.setMethod("feedBack");

        FeedBack feedBack = new FeedBack();
        feedBack.setAppType("10");
        try {
            // Single quotes are removed from the content before sending.
            feedBack.setContent(txt.replace("'", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        feedBack.setVersion(SystemUtil.getSystemVersion());
        feedBack.setModel(SystemUtil.getSystemModel());
        jsonStr.setParams(feedBack);
        super.getNetDate(ConstantUrl.HOST_NAME + "business?", jsonStr, 1, 255);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*移除mActivity并注销已登录的设备*/
        KlxSmartApplication.app.removeActivity("MainActivity");

        HomeFragment homeFragment = dFrag;
        HashMap<String, Integer> loginAl = KlxSmartApplication.app.loginAl;
        HashMap<String, Long> loginDeviceId = KlxSmartApplication.app.loginDeviceId;
        // Each stored native handle is logged out, then both maps are cleared, so the application
        // keeps no handles once this screen is gone.
        Iterator it = loginDeviceId.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next().toString();
            long hanld = loginDeviceId.get(key);
            int ret = JniHandler.rs_device_logout(hanld);
            System.out.println("-----------------rs_device_logout=" + ret);
        }
        KlxSmartApplication.app.loginAl.clear();
        KlxSmartApplication.app.loginDeviceId.clear();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    // 状态栏提示升级进度
    public void progressNofication(int pro, UpdateInfo info) {
        // The notification and its RemoteViews are built on the first call and reused afterwards.
        // pro 100 cancels notification id 0; any other value sets the bar out of 100 and reposts
        // it. For example, pro 40 shows 40/100.
        SystemLog.out("--------------new pos=" + pro);
        if (nf == null) {
            downloadNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nf = new Notification(R.mipmap.log_n, KlxSmartApplication.app.getString(R.string.zheng_zai_xia_zai).toString(), System.currentTimeMillis());
            mView = new RemoteViews(getPackageName(), R.layout.notitfication_progress_layout);
            SystemLog.out("--------------new pos=k11 " + info.getVersion());
            nf.contentView = mView;
        }
        if (pro == 100) {
            downloadNM.cancel(0);
        } else {
            mView.setProgressBar(R.id.seek_bar, 100, pro, false);
            downloadNM.notify(0, nf);
        }
    }

    public PopupWindow.OnDismissListener getDiss() {
        return onDismissListener;
    }

    /**
     * Closing any popup that uses this listener puts the background alpha back to fully opaque.
     */
    public PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键或者回退键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double-back exit. Say a press at t=10000 shows the toast and stores 10000. A second
            // press at 11500 (gap 1500 ≤ 2000) goes to super and leaves. A press at 12500 instead
            // shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {  //System.currentTimeMillis()无论何时调用，肯定大于2000
                Toast.makeText(this, getResources().getString(R.string.press_again_out), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        // A home key down event is consumed here.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        if (KeyEvent.KEYCODE_HOME == keyCode) {
            if (null != dFrag)
                SystemLog.out("---------------dFrag.isHomeBack");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getNetData runs on every resume. The language update is guarded by isPut and the device
        // bind chain by isFist, so neither repeats needlessly.
        getNetData();
        KlxSmartApplication.app.stopPlayMedia();
        change();
    }

    public void change() {
        // White only when the theme status is 0 and night mode is off; otherwise dark.
        if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
            rootView.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        } else {
            rootView.setBackgroundColor(KlxSmartApplication.app.getResources().getColor(R.color.dark));
        }
    }

    public void getBindDevice(String devId) {
        JSONstr jsonStr = new JSONstr();
        jsonStr.setMethod("getBindVideo");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(devId);
        jsonStr.setParams(deviceName);
        super.getNetDate(ConstantUrl.HOST_NAME + "devices?", jsonStr, 1, 512);
    }

    private Language l;

    @Override
    public void getNetData() {
        super.getNetData();
        // isPut is false when the stored language already matches the current code. For example,
        // stored "zh" with a Chinese locale sends nothing.
        if (isPut()) {
            JSONstr jsonStr = new JSONstr();
            jsonStr.setMethod("updateLanguage");
            l = new Language();
            // Language codes are 0 for Chinese, 2 for Turkish and 1 otherwise. netSuccess maps
            // them back to "zh", "tr" or "en" when storing the result.
            if (com.jaldano.wisetech.utils.Language.isZh(this)) {
                l.setLanguage("0");
            } else if (com.jaldano.wisetech.utils.Language.isTr(this)) {
                l.setLanguage("2");
            } else {
                l.setLanguage("1");
            }
            jsonStr.setParams(l);
            super.getNetDate(ConstantUrl.HOST_NAME + "business?", jsonStr, 1, 0);
        }
        // If there is no JW login, this returns before clearing isFist, so the bind chain is tried
        // again on the next resume.
        if (isFist) {
            if (SharePreferenceData.getJWLoginDate(KlxSmartApplication.app) == null) {
                return;
            }
            k10Data = new DataK10(app).findByActiveUserId(SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID());
            if (k10Data != null && k10Data.size() > 0) {
                // Only the contact at index i is sent here. The rest are sent one by one from
                // netSuccess (request code 1) as each response arrives.
                addDevice(k10Data.get(i));
                SystemLog.out("-----------------k10data.size=" + k10Data.size() + k10Data.get(i).toString());
            }
            isFist = false;
        }
    }

    /**
     * Builds a bindDevice request under code 1. The password is empty when the contact has none,
     * and the model is "3" for AV29 devices and "0" for others.
     */
    private void addDevice(Contact c) {
        JSONstr jsonStr = new JSONstr();
        jsonStr.setMethod("bindDevice");
        DeviceAdd deviceAdd = new DeviceAdd();
        deviceAdd.setDeviceNo(c.getContactId());
        if (!TextUtils.isEmpty(c.getContactPassword())) {
            deviceAdd.setPassword(c.getContactPassword());
        } else {
            deviceAdd.setPassword("");
        }
        deviceAdd.setDeviceType("1");
        if (!c.isAV29Device) {
            deviceAdd.setDeviceModel("0");
        } else {
            deviceAdd.setDeviceModel("3");
        }
        jsonStr.setParams(deviceAdd);
        super.getNetDate(ConstantUrl.HOST_NAME + "devices?", jsonStr, 1, 1);
    }

    /**
     * Index into k10Data of the bind in flight; it advances only when a code-1 response arrives.
     */
    private int i = 0;
    private boolean isFist = true;
    private List<Contact> k10Data;

    @Override
    public void netSuccess(String data, int requestCode) {
        super.netSuccess(data, requestCode);
        // Every response is expected to hold a "result" object whose code picks the outcome. str
        // is the user-facing text for that code.
        JSONObject object = JSON.parseObject(data);
        Result result = JSON.parseObject(object.getString("result"), Result.class);
        String str = MyCodeUitls.getToastStr(this, result.getCode());
        if (requestCode == 0) {
            // The language string is stored only on success, which is what isPut compares against
            // next time.
            if (Integer.valueOf(result.getCode()) == 0) {
                SharedPreferences settings = getSharedPreferences("IS_FIST", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("language", Integer.valueOf(l.getLanguage()) == 0 ? "zh" : (Integer.valueOf(l.getLanguage()) == 1 ? "en" : "tr"));
                editor.commit();
            }
        } else if (requestCode == 1) {
            try {
                // Codes 0 and 43 both mark the contact by appending "10*" to its active user and
                // updating it in DataK10. Other codes leave it unchanged. Either way i advances
                // and the next bind is sent. With three contacts: response for 0 makes i=1 and
                // sends, then i=2 sends, then i=3 stops. An exception is swallowed and ends the
                // chain.
                if (Integer.valueOf(result.getCode()) == 0) {
                    Contact c = k10Data.get(i);
                    SystemLog.out("----------------c=" + c.toString());
                    c.setActiveUser(c.getActiveUser() + "10*");
                    DataK10 ref = new DataK10(app);
                    ref.update(c);
                } else if (Integer.valueOf(result.getCode()) == 43) {
                    Contact c = k10Data.get(i);
                    SystemLog.out("----------------c=" + c.toString());
                    c.setActiveUser(c.getActiveUser() + "10*");
                    DataK10 ref = new DataK10(app);
                    ref.update(c);
                }
                i++;
                if (i < k10Data.size()) {
                    addDevice(k10Data.get(i));
                }
            } catch (Exception e) {

            }

        } else if (requestCode == 255) {
            // The crash directory under the app files dir is deleted only after a successful
            // upload and only while external storage is mounted.
            if (Integer.valueOf(result.getCode()) == 0) {
                SystemLog.out("------------------err上传成功");
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String path = getFilesDir() + File.separator + "crash" + File.separator;
                    if (ExceptionCrashHandler.getInstance().deleteDirectory(path)) {
                        SystemLog.out("------------------err删除成功");
                    }
                }
            }
        } else if (requestCode == 512) {
            // The result data holds a "videos" array. Any entry at all is enough to open the
            // player.
            JSONObject object1 = JSON.parseObject(result.getData());
            if (object1 != null) {
                List<BindVideoBean> bvbs = JSON.parseArray(object1.getString("videos"), BindVideoBean.class);
                if (bvbs.size() > 0) {
                    Intent intent = new Intent(MainActivity.this, ALPlayActivity.class);
                    intent.putExtra("device_id", getIntent().getStringExtra("deviceId"));
                    intent.putExtra("device", getIntent().getSerializableExtra("device"));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Compares the stored language with the current code. A missing key reads as "", so the update
     * is sent unless that empty value matches the code.
     */
    private boolean isPut() {
        SharedPreferences settings = getSharedPreferences("IS_FIST", MODE_PRIVATE);
        String la = settings.getString("language", "");
        if (la.equals(com.jaldano.wisetech.utils.Language.getCode(this))) {
            return false;
        }
        return true;
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
    }

    /**
     * Positions 0–3 map to home, device, event and personal; the fragment is created on first use
     * and reused after that. Any other position commits an empty transaction but still moves the
     * tab highlight.
     */
    public void changFrag(int position) {
        SystemLog.out("-----------------changFrag");
        FragmentTransaction ft = fm.beginTransaction();
        switch (position) {
            case 0:
                if (dFrag == null)
                    dFrag = new HomeFragment();
                ft.replace(R.id.container, dFrag);
                break;
            case 1:
                if (eFrag == null)
                    eFrag = new DeviceFragment();
                ft.replace(R.id.container, eFrag);
                break;
            case 2:
                if (sFrag == null)
                    sFrag = new EventNewFragment();
                ft.replace(R.id.container, sFrag);
                break;
            case 3:
                if (pFrag == null)
                    pFrag = new PersonalFragement();
                ft.replace(R.id.container, pFrag);
                break;
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved.
        // executePendingTransactions applies the swap at once, so the fragment is attached before
        // the caller goes on.
        ft.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        mTab.setCurIndexTag(position);
    }

    @Override
    public void netFail(String data, int requestCode) {
        super.netFail(data, requestCode);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    break;
            }
        }
    };
    private MD5 md5;

    /**
     * Tab clicks pass their position straight to changFrag, so tab order must match the switch
     * cases there.
     */
    private TabBeOnClickListener beOnClickListener = new TabBeOnClickListener() {
        @Override
        public void beClick(int position, View clickTag) {
            changFrag(position);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SystemLog.out("--------------onActivityResult");
        // Results are forwarded only to fragments that have already been created (the home
        // fragment only while it is shown). The device fragment gets them through onResult, not
        // onActivityResult.
        if (null != dFrag && dFrag.isAdded()) {
            dFrag.onActivityResult(requestCode, resultCode, data);
        }
        if (eFrag != null) {
            eFrag.onResult(requestCode, resultCode, data);
        }
    }
}
