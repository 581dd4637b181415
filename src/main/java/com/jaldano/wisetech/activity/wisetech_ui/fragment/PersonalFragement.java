/*
 * Android fragment for the personal screen: it builds the menu, a theme popup and a download
 * progress popup, and sends the server requests whose replies come back through netSuccess. Each
 * request passes a type number (0 user info, 1 logout, 3 or 4 update check) that picks the
 * netSuccess branch that handles the reply. onResume reloads the locally stored user record,
 * repaints the light or dark palette and asks for fresh user info, which is written back to the
 * local store. The theme popup keeps a pending theme and switch choice in fields; they are saved
 * and applied only when its confirm button is pressed. A download runs on a worker thread and
 * reports sizes through a Handler, which updates the progress bar and notification and opens the
 * package installer when the file is complete.
 */
package com.jaldano.wisetech.activity.wisetech_ui.fragment;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jaldano.update.UpdateHelper;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.AboutActivity;
import com.jaldano.wisetech.activity.FeedBackActivity;
import com.jaldano.wisetech.activity.PicsActivity;
import com.jaldano.wisetech.activity.SystemSettingActivity;
import com.jaldano.wisetech.activity.UpdatePassWordActivity;
import com.jaldano.wisetech.activity.device.MyShareDeviceActivity;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechModifySelectActivity;
import com.jaldano.wisetech.db.UserDateDbUtils;
import com.jaldano.wisetech.downLoader.network.DownloadProgressListener;
import com.jaldano.wisetech.downLoader.network.FileDownloader;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.ModifyUserInfo;
import com.jaldano.wisetech.entry.bean.UpdateInfo;
import com.jaldano.wisetech.entry.bean.UserDateBean;
import com.jaldano.wisetech.entry.post.Update;
import com.jaldano.wisetech.fragment.BaseFragment;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.File;

/**
 * 个人信息
 */
public class PersonalFragement extends BaseFragment {
    private TextView tvUser;
    private TextView tvTitle;
    private ImageView ivHead;
    private View btnUserInfo;
    private View btnUpdatePw;
    private View btn_my_share;
    private View btnSetting;
    private View btnPics;
    private View btnFeedBack;
    private View btnAbout;
    private View btnUpdate;
    private ImageView ivRemind;
    private TextView tvUpdateMessage;
    private Dialog mDialog;
    private ModifyUserInfo bean;
    private View btnTheme;
    private PopupWindow poTheme;
    private View view;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private View dark;
    private View light;

    private ImageView btnSwitch;
    private ProgressBar progressBar;
    private View btnCannecl;
    private View btnSure;
    /**
     * Pending state of the popup's switch. It is loaded from preferences in onCreateView, flipped
     * by each tap and saved only on confirm.
     */
    private boolean switchOpen = false;

    private TextView tvProgress;
    /**
     * Image path taken from the local record in onResume. netSuccess puts it back into the
     * server's user data before storing it, so the stored path survives the refresh.
     */
    private String imagePath;
    /**
     * Built with the no-arg constructor, so it delivers on the looper of the thread that creates
     * the fragment; that lets the download thread hand sizes over to the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The size is the running byte count from the downloader, on the same scale as the
                // bar's max, which download sets to the file size.
                int size = msg.getData().getInt("size");// 从消息中获取已经下载的数据长度
                progressBar.setProgress(size);// 设置进度条的已读
                // 更新文字显示百分比
                int result = (int) (((float) progressBar.getProgress() / (float) progressBar.getMax()) * 100);
                tvProgress.setText(result + "%");
                // The notification bar gets the same percentage; at 100 progressNofication removes
                // the notification instead.
                progressNofication(result);
                // ProgressBar clamps progress to its max, so a final size at or above the file
                // size counts as complete.
                if (progressBar.getProgress() == progressBar.getMax()) {// 下载完成
                    Toast.makeText(activity, R.string.success, Toast.LENGTH_SHORT).show();
                    // 安装文件
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The saved file path comes from the loader that the download thread stored in
                    // the field.
                    intent.setDataAndType(
                            Uri.fromFile(new File(loader.getFileFile())),
                            "application/vnd.android.package-archive");
                    startActivity(intent);
                    popDownProgress.dismiss();
                }
            }
        }
    };
    /**
     * Set by the download thread and read by the handler on completion to find the saved file.
     */
    private FileDownloader loader;
    /**
     * These three are created together on the first progress report and reused for every later
     * one.
     */
    private NotificationManager downloadNM;
    private RemoteViews mView;
    private Notification nf;
    /**
     * Pending theme choice, 0 for light and 1 for dark. The light and dark buttons set it and only
     * the confirm button persists it.
     */
    private Integer themeStatus;
    private PopupWindow popUpdate;
    private PopupWindow popDownProgress;

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so edits made in other screens show up here.
        bean = UserDateDbUtils.getUserDateBean(activity);
        if (bean!=null) {
            imagePath=bean.getImagePath();
        }
        // Light colours only when the saved theme is 0 and the application is not in night mode;
        // any other combination gets the dark palette. The confirm button repaints with the same
        // rule.
        if (SharePreferenceData.getThemeStatus(activity) == 0 && !KlxSmartApplication.app.nightMode) {
            view.setBackgroundResource(R.color.white);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));

            btn_my_share.setBackgroundResource(R.drawable.shape_bg_persol_item);
            btnUpdatePw.setBackgroundResource(R.drawable.shape_bg_persol_item);
            btnPics.setBackgroundResource(R.drawable.shape_bg_persol_item);
            btnSetting.setBackgroundResource(R.drawable.shape_bg_persol_item);
            btnTheme.setBackgroundResource(R.drawable.shape_bg_persol_item);
            btnFeedBack.setBackgroundResource(R.drawable.shape_bg_persol_item);
            btnAbout.setBackgroundResource(R.drawable.shape_bg_persol_item);
        } else {
            view.setBackgroundResource(R.color.dark);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

            btn_my_share.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
            btnUpdatePw.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
            btnPics.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
            btnSetting.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
            btnTheme.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
            btnFeedBack.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
            btnAbout.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
        }
        // Requests user info; the reply lands in the type 0 branch of netSuccess.
        getNetData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are looked up here and in iniTitle; onResume and the theme confirm button use
        // views from both places.
        rootView = inflater.inflate(R.layout.fragment_personal_wisetech, null);
        tv1 = (TextView) rootView.findViewById(R.id.tv1);
        tv2 = (TextView) rootView.findViewById(R.id.tv2);
        tv3 = (TextView) rootView.findViewById(R.id.tv3);
        tv4 = (TextView) rootView.findViewById(R.id.tv4);
        tv5 = (TextView) rootView.findViewById(R.id.tv5);
        tv6 = (TextView) rootView.findViewById(R.id.tv6);
        tv7 = (TextView) rootView.findViewById(R.id.tv7);

        view = rootView.findViewById(R.id.root_view);
        btnUpdate = rootView.findViewById(R.id.btn_check_udpate);
        btnUpdate.setOnClickListener(onClickListener);
        // The progress popup is created once, and its bar and label are kept in fields for the
        // handler.
        popDownProgress = PopWindowInstance.createUpdateProgressDialog(activity);
        popDownProgress.setOnDismissListener(onDismissListener);
        progressBar = (ProgressBar) popDownProgress.getContentView().findViewById(R.id.pb);
        tvProgress = (TextView) popDownProgress.getContentView().findViewById(R.id.tv_progress);

        btnAbout = rootView.findViewById(R.id.btn_about);
        btnAbout.setOnClickListener(onClickListener);
        btnFeedBack = rootView.findViewById(R.id.btn_feed_back);
        btnFeedBack.setOnClickListener(onClickListener);
        btnSetting = rootView.findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        btnUserInfo = rootView.findViewById(R.id.title);
        btnUserInfo.setOnClickListener(onClickListener);
        tvUser = (TextView) rootView.findViewById(R.id.tv_user_name);
        tvUpdateMessage = (TextView) rootView.findViewById(R.id.tv_update_message);
        ivRemind = (ImageView) rootView.findViewById(R.id.iv_remind);
        // Type 4 runs the quiet update check. tvUpdateMessage and ivRemind are assigned above, so
        // the reply can write to them.
        getUpdate(4);
        ivHead = (ImageView) rootView.findViewById(R.id.iv);

        btnTheme = rootView.findViewById(R.id.btn_them);
        btnTheme.setOnClickListener(onClickListener);
        // Dismissing the theme popup restores full window opacity after the 0.6 dimming applied
        // when it opens.
        poTheme = PopWindowInstance.wisetechSurePop(activity);
        poTheme.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        View contentView = poTheme.getContentView();
        iv1 = (ImageView) contentView.findViewById(R.id.iv1);
        iv2 = (ImageView) contentView.findViewById(R.id.iv2);
        iv3 = (ImageView) contentView.findViewById(R.id.iv3);
        iv4 = (ImageView) contentView.findViewById(R.id.iv4);
        btnSwitch = (ImageView) contentView.findViewById(R.id.btn_switch);
        btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory flag and the icon change here; the confirm button saves the
                // flag.
                switchOpen = !switchOpen;
                if (switchOpen) {
                    btnSwitch.setImageResource(R.drawable.setting_status_on);
                } else {
                    btnSwitch.setImageResource(R.drawable.setting_status_off);
                }
            }
        });
        // The saved preference replaces the field's default of false.
        switchOpen = SharePreferenceData.getSwitchOpen(activity);
        if (switchOpen) {
            btnSwitch.setImageResource(R.drawable.setting_status_on);
        } else {
            btnSwitch.setImageResource(R.drawable.setting_status_off);
        }
        btnSure = contentView.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(onClickListener);
        btnCannecl = contentView.findViewById(R.id.btn_canncel);
        btnCannecl.setOnClickListener(onClickListener);

        light = contentView.findViewById(R.id.btn_light);
        dark = contentView.findViewById(R.id.btn_dark);
        light.setOnClickListener(onClickListener);
        dark.setOnClickListener(onClickListener);
        // The popup's tick marks start from the saved theme: iv4 is ticked for 1 (dark) and iv2
        // for anything else.
        themeStatus = SharePreferenceData.getThemeStatus(activity);

        if (themeStatus == 1) {
            iv2.setImageResource(R.drawable.no);
            iv4.setImageResource(R.drawable.yes);
        } else {
            iv2.setImageResource(R.drawable.yes);
            iv4.setImageResource(R.drawable.no);
        }

        return rootView;
    }


    @Override
    public void iniTitle() {
        super.iniTitle();
        btnUpdatePw = rootView.findViewById(R.id.btn_update_pass_word);
        btnUpdatePw.setOnClickListener(onClickListener);
        btn_my_share = rootView.findViewById(R.id.btn_my_share);
        btn_my_share.setOnClickListener(onClickListener);
        btnPics = rootView.findViewById(R.id.btn_pic);
        btnPics.setOnClickListener(onClickListener);
        mDialog = PopWindowInstance.getAlertDialog(activity, (String) getMyText(R.string.shi_fou_zhu_xiao_deng_lu), (String) getMyText(R.string.ti_shi), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int dialogId) {
                mDialog.dismiss();
            }

            @Override
            public void positive(int dialogId) {
                // Confirming sends the logout request, whose reply is handled as type 1 in
                // netSuccess.
                loginOut();
            }
        }, 0);
        ModifyUserInfo user = UserDateDbUtils.getUserDateBean(activity);
        if (user == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.getNickName())) {
        }
    }

    @Override
    public void getNetData() {
        super.getNetData();
        JSONstr json = new JSONstr();
        json.setMethod("getUserInfo");
        getNetDate(ConstantUrl.HOST_NAME + "users?", json, 1, 0,activity);
    }

    /**
     * Posts "checkUpdate" with an empty Update as params. The code picks the reply branch: 4 only
     * updates the label and dot, while 3 shows a toast when already current.
     */
    public void getUpdate(int code) {
        super.getNetData();
        JSONstr json = new JSONstr();
        json.setMethod("checkUpdate");
        Update update=new Update();
        json.setParams(update);
        getNetDate(ConstantUrl.HOST_NAME + "business?", json, 1, code,activity);
    }

    public void loginOut() {
        // Type 1 routes the reply to the branch that clears login data, and also makes netSuccess
        // show the server message whatever the status.
        JSONstr json = new JSONstr();
        json.setMethod("logout");
        getNetDate(ConstantUrl.HOST_NAME + "users?", json, 1, 1,activity);
    }

    @Override
    public void netSuccess(String result, int type) {
        super.netSuccess(result, type);
        // The body's "result" field is a JSON string in its own right, so it is parsed a second
        // time into Result.
        Result result1 = JSON.parseObject(JSON.parseObject(result)
                .getString("result"), Result.class);
        String message = MyCodeUitls.getToastStr(activity, result1.getCode());
        // The code arrives as a string; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        int statue = Integer.valueOf(result1.getCode());
        // Only status 0 runs the per-type branches; any other code skips to the toast below.
        if (statue == 0) {
            if (type == 0) {
                // The same data is parsed twice: as UserDateBean, only to test for null, and as
                // ModifyUserInfo for the local store.
                UserDateBean orderBean = JSON.parseObject(result1.getData(), UserDateBean.class);
                bean = JSON.parseObject(result1.getData(), ModifyUserInfo.class);
                if (bean != null) {
                    // Server data carries no local image path, so the one saved in onResume is
                    // restored before the record is overwritten.
                    bean.setImagePath(imagePath);
                    UserDateDbUtils.update(activity, bean);
                }
                if (orderBean == null) {
                    return;
                }
            } else if (type == 1) {
                // Login data is cleared first, then MainActivity switches to tab 0.
                SharePreferenceData.cleanLoginDate(activity);
                ((MainActivity) activity).changFrag(0);
            } else if (type == 3) {
                UpdateInfo update = JSON.parseObject(result1.getData(), UpdateInfo.class);
                // Both versions drop "V" and "v" and are compared part by part as numbers. For example, server
                // "V1.3" becomes 1.3, and local "1.2" is lower, so an update exists.
                update.setVersion(update.getVersion().replace("V", "").replace("v", ""));
                // A negative compareVersion result means the installed version is lower. Any other
                // result shows the already-latest toast; a lower version gets no message here.
                if (!(UpdateHelper.compareVersion(PersonalFragement.getAppVersionName(activity).replace("V", "").replace("v", ""), update.getVersion()) < 0)) {
                    Toast(getMyText(R.string.dang_qian_yi_shi_zui_xin_ban));
                }
            } else if (type == 4) {
                UpdateInfo update = JSON.parseObject(result1.getData(), UpdateInfo.class);
                // The version is compared only when enable is 1; otherwise the screen reports the
                // app as current whatever the server version is.
                if (update.getEnable() == 1) {
                    update.setVersion(update.getVersion().replace("V", "").replace("v", ""));
                    // Both sides are stripped of "V" and "v" the same way as in type 3. A negative
                    // result shows the new-version text and makes the reminder dot visible;
                    // otherwise the dot is hidden.
                    if (UpdateHelper.compareVersion(PersonalFragement.getAppVersionName(activity).replace("V", "").replace("v", ""), update.getVersion()) < 0) {
                        tvUpdateMessage.setText(getMyText(R.string.fa_xian_xin_ban_ben));
                        ivRemind.setVisibility(View.VISIBLE);
                    } else {
                        tvUpdateMessage.setText(getMyText(R.string.yi_shi_zui_xin_ban_ben));
                        ivRemind.setVisibility(View.GONE);
                    }
                } else {
                    tvUpdateMessage.setText(getMyText(R.string.yi_shi_zui_xin_ban_ben));
                    ivRemind.setVisibility(View.GONE);
                }
            }
        }
        if (type == 1) {
            // Runs for both success and failure of the logout request, showing the text that
            // getToastStr maps from the code.
            Toast(message);
        }
    }

    @Override
    public void netFail(String result, int type) {
        super.netFail(result, type);
    }

    /**
     * Runs on a new thread. The bar's max is set from the file size before downloading starts, so
     * the handler's percentage has its denominator.
     */
    private void download(final String path, final File savedir) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loader = new FileDownloader(activity, path, savedir, 3);
                progressBar.setMax(loader.getFileSize());// 设置进度条的最大刻度为文件的长度
                try {
                    loader.download(new DownloadProgressListener() {
                        @Override
                        public void onDownloadSize(int size) {// 可以实时得到文件下载的长度
                            // Each callback sends a new Message with what 1 and the running size
                            // in its data bundle, which is the only case handleMessage acts on.
                            Message msg = new Message();
                            msg.what = 1;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }

                    });
                } catch (Exception e) {
                    // On any download exception a message with what -1 is sent.
                    handler.obtainMessage(-1).sendToTarget();
                }
            }
        }).start();

    }

    /**
     * Shared by the progress popup; it restores window opacity when the popup closes.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    };

    /**
     * One listener serves every button on the screen and in the theme popup, choosing the action
     * by comparing the clicked view with the stored fields.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnUpdatePw) {
                Intent intent = new Intent(activity, UpdatePassWordActivity.class);
                startActivity(intent);
            } else if (view == btnTheme) {
                poTheme.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                backgroundAlpha(0.6f);
            } else if (view == btn_my_share) {
                startActivity(MyShareDeviceActivity.class, null);
            } else if (view == btnPics) {
                Intent intent = new Intent(activity, PicsActivity.class);
                startActivity(intent);
            } else if (view == btnAbout) {
                Intent intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
            } else if (view == btnUpdate) {
                // The update button does not download here; it sends the "start_dwon_apk"
                // broadcast for a receiver to act on.
                Intent intent = new Intent();
                intent.setAction("start_dwon_apk");
                activity.sendBroadcast(intent);
            } else if (view == btnFeedBack) {
                Intent intent = new Intent(activity, FeedBackActivity.class);
                startActivity(intent);
            } else if (view == btnSetting) {
                Intent intent = new Intent(activity, SystemSettingActivity.class);
                startActivity(intent);
            } else if (view == btnUserInfo) {
                Intent intent = new Intent(activity, WisetechModifySelectActivity.class);
                // The currently shown user name is passed along as the "name" extra.
                intent.putExtra("name", tvUser.getText().toString());
                startActivity(intent);
            } else if (view == btnSure) {
                // The pending choice is saved first, because the repaint below reads the theme
                // back from preferences.
                SharePreferenceData.saveTheme(activity, themeStatus);
                if (SharePreferenceData.getThemeStatus(activity) == 0 && !KlxSmartApplication.app.nightMode) {
                    PersonalFragement.this.view.setBackgroundResource(R.color.white);
                    tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                    tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                    tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                    tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                    tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                    tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
                    tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));

                    btn_my_share.setBackgroundResource(R.drawable.shape_bg_persol_item);
                    btnUpdatePw.setBackgroundResource(R.drawable.shape_bg_persol_item);
                    btnPics.setBackgroundResource(R.drawable.shape_bg_persol_item);
                    btnSetting.setBackgroundResource(R.drawable.shape_bg_persol_item);
                    btnTheme.setBackgroundResource(R.drawable.shape_bg_persol_item);
                    btnFeedBack.setBackgroundResource(R.drawable.shape_bg_persol_item);
                    btnAbout.setBackgroundResource(R.drawable.shape_bg_persol_item);
                } else {
                    PersonalFragement.this.view.setBackgroundResource(R.color.dark);
                    tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                    tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                    tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                    tv4.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                    tv5.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                    tv6.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
                    tv7.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));

                    btn_my_share.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
                    btnUpdatePw.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
                    btnPics.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
                    btnSetting.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
                    btnTheme.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
                    btnFeedBack.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
                    btnAbout.setBackgroundResource(R.drawable.shape_bg_persol_item_dark);
                }

                ((MainActivity) activity).change();
                ((MainActivity) activity).getTab().setCurIndexTag(3);

                // The switch state is persisted only here, so a cancel leaves the saved value as
                // it was.
                SharePreferenceData.setSwitchOpen(activity, switchOpen);
                poTheme.dismiss();
            } else if (view == btnCannecl) {
                // Cancel closes the popup without saving, but themeStatus and the tick icons keep
                // the pending choice, so a later confirm saves it.
                poTheme.dismiss();
            } else if (view == light) {
                // Selecting light or dark only updates themeStatus and the tick icons; nothing is
                // saved until confirm.
                themeStatus = 0;
                iv2.setImageResource(R.drawable.yes);
                iv4.setImageResource(R.drawable.no);
            } else if (view == dark) {
                themeStatus = 1;
                iv2.setImageResource(R.drawable.no);
                iv4.setImageResource(R.drawable.yes);
            }
        }
    };

    /**
     * Shows download progress as a notification with id 0, built lazily and re-posted each time
     * with a bar scaled 0 to 100.
     */
    private void progressNofication(int progress) {
        if (nf == null) {
            downloadNM = (NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            nf = new Notification(R.mipmap.log_n, getMyText(R.string.zheng_zai_xia_zai).toString(), System.currentTimeMillis());
            mView = new RemoteViews(activity.getPackageName(),
                    R.layout.notitfication_progress_layout);
        }
        // At 100 the notification is cancelled rather than updated; the handler then shows the
        // success toast and starts the install.
        if (progress == 100) {
            downloadNM.cancel(0);
            return;
        }
        mView.setProgressBar(R.id.seek_bar, 100, progress, false);
        nf.contentView = mView;
        // Reusing id 0 replaces the previous notification instead of adding a new one.
        downloadNM.notify(0, nf);
    }

    /**
     * 获取版本号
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
}
