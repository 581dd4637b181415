/*
 * Binds a list of DeviceBean items to RecyclerView rows and turns row clicks into device commands
 * or screen launches. Each bind themes the row from the saved theme status and the night-mode
 * flag, then picks icons, colours and status text from the bean's line status, protect status,
 * device type and device model. Button clicks either call DeviceFragment.deviceControl with a
 * numeric pair or start an activity with the bean and the shared lists as extras. The adapter and
 * every holder keep the same list references they were given and never copy them.
 */
package com.jaldano.wisetech.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.ALPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechAllSettingActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechMainPlayActivity;
import com.jaldano.wisetech.activity.wisetech_ui.WisetechShareOptionActivity;
import com.jaldano.wisetech.activity.wisetech_ui.fragment.DeviceFragment;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.Serializable;
import java.util.List;

public class MainAdapter extends BaseAdapter<MainAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Source of every row; getItemCount and onBindViewHolder index into it directly, so it must be
     * non-null.
     */
    private List<DeviceBean> mDataList;
    private DeviceFragment deviceFragment;
    /**
     * Never read here; it is handed to each holder and forwarded as a Serializable extra to the
     * play and settings screens.
     */
    private List<DeviceBean> videoViews;



    /**
     * Stores the caller's lists by reference, so later edits by the caller appear on the next
     * bind.
     */
    public MainAdapter(List<DeviceBean> mDataList, Context context, DeviceFragment deviceFragment, List<DeviceBean> videoViews) {
        super(context);
        this.deviceFragment = deviceFragment;
        this.videoViews = videoViews;
        this.mDataList = mDataList;
        this.mContext = context;


    }


    @Override
    public void notifyDataSetChanged(List<DeviceBean> mDataList) {
        this.mDataList = mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<DeviceBean> getDatas() {
        return mDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is, and each new holder captures the
        // current list references.
        return new ViewHolder(getInflater().inflate(R.layout.item_device_list_wisetech, parent, false), deviceFragment, mContext, mDataList, videoViews);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    /**
     * Looks its views up once in the constructor; setData then resets listeners, images, text and
     * visibility on every bind because rows are recycled between items.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNo;
        TextView tvStatus;
        ImageView vLeft,btnInHome, btnOutHome, btnUndef, btnArm,btnSetting,btnSounds;
        View vRight,btnShare;
        View vBottom;
        View btnMore;
        View  view;
        private DeviceFragment deviceFragment;
        private List<DeviceBean> videoViews;



        private Context mContext;
        private List<DeviceBean> datas;
        public ViewHolder(View itemView, DeviceFragment deviceFragment, Context mContext, List<DeviceBean> datas, List<DeviceBean> videoViews) {
            super(itemView);
            this.mContext = mContext;
            this.datas = datas;
            this.deviceFragment = deviceFragment;
            this.videoViews = videoViews;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            vLeft = (ImageView) itemView.findViewById(R.id.iv_b80);
            vRight = itemView.findViewById(R.id.right);
            btnArm = (ImageView) itemView.findViewById(R.id.btn_arm);
            vBottom = itemView.findViewById(R.id.view);
            view = itemView.findViewById(R.id.root_view);
            btnInHome = (ImageView) itemView.findViewById(R.id.btn_in_home);
            btnMore = itemView.findViewById(R.id.btn_more);
            btnSounds =itemView.findViewById(R.id.btn_sounds);
            btnOutHome = (ImageView) itemView.findViewById(R.id.btn_defence);
            btnUndef = (ImageView) itemView.findViewById(R.id.btn_undefence);
            btnShare = itemView.findViewById(R.id.btn_share);
            btnSetting = (ImageView) itemView.findViewById(R.id.btn_setting);


        }



        public void setData(DeviceBean bean) {
            // The light look applies only when the saved theme status is 0 and nightMode is false;
            // any other combination uses the dark resources. The same test is repeated below for
            // the right-hand background.
            Integer themeStatus = SharePreferenceData.getThemeStatus(mContext);
            if (themeStatus==0&&!KlxSmartApplication.nightMode){
                view.setBackgroundResource(R.color.white);
                btnOutHome.setImageResource(R.drawable.ico_device_outhome_wisetech);
                btnUndef.setImageResource(R.drawable.ico_device_undef_wisetech);
                btnInHome.setImageResource(R.drawable.ico_device_inhome_wisetech);
                btnSounds.setImageResource(R.drawable.ico_xj);
                tvName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            }else {
                view.setBackgroundResource(R.color.dark);
                btnOutHome.setImageResource(R.drawable.ico_device_outhome_wisetech_night);
                btnUndef.setImageResource(R.drawable.ico_device_undef_wisetech_night);
                btnInHome.setImageResource(R.drawable.ico_device_inhome_wisetech_night);
                btnSounds.setImageResource(R.drawable.ico_xj_night);
                tvName.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            }

            // Falls back to the device number when the name is null or empty; e.g. name "" and
            // number "A1" shows "A1" in both text views.
            String name = TextUtils.isEmpty(bean.getDeviceName()) ? bean.getDeviceNo() : bean.getDeviceName();
            tvName.setText(name);
            tvNo.setText(bean.getDeviceNo());
            // Each bind replaces the listener with one that captures the current bean, so a
            // recycled row acts on its new item. Statuses are read from that bean when the click
            // happens, not at bind time.
            btnSounds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A line status of "0" only shows a toast and sends nothing; any other value
                    // goes on to send the command.
                    if (bean.getLineStatus().equals("0")) {
                        Toast(getMyText(R.string.dui_fang_bu_zai_xian), mContext);
                    } else {
                        if (deviceFragment != null) {
                            // Sends the pair 15, 4 with the bean; with no fragment the click does
                            // nothing.
                            deviceFragment.deviceControl(15, 4, bean);
                        }
                    }
                }
            });

            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" with model "13" opens WisetechMainPlayActivity with connection
                    // fields plus both lists; every other device opens ALPlayActivity with only
                    // the bean and videoViews.
                    if (bean.getDeviceType().equals("1")&&bean.getDeviceModel().equals("13")){
                        Intent intent = new Intent(mContext, WisetechMainPlayActivity.class);
                        intent.putExtra("device_id", bean.getDeviceNo());
                        intent.putExtra("pw", bean.getPassword());
                        intent.putExtra("port", bean.getPort());
                        intent.putExtra("account", bean.getAccount());
                        intent.putExtra("name", bean.getDeviceName());
                        intent.putExtra("data", bean);
                        // The cast fails at run time unless the list implementation is
                        // Serializable.
                        intent.putExtra("datas", (Serializable) datas);
                        intent.putExtra("videoViews", (Serializable) videoViews);
                        mContext.startActivity(intent);

                    }else {
                        Intent intent = new Intent(mContext, ALPlayActivity.class);
                        intent.putExtra("data", bean);
                        intent.putExtra("videoViews", (Serializable) videoViews);
                        mContext.startActivity(intent);
                    }

                }
            });

            btnInHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getLineStatus().equals("0")) {
                        Toast(getMyText(R.string.dui_fang_bu_zai_xian), mContext);
                    } else {
                        if (deviceFragment != null) {

                            // Sends 2, 4; the out-home and undef buttons below send 1, 4 and 3, 4
                            // by the same path.
                            deviceFragment.deviceControl(2, 4, bean);
                        }
                    }
                }
            });

            btnOutHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getLineStatus().equals("0")) {
                        Toast(getMyText(R.string.dui_fang_bu_zai_xian), mContext);
                    } else {
                        if (deviceFragment != null) {
                            deviceFragment.deviceControl(1, 4, bean);
                        }
                    }
                }
            });


            btnUndef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getLineStatus().equals("0")) {
                        Toast(getMyText(R.string.dui_fang_bu_zai_xian), mContext);
                    } else {
                        if (deviceFragment != null) {

                            deviceFragment.deviceControl(3, 4, bean);

                        }
                    }
                }
            });

            // Reset on every bind so the share button is visible on each row.
            btnShare.setVisibility(View.VISIBLE);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WisetechShareOptionActivity.class);
                    if (bean != null) {
                        intent.putExtra("data", bean);
                        // The share screen receives type 0 for device type "1" and type 1 for
                        // every other device type.
                        if (bean.getDeviceType().equals("1")) {
                            intent.putExtra("type", 0);
                        } else {
                            intent.putExtra("type", 1);
                        }
                        mContext.startActivity(intent);

                    }
                }
            });
            // For type "1" with model "13" the setting button shows a video icon and calls
            // iniSelectZonne directly. Any other device gets the settings icon and a two-way
            // choice.
            if (bean.getDeviceType().equals("1")&&bean.getDeviceModel().equals("13")){
                btnSetting.setImageResource(R.drawable.ico_video_btn);
                btnSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        deviceFragment.iniSelectZonne(bean);

                    }
                });
            }else {
                btnSetting.setImageResource(R.drawable.ico_device_setting_wisetech);
                btnSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the warn-check preference is set, the settings screen opens with
                        // the device and both lists; otherwise the fragment shows its warn popup
                        // for this bean.
                        if (SharePreferenceData.getWarnIsCheck(mContext)) {
                            Intent intent = new Intent(mContext, WisetechAllSettingActivity.class);
                            intent.putExtra("videoViews", (Serializable) videoViews);
                            intent.putExtra("datas", (Serializable) datas);
                            intent.putExtra("device", bean);
                            mContext.startActivity(intent);
                        } else deviceFragment.initWarnPop(bean);
                    }
                });

            }



            // Forced visible first because the type "1"/model "13" branch below can leave a
            // recycled row invisible.
            tvStatus.setVisibility(View.VISIBLE);
            if (bean.getLineStatus().equals("1")) {

                // Three protect statuses each get their own left image, right background, number
                // colour, arm icon and status text. Any other value sets none of these, so the row
                // keeps the visuals from its previous bind.
                if (bean.getProtectStatus().equals("0")) {
                    vLeft.setImageResource(R.drawable.wisetech_device_list_2);
                    if (themeStatus==0&&!KlxSmartApplication.nightMode) {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_2);
                    } else {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
                    }


                    tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.wisetech_text2));
                    btnArm.setImageResource(R.drawable.ico_undef);
                    tvStatus.setText(getMyText(R.string.ce_fang));
                } else if (bean.getProtectStatus().equals("2")) {
                    vLeft.setImageResource(R.drawable.wisetech_device_list_1);
                    if (themeStatus==0&&!KlxSmartApplication.nightMode) {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_1);
                    } else {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
                    }
                    tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.wisetech_text1));
                    btnArm.setImageResource(R.drawable.ico_def);
                    tvStatus.setText(getMyText(R.string.bu_fang));
                } else if (bean.getProtectStatus().equals("3")) {
                    vLeft.setImageResource(R.drawable.wisetech_device_list_3);
                    if (themeStatus==0&&!KlxSmartApplication.nightMode) {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_3);
                    } else {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
                    }
                    tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.wisetech_text3));
                    btnArm.setImageResource(R.drawable.ico_homedef);
                    tvStatus.setText(getMyText(R.string.zai_jia_bu_fang));
                }
                // Runs after the protect-status branch and overrides it, so type "1"/model "13"
                // always gets the status-"0" visuals. INVISIBLE hides the status text but keeps
                // its space.
                if (bean.getDeviceType().equals("1")&&bean.getDeviceModel().equals("13")){
                    vLeft.setImageResource(R.drawable.wisetech_device_list_2);
                    if (themeStatus==0&&!KlxSmartApplication.nightMode) {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_2);
                    } else {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
                    }
                    tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.wisetech_text2));
                    btnArm.setImageResource(R.drawable.ico_undef);
                    tvStatus.setVisibility(View.INVISIBLE);


                }
            } else {
                // Every line status other than "1" gets the offline visuals and the li_xian text.
                vLeft.setImageResource(R.drawable.wisetech_device_list_4);
                if (themeStatus==0&&!KlxSmartApplication.nightMode) {
                    vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_4);
                } else {
                    vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
                }

                tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.wisetech_text4));
                btnArm.setImageResource(R.drawable.ico_unline);
                tvStatus.setText(getMyText(R.string.li_xian));

                // While offline, type "1"/model "13" is again given the status-"0" visuals and
                // text, replacing what was just set.
                if (bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")) {
                    vLeft.setImageResource(R.drawable.wisetech_device_list_2);
                    if (themeStatus==0&&!KlxSmartApplication.nightMode) {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_2);
                    } else {
                        vRight.setBackgroundResource(R.drawable.wisetech_device_list_right_dark);
                    }
                    tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.wisetech_text2));
                    btnArm.setImageResource(R.drawable.ico_undef);
                    tvStatus.setText(getMyText(R.string.ce_fang));

                }
            }

            // With the switch preference on, visibility depends on device type alone: hidden for
            // type "1", shown for the rest.
            if (SharePreferenceData.getSwitchOpen(KlxSmartApplication.app)) {
                if (bean.getDeviceType().equals("1")) {
                    vBottom.setVisibility(View.GONE);

                } else {
                    vBottom.setVisibility(View.VISIBLE);

                }
            }else {
                // With the switch off, only a bean flagged as clicked can show the bottom view,
                // and even then not for type "1"/model "13"; an unclicked bean hides it in both
                // branches.
                if (bean.getBeClick()) {
                    if (bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")) {
                        vBottom.setVisibility(View.GONE);

                    } else {
                        vBottom.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (bean.getDeviceType().equals("1") && bean.getDeviceModel().equals("13")) {
                        vBottom.setVisibility(View.GONE);
                    } else {
                        vBottom.setVisibility(View.GONE);
                    }
                }
            }





            // Toggles by current protect status: "0" sends 1, 4 like the out-home button, while
            // "2" and "3" both send 3, 4 like the undef button. Any other status sends nothing.
            btnArm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getLineStatus().equals("0")) {
                        Toast(getMyText(R.string.dui_fang_bu_zai_xian), mContext);
                    } else {
                        if (bean.getProtectStatus().equals("0")) {
                            if (deviceFragment != null) {
                                deviceFragment.deviceControl(1, 4, bean);
                            }
                        } else if (bean.getProtectStatus().equals("2")) {
                            if (deviceFragment != null) {
                                deviceFragment.deviceControl(3, 4, bean);
                            }
                        } else if (bean.getProtectStatus().equals("3")) {
                            if (deviceFragment != null) {
                                deviceFragment.deviceControl(3, 4, bean);
                            }
                        }
                    }
                }
            });


        }
    }

    /**
     * Shows a short toast; ViewHolder uses it for the offline message.
     */
    public static void Toast(CharSequence mag, Context context) {
        Toast.makeText(context, mag, Toast.LENGTH_SHORT).show();
    }


    /**
     * Resolves text through the application's resources rather than the adapter's context, so it
     * can be called from static code.
     */
    public static CharSequence getMyText(int stringId) {
        Resources resources = KlxSmartApplication.app.getResources();
        return resources.getText(stringId);
    }

    /**
     * Requires mContext to be an Activity, because the cast throws otherwise. It sets the window
     * alpha and toggles behind-dimming together.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 removes the dim flag; any other value, e.g. 0.5f, makes the window
        // translucent and dims what is behind it.
        if (bgAlpha == 1) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) mContext).getWindow().setAttributes(lp);
    }



}
