/*
 * Start-up screen that plays a one-shot image animation, checks runtime permissions and then opens
 * MainActivity when login data is saved, or FirstActivity when it is not. Timed messages on
 * mHandler drive the sequence: what 5 sends the "start_dwon_apk" broadcast, what 100 and what 2
 * each lead after a delay to what 3, and what 3 does the navigation once, guarded by isStart. A
 * receiver registered in onCreate sets or clears isNeedUpdate from two broadcasts, and while that
 * flag is set what 3 re-posts itself every three seconds instead of navigating. onDestroy removes
 * the activity from the application, drops all pending messages and unregisters the receiver.
 */
package com.jaldano.wisetech.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.activity.wisetech_ui.FirstActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.LoginBean;

import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 程序启动页，启动完成后跳转到主程序界面
 */
public class WelcomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * isStart is set just before navigating, so any what 3 that arrives later returns at once and
     * a second screen is never launched.
     */
    private boolean isStart = false;
    /**
     * All five permissions are checked together, and onPermissionsGranted compares the granted
     * count against this array's length.
     */
    private static String[] PERMISSIONS_CONTACT = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK};
    /**
     * This rootView is the one returned by getRootView below.
     */
    private View rootView;
    private ImageView iv;

    /**
     * A denial does nothing here, but the 15-second what 100 posted in onCreate still moves the
     * screen on.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {

        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SystemLog.out("----------------grantResults.length=" + grantResults.length);
        // EasyPermissions reads the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 100 is the fallback timer from onCreate: with no saved server address it goes
            // through what 2, otherwise straight to what 3, each after 3 seconds.
            if (msg.what == 100) {

                SystemLog.out("--------------------时间到");
                if (TextUtils.isEmpty(SharePreferenceData.getIP(WelcomeActivity.this))) {
                    SystemLog.out("--------------------未保存");
                    mHandler.sendEmptyMessageDelayed(2, 3000);
                } else {
                    SystemLog.out("--------------------已保存");
                    mHandler.sendEmptyMessageDelayed(3, 3000);
                }
            } else if(msg.what==2) {
                // getServiceIp only schedules what 3 two seconds later.
                getServiceIp();
            }else if(msg.what==5){
                Intent intent = new Intent();
                intent.setAction("start_dwon_apk");
                sendBroadcast(intent);
            }else {
                if(isStart){
                    return;
                }
                // While an update is flagged, what 3 is re-posted every 3 seconds until a
                // "Pass_update" broadcast clears the flag.
                if(isNeedUpdate){
                    mHandler.sendEmptyMessageDelayed(3, 3000);
                }else {
                    isStart=true;
                    // Whether login data is saved decides the destination, and finish removes this
                    // screen from the back stack.
                    if (SharePreferenceData.getLoginDate(WelcomeActivity.this) != null) {
                        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(WelcomeActivity.this, FirstActivity.class);
                        startActivity(intent);

                    }
                    finish();
                }
            }
        }
    };
    /**
     * The two actions only switch isNeedUpdate, which the what 3 branch reads.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.jaldano.wisetech.isNeedUpdate")){
                isNeedUpdate=true;
            }else if(intent.getAction().equals("com.jaldano.wisetech.Pass_update")){
                isNeedUpdate=false;
            }
        }
    };
    /**
     * Called once in onCreate and paired with unregisterReceiver in onDestroy; registering it
     * twice without unregistering would leave a duplicate registration.
     */
    public  void regist(){

        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.jaldano.wisetech.isNeedUpdate");
        intentFilter.addAction("com.jaldano.wisetech.Pass_update");
        registerReceiver(receiver,intentFilter);
    }
    private  boolean isNeedUpdate=false;
    @Override
    protected void onResume() {
        super.onResume();
       hideStatu(R.color.B6B7);

    }

    /**
     * Request code 0 ends the same way on both paths: with a saved address what 3 is sent at once,
     * otherwise getServiceIp sends it after 2 seconds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (!TextUtils.isEmpty(SharePreferenceData.getIP(WelcomeActivity.this))) {
                mHandler.sendEmptyMessage(3);
            } else {
                getServiceIp();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        iv = (ImageView) findViewById(R.id.iv);
        // The second argument limits the animated drawable to a single loop.
        Glide.with(this).load(R.drawable.maker).into(new GlideDrawableImageViewTarget(iv, 1));
        regist();
        // This registration under "WelcomeActivity" is undone in onDestroy.
        KlxSmartApplication.app.setActivity("WelcomeActivity", this);
        rootView = findViewById(R.id.root_view);
        // With all permissions held, what 5 fires at 0.5 s and what 2 at 1.2 s, which leads to
        // what 3 at about 3.2 s; otherwise a request with code 0 is made and the flow resumes in
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_CONTACT)) {
            mHandler.sendEmptyMessageDelayed(2, 1200);
            mHandler.sendEmptyMessageDelayed(5, 500);
        } else {
            EasyPermissions.requestPermissions(this, getMyText(R.string.quan_xian_bu_zu).toString(), 0, PERMISSIONS_CONTACT);
        }

        // This 15-second fallback is posted in both cases and is cleared in onDestroy if
        // navigation happens first.
        mHandler.sendEmptyMessageDelayed(100, 15000);
    }

    private boolean isFist() {
        SharedPreferences sharedPreferences = getSharedPreferences("isFrist_guide1", 0);//获取SharedPreferences对象
        boolean isFirst = sharedPreferences.getBoolean("isFrist_guide1", true);//取出数据
        if (isFirst) {
            SharedPreferences.Editor editor = sharedPreferences.edit();//存入数据
            editor.putBoolean("isFrist_guide1", false);
            editor.commit();//提交修改
            return true;
        } else {
            return isFirst;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        SystemLog.out("-------------------获取成功的权限" + perms.size());
        // With five permissions requested, granting all five posts what 2 after 2 seconds, while
        // granting only four gives 4 != 5 and opens the settings screen instead.
        if (perms.size() == PERMISSIONS_CONTACT.length) {
            mHandler.sendEmptyMessageDelayed(2, 2000);
        } else {
            openSettingActivity();
        }
    }

    private void getServiceIp() {
        mHandler.sendEmptyMessageDelayed(3, 2000);
    }

    /**
     * Only code 0 does anything: the "domain" value gets "/app/" appended, is saved, is read back
     * into ConstantUrl.HOST_NAME and then what 3 follows after 2 seconds; for example, a domain of
     * "h:1" is stored as "h:1/app/".
     */
    @Override
    public void netSuccess(String json, int position) {
        super.netSuccess(json, position);
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
        Result result = JSON.parseObject(jsonObject.getString("result"), Result.class);
        String st = MyCodeUitls.getToastStr(this, result.getCode());
        if (Integer.valueOf(result.getCode()) == 0) {
            SystemLog.out("-------------ss=" + st);
            com.alibaba.fastjson.JSONObject rs = JSON.parseObject(result.getData());
            String ip = rs.getString("domain");
            SystemLog.out("-------------ip=" + ip);
            SharePreferenceData.saveip(WelcomeActivity.this, ip + "/app/");
            ConstantUrl.HOST_NAME = SharePreferenceData.getIP(WelcomeActivity.this);
            mHandler.sendEmptyMessageDelayed(3, 2000);
        }
    }

    @Override
    public void netFail(String errMsg, int position) {
        super.netFail(errMsg, position);
    }

    /**
     * A request is built only when i is 1; the token comes from the saved login data, or is empty
     * if there is none.
     */
    public void getNetDate(JSONstr Nstr, int i, final int position) {
        if (i == 1) {
            LoginBean loginBean = SharePreferenceData.getLoginDate(WelcomeActivity.this);
            if (loginBean != null) {
                Nstr.setToken(loginBean.getToken());
            } else {
                Nstr.setToken("");
            }
            // The fastjson string is re-parsed into an org.json object because Volley's
            // JsonObjectRequest takes that type, and the response goes to netSuccess or netFail
            // with the caller's position.
            String hjson = JSON.toJSONString(Nstr);
            try {
                JSONObject jsonparames = new JSONObject(hjson);
                JsonObjectRequest request = new JsonObjectRequest("https://app.example:8080/app/users?",
                        jsonparames, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            netSuccess(jsonObject.toString(), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            netFail(volleyError.getMessage(), position);
                        } catch (Exception e) {
                        }
                    }
                });
                request.setShouldCache(false);
                // The settings are a 20-second timeout, one retry and a backoff multiplier of 1.0,
                // and caching is turned off so each call reaches the server.
                request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                mRequest.add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KlxSmartApplication.app.removeActivity("WelcomeActivity");
        // Dropping all pending messages stops a queued what 3 from starting a screen after this
        // one is gone, and the receiver is unregistered to match regist.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiver);
    }
}
