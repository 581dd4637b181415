/*
 * Base for host-settings screens, which read one device's parameters and write them back through
 * the command endpoint. Subclasses call getNetData, which sends querySinglePara as request 0; on
 * success netSuccess parses paraList into datas and calls setView, which subclasses override to
 * draw it. setDatas sends the current datas as setSinglePara as request 1, whose reply only toasts
 * success or failure. deviceId comes from the device_id extra in onCreate and is sent with every
 * request.
 */
package com.jaldano.wisetech.activity.alarm_host.setting;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.MultiParam2;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.utils.MyCodeUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 主机参数设置: reads the host's parameters by id (request 0, then setView with datas in the
 * order asked) and writes datas back (setDatas, request 1).
 */
public class BaseAlarmHostSettingActivity extends BaseActivity {
    protected List<MultiGet> datas;
    protected DeviceBean device;
    protected String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        deviceId = getIntent().getStringExtra("device_id");
    }

    /**
     * The first two ids are a range (both ends included), any further ids single ones:
     * (33, 38, 7) asks for 33..38 and 7.
     */
    public void getNetData(int... ids) {
        List<Para> list = new ArrayList<Para>();
        // With one id the range is that id alone: (5) asks for 5. ids[0] is read unconditionally,
        // so an empty call throws, and a falling pair such as (38, 33) adds no range at all.
        int last = ids.length > 1 ? ids[1] : ids[0];
        for (int i = ids[0]; i <= last; i++) {
            list.add(para(i));
        }
        // Ids from the third on come after the range, so one already in the range is asked for
        // twice.
        for (int i = 2; i < ids.length; i++) {
            list.add(para(ids[i]));
        }
        MultiParam param = new MultiParam();
        param.setDeviceId(deviceId);
        param.setParaList(list);
        JSONstr jsonStr = new JSONstr();
        jsonStr.setMethod("querySinglePara");
        jsonStr.setParams(param);
        // The last argument is the request position that netSuccess dispatches on; 0 marks a read.
        getNetDate(ConstantUrl.HOST_NAME + "command?", jsonStr, 1, 0);
    }

    private static Para para(int id) {
        Para para = new Para();
        para.setParaID("" + id);
        return para;
    }

    @Override
    public void setDatas() {
        super.setDatas();
        MultiParam2 param = new MultiParam2();
        param.setDeviceId(deviceId);
        // datas stays null until a read succeeds, so a write before then sends a null list.
        param.setParaList(datas);
        JSONstr jsonStr = new JSONstr();
        jsonStr.setMethod("setSinglePara");
        jsonStr.setParams(param);
        getNetDate(ConstantUrl.HOST_NAME + "command?", jsonStr, 1, 1);
    }

    /** Shows datas; called once they are read. */
    public void setView() {
    }

    @Override
    public void netSuccess(String response, int position) {
        super.netSuccess(response, position);
        Result result = JSON.parseObject(JSON.parseObject(response).getString("result"), Result.class);
        boolean ok = Integer.valueOf(result.getCode()) == 0;
        if (position == 0) {
            if (ok) {
                datas = JSON.parseArray(JSON.parseObject(result.getData()).getString("paraList"), MultiGet.class);
                setView();
            } else {
                Toast(MyCodeUitls.getToastStr(this, result.getCode()));
            }
        } else if (position == 1) {
            Toast(getMyText(ok ? R.string.cao_zuo_cheng_gong : R.string.cao_zuo_shi_bai));
        }
    }
}
