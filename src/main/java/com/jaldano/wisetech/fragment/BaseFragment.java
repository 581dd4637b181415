/*
 * Base fragment that prepares shared networking and UI support for subclasses and turns app-wide
 * broadcasts into calls on overridable hooks. onCreateView takes the server host from stored
 * settings, builds the Volley queue, the permission dialog and the loading popup, and registers
 * the broadcast receiver; onDestroyView unregisters it. onResume looks up the title bar, the empty
 * views and the main view inside rootView and connects their retry and pull-to-refresh actions to
 * getNetData. getNetDate posts a token-bearing JSON body, and the reply comes back through
 * netSuccess or netFail with the caller's pos. The remaining helpers cover toasts, window dimming,
 * launching other apps, SMS, binary strings and status-bar icon colour.
 */
package com.jaldano.wisetech.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.LoginActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.LoginBean;
import com.jaldano.wisetech.inter.NetWorkDataListener;
import com.jaldano.wisetech.utils.HttpUitl;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.ToastUitls;
import com.jaldano.wisetech.utils.toast.IToast;
import com.jaldano.wisetech.utils.toast.ToastFactory;
import com.jaldano.wisetech.widget.MyEmptyView;
import com.jaldano.wisetech.widget.MyEmptyView2;
import com.jaldano.wisetech.widget.custom.RefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses override getNetData, netDisConnect and iniTitle, which are empty here, and can
 * override netSuccess and netFail after calling super.
 */
public class BaseFragment extends Fragment implements NetWorkDataListener {
    protected BaseActivity activity;
    protected View rootView;
    /**
     * Null until onCreateView runs, so getNetDate must not be called before the view is created.
     */
    private RequestQueue mRequest;
    protected AlertDialog mAlert;
    protected PopupWindow loadingWindow;


    protected TextView tvTitle;
    protected ImageView btnRight;
    protected View btnBack;
    protected MyEmptyView mEmptyView;
    protected MyEmptyView2 mEmptyView2;
    private View btnRefreshNet;
    protected View mainView;
    protected List<Object> datas;
    public String fragTag;


    protected void showMessageOKCancel() {
        mAlert.show();
    }

    /**
     * Runs whenever the loading window closes and resets the window to full opacity, undoing any
     * dimming applied through backgroundAlpha.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    };
    protected final static int REQUEST_CONTACTS = 1;
    protected boolean isLogin = false;
    /**
     * getNetDate only acts on POST; any other type, GET included, sends nothing.
     */
    public final static int POST = 1, GET = 2;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-empty stored IP overwrites the static ConstantUrl.HOST_NAME, so it changes the
        // host for every later reader of that field, not just this fragment.
        if (!TextUtils.isEmpty(SharePreferenceData.getIP(KlxSmartApplication.app))){
            ConstantUrl.HOST_NAME=SharePreferenceData.getIP(KlxSmartApplication.app);
        }
        mRequest = HttpUitl.getvolleyHttp(activity);
        // Built once per view creation and shown by showMessageOKCancel; OK opens the system
        // app-details settings page for this package.
        mAlert = new AlertDialog.Builder(activity).setMessage("those permission need granted!")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));//注意就是"package",不用改成自己的包名
                        startActivityForResult(intent, 0);
                    }
                })
                .setNegativeButton("Cancel", null).create();
        loadingWindow= PopWindowInstance.createLoadingWindow(activity);
        loadingWindow.setOnDismissListener(onDismissListener);
        // The receiver is registered on the application context each time a view is created, and
        // unregistered when that view is destroyed.
        netRegFilter();
        // Subclasses that override this must call super, or the queue, dialog, loading window and
        // receiver are never set up.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        try {
            // Throws IllegalArgumentException when the receiver is not registered, for example
            // when onCreateView ran without super; it is caught so teardown still goes on.
            KlxSmartApplication.app.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // rootView must be set before onResume; if it is null, the NullPointerException is
        // swallowed here and iniTitle still runs from finally.
        try {
            tvTitle = rootView.findViewById(R.id.tv_title);
            btnBack = rootView.findViewById(R.id.btn_back);
            btnRight = rootView.findViewById(R.id.btn_right);
            mEmptyView = rootView.findViewById(R.id.empty_view);
            mEmptyView2 = rootView.findViewById(R.id.empty_view2);
            if (mEmptyView != null) {
                // Error type 2 is the same type set just before a retry fetch, while netFail and
                // the ack broadcast switch to type 1.
                mEmptyView.setErrorType(2);
                // btnRefreshNet is shared, so when both empty views exist it ends up pointing at
                // the second view's button.
                btnRefreshNet = mEmptyView.findViewById(R.id.try_again);

                // A new listener is installed on every resume and replaces the previous one, so
                // repeated resumes do not stack handlers.
                btnRefreshNet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEmptyView.setErrorType(2);
                        getNetData();
                    }
                });
            }
            if (mEmptyView2 != null) {
                btnRefreshNet = mEmptyView2.findViewById(R.id.try_again);

                btnRefreshNet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEmptyView2.setErrorType(2);
                        getNetData();
                    }
                });
            }
            mainView = rootView.findViewById(R.id.main_view);
            if (mainView != null && mEmptyView != null) {
                mEmptyView.setMainView(mainView);
            }
            if (mainView!=null&&mainView instanceof RefreshLayout){

                ((RefreshLayout) mainView).setRefreshListener(new RefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getNetData();
                    }
                });
            }

        } catch (Exception e) {

        } finally {
            iniTitle();
        }

    }

    public void netDisConnect() {

    }

    /**
     * Called by both retry buttons, by pull-to-refresh and by the network-available broadcast; the
     * default does nothing.
     */
    public void getNetData() {

    }

    public void iniTitle() {

    }

    /**
     * Sends one POST request and passes pos back unchanged to netSuccess or netFail, so a subclass
     * can tell its requests apart; context is used only to read the stored login.
     */
    public void getNetDate(String url, JSONstr jsonStr,  int type, int pos, Context context) {
        if (type == POST) {
            //请求参数
            LoginBean b = SharePreferenceData.getLoginDate(context);
            if (b != null) {
                // This mutates the caller's jsonStr, which keeps the token or the empty string
                // after the call.
                jsonStr.setToken(b.getToken());
            } else {
                jsonStr.setToken("");
            }
            // fastjson serialises the bean, and the text is then parsed again into an org.json
            // object because Volley's JsonObjectRequest takes that type.
            String json = JSON.toJSONString(jsonStr);    //        设置post请求的参数

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                SystemLog.out("-----------------pos=" + pos + "--object=" + url);
                // With a non-null body, this two-listener Volley constructor issues a POST.
                JsonObjectRequest jsObjRequest = new JsonObjectRequest(url,
                        jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Any exception thrown by a handler, including one from a subclass
                                // override, is swallowed here.
                                try {
                                    netSuccess(response.toString(), pos);
                                } catch (Exception ex) {
                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                try {
                                    netFail(error.getMessage(), pos);
                                } catch (Exception ex) {
                                }
                            }
                        });

                jsObjRequest.setShouldCache(false);

                // 设置超时和重连
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
                mRequest.add(jsObjRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void netSuccess(String json, int position) {
        SystemLog.out("-----data---------netSuccess-s=" + json);
        com.alibaba.fastjson.JSONObject s = JSON.parseObject(json);
        Result result = JSON.parseObject(s.getString("result"), Result.class);
        // For these four codes the stored login is cleared, LoginActivity is started, and a close
        // broadcast ends the other screens.
        if (Integer.valueOf(result.getCode()) == 900003 || Integer.valueOf(result.getCode()) == 900002 || Integer.valueOf(result.getCode()) == 900001||Integer.valueOf(result.getCode()) == 100103) {
            String toastStr = MyCodeUitls.getToastStr(activity, result.getCode());
            if (Integer.valueOf(result.getCode()) != 13) {
                Toast(toastStr);

            }
            SharePreferenceData.cleanLoginDate(activity);
            startActivity(LoginActivity.class, null);
            Intent intent = new Intent();
            // Every registered BaseFragment receiver gets this action and finishes its activity
            // unless isLogin is true.
            intent.setAction("com.jaldano.wisetech.close");
            activity.sendBroadcast(intent);
        }
        // Stops the pull-to-refresh spinner on every reply, whatever the result code.
        if (mainView!=null&&mainView instanceof RefreshLayout){
            ((RefreshLayout) mainView).refreshComplete();
        }
    }

    @Override
    public void netFail(String errorMsg, int position) {
        Toast(getMyText(R.string.please_net_is_open));
        if (mEmptyView != null) {
            mEmptyView.setErrorType(1);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            try {
                Toast(getMyText(R.string.please_net_is_open));
                if (mEmptyView != null) {
                    mEmptyView.setErrorType(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mainView!=null&&mainView instanceof RefreshLayout){
            ((RefreshLayout) mainView).refreshComplete();
        }
    }

    /**
     * Starts cls with a plain intent from the host activity; z is never put into the intent.
     */
    public void startActivity(Class cls, Object z) {
        startActivity(new Intent(activity, cls));
    }

    /**
     * Skips null text and one specific not-logged-in message, shows anything else through the
     * application-context toast factory, and swallows any error.
     */
    public void Toast(CharSequence text) {
        try {
            if (TextUtils.equals(text, KlxSmartApplication.app.getString(R.string.wei_deng_lu_huo_deng_lu_yi_chao_shi))) {
                return;
            }
            if (text == null) {
                return;
            }
            IToast toast = ToastFactory.getInstance(KlxSmartApplication.app);
            if (toast != null) {
                toast.makeTextShow(text.toString(), 0L);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same filtering as Toast, but shows through ToastUitls with the activity and duration flag 1,
     * and has no try block, so its errors reach the caller.
     */
    public void ToastLong(CharSequence text) {
        if (TextUtils.equals(text, KlxSmartApplication.app.getString(R.string.wei_deng_lu_huo_deng_lu_yi_chao_shi))) {
            return;
        }
        if (text == null) {
            return;
        }
        ToastUitls.showToast(text.toString(), activity, 1);
    }

    public CharSequence getMyText(int textId) {
        return KlxSmartApplication.app.getResources().getText(textId);
    }

    /**
     * An alpha of 1f clears FLAG_DIM_BEHIND; any other value, for example 0.5f, sets it, so the
     * window is dimmed only while a value below 1f is in force.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) { //不是透明状态
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else { //半透明状态
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void setFragTag(String s) {
        fragTag = s;
    }

    /**
     * 注册广播
     */
    public void netRegFilter() {
        // Listens for network up, network down, close and ack actions; the receiver lives on the
        // application context, so it must be unregistered in onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jaldano.wisetech.net_work_able");
        intentFilter.addAction("com.jaldano.wisetech.net_work_unable");
        intentFilter.addAction("com.jaldano.wisetech.close");
        intentFilter.addAction("com.jaldano.wisetech.ack");
        KlxSmartApplication.app.registerReceiver(receiver, intentFilter);
    }


    /**
     * Each fragment instance has its own receiver, so one broadcast reaches every fragment whose
     * view currently exists.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.jaldano.wisetech.net_work_able")) {
                getNetData();
            } else if (action.equals("com.jaldano.wisetech.net_work_unable")) {
                netDisConnect();
            } else if (action.equals("com.jaldano.wisetech.ack")) {
                // The extra defaults to 0 when absent; only the value 9998 switches the empty view
                // to error type 1, and any other value is ignored.
                int broadId = intent.getIntExtra("result", 0);
                if (broadId == 9998) {
                    if (mEmptyView != null) {
                        mEmptyView.setErrorType(1);
                    }

                }
            } else if (action.equals("com.jaldano.wisetech.close")) {
                // isLogin starts false, so by default a close broadcast finishes the host
                // activity.
                if (!isLogin) {
                    activity.finish();
                }
            }
        }
    };

    /**
     * 打开应用
     */
    public void doStartApplicationWithPackageName(String packageName, int type) {
        // 通过包名获取此APP详细信息
        PackageInfo packageinfo = null;
        try {
            // A NameNotFoundException leaves packageinfo null, which is how a missing app is
            // detected below.
            packageinfo = activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 如果没有获取到Packageinfo 说明未安装，返回并提示
        if (packageinfo == null) {
            // type 0 chooses one not-installed message; every other value chooses the other.
            if (type == 0) {
                Toast(getMyText(R.string.wei_an_zhuang_ezviz));
            } else {
                Toast(getMyText(R.string.wei_an_zhuang_Lechange));
            }
            return;
        }

        // 创建一个Intent用于跳转
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);//Intent.ACTION_MAIN是与应用程序最初的activity相匹配的一个入口
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);//表示此应用与其它应用同在launcher内
        resolveIntent.setPackage(packageinfo.packageName);

        List<ResolveInfo> resolveinfoList = activity.getPackageManager()
                .queryIntentActivities(resolveIntent, 0);//列出与特定Intent相匹配的包中的所有activity

        // Takes the first launcher activity of the package; if the package has none, the method
        // returns quietly without starting anything.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.get(0);
        if (resolveinfo != null) {
            String packagename = resolveinfo.activityInfo.packageName;// 此Intent应用的包命名
            String classname = resolveinfo.activityInfo.name;// 此应用中启动

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            ComponentName cn = new ComponentName(packagename, classname);//Component为组件类的意思

            intent.setComponent(cn);
            startActivity(intent);
            //启动应用
        }
    }


    public void sendMsg(DeviceBean db, String msg) {
        // divideMessage splits msg into parts that each fit one SMS, and each part is sent
        // separately to the device number.
        SmsManager smsManager = SmsManager.getDefault();
        List<String> dv = smsManager.divideMessage(msg);
        for (String content : dv) {
            // No sent or delivery intents are passed, so the confirmation toast below appears
            // whether or not delivery succeeds; sending needs the SEND_SMS permission.
            smsManager.sendTextMessage(db.getDeviceNo(), null, content, null, null);
        }
        Toast(getMyText(R.string.msg_sended));
    }

    public int bit2Tobit10(String s) {
        // Parses s as base 2, so "1010" gives 10; characters other than 0 and 1, or a value above
        // Integer.MAX_VALUE, throw NumberFormatException.
        BigInteger bi = new BigInteger(s, 2);
        String str = bi.toString();
        int bb = Integer.parseInt(str);
        return bb;
    }

    public String get8bitString(String value) {
        SystemLog.out("--------------------g=" + value);

        // Left-pads the binary form to 8 characters, so "5" gives "101" and then "00000101";
        // values above 255 come back longer and unpadded, and negative ones as 32-bit two's
        // complement.
        String g = Integer.toBinaryString(Integer.valueOf(value));
        SystemLog.out("--------------------g=" + g);
        if (g.length() < 8) {
            int s = g.length();
            for (int i = s; i < 8; i++) {
                g = "0" + g;
            }

        }
        SystemLog.out("--------------------g=" + g);
        return g;
    }

    /**
     * Set once when the class loads; it stays false whenever the reflective property read fails.
     */
    private static boolean isMiUi = false;

    static {
        try {
            @SuppressLint("PrivateApi") Class<?> clz = Class.forName("android.os.SystemProperties");
            @SuppressLint("DiscouragedPrivateApi") Method get = clz.getDeclaredMethod("get", String.class);
            // Reads a system property through the hidden SystemProperties.get, since it has no
            // public API.
            String val = (String) get.invoke(clz, "ro.miui.ui.version.name");
            // compareTo is a character-by-character string comparison against "V6", and the flag
            // also requires an SDK level below N.
            isMiUi = val.compareTo("V6") >= 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a vendor window flag constant through reflection and passes it as both value and mask
     * to setExtraFlags, which sets that bit; any failure is only logged.
     */
    private void setMIUIStatusBarDarkMode() {
        if (isMiUi) {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*******************************************************魅族相关**************************************************************/
    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeiZuDarkMode(Window window, boolean dark) {
        // On N or later it returns false without touching the window; otherwise it returns true
        // only if every reflective step succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return false;
        }
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, so getInt takes null, while the current flags
                // are read from this window's attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // If value is 0b0101 and bit is 0b0100, setting keeps 0b0101 and clearing
                    // gives 0b0001; other bits are left unchanged.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //    有返回值
    private int getStatusBarLightMode() {
        // Checks in order and returns 1 for the vendor flag, 2 when the reflective dark-mode call
        // succeeds, 3 on M or later, and 0 otherwise, including below KITKAT.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isMiUi) {
                //miui
                result = 1;
            } else if (setMeiZuDarkMode(activity.getWindow(), true)) {
                // setMeiZuDarkMode has already applied dark icons to the window by the time 2 is
                // returned.
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //android 6
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }

    /**
     * For results 2 and 3 the detection call has already changed the window, so this applies the
     * same change again; result 1 is applied only here.
     */
    protected void setStatusBarDarkMode() {
        int result = getStatusBarLightMode();
        if (result == 1) {
            setMIUIStatusBarDarkMode();
        } else if (result == 2) {
            setMeiZuDarkMode(activity.getWindow(), true);
        } else if (result == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
