/*
 * Screen for changing the account password: it checks the three input fields locally, then sends
 * MD5 hashes of the old and new passwords to the server in a "modifyPwd" request. onCreate binds
 * the themed views and creates the hashing helper, iniTitle binds the title bar, the inputs and
 * the update button to one shared click listener, and onResume recolours all of them for the light
 * or dark theme. A press on the update button runs updatePassWord, which shows the loading popup
 * and posts through the inherited getNetDate. The reply arrives in netSuccess, which hides the
 * popup, toasts the mapped result code and, on code 0, clears the stored login data and closes the
 * screen.
 */
package com.jaldano.wisetech.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.jaldano.wisetech.entry.post.UpdatePassWord;
import com.jaldano.wisetech.utils.MD5;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

/**
 * 这是修改密码的界面
 */

public class UpdatePassWordActivity extends BaseActivity {
    private View view,btnUpdate;
    private EditText etOld, etNew, etNewAgain;
    private MD5 md5;
/**
 * view, view1, view2 and view3 are the blocks recoloured white or dark in onResume, and bg is the
 * title background.
 */
private View view1,bg,view2,view3;
    private TextView tv1, tv2, tv3,tv4,tv5,tv6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // rootView is inherited, and updatePassWord uses it as the anchor for the loading popup.
        rootView = findViewById(R.id.root_view);
        // bg and view1 are looked up with the same id, so both fields hold the same view.
        bg = findViewById(R.id.view1);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        view = findViewById(R.id.view);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        // One MD5 helper is kept for the activity and reused to hash both passwords on every
        // submit.
        md5 = new MD5();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The light colours are used only when the stored theme status is 0 and the app's night
        // mode is off; any other status, or night mode on, takes the dark branch.
        if (SharePreferenceData.getThemeStatus(this) == 0 && !KlxSmartApplication.app.nightMode) {
            bg.setBackgroundResource(R.drawable.shape_title);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            // The input fields are bound in iniTitle, not in onCreate, so this recolouring relies
            // on iniTitle having run before onResume.
            etNew.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etOld.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etNewAgain.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etNew.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etOld.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            etNewAgain.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            view1.setBackgroundResource(R.color.white);
            view2.setBackgroundResource(R.color.white);
            view3.setBackgroundResource(R.color.white);
            view.setBackgroundResource(R.color.white);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        } else {
            rootView.setBackgroundResource(R.color.dark);
            bg.setBackgroundResource(R.drawable.shape_title_black);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etNew.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etOld.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etNewAgain.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etNew.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etOld.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            etNewAgain.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            view1.setBackgroundResource(R.color.dark);
            view2.setBackgroundResource(R.color.dark);
            view3.setBackgroundResource(R.color.dark);
            view.setBackgroundResource(R.color.dark);
            hideStatu(R.drawable.shape_title_gradient_wisetech);
        }
    }

    @Override
    public void iniTitle() {
        // tvTitle and btnBack are inherited fields that are used right after this call, so the
        // super call has to come first.
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.update_pass_word));
        btnBack.setOnClickListener(onClickListener);
        etOld = (EditText) findViewById(R.id.et_old_psd);
        etNew = (EditText) findViewById(R.id.et_psd);
        etNewAgain = (EditText) findViewById(R.id.et_two_psd);
        btnUpdate= findViewById(R.id.btn_update);
        btnUpdate.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves both buttons and tells them apart by comparing view identity, so btnBack
     * and btnUpdate must already be bound when a click arrives.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == btnUpdate) {
                updatePassWord();
            }

        }
    };

    private void updatePassWord() {
        String oldPassWord = etOld.getText().toString();
        String newPassWord = etNew.getText().toString();
        String newPassWordAgain = etNewAgain.getText().toString();
        // The checks run in order and the first failure shows its toast and returns without
        // sending anything; for example, old "a", new "abc" and again "abd" pass the empty checks
        // and stop at the mismatch toast.
        if (TextUtils.isEmpty(oldPassWord)) {
            Toast(getMyText(R.string.please_put_old_pass_word));
            return;
        }
        if (TextUtils.isEmpty(newPassWord)) {
            Toast(getMyText(R.string.please_put_new_pass_word));
            return;
        }
        if (TextUtils.isEmpty(newPassWordAgain)) {
            Toast(getMyText(R.string.please_put_go_age_new_word));
            return;
        }
        // The match is exact and case-sensitive on the plain text, and the old password is not
        // checked locally, only by the server.
        if(!newPassWord.equals(newPassWordAgain)){
            Toast(getMyText(R.string.err_for_new_pass));
            return;
        }
        // The popup is shown before the request and is dismissed in netSuccess.
        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        JSONstr nstr = new JSONstr();
        nstr.setMethod("modifyPwd");
        UpdatePassWord uPw = new UpdatePassWord();
        // Hashing happens only after the plain texts have been compared, and the confirmation copy
        // is never sent.
        oldPassWord = md5.getMD5ofStr(oldPassWord);
        newPassWord = md5.getMD5ofStr(newPassWord);
        uPw.setOldPwd(oldPassWord);
        uPw.setNewPwd(newPassWord);
        nstr.setParams(uPw);
        // The request is posted to the host's "users?" path with type 1 and position 0; netSuccess
        // here does not look at the position.
        getNetDate(ConstantUrl.HOST_NAME + "users?", nstr, 1, 0);

    }

    private StringBuffer getPWforMd5(String pw) {
        String pw1 = md5.getMD5ofStr(pw);
        SystemLog.out(pw1);
        String head = md5.getMD5ofStr(pw).substring(0, 4);
        String p1 = head.substring(0, 1);
        SystemLog.out(p1);
        String p2 = head.substring(1, 2);
        SystemLog.out(p2);
        String p3 = head.substring(2, 3);
        SystemLog.out(p3);
        String p4 = head.substring(3, 4);
        SystemLog.out(p4);
        StringBuffer sb = new StringBuffer(pw1);
        sb.insert(8, p1);
        sb.insert(17, p2);
        sb.insert(26, p3);
        sb.insert(35, p4);
        return sb;
    }

    @Override
    public void netSuccess(String json, int position) {
        super.netSuccess(json, position);
        loadPop.dismiss();
        // The reply's "result" member is mapped onto Result, whose code decides both the toast
        // text and the outcome.
        JSONObject jsonObject = JSON.parseObject(json);

        Result result = JSON.parseObject(jsonObject.getString("result"), Result.class);
        String st = MyCodeUitls.getToastStr(this, result.getCode());
        // A toast is shown for every code, success or not, while the screen stays open on a
        // non-zero code.
        Toast(st);
        // The code is parsed as an integer, and 0 means the change was accepted, so the stored
        // login data is cleared before the screen closes.
        if (Integer.valueOf(result.getCode()) == 0) {
            SharePreferenceData.cleanLoginDate(UpdatePassWordActivity.this);
            finish();
        }
    }
}
