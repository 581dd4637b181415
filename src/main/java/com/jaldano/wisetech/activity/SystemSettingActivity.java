/*
 * Settings screen for the push-notification switches, a local pattern-login switch, the alarm
 * song, the app language and logout. On each resume it recolours itself for the theme, shows the
 * saved song and fetches the push switches from the devices endpoint; netSuccess stores the reply
 * in mw and setView draws the switches from it. Tapping a push switch flips that flag in mw and
 * posts the whole object back, and the reply then triggers a fresh fetch. A language change goes
 * through a popup list and a confirm dialog that share the pending index pos, then restarts the
 * app from WelcomeActivity.
 */
package com.jaldano.wisetech.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.MessageWarn;
import com.jaldano.wisetech.entry.bean.Song;
import com.jaldano.wisetech.utils.Language;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.utils.language.LanguageUtil;

import java.util.Locale;

public class SystemSettingActivity extends BaseActivity {
    private ImageView btnStatus, btnAlarms, btnDenfence, btnPwLogin;
    private View btnSetting, btnSong, btnLogOut, btnChinese, btnEnglish, btnLanguage, btnTr,btnVi;
    private TextView btnZone, tvSong;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6;
    /**
     * Push-switch state last returned by the server. It is null until the first successful
     * getPushSwitch reply, and each toggle edits it in place before sending it back.
     */
    private MessageWarn mw;
    private TextView tvLanguage;
    /**
     * Popup list with the four language rows. Showing it dims the window to 0.8 alpha, and its
     * dismiss listener restores 1.0.
     */
    private PopupWindow popLanguage;
    private View view;

    private ImageView ivChinese, ivEnglish, ivTr,ivVi;

    private Dialog mDialog;
    /**
     * Language index picked in the popup and held until the confirm dialog's positive button
     * passes it to changeLanguage(int): 0 Chinese, 1 English, 2 Turkish, 3 Vietnamese.
     */
    private int pos;
    private AlertDialog mAlertDialog;




    /**
     * One listener serves every clickable view on the screen and in the language popup, and
     * dispatches by comparing the clicked view with the stored fields.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnAlarms) {
                // Toggles are ignored until mw has been loaded. Flags are the strings "1" and "0":
                // "1" becomes "0", and any other value, "0" included, becomes "1".
                if (mw == null) return;
                if (mw.getAlarmPush().equals("1")) mw.setAlarmPush("0");
                else mw.setAlarmPush("1");
                // The icon is not changed here. setDatas sends the edited mw, and the icon changes
                // only after the reply triggers a refetch and setView redraws.
                setDatas();
            } else if (view == btnDenfence) {
                if (mw == null) return;
                if (mw.getArmPush().equals("1")) mw.setArmPush("0");
                else mw.setArmPush("1");
                setDatas();
            } else if (view == btnStatus) {
                if (mw == null) return;
                if (mw.getSysPush().equals("1")) mw.setSysPush("0");
                else mw.setSysPush("1");
                setDatas();
            } else if (view == btnBack) {
                finish();
            } else if (view == btnPwLogin) {
                // The pattern-login switch lives only in shared preferences, so it is flipped and
                // redrawn at once with no server call; 1 means on.
                if (SharePreferenceData.getLoginPatternOpen(SystemSettingActivity.this) == 1) {
                    SharePreferenceData.saveLoginPatternOpen(SystemSettingActivity.this, 0);
                    btnPwLogin.setImageResource(R.drawable.setting_status_off);
                } else {
                    SharePreferenceData.saveLoginPatternOpen(SystemSettingActivity.this, 1);
                    btnPwLogin.setImageResource(R.drawable.setting_status_on);
                }
            } else if (view == btnSong) {
                Intent intentR = new Intent(SystemSettingActivity.this, SongListActivity.class);
                startActivity(intentR);

            } else if (view == btnLogOut) {
                // Logout needs confirmation first; the dialog's positive button calls loginOut.
                mDialog.show();

            } else if (view == btnLanguage) {
                // Opening the language list dims the activity behind it; the dismiss listener set
                // in onCreate brings it back to full opacity.
                popLanguage.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.8F);
            } else if (view == btnChinese) {
                // Choosing a row only records the index. Nothing changes until the confirm
                // dialog's positive button runs changeLanguage(pos).
                pos = 0;
                mAlertDialog.show();
            } else if (view == btnEnglish) {
                pos = 1;
                mAlertDialog.show();
            } else if (view == btnTr) {
                pos = 2;
                mAlertDialog.show();
            } else if (view == btnVi) {
                pos = 3;
                mAlertDialog.show();
            } else if (view == btnZone) {
                // zone click does nothing
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        rootView = findViewById(R.id.root_view);
        view = findViewById(R.id.view);
        // The six labels are looked up under rootView so that onResume can recolour them for the
        // current theme.
        tv1 = (TextView) rootView.findViewById(R.id.tv1);
        tv2 = (TextView) rootView.findViewById(R.id.tv2);
        tv3 = (TextView) rootView.findViewById(R.id.tv3);
        tv4 = (TextView) rootView.findViewById(R.id.tv4);
        tv5 = (TextView) rootView.findViewById(R.id.tv5);
        tv6 = (TextView) rootView.findViewById(R.id.tv6);
        btnStatus = (ImageView) findViewById(R.id.btn_status_msg);
        btnStatus.setOnClickListener(onClickListener);
        btnSetting = findViewById(R.id.btn_setting);
        btnAlarms = (ImageView) findViewById(R.id.btn_alarm_msg);
        btnAlarms.setOnClickListener(onClickListener);
        btnDenfence = (ImageView) findViewById(R.id.btn_defence_msg);
        btnDenfence.setOnClickListener(onClickListener);
        btnPwLogin = (ImageView) findViewById(R.id.btn_pw_login);
        btnPwLogin.setOnClickListener(onClickListener);
        btnSong = findViewById(R.id.btn_song);
        btnSong.setOnClickListener(onClickListener);
        tvSong = (TextView) findViewById(R.id.tv_song_name);
        btnLogOut = findViewById(R.id.btn_out_login);
        btnLogOut.setOnClickListener(onClickListener);
        btnZone = (TextView) findViewById(R.id.tv_zone);
        btnZone.setOnClickListener(onClickListener);

        // The button callbacks refer to mDialog itself, which has been assigned by the time any
        // button can be pressed. Positive dismisses the dialog and then starts the logout request.
        mDialog = PopWindowInstance.getAlertDialog(this, (String) getMyText(R.string.shi_fou_zhu_xiao_deng_lu), (String) getMyText(R.string.ti_shi), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int position) {
                mDialog.dismiss();
            }

            @Override
            public void positive(int position) {
                mDialog.dismiss();
                loginOut();
            }
        }, 0);


        btnLanguage = findViewById(R.id.btn_language);
        tvLanguage = (TextView) findViewById(R.id.tv_language);
        btnLanguage.setOnClickListener(onClickListener);
        // The language rows and their check icons live inside the popup's content view, not the
        // activity layout, so they are found through popLanguage.getContentView().
        popLanguage = PopWindowInstance.createLanguageSelect(this);
        btnChinese = popLanguage.getContentView().findViewById(R.id.btn_chinese);
        btnEnglish = popLanguage.getContentView().findViewById(R.id.btn_english);
        btnTr = popLanguage.getContentView().findViewById(R.id.btn_tr);
        btnVi=popLanguage.getContentView().findViewById(R.id.btn_vi);
        btnVi.setOnClickListener(onClickListener);
        btnChinese.setOnClickListener(onClickListener);
        btnEnglish.setOnClickListener(onClickListener);
        btnTr.setOnClickListener(onClickListener);

        ivVi=popLanguage.getContentView().findViewById(R.id.iv_vi);
        ivChinese = popLanguage.getContentView().findViewById(R.id.iv_chinese);
        ivEnglish = popLanguage.getContentView().findViewById(R.id.iv_english);
        ivTr = popLanguage.getContentView().findViewById(R.id.iv_tr);
        // With no saved language, the label and check mark follow the system locale as tested by
        // Language, checking Chinese, then Turkish, then English. Any other locale is shown as
        // Vietnamese, index 3.
        if (TextUtils.isEmpty(SharePreferenceData.getLanguage(SystemSettingActivity.this))) {

            if (Language.isZh(KlxSmartApplication.app)) {

                tvLanguage.setText(getMyText(R.string.zhong_wen));
                SystemLog.out("-----------------这是中文");
                setLanguageTag(0);
            } else if (Language.isTr(KlxSmartApplication.app)){
                tvLanguage.setText(getMyText(R.string.tu_er_qi));
                SystemLog.out("-----------------这是土耳其");
                setLanguageTag(2);
            }else if(Language.isEn(KlxSmartApplication.app)){
                tvLanguage.setText(getMyText(R.string.ying_wen));
                SystemLog.out("-----------------这是英文");
                setLanguageTag(1);
            } else {
                tvLanguage.setText(getMyText(R.string.vi_rvn));
                SystemLog.out("-----------------这是其他");
                setLanguageTag(3);
            }
        } else {
            // A saved code picks the same labels. Any code other than zh, tr or en, including
            // "vi", is shown as Vietnamese.
            String language = SharePreferenceData.getLanguage(SystemSettingActivity.this);
            if (language.equals("zh")) {
                tvLanguage.setText(getMyText(R.string.zhong_wen));
                setLanguageTag(0);
            } else if (language.equals("tr")) {
                tvLanguage.setText(getMyText(R.string.tu_er_qi));
                setLanguageTag(2);
            } else if (language.equals("en")) {
                tvLanguage.setText(getMyText(R.string.ying_wen));
                setLanguageTag(1);
            } else {
                tvLanguage.setText(getMyText(R.string.vi_rvn));
                setLanguageTag(3);
            }
        }
        popLanguage.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        // Both buttons close the language popup as well as the dialog. Only the positive button
        // applies the pending pos.
        mAlertDialog = PopWindowInstance.getAlertDialog(this, getMyText(R.string.qie_huan_yu_yan).toString(), getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int position) {
                popLanguage.dismiss();
                mAlertDialog.dismiss();
            }

            @Override
            public void positive(int position) {
                popLanguage.dismiss();
                mAlertDialog.dismiss();
                changeLanguage(pos);


            }
        }, 0);

    }

    /**
     * Marks exactly one of the four check icons: 0 Chinese, 1 English, 2 Turkish, 3 Vietnamese.
     * Any other value leaves all icons as they were.
     */
    public void setLanguageTag(int tag) {
        switch (tag) {
            case 0:
                ivChinese.setImageResource(R.drawable.icon_select);
                ivEnglish.setImageResource(R.drawable.icon_unselect);
                ivTr.setImageResource(R.drawable.icon_unselect);
                ivVi.setImageResource(R.drawable.icon_unselect);
                break;
            case 1:
                ivChinese.setImageResource(R.drawable.icon_unselect);
                ivEnglish.setImageResource(R.drawable.icon_select);
                ivTr.setImageResource(R.drawable.icon_unselect);
                ivVi.setImageResource(R.drawable.icon_unselect);
                break;
            case 2:
                ivChinese.setImageResource(R.drawable.icon_unselect);
                ivEnglish.setImageResource(R.drawable.icon_unselect);
                ivTr.setImageResource(R.drawable.icon_select);
                ivVi.setImageResource(R.drawable.icon_unselect);
                break;
            case 3:
                ivChinese.setImageResource(R.drawable.icon_unselect);
                ivEnglish.setImageResource(R.drawable.icon_unselect);
                ivTr.setImageResource(R.drawable.icon_unselect);
                ivVi.setImageResource(R.drawable.icon_select);
                break;
        }
    }

    public void loginOut() {
        // The loading popup stays up until netSuccess dismisses it when the reply arrives.
        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        JSONstr jstr = new JSONstr();
        jstr.setMethod("logout");
        // Tag 5 sends the reply to the logout branch of netSuccess.
        getNetDate(ConstantUrl.HOST_NAME + "users?", jstr, 1, 5);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so a song chosen in SongListActivity shows on return; with no
        // saved song the default label is shown.
        Song songs = SharePreferenceData.getSongs(SystemSettingActivity.this);
        if (songs != null) {
            tvSong.setText(songs.getFileName());
        } else {
            tvSong.setText(getMyText(R.string.mo_ren));
        }
        // Light colours are used only when theme status is 0 and the app-wide night mode flag is
        // off. Every other case gets the dark background and white text.
        if (SharePreferenceData.getThemeStatus(SystemSettingActivity.this) == 0 && !KlxSmartApplication.nightMode) {
            rootView.setBackgroundResource(R.color.white);
            view.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            hideStatu(R.drawable.shape_title_gradient_wisetech);

        } else {
            rootView.setBackgroundResource(R.color.dark);
            view.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }

        // Refetching on every resume keeps the switches in step with the server after the user
        // returns from another screen.
        getNetData();
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        // btnBack is set up by the base title code, so the listener can be attached only after
        // super.iniTitle() has run.
        btnBack.setOnClickListener(onClickListener);
        btnSetting.setVisibility(View.GONE);
        tvTitle.setText(getMyText(R.string.setting));
    }

    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr jstr = new JSONstr();
        jstr.setMethod("getPushSwitch");
        // The request sends a new MessageWarn as its params, not the field mw. Tag 0 sends the
        // reply to the load branch of netSuccess.
        MessageWarn mw = new MessageWarn();
        jstr.setParams(mw);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jstr, 1, 0);
    }


    @Override
    public void netSuccess(String json, int posValue) {
        super.netSuccess(json, posValue);
        // The body must hold a "result" object whose code and data drive every branch below. The
        // code is also turned into a localized toast text.
        JSONObject obj = JSON.parseObject(json);
        String str = obj.getString("result");

        Result rt = JSON.parseObject(str, Result.class);
        String toastValue = MyCodeUitls.getToastStr(this, rt.getCode());
        loadPop.dismiss();
        // Logout reply: the toast is always shown. On code 0 the stored login data is cleared and
        // the screen closes.
        if (posValue == 5) {
            loadPop.dismiss();
            Toast(toastValue);
            if (Integer.valueOf(rt.getCode()) == 0) {
                SharePreferenceData.cleanLoginDate(this);
                finish();
            }
        }
        if (Integer.valueOf(rt.getCode()) == 0) {
            // Load reply: data is parsed into mw. When it is present, the empty view's error type
            // is set and the switches are drawn.
            if (posValue == 0) {
                mw = JSON.parseObject(rt.getData(), MessageWarn.class);
                if (mw != null) mEmptyView.setErrorType(4);
                if (mw != null) setView();
            }
            // Toggle reply on success: the switches are refetched and the toast is shown.
            if (posValue == 1) {
                if (Integer.valueOf(rt.getCode()) == 0) {
                    getNetData();
                }
                Toast(toastValue);
            }

        } else if (posValue == 1) {
            Toast(toastValue);
            getNetData();
        }

    }

    /**
     * Reads all three flags from mw, so callers must make sure mw is non-null. It also closes the
     * loading popup if it is still showing.
     */
    private void setView() {
        if (loadPop.isShowing()) loadPop.dismiss();
        if (mw.getAlarmPush().equals("1")) {
            btnAlarms.setImageResource(R.drawable.setting_status_on);
        } else {
            btnAlarms.setImageResource(R.drawable.setting_status_off);
        }
        if (mw.getArmPush().equals("1")) {
            btnDenfence.setImageResource(R.drawable.setting_status_on);
        } else {
            btnDenfence.setImageResource(R.drawable.setting_status_off);
        }
        if (mw.getSysPush().equals("1")) {
            btnStatus.setImageResource(R.drawable.setting_status_on);
        } else {
            btnStatus.setImageResource(R.drawable.setting_status_off);
        }
        // The pattern-login icon is drawn from preferences, not from the server reply.
        if (SharePreferenceData.getLoginPatternOpen(this) == 1) {  //1：开启
            btnPwLogin.setImageResource(R.drawable.setting_status_on);
        } else {
            btnPwLogin.setImageResource(R.drawable.setting_status_off);
        }

    }


    @Override
    public void setDatas() {
        // Sends the whole mw object with method pushSwitch, so all three flags are written
        // together. Tag 1 sends the reply to the toggle branch.
        JSONstr jstr = new JSONstr();
        jstr.setMethod("pushSwitch");
        jstr.setParams(mw);
        getNetDate(ConstantUrl.HOST_NAME + "devices?", jstr, 1, 1);
    }

    /**
     * Applies a language code, saves it, and restarts the app so every screen is rebuilt in the
     * new locale.
     */
    private void changeLanguage(String language) {
        System.out.println("-----------------changeLanguage");
        // Below API 24 the change is delegated to LanguageUtil. From API 24 on, the code picks a
        // Locale: zh gives Locale.CHINA, tr gives Turkish, vi gives vi_VN, and any other code
        // gives English.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

            SystemLog.out("------------------LanguageUtil.changeAppLanguage");
            System.out.println("-----------------------------------LanguageUtil.changeAppLanguage");

            LanguageUtil.changeAppLanguage(KlxSmartApplication.app, language);
        } else {
            if (language.equals("zh")) {
                KlxSmartApplication.app.initAppLanguage(Locale.CHINA);
                SystemLog.out("------------------language=zh");
                System.out.println("-----------------------------------language=zh");
            } else if (language.equals("tr")) {
                KlxSmartApplication.app.initAppLanguage(new Locale("tr"));
                SystemLog.out("------------------language=tr");
                System.out.println("-----------------------------------language=tr");
            }else if (language.equals("vi")) {
                KlxSmartApplication.app.initAppLanguage(new Locale("vi","VN"));
                SystemLog.out("------------------language=vi");
                System.out.println("-----------------------------------language=vi");
            }
             else {
                KlxSmartApplication.app.initAppLanguage(new Locale("en"));
                SystemLog.out("------------------language=en");
                System.out.println("-----------------------------------language=en");
            }

        }
        System.out.println("-----------------------------------LanguageUtil.changeAppLanguage");

        // The saved code is what onCreate reads on the next visit to choose the label and check
        // mark.
        SharePreferenceData.saveLanguage(SystemSettingActivity.this, language);
        Intent intent = new Intent(SystemSettingActivity.this, WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the app restarts at
        // WelcomeActivity in the new locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent it = new Intent();
        // The all_finish action is broadcast before the new task is started.
        it.setAction("com.jaldano.wisetech.all_finish");
        sendBroadcast(it);

        startActivity(intent);
        finish();
    }

    /**
     * Maps the popup index to a code: 0 zh, 1 en, 2 tr, 3 vi. Any other value does nothing.
     */
    private void changeLanguage(int i) {
        System.out.println("-----------------changeLanguage  pos");
        if (i == 0) changeLanguage("zh");
        else if (i == 1) changeLanguage("en");
        else if(i==2) changeLanguage("tr");
        else   if (i == 3) changeLanguage("vi");
    }

    /**
     * Picks one of four app notification setups from the sounds and shock preferences: both 0
     * calls setNotification4; sounds 0 and shock 1 calls 3; sounds 1 and shock 0 calls 2; both 1
     * calls 1. Any other combination calls none of them.
     */
    private void setNotication() {
        if (SharePreferenceData.getSounds(SystemSettingActivity.this) == 0 && SharePreferenceData.getShock(SystemSettingActivity.this) == 0) {
            app.setNotification4();
        } else if (SharePreferenceData.getSounds(SystemSettingActivity.this) == 0 && SharePreferenceData.getShock(SystemSettingActivity.this) == 1) {
            app.setNotification3();
        } else if (SharePreferenceData.getSounds(SystemSettingActivity.this) == 1 && SharePreferenceData.getShock(SystemSettingActivity.this) == 0) {
            app.setNotification2();
        } else if (SharePreferenceData.getSounds(SystemSettingActivity.this) == 1 && SharePreferenceData.getShock(SystemSettingActivity.this) == 1) {
            app.setNotification1();
        }
    }


}
