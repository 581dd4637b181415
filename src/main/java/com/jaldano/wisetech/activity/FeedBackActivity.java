/*
 * Lets the user write feedback and posts it, with the phone's system version and model, as the
 * feedBack method to the business endpoint. send checks the text, builds the request and shows the
 * loading popup. The reply comes to netSuccess as request position 0, which toasts the message for
 * the result code and closes the screen only when the code is 0.
 */
package com.jaldano.wisetech.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.post.FeedBack;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SystemUtil;

/**
 * 意见反馈: sends the text written as business? feedBack.
 */
public class FeedBackActivity extends BaseActivity {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_app);
        rootView = findViewById(R.id.root_view);
        etContent = (EditText) findViewById(R.id.et_feed_back);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String content = etContent.getText().toString().trim();
        // Trimmed first, so text made only of spaces counts as empty and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            Toast(getMyText(R.string.feed_back_empty));
            return;
        }
        FeedBack feedBack = new FeedBack();
        // The app type is the fixed string 10 for every feedback sent.
        feedBack.setAppType("10");
        feedBack.setContent(content);
        feedBack.setVersion(SystemUtil.getSystemVersion());
        feedBack.setModel(SystemUtil.getSystemModel());
        JSONstr jsonStr = new JSONstr();
        jsonStr.setMethod("feedBack");
        jsonStr.setParams(feedBack);
        loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        getNetDate(ConstantUrl.HOST_NAME + "business?", jsonStr, POST, 0);
    }

    @Override
    public void netSuccess(String response, int position) {
        super.netSuccess(response, position);
        // The response holds result as a JSON string, so it is parsed twice: first the outer
        // object, then result into Result.
        Result result = JSON.parseObject(JSON.parseObject(response).getString("result"), Result.class);
        Toast(MyCodeUitls.getToastStr(this, result.getCode()));
        // Integer.valueOf throws NumberFormatException on a non-numeric code; codes other than 0
        // keep the text for another try.
        if (Integer.valueOf(result.getCode()) == 0) {
            finish();
        }
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.feed_back_title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
