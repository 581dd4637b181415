/*
 * Hosts the settings screen for one device. It reads a DeviceBean and a launch type from the
 * starting Intent, shows a cached header image and the device number, and swaps settings fragments
 * into R.id.fragContainer. Navigation runs on broadcasts: back(), back2() and dispatchKeyEvent
 * send action strings, and the receiver registered in regFilter maps each action to a title and a
 * replaceFragment call. newFragInstance reuses one cached instance per screen. current_frag
 * records the visible screen and drives the back handling, the slide direction and the tag lookup
 * in fragTags.
 */
package com.jaldano.wisetech.activity.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.DeviceVersion;
import com.jaldano.wisetech.fragment.setting.AlarmControlFrag;
import com.jaldano.wisetech.fragment.setting.AlarmControlWFFrag;
import com.jaldano.wisetech.fragment.setting.DefenceAreaControlFrag;
import com.jaldano.wisetech.fragment.setting.DeviceInfoFrag;
import com.jaldano.wisetech.fragment.setting.LightControlFrag;
import com.jaldano.wisetech.fragment.setting.MainControlFrag;
import com.jaldano.wisetech.fragment.setting.NetControlFrag;
import com.jaldano.wisetech.fragment.setting.RecordControlFrag;
import com.jaldano.wisetech.fragment.setting.SecurityControlFrag;
import com.jaldano.wisetech.fragment.setting.TimeControlFrag;
import com.jaldano.wisetech.fragment.setting.VideoControlFrag;
import com.jaldano.wisetech.utils.ImageUtils;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.File;

/**
 * 设备设置界面
 */
public class DeviceSettingActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Device being configured, taken from the "data" extra. The receiver may change its password
     * in place, and getDevice hands out this same object.
     */
    private DeviceBean device;
    /**
     * Static reference to the live instance. onCreate sets it, and onDestroy clears it only while
     * it still points to this activity.
     */
    public static Context mContext;
    /**
     * Last DeviceVersion carried by a vRetGetDeviceVersion broadcast; it stays null until one
     * arrives.
     */
    private DeviceVersion version;
    /**
     * Copy of the "type" extra with default 0. Only finish reads it, and a value of 1 opens
     * ALPlayActivity on exit.
     */
    private int type;
    /**
     * Same "type" extra read with default -1. It is passed to each newly created fragment as its
     * "type" argument.
     */
    private int device_type;
    private MainControlFrag mainFrag;
    /**
     * Screen ids double as indexes into fragTags, so a new id must match the position of its tag.
     * Tags 3 and 4 have no constant.
     */
    public static final int FRAG_MAIN = 0;
    public static final int FRAG_TIME_CONTROL = 1;
    public static final int FRAG_REMOTE_CONTROL = 2;
    public static final int FRAG_ALARM_CONTROL = 5;
    public static final int FRAG_VIDEO_CONTROL = 6;
    public static final int FRAG_RECORD_CONTROL = 7;
    public static final int FRAG_SECURITY_CONTROL = 8;
    public static final int FRAG_NET_CONTROL = 9;
    public static final int FRAG_DEFENCE_AREA_CONTROL = 10;
    public static final int FRAG_LIGHT_CONTROL = 11;
    public static final int FRAG_ALARM_CONTROL_WF = 12;
    public static final int FRAG_DEVICE_INFO = 13;
    /**
     * Id of the screen on display. It stays -1 until the first replaceFragment commits, which is
     * why the slide rules treat -1 like the main screen.
     */
    public int current_frag = -1;

    /**
     * Indexed by screen id: for example FRAG_NET_CONTROL = 9 selects "netFrag". The 14 entries
     * cover ids 0 to 13.
     */
    private String[] fragTags = {"mainFrag", "timeFrag", "remoteFrag",
            "loadFrag", "faultFrag", "alarmFrag", "videoFrag", "recordFrag",
            "securityFrag", "netFrag", "defenceAreaFrag", "lightControlFrag", "alarmControlWFFrag", "deviceInfoFrag"};

    /**
     * Cached fragment instances. newFragInstance creates each on first use and returns the same
     * object on later visits.
     */
    private TimeControlFrag timeFrag;
    private AlarmControlFrag alarmFrag;
    private VideoControlFrag videoFrag;
    private RecordControlFrag recordFrag;
    private SecurityControlFrag securityFrag;
    private NetControlFrag netFrag;
    private DefenceAreaControlFrag defenceAreaFrag;
    private LightControlFrag lightControlFrag;
    private AlarmControlWFFrag alarmControlWFFrag;
    private DeviceInfoFrag deviceInfoFrag;

    private TextView tvDeviceName;
    private ImageView ivHeader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        // device must be set before updateImage and initComponent, both of which call getDeviceNo
        // on it without a null check.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        device_type = getIntent().getIntExtra("type", -1);
        mContext = this;

        type = getIntent().getIntExtra("type", 0);
        ivHeader = (ImageView) findViewById(R.id.header_img);
        updateImage(device, ivHeader);
        initComponent();
        // The receiver is registered before the first fragment is shown, so the navigation
        // broadcasts that back() sends can be handled from the start.
        regFilter();
        // Forced, unanimated switch to the main screen. Because current_frag is still -1, the
        // same-id check cannot skip it.
        replaceFragment(FRAG_MAIN, false, true);
        getNetData();
    }

    public void updateImage(DeviceBean deviceData, ImageView ivHeader) {

        // Returns without touching the view when there is no login data, because the user ID forms
        // part of the path.
        if (ivHeader == null || SharePreferenceData.getJWLoginDate(KlxSmartApplication.app) == null)
            return;
        Bitmap bitmap = null;
        String deviceNo = deviceData.getDeviceNo();
        // Example: user ID U and device number D give /sdcard/screenshot/tempHead/U/D.jpg.
        String dir = "/sdcard/screenshot/tempHead"
                + "/" + SharePreferenceData.getJWLoginDate(KlxSmartApplication.app).getUserID();
        String filePath = dir + "/" + deviceNo + ".jpg";
        File tempFile = new File(filePath);

        // A missing file leaves the view's current image unchanged. ImageUtils.getBitmap receives
        // the size arguments 200 and 200.
        if (tempFile.exists()) {
            bitmap = ImageUtils.getBitmap(tempFile, 200, 200);

        }
        if (ivHeader != null && bitmap != null)
            ivHeader.setImageBitmap(bitmap);
    }

    @Override
    public void getNetData() {
        super.getNetData();
    }

    @Override
    public void finish() {

        // Every exit through finish, including back() on the main screen and the password-error
        // broadcast, reopens ALPlayActivity with the same device when the launch type was 1.
        if (type == 1) {
            Intent intent = new Intent(this, ALPlayActivity.class);
            intent.putExtra("data", device);
            startActivity(intent);
        }
        super.finish();
    }

    public DeviceBean getDevice() {
        return device;
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        // The title-bar back button shares back() with the hardware back key handled in
        // dispatchKeyEvent.
        btnBack.setOnClickListener(onClickListener);
        tvTitle.setText(getMyText(R.string.setting));

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == btnBack) {//返回键
                back();
            }
        }
    };

    public void initComponent() {
        tvDeviceName = (TextView) findViewById(R.id.tv_name);
        // The label shows the she_bei_id text followed directly by the device number.
        tvDeviceName.setText(getMyText(R.string.she_bei_id) + device.getDeviceNo());
    }

    /**
     * Guards onDestroy so that unregisterReceiver runs only after regFilter has registered, and
     * only once.
     */
    boolean isRegFilter = false;

    public void regFilter() {
        // Actions with no branch in mReceiver, such as ACK_RET_GET_DEVICE_INFO and
        // RET_GET_DEVICE_INFO, are received and ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jaldano.wisetechREPLACE_SETTING_TIME");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_ALARM_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_REMOTE_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechrefresh.contants");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_VIDEO_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_RECORD_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_SECURITY_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_NET_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_DEFENCE_AREA_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_MAIN_CONTROL");

        intentFilter.addAction("com.jaldano.wisetechCONTROL_SETTING_PWD_ERROR");

        intentFilter.addAction("com.jaldano.wisetechACK_RET_GET_DEVICE_INFO");
        intentFilter.addAction("com.jaldano.wisetechRET_GET_DEVICE_INFO");
        intentFilter.addAction("com.jaldano.wisetechCONTROL_BACK");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_DEVICE_INFO_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_LIGHT_CONTROL");
        intentFilter.addAction("com.jaldano.wisetechREPLACE_ALARM_CONTROL_WF");
        intentFilter.addAction("com.jaldano.wisetech.vRetGetDeviceVersion");
        intentFilter.addAction("com.jaldano.wisetech.CHANGE_PASS_WORD");

        // From API 33 the receiver is registered as not exported. Earlier versions instead require
        // senders to hold the permission named by the package name plus
        // ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        isRegFilter = true;
    }

    @Override
    public void onClick(View v) {
        // Reacts only to R.id.btn_back; any other id falls through with no effect.
        switch (v.getId()) {

            case R.id.btn_back:
                back();
                break;
        }
    }

    public void back() {
        // Away from the main screen, including while current_frag is still -1, back() sends
        // REPLACE_MAIN_CONTROL. The receiver then swaps in the main fragment with a slide and
        // resets the title. Only on the main screen does back() finish the activity.
        if (current_frag != FRAG_MAIN) {
            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetechREPLACE_MAIN_CONTROL");
            this.sendBroadcast(intent);

        } else {
            finish();
        }
    }

    /**
     * Unlike back(), it always requests the main screen. If main is already shown, replaceFragment
     * returns early because the id matches.
     */
    public void back2() {
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetechREPLACE_MAIN_CONTROL");
        this.sendBroadcast(intent);
    }

    /**
     * 替换fragment
     *
     * @param frag_id
     * @param isAnima
     * @param isEnforce 用于是否强制替换fragment，false==不强制 ，true==强制替换fragment
     */
    public void replaceFragment(int frag_id, boolean isAnima, boolean isEnforce) {
        // Re-requesting the visible screen does nothing, so repeated broadcasts build no new
        // transaction.
        if (frag_id == current_frag) return;

        // Without enforcement, a switch is refused while the main screen is displayed; see
        // isReplace.
        if (!isReplace(frag_id, isEnforce)) return;//判断是否需要替换

        Fragment frag = newFragInstance(frag_id);
        // FRAG_REMOTE_CONTROL and unknown ids yield null, so the request ends here and
        // current_frag is left unchanged.
        if (frag == null) return;
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The fade is the fallback. The switch below replaces it with a slide when the
            // direction is known, because the later setCustomAnimations call takes effect.
            if (isAnima) {//切换场景时，需要渐变动画
                ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                switch (frag_id) {
                    case FRAG_MAIN:
                        // Returning to main from any sub-screen slides right. If current_frag is
                        // -1, the fade stays.
                        if (current_frag == FRAG_REMOTE_CONTROL || current_frag == FRAG_TIME_CONTROL ||
                                current_frag == FRAG_ALARM_CONTROL || current_frag == FRAG_VIDEO_CONTROL
                                || current_frag == FRAG_RECORD_CONTROL || current_frag == FRAG_SECURITY_CONTROL
                                || current_frag == FRAG_NET_CONTROL || current_frag == FRAG_DEFENCE_AREA_CONTROL
                                || current_frag == FRAG_LIGHT_CONTROL || current_frag == FRAG_ALARM_CONTROL_WF
                                || current_frag == FRAG_DEVICE_INFO)
                            ft.setCustomAnimations(R.anim.slide_in_left,
                                    R.anim.slide_out_right);

                        break;

                    // Entering a sub-screen from main, or before anything is shown, slides left.
                    // Moving between two sub-screens keeps the fade.
                    case FRAG_REMOTE_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right,
                                    R.anim.slide_out_left);

                        break;
                    case FRAG_TIME_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right,
                                    R.anim.slide_out_left);
                        break;
                    case FRAG_ALARM_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case FRAG_VIDEO_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case FRAG_RECORD_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case FRAG_SECURITY_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case FRAG_NET_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case FRAG_DEFENCE_AREA_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case FRAG_LIGHT_CONTROL:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case FRAG_ALARM_CONTROL_WF:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case FRAG_DEVICE_INFO:
                        if (current_frag == FRAG_MAIN || current_frag == -1)
                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    default:
                        break;

                }

            }

            // current_frag is set before replace so that the tag lookup uses the new id. If
            // replace or commit throws, current_frag already names the new screen.
            this.current_frag = frag_id;
            // The tag comes from fragTags, so it relies on ids 0 to 13 lining up with the array
            // order.
            ft.replace(R.id.fragContainer, frag, fragTags[current_frag]);
            // commit schedules the transaction rather than running it at once, so the fragment is
            // attached later on the main thread.
            ft.commit();

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failed transaction does not end the
            // activity.
            e.printStackTrace();
        }
    }

    /**
     * 创建frag实例
     */
    public Fragment newFragInstance(int frag_id) {
        Fragment frag = null;
        // The bundle carries device_type as "type", but it is attached only when a fragment is
        // first created. A cached fragment keeps the arguments it got then.
        Bundle bundle = new Bundle();
        bundle.putInt("type", device_type);
        switch (frag_id) {
            case FRAG_MAIN:
                if (mainFrag == null) {
                    mainFrag = new MainControlFrag();
                    mainFrag.setArguments(bundle);
                }
                frag = mainFrag;
                break;

            case FRAG_TIME_CONTROL:
                if (timeFrag == null) {
                    timeFrag = new TimeControlFrag();
                    timeFrag.setArguments(bundle);
                }
                frag = timeFrag;
                break;
            // No fragment is built for the remote-control id, so this case returns null.
            case FRAG_REMOTE_CONTROL:

                break;
            case FRAG_ALARM_CONTROL:
                if (alarmFrag == null) {
                    alarmFrag = new AlarmControlFrag();
                    alarmFrag.setArguments(bundle);
                }
                frag = alarmFrag;
                break;
            case FRAG_VIDEO_CONTROL:
                if (videoFrag == null) {
                    videoFrag = new VideoControlFrag();
                    videoFrag.setArguments(bundle);
                }
                frag = videoFrag;
                break;
            case FRAG_RECORD_CONTROL:
                if (recordFrag == null) {
                    recordFrag = new RecordControlFrag();
                    recordFrag.setArguments(bundle);
                }
                frag = recordFrag;
                break;
            case FRAG_SECURITY_CONTROL:
                if (securityFrag == null) {
                    securityFrag = new SecurityControlFrag();
                    securityFrag.setArguments(bundle);
                }
                frag = securityFrag;
                break;
            case FRAG_NET_CONTROL:
                if (netFrag == null) {
                    netFrag = new NetControlFrag();
                    netFrag.setArguments(bundle);
                }
                frag = netFrag;
                break;
            case FRAG_DEFENCE_AREA_CONTROL:
                if (defenceAreaFrag == null) {
                    defenceAreaFrag = new DefenceAreaControlFrag();
                    defenceAreaFrag.setArguments(bundle);
                }
                frag = defenceAreaFrag;
                break;

            case FRAG_LIGHT_CONTROL:
                if (lightControlFrag == null) {
                    lightControlFrag = new LightControlFrag();
                    lightControlFrag.setArguments(bundle);
                }
                frag = lightControlFrag;
                break;

            case FRAG_ALARM_CONTROL_WF:
                if (alarmControlWFFrag == null) {
                    alarmControlWFFrag = new AlarmControlWFFrag();
                    alarmControlWFFrag.setArguments(bundle);
                }
                frag = alarmControlWFFrag;
                break;

            case FRAG_DEVICE_INFO:
                if (deviceInfoFrag == null) {
                    deviceInfoFrag = new DeviceInfoFrag();
                    deviceInfoFrag.setArguments(bundle);
                }
                frag = deviceInfoFrag;
                break;
            // Ids 3 and 4, and any value outside 0 to 13, return null.
            default:
                break;
        }

        return frag;
    }


    /**
     * 确认是否替换窗口
     *
     * @param frag_id
     * @param isEnforce
     * @return true=替换窗口,false=不替换窗口
     */
    public boolean isReplace(int frag_id, boolean isEnforce) {
        boolean isReplace;
        // isEnforce true gives true. isEnforce false gives true unless the main screen is
        // displayed. Example: on main, a REPLACE_SETTING_TIME broadcast without an "isEnforce"
        // extra gives false and the screen stays; from -1 or a sub-screen it gives true.
        if (isEnforce) {
            isReplace = true;
        } else {
            if (current_frag != FRAG_MAIN) {
                isReplace = true;
            } else {
                isReplace = false;
            }
        }

        return isReplace;
    }

    /**
     * 广播事件
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra counts as false, so a sub-screen request sent while main is
            // displayed must set "isEnforce" to true.
            boolean isEnforce = intent.getBooleanExtra("isEnforce", false);
            String action = intent.getAction();

            // A password error shows a toast and then leaves through finish, which may also open
            // ALPlayActivity.
            if (action.equals("com.jaldano.wisetechCONTROL_SETTING_PWD_ERROR")) {//密码验证错误
                Toast(getString(R.string.password_error));
                finish();// 验证错误，退出这个界面
            } else if (action.equals("com.jaldano.wisetechrefresh.contants")) {
                // 刷新页面：此处不处理

            } else if (action.equals("com.jaldano.wisetechREPLACE_MAIN_CONTROL")) {//点击主界面
                // The main screen is always forced, so returning to it works from any sub-screen.
                replaceFragment(FRAG_MAIN, true, true);
                tvTitle.setText(getMyText(R.string.she_bei_she_zhi));

            } else if (action.equals("com.jaldano.wisetechREPLACE_SETTING_TIME")) {//点击时间设置界面
                // The title is set before replaceFragment, so it changes even when the replacement
                // is refused or skipped.
                tvTitle.setText(R.string.time_control);
                replaceFragment(FRAG_TIME_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_DEFENCE_AREA_CONTROL")) {//点击布防区域设置界面
                tvTitle.setText(R.string.defence_area_control);
                replaceFragment(FRAG_DEFENCE_AREA_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_NET_CONTROL")) {//点击网络设置界面
                tvTitle.setText(R.string.network_control);
                replaceFragment(FRAG_NET_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_ALARM_CONTROL")) {//点击报警设置界面
                tvTitle.setText(R.string.alarm_control);
                replaceFragment(FRAG_ALARM_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_VIDEO_CONTROL")) {//点击视频设置界面
                tvTitle.setText(R.string.media_set);
                replaceFragment(FRAG_VIDEO_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_RECORD_CONTROL")) {//点击录像设置界面
                tvTitle.setText(R.string.record_control);
                replaceFragment(FRAG_RECORD_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_SECURITY_CONTROL")) {//点击安全设置界面
                tvTitle.setText(R.string.security_control);
                replaceFragment(FRAG_SECURITY_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_REMOTE_CONTROL")) {//点击遥控器设置界面
                // This branch sets no title, and newFragInstance returns null for this id, so the
                // broadcast leaves the screen as it is.
                replaceFragment(FRAG_REMOTE_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_LIGHT_CONTROL")) {//点击夜灯设置界面
                tvTitle.setText(R.string.night_light_tvset);
                replaceFragment(FRAG_LIGHT_CONTROL, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_ALARM_CONTROL_WF")) {//点击报警设置界面
                tvTitle.setText(R.string.alarm_control);
                replaceFragment(FRAG_ALARM_CONTROL_WF, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechREPLACE_DEVICE_INFO_CONTROL")) {//点击设备信息界面
                tvTitle.setText(R.string.she_bei_xin_xi);
                replaceFragment(FRAG_DEVICE_INFO, true, isEnforce);

            } else if (action.equals("com.jaldano.wisetechCONTROL_BACK")) {
                // Resets only the title; the displayed fragment stays.
                tvTitle.setText(R.string.she_bei_she_zhi);
            } else if (action.equals("com.jaldano.wisetech.vRetGetDeviceVersion")) {
                int result = intent.getIntExtra("result", -1);
                // Each version broadcast overwrites the stored value, and a missing extra sets it
                // to null.
                version = (DeviceVersion) intent.getSerializableExtra("version");
            } else if (action.equals("com.jaldano.wisetech.CHANGE_PASS_WORD")) {
                String pwd = intent.getStringExtra("pw");
                String no = intent.getStringExtra("no");
                // The password changes only when the broadcast's "no" matches this device's
                // number. Because the DeviceBean is changed in place, callers of getDevice see the
                // new password.
                if (device.getDeviceNo().equals(no))
                    device.setPassword(pwd);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another instance may have set the static field after this one started. Clearing it only
        // while it equals this keeps that newer reference.
        if (mContext == this) {
            mContext = null;
        }
        // unregisterReceiver throws for a receiver that is not registered, so the flag is checked
        // and then reset before the call.
        if (isRegFilter) {
            isRegFilter = false;
            this.unregisterReceiver(mReceiver);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the back key is intercepted. Away from the main screen it is
        // consumed and turned into the REPLACE_MAIN_CONTROL broadcast; on main, and for other
        // keys, it goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//判断是否为返回键
                if (current_frag != FRAG_MAIN) {
                    Intent intent = new Intent();
                    intent.setAction("com.jaldano.wisetechREPLACE_MAIN_CONTROL");
                    this.sendBroadcast(intent);
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }


}
