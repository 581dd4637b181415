/*
 * Shows and edits two codes of an alarm host, each capped at six characters, taken from the first
 * two entries of the inherited datas list that the base class loads through getNetData(74,75).
 * onCreate wires the views, starts the load and shows loadPop once the root view has been laid
 * out. netSuccess and netFail close loadPop again. When data arrives, setView writes datas[0] into
 * the locked etBind and datas[1] into etInstall. The save button copies both fields back into
 * those same two entries and hands them to the inherited setDatas. The other button opens the user
 * code screen for the same device.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.BaseAlarmHostSettingActivity;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.MyEmptyView2;
import com.jaldano.wisetech.widget.custom.RefreshLayout;

public class WisetechPassWordManageActivity extends BaseAlarmHostSettingActivity {
    //--------------------------UI-----------------------start
    private EditText etBind;
    private EditText etInstall;
    private View btnUserCode;
    private View btnSetting;
    private View mainView;
    private TextView tv1,tv2,tv3;
    //--------------------------UI-----------------------end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_setting_wisetech);
        initView();
        getNetData();
        // onResume runs after onCreate returns, so these views are already set when it recolors
        // them.
        mainView=findViewById(R.id.view);
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
        rootView=findViewById(R.id.root_view);
        // A PopupWindow can only be shown once rootView is attached to a window, so loadPop is
        // shown from the first global layout pass. isFist keeps later layout passes from showing
        // it again.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFist=true;
            @Override
            public void onGlobalLayout() {
                if(isFist){
                    loadPop.showAtLocation(rootView, Gravity.CENTER,0,0);
                    isFist=false;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Light colors apply only when the saved theme status is 0 and the app is not in night
        // mode. Every other case takes the dark branch.
        if (SharePreferenceData.getThemeStatus(WisetechPassWordManageActivity.this)==0&&!KlxSmartApplication.nightMode){
            mainView.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etBind.setBackgroundResource(R.drawable.shape_et_setting3);
            etInstall.setBackgroundResource(R.drawable.shape_et_setting3);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }else {
            mainView.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etBind.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            etInstall.setBackgroundResource(R.drawable.shape_et_setting_dark2);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }
    }

    @Override
    public void netSuccess(String response, int requestCode) {
        super.netSuccess(response, requestCode);
        // loadPop is closed after the base class has handled the response, on success and on
        // failure alike.
        loadPop.dismiss();
    }

    @Override
    public void netFail(String response, int requestCode) {
        super.netFail(response, requestCode);
        loadPop.dismiss();
    }

    @Override
    public void getNetData() {
        super.getNetData();
        // The base class's two-argument loader is given 74 and 75. setView then reads the first
        // two entries of datas as the bind password and the installer code.
        getNetData(74,75);
    }

    @Override
    public void setView() {
        super.setView();
        if (mainView!=null){
            if (mainView instanceof RefreshLayout){
                ((RefreshLayout) mainView).setHeadViewBg(getResources().getColor(R.color.white));
            }
        }
        if (datas!=null){
            mEmptyView2.setErrorType(4);
        }
        // Assumes datas holds at least two entries: index 0 feeds etBind and index 1 feeds
        // etInstall.
        MultiGet po0=datas.get(0);
        etBind.setText(po0.getParaValue());
        // Puts the cursor after the loaded text instead of at its start.
        etBind.setSelection(etBind.getText().length());
        // etBind is shown but can't be edited here, so a save sends back the value that was loaded
        // for it.
        etBind.setEnabled(false);
        MultiGet po1=datas.get(1);
        etInstall.setText(po1.getParaValue());
        etInstall.setSelection(etInstall.getText().length());
        // For model "17" the field, already disabled above, is also drawn in gray.
        if (device.getDeviceModel().equals("17")){
            etBind.setEnabled(false);
            etBind.setTextColor(getResources().getColor(R.color.gray_collect));
        }
    }

    private void initView() {
        etBind=(EditText)findViewById(R.id.et_bind_pass_word);
        etInstall=(EditText)findViewById(R.id.et_install_user_code);
        btnUserCode=findViewById(R.id.btn_nor_user);
        btnUserCode.setOnClickListener(onClickListener);
        btnSetting=findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        etBind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Caps input at six characters: pasting "1234567" resets the text to "123456".
                // That setText fires this listener again with length 6, so it stops after one
                // round. The selection is then moved to the end of the cut text.
                if (etBind.getText().length()>6){
                    etBind.setText(etBind.getText().toString().substring(0,6));
                    etBind.setSelection(etBind.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etInstall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same six-character cap as etBind.
                if (etInstall.getText().length()>6){
                    etInstall.setText(etInstall.getText().toString().substring(0,6));
                    etInstall.setSelection(etInstall.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEmptyView2=(MyEmptyView2)findViewById(R.id.empty_view2);
    }

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view==btnBack){
                finish();
            }else if (view==btnSetting){
                // Nothing can be saved until the load has filled datas. The two field values
                // overwrite entries 0 and 1 before the inherited setDatas sends them.
                if (datas==null)return;
                datas.get(0).setParaValue(etBind.getText().toString());
                datas.get(1).setParaValue(etInstall.getText().toString());
                setDatas();
            }else if (view==btnUserCode){
                // The user code screen gets the device id and device object this screen was
                // working on.
                Intent intent=new Intent(WisetechPassWordManageActivity.this,WisetechUserCodeSettingActivity.class);
                intent.putExtra("device_id",deviceId);
                intent.putExtra("device",device);
                startActivity(intent);
            }
        }
    };

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.mi_ma_guan_li));
        // The back button shares onClickListener, whose first branch finishes the activity.
        btnBack.setOnClickListener(onClickListener);
    }
}
