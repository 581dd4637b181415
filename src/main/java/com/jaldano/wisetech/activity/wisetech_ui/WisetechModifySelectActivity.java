/*
 * Shows the account menu: the user name from the intent, entries that open the user info and
 * project screens, and a logout entry. Logout opens a confirmation popup whose confirm button
 * sends a "logout" request tagged 5. netSuccess handles that tag by clearing the stored login data
 * and closing the screen when the code is 0, or by showing the coded message otherwise. onResume
 * applies the theme to the status bar and the background.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;

/**
 * 个人信息
 *
 ***/

public class WisetechModifySelectActivity extends BaseActivity {
    private View btnBack;

    private View btnOne;
    private View btnTwo;
    private View btnThree;
    private View btnFour;
    /**
     * Dismissed whenever a reply arrives; its dismiss listener restores the dimmed background.
     */
    private PopupWindow loadPop;
    private TextView tvName;
    /**
     * Confirmation dialog built in onCreate; its positive button logs out and its negative button
     * only dismisses it.
     */
    private Dialog mDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info_wisetech);
        rootView = findViewById(R.id.root_view);
        loadPop = PopWindowInstance.createLoadingWindow(this);
        loadPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1F);
            }
        });
        // An empty or missing name leaves the layout's own text in place.
        String name = getIntent().getStringExtra("name");
        btnBack = findViewById(R.id.btn_back);
        tvName = (TextView)findViewById(R.id.tv_user);
        if (!TextUtils.isEmpty(name)){
            tvName.setText(name);
        }

        mDialog = PopWindowInstance.getAlertDialog(this,(String) getMyText(R.string.shi_fou_zhu_xiao_deng_lu),(String) getMyText(R.string.ti_shi),
                new PopWindowInstance.DialogClickListener() {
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
        btnOne = findViewById(R.id.btn_1);
        btnTwo = findViewById(R.id.btn_2);
        btnThree = findViewById(R.id.btn_3);
        btnFour = findViewById(R.id.btn_4);
        btnBack.setOnClickListener(onClickListener);
        btnOne.setOnClickListener(onClickListener);
        btnTwo.setOnClickListener(onClickListener);
        btnThree.setOnClickListener(onClickListener);
        btnFour.setOnClickListener(onClickListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
                // Theme status 0 follows the night mode flag; any other status forces the dark
                // color for both the status bar and the background.
                if (SharePreferenceData.getThemeStatus(this) == 0) {
                    if (!KlxSmartApplication.nightMode) {
                        hideStatu(R.drawable.shape_title_gradient_wisetech);
                        rootView.setBackgroundResource(R.drawable.shape_title_gradient_wisetech);
                    } else {
                        hideStatu(R.color.c071313);
                        rootView.setBackgroundResource(R.color.c071313);
                    }
                } else {
                    hideStatu(R.color.c071313);
                    rootView.setBackgroundResource(R.color.c071313);

                }

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Buttons are matched by identity; btnTwo has no action.
            if (v== btnBack){
                finish();
            }else if(v == btnOne){
                startActivity(new Intent(WisetechModifySelectActivity.this,WisetechModifyUserInfoActivity.class));
            }else if (v == btnTwo){
                // no action for this entry
            }else if (v == btnThree){
                startActivity(new Intent(WisetechModifySelectActivity.this,WisetechProjectActivity.class));
            }else if (v == btnFour){
                initIextPop();
            }

        }
    };

    /**
     * Sends "logout" to the users endpoint with tag 5, which netSuccess matches; local login data
     * is cleared only after that reply arrives.
     */
    public void loginOut() {

        JSONstr jsonstr = new JSONstr();
        jsonstr.setMethod("logout");
        getNetDate(ConstantUrl.HOST_NAME + "users?", jsonstr, 1, 5);
    }

    /**
     * Builds a fresh popup on each open and dims the screen to 0.6 while it shows, restoring full
     * opacity on any dismiss. Confirm sends the logout request before dismissing, and cancel only
     * dismisses.
     */
    public void initIextPop() {
        final PopupWindow popupWindow = PopWindowInstance.createPopIext(this);
        View contentView = popupWindow.getContentView();
        View canncel = contentView.findViewById(R.id.btn_canncel);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1F);
            }
        });
        canncel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View sure = contentView.findViewById(R.id.btn_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOut();
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6F);
    }

    @Override
    public void netSuccess(String json, int type) {
        super.netSuccess(json, type);

        JSONObject jsonObject = JSON.parseObject(json);
        Result result = JSON.parseObject(jsonObject.getString("result"), Result.class);
        String msg = MyCodeUitls.getToastStr(this, result.getCode());
        // Dismissed for every reply type before the type is checked.
        loadPop.dismiss();
        if (type == 5) {
            // Success is reported, stored login data cleared and the screen closed only when the
            // code is 0; otherwise the error message is shown.
            if (Integer.valueOf(result.getCode())==0){
                Toast(getMyText(R.string.cao_zuo_cheng_gong));
                SharePreferenceData.cleanLoginDate(WisetechModifySelectActivity.this);
                finish();
            } else {
                Toast(msg);
            }
        }
    }
}
