/*
 * Shows and edits the alarm host's event switches. The base settings class fetches bitmask
 * parameters, and setView unpacks datas entries 0 and 2 to 7 into lists of one-bit EventSetting
 * rows. It stores those lists in maps under the keys "0" to "5" and shows them in an expandable
 * list. When the setting button is pressed, setDatas reads the same lists back and packs them into
 * the same parameters, so setView must have run first. A swipe refresh or the first create
 * triggers a fetch, and netSuccess or netFail ends the spinner and the loading popup; entry 1 of
 * datas is never read or written here.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.setting.BaseAlarmHostSettingActivity;
import com.jaldano.wisetech.adapter.EventSettingAdapter;
import com.jaldano.wisetech.entry.bean.EventSetting;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *
 * @Description:事件开关
 */

public class WisetechEventSettingActivity extends BaseAlarmHostSettingActivity {

    /**
     * view and rootView have their backgrounds swapped between light and dark in onResume, and
     * rootView also anchors the loading popup.
     */
    private View btnSetting, view, rootView;
    private SwipeRefreshLayout swr;
    private ExpandableListView elv;
    private EventSettingAdapter mAdapter;
    /**
     * Back closes the screen, and the setting button packs the current switch rows back into datas
     * through setDatas.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            } else if (v == btnSetting) {
                setDatas();
            }
        }
    };
    /**
     * Switch rows are grouped under the keys "0" to "5". Within a list, index i holds bit i of its
     * parameter, except under key "2", where indexes 6 to 9 hold bits 0 to 3 of datas entry 4.
     * Every list is replaced on each setView.
     */
    private HashMap<String, List<EventSetting>> maps = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        // The light colours are used only when theme status is 0 and the app is not in night mode;
        // any other theme status forces the dark set.
        if (SharePreferenceData.getThemeStatus(this) == 0) {
            if (!KlxSmartApplication.nightMode) {
                view.setBackgroundResource(R.drawable.shape_title);
                rootView.setBackgroundResource(R.color.white);
                elv.setBackgroundResource(R.color.white);
            } else {
                view.setBackgroundResource(R.drawable.shape_title_black);
                rootView.setBackgroundResource(R.color.dark);
                elv.setBackgroundResource(R.color.dark);
            }
        } else {
            view.setBackgroundResource(R.drawable.shape_title_black);
            rootView.setBackgroundResource(R.color.dark);
            elv.setBackgroundResource(R.color.dark);
        }
        hideStatu(R.drawable.shape_title_gradient_wisetech);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_setting_wisetech);
        rootView = findViewById(R.id.root_view);
        view = findViewById(R.id.view);
        elv = (ExpandableListView) findViewById(R.id.ev);
        btnSetting = findViewById(R.id.btn_setting);
        btnSetting.setOnClickListener(onClickListener);
        swr = (SwipeRefreshLayout) findViewById(R.id.main_view);
        swr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetData();
            }
        });
        // The fetch starts at once, while the loading popup waits for the first layout pass below.
        getNetData();
        rootView = findViewById(R.id.root_view);
        // The listener is never removed, so it fires on every layout pass. isFist makes sure the
        // popup is shown only on the first pass, once rootView is attached and can anchor a popup
        // window.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isFist = true;

            @Override
            public void onGlobalLayout() {
                if (isFist) {
                    loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    isFist = false;
                }
            }
        });
    }

    @Override
    public void getNetData() {
        // setView and setDatas index datas up to 7, so the parameter list they work on must hold
        // at least eight entries.
        super.getNetData();
        getNetData(80, 87);
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.shi_jian_kai_guan));
        // Wiring the base class's back view here sends its taps to the shared listener's finish
        // branch.
        btnBack.setOnClickListener(onClickListener);
    }

    @Override
    public void setDatas() {
        // With nothing fetched there is nothing to pack. maps must also have been filled by
        // setView, because maps.get returns null for a key that was never put.
        if (datas == null) {
            return;
        }
        //组一
        List<EventSetting> l1 = maps.get("0");
        // Each value is prepended, so list index 0 becomes the rightmost, least significant binary
        // digit, mirroring the masks in setView. For example, values 1, 0, 1 build "1", then "01",
        // then "101", which parseInt reads as 5. Every getValue must print as a single 0 or 1, or
        // parseInt with radix 2 throws NumberFormatException.
        String paraValue = "";
        for (int i = 0; i < l1.size(); i++) {
            EventSetting eventSetting = l1.get(i);
            paraValue = eventSetting.getValue() + paraValue;
        }
        // The packed number is stored back as decimal text, the same form that setView parses with
        // Integer.valueOf.
        MultiGet multiGet = datas.get(0);
        multiGet.setParaValue(Integer.parseInt(paraValue, 2) + "");
        //组二
        l1 = maps.get("1");
        paraValue = "";
        for (int i = 0; i < l1.size(); i++) {
            EventSetting eventSetting = l1.get(i);
            paraValue = eventSetting.getValue() + paraValue;
        }
        multiGet = datas.get(2);
        multiGet.setParaValue(Integer.parseInt(paraValue, 2) + "");
        // Key "2" holds two parameters: rows 0 to 5 came from entry 3 and rows 6 onward from entry
        // 4. The list is therefore split at 6, and each half restarts at bit 0.
        List<EventSetting> l2 = maps.get("2");
        paraValue = "";
        for (int i = 0; i < 6; i++) {
            EventSetting eventSetting = l2.get(i);
            paraValue = eventSetting.getValue() + paraValue;
        }
        multiGet = datas.get(3);
        multiGet.setParaValue(Integer.parseInt(paraValue, 2) + "");
        paraValue = "";
        // Row 6 becomes bit 0 of entry 4. For example, rows 6 to 9 with values 0, 1, 0, 0 pack to
        // "0010", which is 2.
        for (int i = 6; i < l2.size(); i++) {
            EventSetting eventSetting = l2.get(i);
            paraValue = eventSetting.getValue() + paraValue;
        }
        multiGet = datas.get(4);
        multiGet.setParaValue(Integer.parseInt(paraValue, 2) + "");
        //短信事件
        l2 = maps.get("3");
        paraValue = "";
        for (int i = 0; i < l2.size(); i++) {
            EventSetting eventSetting = l2.get(i);
            paraValue = eventSetting.getValue() + paraValue;
        }
        multiGet = datas.get(5);
        multiGet.setParaValue(Integer.parseInt(paraValue, 2) + "");
        //电话事件
        l2 = maps.get("4");
        paraValue = "";
        for (int i = 0; i < l2.size(); i++) {
            EventSetting eventSetting = l2.get(i);
            paraValue = eventSetting.getValue() + paraValue;
        }
        multiGet = datas.get(6);
        multiGet.setParaValue(Integer.parseInt(paraValue, 2) + "");
        //微信
        l2 = maps.get("5");
        paraValue = "";
        for (int i = 0; i < l2.size(); i++) {
            EventSetting eventSetting = l2.get(i);
            paraValue = eventSetting.getValue() + paraValue;
        }
        multiGet = datas.get(7);
        multiGet.setParaValue(Integer.parseInt(paraValue, 2) + "");
        // This is called last so the base implementation sees every rewritten entry.
        super.setDatas();
    }

    @Override
    public void netSuccess(String json, int num) {
        super.netSuccess(json, num);
        // The success and failure paths both stop the pull-to-refresh spinner and dismiss the
        // loading popup, so neither stays on screen after a fetch ends.
        swr.setRefreshing(false);
        loadPop.dismiss();
    }

    @Override
    public void netFail(String failMsg, int failNum) {
        super.netFail(failMsg, failNum);
        loadPop.dismiss();
        swr.setRefreshing(false);
    }

    @Override
    public void setView() {
        super.setView();
        //数据
        MultiGet multiGet = datas.get(0);
        List<EventSetting> l1 = new ArrayList<>();
        maps.put("0", l1);
        int para = Integer.valueOf(multiGet.getParaValue());
        l1.add(new EventSetting(para & 0x00000001, getResources().getString(R.string.xi_tong_bu_fang_shi)));
        l1.add(new EventSetting(para & 0x00000002, getResources().getString(R.string.jian_pan_yao_kong_jin_ji_bao_jing_shi)));
        l1.add(new EventSetting(para & 0x00000004, getResources().getString(R.string.zhu_ji_jiao_liu_dian_gu_zhang_shi)));
        l1.add(new EventSetting(para & 0x00000008, getResources().getString(R.string.zhu_ji_dian_chi_di_dian_shi)));
        // Model "17" only adds the extra true argument. Both branches add exactly one row for the
        // same bit, so row indexes stay equal to bit positions.
        if (!device.getDeviceModel().equals("17")) {
            l1.add(new EventSetting(para & 0x00000010, getResources().getString(R.string.dian_hua_xian_gu_zhang_shi)));
        } else {
            l1.add(new EventSetting(para & 0x00000010, getResources().getString(R.string.dian_hua_xian_gu_zhang_shi), true));
        }
        l1.add(new EventSetting(para & 0x00000020, getResources().getString(R.string.gsm_mo_kuai_gu_zhang_shi)));
        l1.add(new EventSetting(para & 0x00000040, getResources().getString(R.string.you_xian_wang_luo_gu_zhang_shi)));
        l1.add(new EventSetting(para & 0x00000080, getResources().getString(R.string.kai_qi_jian_pan_qi_dong_shi)));
        //2
        multiGet = datas.get(2);
        // A fresh list is put under each key, so values from an earlier fetch are dropped rather
        // than mixed in.
        l1 = new ArrayList<>();
        maps.put("1", l1);
        para = Integer.valueOf(multiGet.getParaValue());
        l1.add(new EventSetting(para & 0x00000001, getResources().getString(R.string.zhu_ji_jiao_liu_dian_gu_zhang_shi)));
        l1.add(new EventSetting(para & 0x00000002, getResources().getString(R.string.zhu_ji_dian_chi_di_dian_shi)));
        if (!device.getDeviceModel().equals("17")) {
            l1.add(new EventSetting(para & 0x00000004, getResources().getString(R.string.dian_hua_xian_gu_zhang_shi)));
        } else {
            l1.add(new EventSetting(para & 0x00000004, getResources().getString(R.string.dian_hua_xian_gu_zhang_shi), true));
        }
        l1.add(new EventSetting(para & 0x00000008, getResources().getString(R.string.gsm_gprs_mo_kuai_gu_zhang_shi)));
        l1.add(new EventSetting(para & 0x00000010, getResources().getString(R.string.zhu_ji_ce_bu_fang_cheng_gong_shi)));
        l1.add(new EventSetting(para & 0x00000020, getResources().getString(R.string.xun_geng_ce_shi_cheng_gong_shi)));
        l1.add(new EventSetting(para & 0x00000040, getResources().getString(R.string.xun_you_xian_wang_luo_gu_zhang_shi)));
        //3
        multiGet = datas.get(3);
        l1 = new ArrayList<>();
        maps.put("2", l1);
        para = Integer.valueOf(multiGet.getParaValue());
        l1.add(new EventSetting(para & 0x00000001, getResources().getString(R.string.kai_qi_yong_hu_xie_chi_gong_neng)));
        if (!device.getDeviceModel().equals("17")) {
            l1.add(new EventSetting(para & 0x00000002, getResources().getString(R.string.kai_qi_dian_hua_xian_gu_zhang_jian_ce)));
        } else {
            l1.add(new EventSetting(para & 0x00000002, getResources().getString(R.string.kai_qi_dian_hua_xian_gu_zhang_jian_ce), true));
        }
        l1.add(new EventSetting(para & 0x00000004, getResources().getString(R.string.kai_qi_gsm_mo_kuai_gu_zhang_shi_feng_ming_qi_ti_shi)));
        if (!device.getDeviceModel().equals("17")) {
            l1.add(new EventSetting(para & 0x00000008, getResources().getString(R.string.kai_qi_jian_pan_kuo_zhan_fang_qu)));
        } else {
            l1.add(new EventSetting(para & 0x00000008, getResources().getString(R.string.kai_qi_jian_pan_kuo_zhan_fang_qu), true));
        }
        l1.add(new EventSetting(para & 0x00000010, getResources().getString(R.string.kai_qi_yao_kong_qi_jin_ji_an_jian_cao_zuo)));
        l1.add(new EventSetting(para & 0x00000020, getResources().getString(R.string.kai_qi_you_xian_wang_luo_gu_zhang_shi_weng_ming_qi_ti_shi)));
        //4
        multiGet = datas.get(4);
        // l1 is not replaced here, so entry 4's four bits are appended to the key "2" list as rows
        // 6 to 9. setDatas relies on this when it splits that list at 6.
        para = Integer.valueOf(multiGet.getParaValue());
        l1.add(new EventSetting(para & 0x00000001, getResources().getString(R.string.ke_qiang_zhi_bu_fang)));
        l1.add(new EventSetting(para & 0x00000002, getResources().getString(R.string.shang_dian_1_fen_zhong_yan_shi_gong_neng)));
        l1.add(new EventSetting(para & 0x00000004, getResources().getString(R.string.qi_yong_jian_pan_shang_de_jin_ji_qiu_jiu)));
        l1.add(new EventSetting(para & 0x00000008, getResources().getString(R.string.ke_bian_cheng_ji_dian_qi_dian_ping_shi_shu_chu)));
        //短信开关
        multiGet = datas.get(5);
        l1 = new ArrayList<>();
        maps.put("3", l1);
        para = Integer.valueOf(multiGet.getParaValue());
        l1.add(new EventSetting(para & 0x00000001, getResources().getString(R.string.kai_qi_xi_tong_gu_zhang_shang_bao)));
        l1.add(new EventSetting(para & 0x00000002, getResources().getString(R.string.kai_qi_bu_che_fang_shang_bao)));
        l1.add(new EventSetting(para & 0x00000004, getResources().getString(R.string.kai_qi_pang_lu_shang_bao)));
        l1.add(new EventSetting(para & 0x00000008, getResources().getString(R.string.kai_qi_tan_ce_qi_qi_ta_xin_xi_bao_gao_shang_bao)));
        l1.add(new EventSetting(para & 0x00000010, getResources().getString(R.string.kai_qi_you_xian_fang_qu_bao_jing_chu_fa_hui_fu_shang_bao)));
        l1.add(new EventSetting(para & 0x00000020, getResources().getString(R.string.xun_geng_ce_shi_shang_bao)));
        //电话开关
        multiGet = datas.get(6);
        l1 = new ArrayList<>();
        maps.put("4", l1);
        para = Integer.valueOf(multiGet.getParaValue());
        l1.add(new EventSetting(para & 0x00000001, getResources().getString(R.string.kai_qi_xi_tong_gu_zhang_shang_bao)));
        l1.add(new EventSetting(para & 0x00000002, getResources().getString(R.string.kai_qi_bu_che_fang_shang_bao)));
        l1.add(new EventSetting(para & 0x00000004, getResources().getString(R.string.kai_qi_pang_lu_shang_bao)));
        l1.add(new EventSetting(para & 0x00000008, getResources().getString(R.string.kai_qi_tan_ce_qi_qi_ta_xin_xi_bao_gao_shang_bao)));
        l1.add(new EventSetting(para & 0x00000010, getResources().getString(R.string.kai_qi_you_xian_fang_qu_bao_jing_chu_fa_hui_fu_shang_bao)));
        l1.add(new EventSetting(para & 0x00000020, getResources().getString(R.string.xun_geng_ce_shi_shang_bao)));
        l1.add(new EventSetting(para & 0x00000040, getResources().getString(R.string.kai_qi_duan_xin_bao_jing)));
        l1.add(new EventSetting(para & 0x00000080, getResources().getString(R.string.kai_qi_dian_hua_bao_jing)));
        //微信开关
        multiGet = datas.get(7);
        l1 = new ArrayList<>();
        maps.put("5", l1);
        para = Integer.valueOf(multiGet.getParaValue());
        l1.add(new EventSetting(para & 0x00000001, getResources().getString(R.string.kai_qi_xi_tong_gu_zhang_shang_bao)));
        l1.add(new EventSetting(para & 0x00000002, getResources().getString(R.string.kai_qi_bu_che_fang_shang_bao)));
        l1.add(new EventSetting(para & 0x00000004, getResources().getString(R.string.kai_qi_pang_lu_shang_bao)));
        l1.add(new EventSetting(para & 0x00000008, getResources().getString(R.string.kai_qi_tan_ce_qi_qi_ta_xin_xi_bao_gao_shang_bao)));
        l1.add(new EventSetting(para & 0x00000010, getResources().getString(R.string.kai_qi_you_xian_fang_qu_bao_jing_chu_fa_hui_fu_shang_bao)));
        l1.add(new EventSetting(para & 0x00000020, getResources().getString(R.string.xun_geng_ce_shi_shang_bao)));
        // A new adapter is built over the same map on every setView, so a refresh shows the
        // rebuilt lists. setDatas later reads values from these same EventSetting objects.
        mAdapter = new EventSettingAdapter(this, maps);
        elv.setAdapter(mAdapter);
    }


}
