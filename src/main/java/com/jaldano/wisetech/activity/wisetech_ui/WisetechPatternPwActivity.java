/*
 * Lets the user draw a grid pattern, either to check it against the stored one or to create or
 * change it. onCreate reads checkPw from the intent, default 0, to pick the mode and prompt. Each
 * finished drawing is kept in lockStr and handled by mhandler half a second later. In check mode a
 * match returns RESULT_OK. In set mode, an empty store saves the first drawing; otherwise the old
 * pattern must be drawn correctly before the next drawing is saved.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.utils.SharePreferenceData;
import com.jaldano.wisetech.widget.pattern.SudokoView;

public class WisetechPatternPwActivity extends BaseActivity {

    private View btnBack;
    private SudokoView mSudokoView;
    private TextView tvContent;

    public String lockStr;
    private Integer checkPw;
    /**
     * True once the old pattern has been confirmed, so the next drawing is saved as the new one
     * without a repeat entry.
     */
    private Boolean setNew = false;


    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // checkPw 1 is check mode; any other value takes the create/change path.
                if (checkPw == 1) {

                    String mPatternStr = SharePreferenceData.getPatternPw(WisetechPatternPwActivity.this);
                    // A wrong pattern keeps the screen open and clears the grid for another try.
                    if (mPatternStr.equals(lockStr)) {

                        WisetechPatternPwActivity.this.setResult(RESULT_OK);
                        finish();
                        return;
                    } else {
                        Toast(getMyText(R.string.mi_ma_cuo_wu));
                        mSudokoView.rest();
                        return;
                    }
                } else {
                    String strPw = SharePreferenceData.getPatternPw(WisetechPatternPwActivity.this);
                    // With no stored pattern, the first drawing is saved at once.
                    if (TextUtils.isEmpty(strPw)) {
                        Toast(getMyText(R.string.cao_zuo_cheng_gong));
                        SharePreferenceData.savePatternPw(WisetechPatternPwActivity.this, lockStr);
                        WisetechPatternPwActivity.this.finish();
                    } else {
                        String oldPatternPw = SharePreferenceData.getPatternPw(WisetechPatternPwActivity.this);
                        if (setNew) {
                            setNew = false;
                            Toast(getMyText(R.string.cao_zuo_cheng_gong));
                            SharePreferenceData.savePatternPw(WisetechPatternPwActivity.this, lockStr);
                            WisetechPatternPwActivity.this.finish();
                            return;
                        }
                        // A match switches the prompt and arms setNew; a mismatch keeps asking for
                        // the old pattern.
                        if (oldPatternPw.equals(lockStr)) {

                            Toast(getMyText(R.string.please_put_new_pass_word));
                            tvContent.setText(getMyText(R.string.please_put_new_pass_word));
                            setNew = true;
                        } else {
                            Toast(getMyText(R.string.mi_ma_cuo_wu));
                            tvContent.setText(getMyText(R.string.please_put_old_pass_word));
                        }
                    }

                }
                // Branches that return skip this reset.
                mSudokoView.rest();
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnBack) {
                // Removes a pending check so it cannot save or finish after leaving.
                mhandler.removeMessages(1);
                finish();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_pw_wisetech);
        checkPw = getIntent().getIntExtra("checkPw", 0);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // The prompt depends on whether a pattern is already stored; check mode hides it.
        if (TextUtils.isEmpty(SharePreferenceData.getPatternPw(this))) {
            tvContent.setText(getMyText(R.string.please_put_new_pass_word));
        } else {
            tvContent.setText(getMyText(R.string.please_put_old_pass_word));
        }


        if (checkPw == 0) {
            tvTitle.setText(getMyText(R.string.chuang_jian_tu_an_mi_ma));
        } else {
            tvTitle.setText(getMyText(R.string.mi_ma_deng_lu));
            tvContent.setVisibility(View.GONE);
        }

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(onClickListener);

        mSudokoView = (SudokoView) findViewById(R.id.sudoko);
        mSudokoView.setOnLockFinishListener(new SudokoView.OnLockFinishListener() {
            @Override
            public void finish(StringBuilder sb) {

                lockStr = sb.toString();
                SystemLog.out("-----" + "lockString" + " entered");
                // Handling waits 500 ms; both back paths remove this message first.
                mhandler.sendEmptyMessageDelayed(1, 500);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The same cancel as the back button, for the system back key.
        mhandler.removeMessages(1);
        super.onBackPressed();
    }

}
