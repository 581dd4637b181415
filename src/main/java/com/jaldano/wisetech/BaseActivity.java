/*
 * Base activity that the app's screens extend to share setup, networking and feedback. onCreate
 * applies the saved server host, builds the loading popup, the settings dialog and the Volley
 * queue, reads the theme's close animations and registers a receiver for app-wide broadcasts.
 * onResume runs init once, which binds common views by id and routes the retry buttons and
 * pull-to-refresh controls to the getNetData hook. getNetDate posts a token-stamped JSON body, and
 * Volley's callbacks land in netSuccess or netFail, which dismiss the loading popup and end
 * refreshing. Subclasses override getNetData, netDisConnect and iniTitle; the receiver is
 * unregistered in onDestroy.
 */
package com.jaldano.wisetech;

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
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldano.wisetech.activity.LoginActivity;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.LoginBean;
import com.jaldano.wisetech.inter.NetWorkDataListener;
import com.jaldano.wisetech.utils.HttpUitl;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.ToastUitls;
import com.jaldano.wisetech.utils.language.LanguageUtil;
import com.jaldano.wisetech.utils.toast.IToast;
import com.jaldano.wisetech.utils.toast.ToastFactory;
import com.jaldano.wisetech.widget.CircleRefreshLayout.CircleRefreshLayout;
import com.jaldano.wisetech.widget.MyEmptyView;
import com.jaldano.wisetech.widget.MyEmptyView2;
import com.jaldano.wisetech.widget.autoLayout.AutoLayoutActivity;
import com.jaldano.wisetech.widget.custom.RefreshLayout;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries the shared lifecycle and acts as the NetWorkDataListener for its own requests, so a
 * subclass that overrides netSuccess or netFail should call super to keep the popup, refresh and
 * re-login handling.
 */
@SuppressLint("Registered")
public class BaseActivity extends AutoLayoutActivity implements NetWorkDataListener{

    /**
     * Only POST is acted on by getNetDate; passing any other value, GET included, makes that call
     * send nothing.
     */
    public static final int POST = 1;
    public static final int GET = 2;

    /**
     * Created in onCreate, shown by setDatas and dismissed by netSuccess and netFail; its dismiss
     * listener restores full window alpha.
     */
    protected PopupWindow loadPop;
    protected List<Object> datas;
    /**
     * Built in onCreate and shown through showMessageOKCancel or openSettingActivity.
     */
    public AlertDialog mAlert;

    protected View btnBack;

    /**
     * Looked up by R.id.main_view in init; its runtime type decides which refresh listener is
     * attached and which completion call the network callbacks make.
     */
    protected View mainView;

    protected ImageView btnRight;

    protected TextView tvTitle;

    protected MyEmptyView mEmptyView;

    protected MyEmptyView2 mEmptyView2;

    /**
     * Makes init bind views and listeners only once, although onResume calls it on every resume.
     */
    private boolean isInit = false;

    /**
     * Theme close-animation resource ids read in onCreate and applied in finish; either is 0 when
     * the theme does not define it.
     */
    protected  int      activityCloseEnterAnimation;
    protected     int     activityCloseExitAnimation;

    protected KlxSmartApplication app;
    /**
     * An activity that sets this true stays open when the close broadcast arrives; the all_finish
     * broadcast still ends it.
     */
    protected boolean isLogin;//当是在登入到时候不做os
    protected final static int REQUEST_CONTACTS = 1;

    private View btnRefreshNet;

    private String registrationID;

    public View getRootView() {
        return rootView;
    }

    public View rootView;

    /**
     * Obtained from HttpUitl in onCreate, fed by both getNetDate overloads, stopped by getNetStop
     * and cache-cleared in onDestroy.
     */
    protected RequestQueue mRequest;
    /**
     * Turns the app-wide broadcasts into calls on this activity; it receives only the five actions
     * added in regNetFilter.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents delivered through the action filter carry one of its actions, so the action
            // here is not null.
            String action = intent.getAction();
            if (action.equals("com.jaldano.wisetech.net_work_able")){
                getNetData();
            }else if (action.equals("com.jaldano.wisetech.net_work_unable")){
                netDisConnect();
            }else if(action.equals("com.jaldano.wisetech.ack")){
                // The result extra defaults to 0, so only an explicit 9998 switches the empty view
                // to error type 1, and only when that view was found.
                if (intent.getIntExtra("result",0) == 9998 && mEmptyView != null){
                    mEmptyView.setErrorType(1);
                }
            }else if(action.equals("com.jaldano.wisetech.close")){
                if (!isLogin) {
                    finish();
                }
            }else if(action.equals("com.jaldano.wisetech.all_finish")){
                finish();
            }
        }
    };

    /**
     * The saved language is read through the application object because the activity's own context
     * is not attached yet; an empty value keeps the system locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //在您的MainActivity或者BaseActivity中的重写方法写用户设置好的语言
        String language = SharePreferenceData.getLanguage(KlxSmartApplication.app);
        if (TextUtils.isEmpty(language)) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // HOST_NAME is static, so a saved address redirects the URLs of every screen created
        // afterwards.
        if (!TextUtils.isEmpty(SharePreferenceData.getIP(this))){
            ConstantUrl.HOST_NAME = SharePreferenceData.getIP(this);
        }

        loadPop = PopWindowInstance.createLoadingWindow(this);
        loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            //在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Broadcasts the ALARM_COME2 action each time any subclass is created.
        Intent intent = new Intent();
        intent.setAction("com.jaldano.wisetech.ALARM_COME2");
        sendBroadcast(intent);

        registrationID = SharePreferenceData.getChannelId(this);
        SystemLog.out("----------------registrationID="+registrationID);


        // The positive button opens the system details page for this package; cancel only closes
        // the dialog.
        mAlert = new AlertDialog.Builder( this )
                .setMessage(getString(R.string.shou_yu_quan_xian))
                .setPositiveButton(getMyText(R.string.ensure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent,0);
                    }
                })
                .setNegativeButton(getMyText(R.string.cancel), null)
                .create();

        app = (KlxSmartApplication) getApplication();

        mRequest = HttpUitl.getvolleyHttp(BaseActivity.this);

        regNetFilter();


        // Two lookups are needed: the first gets the style resource named by windowAnimationStyle,
        // the second reads the two close animations from that style. Each TypedArray is recycled
        // once it has been read.
        TypedArray a = getTheme().obtainStyledAttributes( new int[] {android.R.attr.windowAnimationStyle} );
        int windowAnimationStyleResId = a.getResourceId( 0, 0 );
        a.recycle();
        a = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation
                , android.R.attr.activityCloseExitAnimation
        });

        activityCloseEnterAnimation = a.getResourceId( 0, 0 );
        activityCloseExitAnimation = a.getResourceId( 1, 0 );
        a.recycle();
    }
    public void logOutPut(String message){
    }


    /**
     * From API 19 it makes the status bar translucent and paints a tint view behind it with a
     * fixed drawable at full opacity; older versions are left as they are.
     */
    public void hideStatu() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // enable navigation bar tint
            tintManager.setNavigationBarTintEnabled(false);
           tintManager.setStatusBarTintResource(R.drawable.bule_f70d3);//通知栏所需颜色
           tintManager.setStatusBarAlpha(1);
        }
    }

    /**
     * Same as hideStatu() but tints with the resource id passed as command.
     */
    public void hideStatu(int command) {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // enable navigation bar tint
            tintManager.setNavigationBarTintEnabled(false);
            tintManager.setStatusBarTintResource(command);//通知栏所需颜色
            tintManager.setStatusBarAlpha(1);
        }
    }


    /**
     * Launches another installed app by package name. When the package is missing, command 0 shows
     * one not-installed message and any other value shows the second, then it returns.
     */
    public void doStartApplicationWithPackageName(String packagename,int command) {

        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            if (command == 0){
                Toast(getMyText(R.string.wei_an_zhuang_ezviz));
            }else {
                Toast(getMyText(R.string.wei_an_zhuang_Lechange));
            }
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);

        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // Only the first launcher activity the package manager reports is started; with no
        // launcher activity nothing happens and no message is shown.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);
            startActivity(intent);
        }
    }



    public void hideBottomUIMenu() {
        // API 12 to 18 only hides the navigation bar, which reappears on the next touch; API 19
        // and up adds the sticky immersive flag so it hides again by itself.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Returns the version name, or an empty string when it is null, empty or the lookup throws.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
               return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }
    @Override
    public void finish() {
        // The theme's close animations replace the transition for every finish, including those
        // triggered by the broadcasts.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
        super.finish();
    }


    /**
     * The token from stored login data, or an empty string when none is saved, is written into
     * jsonstr before it is serialized with fastjson and re-parsed as an org.json object. Volley's
     * JsonObjectRequest sends a non-null body as POST, and both callbacks pass position on so a
     * screen with several requests can tell which one answered.
     */
    public void getNetDate(String url, JSONstr jsonstr, final int typeHttp, final int position){
        if (typeHttp == POST){
            LoginBean loginDate = SharePreferenceData.getLoginDate(this);
            if(loginDate != null){
                jsonstr.setToken(loginDate.getToken());
            }else{
                jsonstr.setToken("");
            }

            String s = JSON.toJSONString(jsonstr);

            SystemLog.out("---------------OBJ---url="+url);

            JSONObject s1 = null;
            try {
                s1 = new JSONObject(s);
                JsonObjectRequest jrt = new JsonObjectRequest(url,s1,new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                            netSuccess(jsonObject.toString(),position);
                    }
                }, new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any exception raised inside netFail, including by a subclass override,
                        // is caught and dropped here.
                        try {
                            netFail(volleyError.getMessage(),position);
                        }catch (Exception e){

                        }

                    }
                });

                // The response is never cached, so each call goes to the server.
                jrt.setShouldCache(false);

                // Waits 20000 ms and makes no retry, so one timeout goes straight to netFail.
                jrt.setRetryPolicy(new DefaultRetryPolicy(
                        20000,
                        0,
                        1.0f));

                mRequest.add(jrt);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Stops the shared queue's dispatchers; requests queued afterwards wait until the queue is
     * started again.
     */
    public void getNetStop() {
        mRequest.stop();
    }

    /**
     * Same as the four-argument overload but allows num retries. With backoff 1.0 Volley doubles
     * the timeout on each retry, so num = 2 gives attempts of 20, 40 and 80 seconds before
     * netFail.
     */
    public void getNetDate(String url, JSONstr jsonstr, final int typeHttp, final int position, int num){
        if (typeHttp == POST){
            LoginBean loginDate = SharePreferenceData.getLoginDate(this);
            if(loginDate != null){
                jsonstr.setToken(loginDate.getToken());
            }else{
                jsonstr.setToken("");
            }

            String s = JSON.toJSONString(jsonstr);

            SystemLog.out("---------------OBJ---url="+url);

            JSONObject s1 = null;
            try {
                s1 = new JSONObject(s);
                JsonObjectRequest jrt = new JsonObjectRequest(url,s1,new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        netSuccess(jsonObject.toString(),position);
                    }
                }, new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            netFail(volleyError.getMessage(),position);
                        }catch (Exception e){

                        }

                    }
                });

                jrt.setShouldCache(false);

                jrt.setRetryPolicy(new DefaultRetryPolicy(
                        20000,//超时
                        num,//次数
                        1.0f));

                mRequest.add(jrt);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        // Uses the decor view's window token, so it works whichever view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }




    private void putJpushTag(){
        if (SharePreferenceData.getJPUSH(this) == 1){
            LoginBean loginDate = SharePreferenceData.getLoginDate(this);
            if (loginDate != null) {
                Set<String> sets = new HashSet<>();

                sets.add(loginDate.getUserId());
            }
        }

    }


    /**
     * The status bar is tinted again on every resume, while init binds views only the first time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideStatu();
        init();
    }


    /**
     * Runs after the subclass has set its layout, since every lookup is by id; views the layout
     * lacks stay null and their steps are skipped.
     */
    public void init() {
        if (!isInit) {

            tvTitle = (TextView) findViewById(R.id.tv_title);
            btnBack = findViewById(R.id.btn_back);

            btnRight = (ImageView) findViewById(R.id.btn_right);
            // A view with one of these ids but another type throws ClassCastException, which is
            // swallowed; if only the second cast fails, mEmptyView is kept and mEmptyView2 stays
            // null.
            try {
                mEmptyView = (MyEmptyView) findViewById(R.id.empty_view);
                mEmptyView2 = (MyEmptyView2) findViewById(R.id.empty_view2);
            }catch (Exception e){

            }
            if(mEmptyView != null) {
                // When both empty views exist, btnRefreshNet ends up pointing at the second one's
                // button, but each button keeps its own listener: it sets error type 2 on its
                // empty view and reloads through getNetData.
                btnRefreshNet = mEmptyView.findViewById(R.id.try_again);


                btnRefreshNet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEmptyView.setErrorType(2);
                        getNetData();
                    }
                });
            }

            if(mEmptyView2 != null) {
                btnRefreshNet = mEmptyView2.findViewById(R.id.try_again);


                btnRefreshNet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEmptyView2.setErrorType(2);
                        getNetData();
                    }
                });
            }

            mainView = findViewById(R.id.main_view);


            if(mainView != null && mEmptyView != null) {
                // Gives the empty view the content view it works with.
                mEmptyView.setMainView(mainView);
            }
            // A RefreshLayout, SwipeRefreshLayout or CircleRefreshLayout main view reloads through
            // getNetData when pulled.
            if(mainView != null && mainView instanceof RefreshLayout) {
                ((RefreshLayout)mainView).setRefreshListener(new RefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getNetData();
                    }
                });
            }

            if(mainView != null && mainView instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout)mainView).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getNetData();
                    }
                });
            }
            // Only refreshing reloads; completeRefresh does nothing.
            if(mainView != null && mainView instanceof CircleRefreshLayout) {
                ((CircleRefreshLayout)mainView).setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
                    @Override
                    public void completeRefresh() {

                    }

                    @Override
                    public void refreshing() {
                        getNetData();
                    }

                });
            }

            // Called once views are bound, so a subclass's iniTitle can use tvTitle, btnBack and
            // btnRight.
            iniTitle();
            isInit = true;
        }


    }

    @Override
    public void netSuccess(String response,final int position) {
        // Dismissed before parsing, so the popup closes even when parsing throws.
        loadPop.dismiss();
        SystemLog.out("-----data---------netSuccess-s="+response);
        // Reads the top-level result field into Result. If it is absent the parse returns null and
        // the next line throws; a code that is not numeric throws NumberFormatException.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
        String result = jsonObject.getString("result");
        Result jsonstr = JSON.parseObject(result,Result.class);

        // Any of these four codes ends the session: the toast text comes from MyCodeUitls.
        if (Integer.valueOf(jsonstr.getCode()) == 900003 || Integer.valueOf(jsonstr.getCode()) == 900002 || Integer.valueOf(jsonstr.getCode()) == 900001 || Integer.valueOf(jsonstr.getCode()) == 100103) {
            String toastStr = MyCodeUitls.getToastStr(this, jsonstr.getCode());
            if (Integer.valueOf(jsonstr.getCode()) != 13) {
                Toast(toastStr);
            }

            // Login data is cleared before LoginActivity starts, and the close broadcast is sent
            // after it, so every open screen with isLogin false finishes, this one included, while
            // the login screen is left open.
            SharePreferenceData.cleanLoginDate(this);

            startActivity(LoginActivity.class, null);

            Intent intent = new Intent();
            intent.setAction("com.jaldano.wisetech.close");
            sendBroadcast(intent);
        }

        // Ends the pull-to-refresh spinner for the two layout types that expose it here;
        // CircleRefreshLayout is not stopped.
        if(mainView != null && mainView instanceof RefreshLayout) {
            ((RefreshLayout)mainView).refreshComplete();
        }
        if(mainView != null && mainView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) mainView).setRefreshing(false);
        }
    }

    @Override
    public void netFail(String message,final int position) {

        // Dismissed first; the check below repeats it only while the popup still shows.
        loadPop.dismiss();
        Toast(getMyText(R.string.please_net_is_open));

        if(mEmptyView != null) {
            // Switches the empty view, when present, to error type 1.
            mEmptyView.setErrorType(1);
        }
        if (loadPop != null && loadPop.isShowing()) {
            loadPop.dismiss();
        }
        if (!TextUtils.isEmpty(message)) {
            try{
                Toast(getMyText(R.string.please_net_is_open));
            }catch(Exception e){
                e.printStackTrace();
            }

        }

        if(mainView != null && mainView instanceof RefreshLayout) {
            ((RefreshLayout)mainView).refreshComplete();
        }
        if(mainView != null && mainView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) mainView).setRefreshing(false);
        }

    }

    /**
     * Hook for subclasses to set up the title bar; called once at the end of init.
     */
    public void iniTitle(){

    }
    /**
     * Goes through the overridden startActivity(Intent), so the slide animation applies.
     */
    public void startActivity(Class activity, Object object) {
        Intent in = new Intent(BaseActivity.this,activity);
        startActivity(in);
    }

    /**
     * Hook for subclasses to load their data; called by the network-available broadcast, the retry
     * buttons and every pull-to-refresh.
     */
    public void getNetData() {

    }


    /**
     * Hook for subclasses, called when the network-unavailable broadcast arrives.
     */
    public void netDisConnect(){

    }

    public void cancelToast(){
        if (ToastUitls.mToast != null){
            ToastUitls.mToast.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels any toast still showing through ToastUitls before leaving.
        cancelToast();
        super.onBackPressed();
    }

    /**
     * Text equal to the wei_deng_lu_huo_deng_lu_yi_chao_shi string is suppressed, as is null. The
     * toast is built with the application context, and any exception it throws is ignored.
     */
    public void Toast(CharSequence text){

        if (TextUtils.equals(KlxSmartApplication.app.getString(R.string.wei_deng_lu_huo_deng_lu_yi_chao_shi), text)){

            return;
        }
        if (text == null){

            return;
        }

        try {
            IToast mToast = ToastFactory.getInstance(KlxSmartApplication.app);
            if (mToast != null){
                mToast.makeTextShow(text.toString(),0l);
            }
        } catch (Exception e) {

        }
    }


    /**
     * From Lollipop the overload with a default returns an empty string instead of throwing when
     * the resource has no text; below that a missing id throws Resources.NotFoundException.
     */
    public CharSequence getMyText(int textId){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CharSequence text = getResources().getText(textId,"");
            return text;
        }else {
            CharSequence text = getResources().getText(textId);
            return text;
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        // The value must lie between 0.0 and 1.0. Exactly 1 clears the dim flag, and anything else
        // sets it: setDatas passes 0.5 to darken the screen behind the loading popup.
        WindowManager.LayoutParams lp =getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Registered once per activity in onCreate and paired with unregisterReceiver in onDestroy.
     */
    public void regNetFilter(){
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.jaldano.wisetech.net_work_able");
        iFilter.addAction("com.jaldano.wisetech.net_work_unable");
        iFilter.addAction("com.jaldano.wisetech.close");
        iFilter.addAction("com.jaldano.wisetech.ack");
        iFilter.addAction("com.jaldano.wisetech.all_finish");
        registerReceiver(receiver,iFilter);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start that passes through this override, including those from startActivity(Class,
        // Object), uses the slide-in animation.
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }

    /**
     * Shows the loading popup centered on mainView and darkens the window; with no main view
     * nothing is shown.
     */
    public void setDatas(){
        if(mainView != null) {
            loadPop.showAtLocation(mainView, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.5f);
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters the receiver so no broadcast reaches a destroyed activity, then clears the
        // shared queue's cache and the popup helper.
        super.onDestroy();
        unregisterReceiver(receiver);
        mRequest.getCache().clear();
        PopWindowInstance.cleanPopupWindow();
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput(EditText owner) {
        final InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null manager leaves the keyboard as it is; owner supplies the window token and must
        // not be null.
        if(keyboard != null) {
            keyboard.hideSoftInputFromWindow(owner.getWindowToken(), 0);
        }
    }



    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service or its
     * list is null or nothing is connected.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the dialog built in onCreate that offers to open this app's system settings.
     */
    public void showMessageOKCancel() {
        mAlert.show();
    }

    public void openSettingActivity() {
        showMessageOKCancel();
    }

    /**
     * Applies the same filter as Toast, then shows a long toast through ToastUitls.
     */
    public void ToastLong(CharSequence text){
        if (TextUtils.equals(KlxSmartApplication.app.getString(R.string.wei_deng_lu_huo_deng_lu_yi_chao_shi), text)){

            return;
        }
        if (text == null){

            return;
        }
        ToastUitls.showToast(text.toString(),this,Toast.LENGTH_LONG);
    }

    /**
     * Does nothing when no view has focus; HIDE_NOT_ALWAYS leaves a keyboard the user opened
     * explicitly.
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A null list does nothing; for an empty list only the manager is fetched. Otherwise every
     * listed view's window is asked to hide the keyboard.
     */
    public void hideSoftKeyboard(Context  mContext,List<View> mv) {
        if (mv == null){
            return;
        }

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.
                INPUT_METHOD_SERVICE);

        for (View view: mv) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

}
