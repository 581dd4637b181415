/*
 * Reads a six-digit code from a custom keypad and either checks it against the stored setting
 * password or offers to save it as the new one. Each keypad change calls onChoose with the full
 * list of entered keys. onChoose joins them, caps the result at six characters, and mirrors it
 * into the dots layout. It acts only once six are entered.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.keyView.MyPassWordView;
import com.jaldano.wisetech.widget.keyView.PassWordLayout;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.ArrayList;

public class WisetechInputPwActivity extends BaseActivity {
    private View btnBack;
    private PassWordLayout passWordLayout;
    private MyPassWordView passWordView;
    private String passWord;
    private Boolean setNew=false;
    /**
     * A value of 1 selects check mode. Any other value, including the default 0 when the extra is
     * missing, selects set mode.
     */
    private Integer checkPw;
    private TextView tvContent;
    private AlertDialog mDialog;
    PayPassDialog dialog;
    public String lockStr;

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view==btnBack){
                WisetechInputPwActivity.this.finish();
            }
        }
    };
    /**
     * The finish callback stores the typed content in passWord. Closing or choosing forget only
     * dismisses the dialog.
     */
    private void payDialog(){
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                //这里获得用户输入的密码
                WisetechInputPwActivity.this.passWord=passContent;
                dialog.dismiss();
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pw_wisetech);
        checkPw=this.getIntent().getIntExtra("checkPw",0);
        // This confirm dialog is shown only in set mode after six digits. Negative clears both
        // views so the code can be typed again. Positive saves and finishes without setting a
        // result.
        mDialog = PopWindowInstance.getAlertDialog(this, this.getMyText(R.string.sure_change).toString(), this.getMyText(R.string.ti_shi).toString(), new PopWindowInstance.DialogClickListener() {
            @Override
            public void negative(int pos) {
                passWordLayout.removeAllPwd();
                passWordView.clean();
                mDialog.dismiss();
            }

            @Override
            public void positive(int pos) {
                // passWord holds the six-character string assigned in onChoose before the dialog
                // was shown.
                SharePreferenceData.saveSettingPw(WisetechInputPwActivity.this,passWord);
                mDialog.dismiss();
                WisetechInputPwActivity.this.finish();
            }
        },0);
        passWordLayout=(PassWordLayout)findViewById(R.id.passLayout);
        tvTitle=(TextView)findViewById(R.id.tv_title);
        tvTitle.setText(this.getMyText(R.string.chuang_jian_tu_an_mi_ma));
        tvContent=(TextView)findViewById(R.id.tv_content);
        // The prompt asks for a new or an old password depending on whether getPatternPw returns
        // an empty value.
        if (TextUtils.isEmpty(SharePreferenceData.getPatternPw(this))){
            tvContent.setText(this.getMyText(R.string.please_put_new_pass_word));
        }else {
            tvContent.setText(this.getMyText(R.string.please_put_old_pass_word));
        }
        if (checkPw==1){
            tvContent.setVisibility(View.GONE);
            tvTitle.setText(this.getMyText(R.string.mi_ma_deng_lu));
        }
        btnBack=findViewById(R.id.btn_back);
        btnBack.setOnClickListener(onClickListener);
        passWordView=(MyPassWordView)findViewById(R.id.my_pw);
        passWordView.setonBar(new MyPassWordView.OnBarLisenter() {
            @Override
            public void onChoose(ArrayList<String> s) {
                SystemLog.out("-------------------s.size="+ s.size());
                // An empty key list clears both the keypad view and the dots layout.
                if (s.size()==0){
                    passWordView.clean();
                    passWordLayout.removeAllPwd();
                }else{
                    String pw="";
                    for (String ss:s){
                        pw=pw+ss;
                    }
                    // Keys are joined in order and cut to six; for example, keys 1 to 7 give
                    // "123456".
                    if (pw.length()>6){
                        pw=pw.substring(0,6);
                    }
                    WisetechInputPwActivity.this.passWord=pw;
                    // addPwd receives the whole string each time, not just the newest key.
                    passWordLayout.addPwd(pw);
                    if (pw.length()==6){
                        if(checkPw==1){
                            String settingPw= SharePreferenceData.getSettingPw(WisetechInputPwActivity.this);
                            // If no setting password is stored and getSettingPw returns null,
                            // equals returns false. That counts as a mismatch, so the toast shows
                            // and both views are cleared.
                            if (pw.equals(settingPw)){
                                WisetechInputPwActivity.this.setResult(RESULT_OK);
                                WisetechInputPwActivity.this.finish();
                            }else{
                                WisetechInputPwActivity.this.Toast(WisetechInputPwActivity.this.getMyText(R.string.mi_ma_cuo_wu));
                                passWordView.clean();
                                passWordLayout.removeAllPwd();
                            }
                        }else {
                            mDialog.show();
                        }
                    }
                    SystemLog.out("-------------------pw.length="+pw.length());
                }
            }
        });
    }
}
