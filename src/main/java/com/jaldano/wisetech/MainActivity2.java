/*
 * Hosts the main screen, where a tab bar calls changFrag to swap the device, event or personal
 * fragment into one container. onCreate reads the launch "action" extra, prepares an
 * update-progress popup and an overlay-permission dialog, uploads any saved crash file and sets
 * the push topic. Each resume calls getNetData, which may send a language update and, on the first
 * successful pass, binds locally stored contacts one at a time. netSuccess branches on the same
 * numbers passed as the last argument of getNetDate (0 language, 1 bind, 255 crash upload, 512
 * bound-video lookup) and decides each follow-up step from them.
 */
package com.jaldano.wisetech;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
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
import com.jaldano.wisetech.activity.wisetech_ui.fragment.DeviceFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.EventNewFragment;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.PersonalFragement;
import com.jaldano.wisetech.fragment.main.ThreeFragment;
import com.jaldano.wisetech.inter.TabBeOnClickListener;
import com.jaldano.wisetech.utils.ExceptionCrashHandler;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.SystemUtil;
import com.jaldano.wisetech.widget.MyActivityTab;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainActivity2 extends BaseActivity {
    private MyActivityTab mTab;
    private FrameLayout container;
    private FragmentManager fm;
    private BaseFragment curIndexFrag;
    private DeviceFragment dFrag;
    private EventNewFragment sFrag;
    private ThreeFragment tFrag;
    private PersonalFragement pFrag;
    private Dialog mDialog;
    private Language language;
    private KlxSmartApplication app;
    private MD5 md5;
    private Notification notification;
    private RemoteViews mView;
    private NotificationManager downloadNM;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private PopupWindow popDownProgress;
    private List<Contact> k10Data;
    /**
     * 透明度变化监听
     */
    public PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Calls backgroundAlpha with 1f whenever a popup using this listener is dismissed.
            // popDownProgress gets it in onCreate, and getDiss hands it to other code.
            backgroundAlpha(1f);
        }
    };
    /**
     * Launch mode read from the "action" extra, 0 when the extra is absent. A value of 1 opens the
     * event tab and may start a bound-video lookup for a device.
     */
    private int action;
    /**
     * Request code shared by both overlay-settings intents started from the dialog's positive
     * button.
     */
    private static final int REQUEST_DIALOG_PERMISSION = 34;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        KlxSmartApplication.app.setActivity("MainActivity", this);
        action = getIntent().getIntExtra("action", 0);
        SystemLog.out("-------------------------action=" + action);
        fm = getSupportFragmentManager();
        rootView = findViewById(R.id.root_view);
        // The progress bar and its text are looked up once from the popup's content view and kept
        // in fields.
        popDownProgress = PopWindowInstance.createUpdateProgressDialog(this);
        popDownProgress.setOnDismissListener(onDismissListener);
        progressBar = (ProgressBar) popDownProgress.getContentView().findViewById(R.id.pb);
        tvProgress = (TextView) popDownProgress.getContentView().findViewById(R.id.tv_progress);
        handler.sendEmptyMessageDelayed(5,2000);
        mTab = findViewById(R.id.tab);
        mTab.setTabBeOnClickListener(beOnClickListener);
        container = findViewById(R.id.container);
        // changFrag calls mTab.setCurIndexTag, so mTab must already be assigned above when this
        // runs.
        if (action == 1) {
            changFrag(1);
            String deviceId = getIntent().getStringExtra("deviceId");
            // A null or empty deviceId skips the lookup. Otherwise getBindDevice sends request
            // 512, whose answer may open ALPlayActivity.
            if(!TextUtils.isEmpty(deviceId)) {
                DeviceBean device = (DeviceBean) getIntent().getSerializableExtra("device");
                SystemLog.out("-------------------------deviceId=" + deviceId);
                SystemLog.out("----------------------------device=" + JSON.toJSONString(device));
                getBindDevice(deviceId);
            }

        } else {
            changFrag(0);
        }
        mDialog = PopWindowInstance.getAlertDialog(this, getMyText(R.string.b_j_t_s).toString(), getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int id) {
                mDialog.dismiss();
            }

            @Override
            public void positive(int id) {
                // On API 26 and up the settings intent carries no package data. On 23 to 25 it
                // targets this app's package. Below 23 neither branch runs and the dialog stays
                // open.
                if (Build.VERSION.SDK_INT >= 26) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
                    mDialog.dismiss();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
                    mDialog.dismiss();
                }
            }
        }, 1);

        // 开启通知打开记录
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.OPEN_NOCATION");
        sendBroadcast(intent);

        // app is assigned only here, so it stays null when no login data is stored. getNetData and
        // netSuccess later pass it to DataK10.
        if (SharePreferenceData.getLoginDate(this) != null) {
            app = (KlxSmartApplication) getApplication();
            app.setNotication();
        }
        initFile();
        // Without stored login data no push topic is set. The push topic is the MD5 of the account name.
        LoginBean lDate = SharePreferenceData.getLoginDate(this);
        md5 = new MD5();
        if (lDate != null) {
            KlxSmartApplication.app.setTopic(md5.getMD5ofStr(lDate.getAccount()));
        }


    }


    /**
     * 请求SYSTEM_ALERT_WINDOW权限
     */
    private void requestSettingCanDrawOverlays() {
        //判读版本是否在6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, getMyText(R.string.b_j_t_s), Toast.LENGTH_LONG).show();
                if (Build.VERSION.SDK_INT >= 26) {
                    mDialog.show();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mDialog.show();
                }
            }
        }
    }


    /**
     * Reads the whole crash file into memory and uploads it through putErr, prefixed with the app
     * name. It returns early when there is no crash file, and data stays null when the file cannot
     * be opened, which also skips the upload.
     */
    private void initFile() {
        SystemLog.out("--------------------err initFile");
        ExceptionCrashHandler e = ExceptionCrashHandler.getInstance();
        File file = e.getCrashFile();
        if (file == null) {
            return;
        }
        byte[] data = null;

        try (InputStream in = new FileInputStream(file)) {

            int iAvail = (int) file.length();
            data = new byte[iAvail];
            //读取数据
            in.read(data, 0, iAvail);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (data == null) {
            return;
        }
        // Decodes the bytes with the platform default charset.
        String errstr = new String(data);
        SystemLog.out("--------------------errstr=" + errstr);
        putErr(KlxSmartApplication.app.getResources().getString(R.string.app_name) + "," + errstr);
    }

    /**
     * Builds a "feedBack" request with app type "10" and the system version and model, then sends
     * it with tag 255. On a success code, netSuccess deletes the crash folder so the same report
     * is not sent again on the next start.
     */
    public void putErr(String err) {
        JSONstr json = new JSONstr();
        json.setMethod("feedBack");
        FeedBack f = new FeedBack();
        f.setAppType("10");
        try {
            // Strips every single quote, so "it's" is sent as "its".
            f.setContent(err.replace("'", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        f.setVersion(SystemUtil.getSystemVersion());
        f.setModel(SystemUtil.getSystemModel());

        json.setParams(f);
        getNetDate(ConstantUrl.HOST_NAME + "business?", json, 1, 255);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KlxSmartApplication.app.removeActivity("MainActivity");
        if (dFrag != null) {
            // dFrag exists only if the device tab was shown at least once, hence the null check.
            dFrag.unReceiver();
        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
        }
    };


    /**
     * 通知栏显示进度
     */
    public void progressNofication(int pos, UpdateInfo uInfo) {
        SystemLog.out("--------------new pos=" + pos);
        if (notification == null) {
            downloadNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new Notification(R.mipmap.log_n, KlxSmartApplication.app.getString(R.string.zheng_zai_xia_zai).toString(),
                    System.currentTimeMillis());
            mView = new RemoteViews(getPackageName(), R.layout
                    .notitfication_progress_layout);
            SystemLog.out("--------------new pos=k11 " + uInfo.getVersion());
            notification.contentView = mView;
        }
        if (pos == 100) {
            downloadNM.cancel(0);
            return;
        }
        mView.setProgressBar(R.id.seek_bar, 100, pos, false);
        downloadNM.notify(0, notification);
    }


    /**
     * Exposes the same listener instance that restores full opacity, for popups created elsewhere.
     */
    public PopupWindow.OnDismissListener getDiss() {
        return onDismissListener;
    }

    private TabBeOnClickListener beOnClickListener = new TabBeOnClickListener() {
        @Override
        public void beClick(int index, View view) {
            changFrag(index);
        }
    };

    /**
     * 再按一次退出程序
     */
    private long exitTime = 0;

    /**
     * Back is handled on ACTION_DOWN. If more than 2000 ms have passed since exitTime, it shows a
     * toast, records the time and consumes the event. Example: a first press at 10000 ms records
     * the time; a second at 11500 ms gives a 1500 ms gap and goes to super, while one at 12500 ms
     * shows the toast again. A Home key down is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainActivity2.this, getResources().getString(R.string.press_again_out), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_HOME == keyCode) {
            //在这里处理home键
            return true;
        }

        // Reached only for Home events whose action is not ACTION_DOWN, because the down case
        // returns above.
        if(KeyEvent.KEYCODE_HOME == keyCode && dFrag!=null){
            dFrag.isHomeBack = true;
            SystemLog.out("---------------dFrag.isHomeBack");
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the language check repeats each time the screen returns to the
        // foreground.
        getNetData();
        KlxSmartApplication.app.stopPlayMedia();


    }

    /**
     * Asks the devices endpoint with "getBindVideo" for the given device and tags the request 512.
     */
    public void getBindDevice(String deviceId) {
        JSONstr js = new JSONstr();
        js.setMethod("getBindVideo");
        DeviceName deviceName = new DeviceName();
        deviceName.setDeviceId(deviceId);
        js.setParams(deviceName);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", js, 1, 512);
    }

    @Override
    public void getNetData() {

        super.getNetData();
        // Sends "updateLanguage" only while the stored language differs from the current locale
        // code. The tag 0 success path stores the new value, which ends the repeats.
        if (isPut()) {
            JSONstr json = new JSONstr();
            json.setMethod("updateLanguage");
            language = new Language();
            // Chinese maps to "0", Turkish to "2" and anything else to "1". netSuccess maps these
            // back to "zh", "tr" and "en".
            if (com.jaldano.wisetech.utils.Language.isZh(this)) {
                language.setLanguage(0 + "");
            } else if (com.jaldano.wisetech.utils.Language.isTr(this)) {
                language.setLanguage(2 + "");
            } else {
                language.setLanguage(1 + "");
            }
            json.setParams(language);
            getNetDate(ConstantUrl.HOST_NAME + "business?", json, 1, 0);
        }
        // isFist is cleared only after the JW login check passes. With no JW login stored it
        // returns early and stays true, so the bind attempt is retried on the next resume.
        if (isFist) {//绑定设备
            if (SharePreferenceData.getJWLoginDate(KlxSmartApplication.app) == null) {
                return;
            }
            k10Data = new DataK10(app).findByActiveUserId(SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID());
            if (k10Data != null && k10Data.size() > 0) {
                // Starts the bind chain at contactIndex. Each later contact is sent from
                // netSuccess when the tag 1 response for the previous one arrives, so only one
                // bind is in flight at a time.
                addDevice(k10Data.get(contactIndex));
                SystemLog.out("-----------------k10data.size=" + k10Data.size() + k10Data.get(contactIndex).toString());
            }

            isFist = false;
        }
    }

    /**
     * Index in k10Data of the contact whose bind request is pending; advanced only in netSuccess.
     */
    private int contactIndex = 0;

    /**
     * Sends "bindDevice" with tag 1, using device type "1", an empty password when none is stored,
     * and model "3" for AV29 devices or "0" otherwise.
     */
    private void addDevice(Contact c) {
        JSONstr js = new JSONstr();
        js.setMethod("bindDevice");
        DeviceAdd da = new DeviceAdd();
        da.setDeviceNo(c.getContactId());
        if (!TextUtils.isEmpty(c.getContactPassword())) {
            da.setPassword(c.getContactPassword());
        } else {
            da.setPassword("");
        }
        da.setDeviceType(1 + "");
        if (!c.isAV29Device) {
            da.setDeviceModel(0 + "");
        } else {
            da.setDeviceModel(3 + "");
        }
        js.setParams(da);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", js, 1, 1);
    }

    private boolean isFist = true;

    @Override
    public void netSuccess(String obj, int url) {
        super.netSuccess(obj, url);
        // The "result" field is parsed into Result, and every branch below reads its code.
        JSONObject j = JSON.parseObject(obj);
        String rStr = j.getString("result");
        Result r = JSON.parseObject(rStr, Result.class);
        String codeMsg = MyCodeUitls.getToastStr(this, r.getCode());
        if (url == 0) {
            // On code 0, stores the sent language as text, for example "2" becomes "tr", so the
            // next isPut check matches.
            if (Integer.valueOf(r.getCode()).intValue() == 0) {
                SharedPreferences sp = getSharedPreferences("IS_FIST", MODE_PRIVATE);
                SharedPreferences.Editor e = sp.edit();
                e.putString("language", Integer.valueOf(language.getLanguage()).intValue() == 0 ? "zh" : Integer.valueOf(language.getLanguage()).intValue() == 1 ? "en" : "tr");
                e.commit();
            }
        } else if (url == 1) {
            try {
                // Codes 0 and 43 both mark the contact by appending "10*" to its active user and
                // saving it. Other codes leave it unchanged, but the chain still advances.
                if (Integer.valueOf(r.getCode()).intValue() == 0) {
                    Contact c = k10Data.get(contactIndex);
                    SystemLog.out("----------------c=" + c.toString());
                    c.setActiveUser(c.getActiveUser()+"10*");
                    new DataK10(app).update(c);
                } else if (Integer.valueOf(r.getCode()).intValue() == 43) {
                    Contact c = k10Data.get(contactIndex);
                    SystemLog.out("----------------c=" + c.toString());
                    c.setActiveUser(c.getActiveUser()+"10*");
                    new DataK10(app).update(c);
                }
                // Example: with 3 contacts, the response for index 2 raises contactIndex to 3 and
                // no further bind is sent. Any exception in this branch is caught before this
                // point is reached, so the chain stops there.
                contactIndex++;
                if (contactIndex < k10Data.size()) {//继续添加
                    addDevice(k10Data.get(contactIndex));
                }
            } catch (Exception e) {
            }

        } else if (url == 255) {
            if (Integer.valueOf(r.getCode()).intValue() == 0) {
                SystemLog.out("------------------err上传成功");
                // Deletes the crash folder under the app files directory only when external
                // storage reports mounted.
                if (Environment.getExternalStorageState().equals(
                        android.os.Environment.MEDIA_MOUNTED)) {//判断sd卡是否存在
                    String crashFolderPath = getFilesDir()
                            + File.separator + "crash" + File.separator;
                    ;
                    if (ExceptionCrashHandler.getInstance().deleteDirectory(crashFolderPath)) {
                        SystemLog.out("------------------err删除成功");
                    }


                }
            }
        } else if (url == 512) {
            // Reads the "videos" array from the response data. A non-empty list opens
            // ALPlayActivity with this activity's own deviceId and device extras.
            JSONObject j1 = JSON.parseObject(r.getData());
            List<BindVideoBean> list = JSON.parseArray(j1.getString("videos"), BindVideoBean.class);
            if (list.size() > 0) {
                Intent intent = new Intent(this, ALPlayActivity.class);
                intent.putExtra("device_id", getIntent().getStringExtra("deviceId"));
                intent.putExtra("device", getIntent().getSerializableExtra("device"));
                startActivity(intent);
            }
        }
    }

    private boolean isPut() {
        SharedPreferences sp = getSharedPreferences("IS_FIST", MODE_PRIVATE);
        String lan = sp.getString("language", "");
        if (!lan.equals(com.jaldano.wisetech.utils.Language.getCode(this))) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void iniTitle() {
        super.iniTitle();
    }

    /**
     * Creates each fragment once and reuses it. Index 0 is DeviceFragment, 1 is EventNewFragment
     * and 2 is PersonalFragement. Any other index replaces nothing but still commits and sets the
     * tab tag.
     */
    public void changFrag(int index) {
        SystemLog.out("-----------------changFrag");
        FragmentTransaction transaction = fm.beginTransaction();
        switch (index) {
            case 0:
                if (dFrag == null) {
                    dFrag = new DeviceFragment();
                }
                transaction.replace(R.id.container, dFrag);
                break;
            case 1:
                if (sFrag == null) {
                    sFrag = new EventNewFragment();
                }
                transaction.replace(R.id.container, sFrag);
                break;


            case 2:
                if (pFrag == null) {
                    pFrag = new PersonalFragement();
                }
                transaction.replace(R.id.container, pFrag);
                break;
        }
        transaction.commitAllowingStateLoss();
        // Runs the replacement right away instead of waiting for the main loop, so the fragment is
        // attached before the tab tag is updated.
        getSupportFragmentManager().executePendingTransactions();
        mTab.setCurIndexTag(index);
    }


    @Override
    public void netFail(String s, int url) {
        super.netFail(s, url);
    }


}
