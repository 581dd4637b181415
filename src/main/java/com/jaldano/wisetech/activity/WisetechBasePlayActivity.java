/*
 * Base activity for device video screens that drives a native video API through JniHandler. It
 * builds JSON parameter strings for login, live preview, remote and local playback, record search,
 * capture, recording, sound, fisheye control and two-way talk. Native start calls return session
 * ids, which are kept per window slot in preview_sess and handed to the matching OpenGLSurfaceView
 * through SetPreviewID; the stop methods reset the slot to 0. Native callbacks come in through the
 * JniCallback methods and are posted to mhandler, so list and view changes run on the thread that
 * built the activity. onCreate builds the time wheel popup and two date dialogs, and subclasses
 * must fill window, set device_id and call iniViewTime before the record search and playback list
 * can work.
 */
package com.jaldano.wisetech.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.glsurfaceviewdemo.JniCallback;
import com.example.glsurfaceviewdemo.JniHandler;
import com.example.glsurfaceviewdemo.OpenGLSurfaceView;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.adapter.DateNumericAdapter;
import com.jaldano.wisetech.adapter.RecordPlayWisetechAdapter;
import com.jaldano.wisetech.db.DataManager;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.WisetechRecord;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.RegularUtil;
import com.jaldano.wisetech.utils.TimeUtils;
import com.jaldano.wisetech.utils.Utils;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layout, the surfaces in window, device_id and optional views such as
 * bgLoading, startView and btnPlay. Here play, played and set_video_proportion are empty and
 * get_record_type returns a fixed value, so a subclass replaces them when it needs other
 * behaviour.
 */
public class WisetechBasePlayActivity extends BaseActivity implements JniCallback {


    /**
     * Written only by set_fish_mode, which sets it to 34 just before passing it to native.
     */
    public int fisyeye_mode;
    /**
     * Evaluated once, when the class is initialised, from the application's external cache
     * directory; capture, start_record and start_local_playback all build their file paths from
     * this plus dataPath.
     */
    public static final String SDCARDPATH = KlxSmartApplication.app.getExternalCacheDir().getPath();
    public static String dataPath = "/Pictures";

    public int video_proportion; // 视频显示比例  4:3   16:9


    /**
     * Four session slots indexed by window position, where 0 means no open session. capture,
     * start_record, startSounds and stopSounds always act on slot 0, whichever slot is playing.
     */
    protected long[] preview_sess = new long[4];
    /**
     * Handle returned by rs_search_record_by_day for the latest day search.
     */
    protected long search_day_id;
    protected long[] talk_to_channel_id = new long[4];
    /**
     * Handle from rs_start_talk_to_device; stop_talk_to_device passes it to rs_stop_talk and then
     * sets it to 0.
     */
    public Long talk_to_device_id;
    /**
     * Native device handle passed to login, preview, record search, remote playback and talk
     * calls; logout skips the native call while it is null.
     */
    public Long device_id;


    protected View bgLoading;
    protected ImageView startView; // 第一次进来的图片
    protected View btnPlay;
    public boolean beTalk;
    public boolean begame;
    protected View timeView, btnView, btnSearch, btnSure, btnCannecl;
    protected TextView tvStart, tvEnd;
    protected WheelView mvYear, mvMonth, mvDay, mvHour, mvMinute, mvMiao;
    protected PopupWindow popTime;
    private DatePickerDialog mDateStart, mDateEnd; // 日期窗口

    /**
     * Indexed like preview_sess. Every method that starts a session calls window.get(slot), so the
     * list must already hold an entry for that slot.
     */
    protected ArrayList<OpenGLSurfaceView> window = new ArrayList<OpenGLSurfaceView>();

    protected String account, pw, deviceId, port, name;
    protected List<DeviceBean> videoViews;// 上次搜索到的设备并且登陆的
    protected DeviceBean device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the wheel popup and the date dialogs use their own content views rather than the
        // activity layout, so they can be built before the subclass sets its layout.
        initPop();
        initTimeDiag();
    }

    // 图片镜像翻转
    public Bitmap getFlipBitmap(Bitmap bmp) {
        // postScale(-1, 1) mirrors across the vertical axis, and createBitmap applies the matrix
        // to produce a new bitmap of the same size, so a pixel at x ends up at width-1-x.
        Matrix m = new Matrix();
        m.postScale(-1, 1); // 镜像水平翻转
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
        return bitmap;
    }

    /**
     * 设备回放
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnSure) {
                // Wheel positions are indexes, so month and day add 1 because their adapters start
                // at 1, while hour, minute and mvMiao start at 0 and pass unchanged. The year
                // index has 10 added before Utils.convertDeviceTime formats the value.
                String time = Utils.convertDeviceTime(mvYear.getCurrentItem() + 10, mvMonth.getCurrentItem() + 1,
                        mvDay.getCurrentItem() + 1, mvHour.getCurrentItem(), mvMinute.getCurrentItem(), mvMiao.getCurrentItem());
                SystemLog.out("----------curTime=" + time);
                // getSelectTime writes into tvStart or tvEnd depending on timeType, which was set
                // by the last date field tapped.
                getSelectTime(time);
                popTime.dismiss();
            } else if (v == btnCannecl) {
                popTime.dismiss();
            } else if (v == btnSearch) {// 搜索
                // The search is refused with a failure toast when either field still shows its
                // placeholder text, is empty, or the end date parses to an earlier time than the
                // start date.
                if (tvEnd.getText().toString().equals(getMyText(R.string.jie_shu_shi_jian)) || tvStart.getText().toString().equals(getMyText(R.string.kai_shi_shi_jian))) {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                    return;
                }
                if (TextUtils.isEmpty(tvEnd.getText()) || TextUtils.isEmpty(tvStart.getText())) {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                    return;
                }
                if (TimeUtils.getLongDateTime2(tvEnd.getText().toString()) < TimeUtils.getLongDateTime2(tvStart.getText().toString())) {
                    Toast(getMyText(R.string.cao_zuo_shi_bai));
                    return;
                }
                // The range runs from the start of the start date up to one day (86,400,000 ms)
                // past the end date. For example, start 2020-03-01 and end 2020-03-05 send begin
                // "2020-03-01 00:00:00" and an end formatted by getStringDateShort2 from the
                // millis of 2020-03-06.
                String start = tvStart.getText().toString() + " 00:00:00";
                final String end = TimeUtils.getStringDateShort2(TimeUtils.getLongDateTime2(tvEnd.getText()
                        .toString()) + (long) 1000 * 60 * 60 * 24);
                // Each callback appends one record, so the list is cleared first; otherwise
                // results from an earlier search would mix in.
                recordList.clear();
                System.out.println("----------------start=" + start);
                System.out.println("----------------end=" + end);
                // The loading popup stays up until a search message reaches mhandler, which
                // dismisses it.
                loadPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                search_record_by_day(start, end);

            } else if (v == tvStart) {
                // timeType records which field was tapped; the DatePickerDialog opened here writes
                // its result straight into its own field.
                timeType = 0;
                mDateStart.show();

            } else if (v == tvEnd) {
                timeType = 1;
                // dialog 显示
                mDateEnd.show();
            }
        }
    };

    /**
     * 0 selects the start field and 1 the end field in getSelectTime.
     */
    private Integer timeType = 0;
    /**
     * 时间选择器滚动监听
     */
    private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        // The day range is recomputed both when scrolling starts and when it ends, so the day
        // wheel follows changes of year or month.
        public void onScrollingStarted(WheelView wheel) {
            updateStatus();
        }

        public void onScrollingFinished(WheelView wheel) {
            updateStatus();
        }
    };

    /**
     * Shared by reference with mAdapter. Records are appended in handleMessage and the list is
     * cleared before each search.
     */
    private List<WisetechRecord> recordList = new ArrayList<WisetechRecord>();// list
    private RecordPlayWisetechAdapter mAdapter;

    private ListView lvPlayBack;

    // True while slot 0 of preview_sess holds a remote playback session rather than a live preview.
    private boolean slot0Playback = false;

    /**
     * 按天搜索录像的回调
     **/
    public void search_record_day_callback(String param) {
        System.out.println("----------------------返回值在这里 param=" + param);
        // Posting to mhandler moves the parse and the list update onto the handler's thread.
        // handleMessage treats a null param as the point where it may show the no-data toast.
        Message msg = mhandler.obtainMessage();
        msg.obj = param;
        msg.what = 1;
        mhandler.sendMessage(msg);
    }

    /**
     * Must run after the subclass has set a layout containing these ids. It also creates mAdapter,
     * which mhandler uses on every search callback.
     */
    protected void iniViewTime() {
        bg = (RelativeLayout) findViewById(R.id.bg);
        timeView = findViewById(R.id.time_view);
        btnView = findViewById(R.id.btn_view);
        tvStart = (TextView) findViewById(R.id.btn_start_time);
        tvEnd = (TextView) findViewById(R.id.btn_end_time);
        tvStart.setOnClickListener(onClickListener);
        tvEnd.setOnClickListener(onClickListener);
        btnSearch = findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(onClickListener);
        // list
        lvPlayBack = (ListView) findViewById(R.id.lv_play_back);
        // The adapter holds the same recordList instance, so adding to the list and calling
        // notifyDataSetChanged is enough to refresh it.
        mAdapter = new RecordPlayWisetechAdapter(this, recordList);
        lvPlayBack.setAdapter(mAdapter);
        lvPlayBack.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Playback reuses slot 0 of preview_sess. The live preview or earlier playback is
                // stopped first because start_remote_playback overwrites that slot's session id.
                if (slot0Playback) {
                    stop_remote_playback(0);
                } else {
                    stop_preview(0);
                }
                // The record's time string carries both the begin and the end time, which
                // start_remote_playback slices apart.
                WisetechRecord bean = recordList.get(position);
                start_remote_playback(bean.getTime(), 0);
                slot0Playback = true;

            }
        });
    }

    /***
     * 停止预览
     */
    public void stop_preview(int channel) {
        // The native stop runs even if the slot already holds 0. The slot and the surface id are
        // reset only when the window list is not empty.
        int result = JniHandler.rs_stop_preview(preview_sess[channel]);
        if (window.size() > 0) {
            window.get(channel).SetPreviewID(0);
            preview_sess[channel] = 0;
        }
        SystemLog.out("--------------------------rs_stop_preview:" + result);
    }

    /**
     * 停止回放
     */
    public void stop_remote_playback(int channel) {
        // Unlike stop_preview, this resets the surface without checking the window list, so an
        // entry for channel must exist.
        int result = JniHandler.rs_stop_playback(preview_sess[channel]);
        window.get(channel).SetPreviewID(0);
        preview_sess[channel] = 0;
        Log.e("======", "rs_stop_playback:" + result);
    }

    private void initTimeDiag() {
        // 这里取出现在的日期，用来初始化datePickerDialog，后面的OnDateSetListener回调是在用户选择确定后调用。
        Calendar calendar = Calendar.getInstance();
        // Each dialog starts on today's date and writes a zero-padded year-month-day string into
        // its field. For example, year 2021, monthofYear 2 (zero-based, so March) and day 7 give
        // "2021-03-07", the string the search button later passes to TimeUtils.getLongDateTime2.
        mDateStart = new DatePickerDialog(WisetechBasePlayActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthofYear, int dayOfMonth) {
                // 是整数的话需要转为 String.
                String date = year + "-" + ((monthofYear + 1) < 10 ? ("0" + (monthofYear + 1)) : ("" + (monthofYear + 1))) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : ("" + dayOfMonth));
                SystemLog.out("----------year=" + year + " montho`fYear=" + (monthofYear + 1) + "  dayOfMonth=" + dayOfMonth + "   date=" + date);
                tvStart.setText(date);

            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));// 初始化日期

        mDateEnd = new DatePickerDialog(WisetechBasePlayActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthofYear, int dayOfMonth) {
                // 是整数的话需要转为 String.
                String date = year + "-" + ((monthofYear + 1) < 10 ? ("0" + (monthofYear + 1)) : ("" + (monthofYear + 1))) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : ("" + dayOfMonth));
                SystemLog.out("----------year=" + year + " monthofYear=" + (monthofYear + 1) + "  dayOfMonth=" + dayOfMonth + "   date=" + date);
                tvEnd.setText(date);
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));// 初始化日期

    }

    private void initPop() {

        // The popup's content view must contain all six wheels and both buttons looked up below.
        popTime = PopWindowInstance.createTimeWindow(this);
        View mMenuView2 = popTime.getContentView();

        // 日期选择器
        mvYear = (WheelView) mMenuView2.findViewById(R.id.date_year);
        mvMonth = (WheelView) mMenuView2.findViewById(R.id.date_month);
        mvDay = (WheelView) mMenuView2.findViewById(R.id.date_day);
        mvHour = (WheelView) mMenuView2.findViewById(R.id.date_hour);
        mvMinute = (WheelView) mMenuView2.findViewById(R.id.date_minute);
        mvMiao = (WheelView) mMenuView2.findViewById(R.id.date_miao);

        Calendar calendar = Calendar.getInstance();

        // 年
        int curYear = calendar.get(Calendar.YEAR);
        // The year wheel spans 2010 to 2036 and its index is the year minus 2010, so 2024 is item
        // 14; updateStatus adds the 2010 back.
        DateNumericAdapter yearAdapter = new DateNumericAdapter(this, 2010, 2036);
        mvYear.setViewAdapter(yearAdapter);
        mvYear.setCurrentItem(curYear - 2010);
        mvYear.addScrollingListener(scrolledListener);
        // With cyclic set, each wheel wraps from its last value back to its first.
        mvYear.setCyclic(true);

        // 月
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        DateNumericAdapter monthAdapter = new DateNumericAdapter(this, 1, 12);
        mvMonth.setViewAdapter(monthAdapter);
        mvMonth.setCurrentItem(curMonth - 1);
        mvMonth.addScrollingListener(scrolledListener);
        mvMonth.setCyclic(true);

        // 日
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        DateNumericAdapter daylAdapter = new DateNumericAdapter(this, 1, 31);
        mvDay.setViewAdapter(daylAdapter);
        mvDay.setCurrentItem(curDay - 1);
        mvDay.addScrollingListener(scrolledListener);
        mvDay.setCyclic(true);

        // 时
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        DateNumericAdapter hourAdapter = new DateNumericAdapter(this, 0, 23);
        mvHour.setViewAdapter(hourAdapter);
        mvHour.setCurrentItem(curHour);
        mvHour.addScrollingListener(scrolledListener);
        mvHour.setCyclic(true);

        // 分
        int curMinute = calendar.get(Calendar.MINUTE);
        DateNumericAdapter minuteAdapter = new DateNumericAdapter(this, 0, 59);
        mvMinute.setViewAdapter(minuteAdapter);
        mvMinute.setCurrentItem(curMinute);
        mvMinute.addScrollingListener(scrolledListener);
        mvMinute.setCyclic(true);
        // 设置PopupWindow消失的时候背景重新变亮
        popTime.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // 秒
        int curMiao = calendar.get(Calendar.SECOND);
        DateNumericAdapter miaoAdapter = new DateNumericAdapter(this, 0, 59);
        mvMiao.setViewAdapter(miaoAdapter);
        mvMiao.setCurrentItem(curMiao);
        mvMiao.addScrollingListener(scrolledListener);
        mvMiao.setCyclic(true);
        popTime.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        // btnSure and btnCannecl go to the shared onClickListener; btnSure also dismisses the
        // popup after writing the chosen time.
        btnSure = mMenuView2.findViewById(R.id.btn_sure);
        btnCannecl = mMenuView2.findViewById(R.id.btn_cannel);

        btnSure.setOnClickListener(onClickListener);
        btnCannecl.setOnClickListener(onClickListener);

    }

    /**
     * Always searches channel 0 on the main stream, with the record type from the overridable
     * get_record_type. The results come back through search_record_day_callback.
     */
    public void search_record_by_day(String start, String end) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("channel", 0);
            jObj.put("stream type", "main stream");
            jObj.put("record type", get_record_type());
            jObj.put("begin time", start);
            jObj.put("end time", end);
            SystemLog.out("-----------search_record_by_day--json=" + jObj.toString());
            // Passing this as the JniCallback lets native code call search_record_day_callback for
            // each record.
            this.search_day_id = JniHandler.rs_search_record_by_day(device_id, jObj.toString(), this);
            Log.e("======", "rs_search_record_by_day:" + search_day_id);
        } catch (JSONException e) {
        }
    }

    protected void getSelectTime(String curTime) {
        if (timeType == 0) {
            tvStart.setText(curTime);
        } else {

            tvEnd.setText(curTime);
        }
    }

    // 根据选中的年月调整日的可选范围
    private void updateStatus() {
        // The year and month are rebuilt from wheel indexes, using the same offsets that initPop
        // applied.
        int year = mvYear.getCurrentItem() + 2010;
        int month = mvMonth.getCurrentItem() + 1;
        // The day adapter is rebuilt for each month: 31 days for months 1, 3, 5, 7, 8, 10 and 12,
        // and 30 for the other non-February months. February gets 29 in leap years and 28
        // otherwise, where a year is leap if divisible by 4, except century years, which must be
        // divisible by 400, so 2000 is leap and 2100 is not.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 31));
        } else if (month == 2) {
            boolean isLeapYear = year % 100 == 0 ? year % 400 == 0 : year % 4 == 0;
            if (isLeapYear) {
                // When the current day index lies past the new last day (index 28 is day 29), the
                // wheel is scrolled before the smaller adapter is installed.
                if (mvDay.getCurrentItem() > 28) {
                    mvDay.scroll(30, 2000);
                }
                mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 29));
            } else {
                if (mvDay.getCurrentItem() > 27) {
                    mvDay.scroll(30, 2000);
                }
                mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 28));
            }
        } else {
            if (mvDay.getCurrentItem() > 29) {
                mvDay.scroll(30, 2000);
            }
            mvDay.setViewAdapter(new DateNumericAdapter(this, 1, 30));
        }
    }

    /**
     * Default record type sent in the day search; a subclass overrides this to choose another
     * type.
     */
    public int get_record_type() {
        return -1;
    }

    /**
     * Message codes: 1 carries one search result, 2 marks the first frame of a stream, and 3 hides
     * the start image and loading view and shows btnPlay.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Dismissed on every search message, so the first record to arrive closes the
                // loading popup.
                loadPop.dismiss();
                String param = (String) msg.obj;
                System.out.println("------------handleMessage param=" + param);
                if (param != null) {
                    // Each message carries one record as JSON, which fastjson maps onto
                    // WisetechRecord.
                    WisetechRecord bean = JSON.parseObject(param, WisetechRecord.class);
                    recordList.add(bean);
                } else {
                    // The no-data toast appears only when a null param arrives and no record has
                    // been added yet.
                    if (recordList.size() == 0) {
                        Toast(getMyText(R.string.no_data));
                    }
                }
                mAdapter.notifyDataSetChanged();

            } else if (msg.what == 2) {// 开始播放视频
                if (startView != null) {
                    startView.setVisibility(View.GONE);
                }
                if (bgLoading != null) {
                    bgLoading.setVisibility(View.GONE);
                }

                // The first frame clears the application-wide isFirstOpen flag.
                KlxSmartApplication.app.isFirstOpen = false;
            } else if (msg.what == 3) {// 播放失败
                if (startView != null) {
                    startView.setVisibility(View.GONE);
                }
                if (btnPlay != null) {
                    btnPlay.setVisibility(View.VISIBLE);
                }

                if (bgLoading != null) {
                    bgLoading.setVisibility(View.GONE);
                }
            }
        }

    };

    /**
     * 开始播放视频
     *
     * @param param
     */

    public void preview_callback(String param) {
        // param must be JSON with a "status" field; any status other than the two below is
        // ignored.
        com.alibaba.fastjson.JSONObject jObj = JSON.parseObject(param);
        String result = jObj.getString("status");
        // Status strings are compared exactly, so these literals must stay character for character
        // as they are to match what arrives. A first network frame is handed on as a broadcast of
        // that status, hides the loading views through message 2 and then calls played().
        if (result.equals("network frame arrieved")) {
            sendBroadcast(new Intent(result));
            mhandler.sendEmptyMessage(2);
            // 实时视频开始就有的提示
            played(); // 时时视频要重写 回放没有
        } else if (result.equals("preivew closed")) {
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void play() {
    }

    /**
     * Called from preview_callback when a network frame arrives; it does nothing unless a subclass
     * overrides it.
     */
    public void played() {
    }

    /**
     * 设备上下线
     **/
    public void alarm_callback(String param, String alarmId) {
    }

    /**
     * 连接状态
     *
     * @param status : timeout,connect failed, connected
     */
    public void connction_callback(String status) {
    }

    /***
     * 设备回放
     *
     * @param startTime : 开始时间（前19位）和结束时间（第22位起）
     */

    public void start_remote_playback(String startTime, int channel) {
        // 只拿时间
        String start = startTime.substring(0, 19);
        // startTime must be at least 22 characters long. The begin time is characters 0 to 18 and
        // the end time runs from index 22 to the end, so for a 41-character value the end is
        // characters 22 to 40 and characters 19 to 21 are skipped.
        String end = startTime.substring(22, startTime.length());
        System.out.println("-----------------start_remote_playback start=" + start + "   end=" + end);
        try {
            JSONObject jObj = new JSONObject();
            // The request always names channel 0 and record type 1; the channel parameter only
            // picks the session slot and surface.
            jObj.put("channel", 0);
            jObj.put("stream type", "main stream");
            jObj.put("record type", 1);
            jObj.put("begin time", start);
            jObj.put("end time", end);

            // The new session id overwrites the slot, and the surface is pointed at it straight
            // away.
            this.preview_sess[channel] = JniHandler.rs_start_remote_playback(device_id, jObj.toString(), this);
            window.get(channel).SetPreviewID(preview_sess[channel]);
            Log.e("======", "rs_start_remote_playback:" + preview_sess[channel]);

        } catch (JSONException e) {

        }
    }

    public void set_video_proportion(int proportion) {

    }

    /**
     * 搜索设备
     */
    public void search_device() {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("oem type", "default");
            // Only the immediate return code is logged; found devices are reported through
            // search_device_callback, which here only logs.
            int result = JniHandler.rs_search_device(jObj.toString(), this);
            SystemLog.out("--------------------search_device result=" + result);
        } catch (JSONException e) {
        }
    }

    public void search_device_callback(String device) {
        SystemLog.out("--------------------search_device_callback");
    }

    /**
     * 登录
     */
    public void login() {

        System.out.println("--------------user=" + account + "  deviceId=" + deviceId);
        try {
            // Ids shorter than 5 characters return before any JSON is built. This also guarantees
            // the 4-character suffix check below can run.
            if (deviceId.length() < 5) {
                return;
            }
            JSONObject jObj = new JSONObject();
            jObj.put("ip or id", deviceId);
            jObj.put("port", 80);
            jObj.put("user", account);
            jObj.put("password", pw);
            jObj.put("ddns id server addr", "");


            // The p2p type is "ip" when RegularUtil.isIP accepts the id, "tutk" when its last four
            // characters are "111A", and "rsvv" otherwise.
            if (RegularUtil.isIP(deviceId)) {
                jObj.put("p2p type", "ip");
            } else if (deviceId.substring(deviceId.length() - 4, deviceId.length()).equals("111A")) {
                jObj.put("p2p type", "tutk");
            } else {
                jObj.put("p2p type", "rsvv");
            }

            jObj.put("oem type", "default");
            jObj.put("protocol", "http");
            // Only the immediate return code of the native login is logged here.
            int device_result = JniHandler.rs_device_login_ex(device_id, jObj.toString(), this);
            SystemLog.out("--------------------------rs_device_login:" + device_result);
        } catch (JSONException e) {

        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        if (device_id != null) {
            int result = JniHandler.rs_device_logout(device_id);
            SystemLog.out("--------------------------rs_device_logout:" + result);
        }
    }

    /**
     * 预览
     */
    public void start_preview(int intex, int channeId) {
        SystemLog.out("--------------------------channel=" + channeId);
        try {
            // The loading view shown here is hidden again by mhandler message 2 or 3.
            if (bgLoading != null) {
                bgLoading.setVisibility(View.VISIBLE);
            }
            JSONObject jObj = new JSONObject();
            jObj.put("channel", channeId);
            jObj.put("stream type", "main stream");
            jObj.put("auto connect", true);
            // intex chooses the session slot and surface, while channeId is the device channel put
            // into the request.
            this.preview_sess[intex] = JniHandler.rs_start_preview(device_id, jObj.toString(),// device_id
                    this);
            window.get(intex).SetPreviewID(preview_sess[intex]);
            // Only slot 0 tracks playback, so starting a live preview there clears the flag; the
            // next list click then stops the preview rather than a playback.
            if (intex == 0) {
                slot0Playback = false;
            }
            SystemLog.out("--------------------------device_id=" + device_id);
            SystemLog.out("--------------------------rs_start_preview:" + preview_sess[intex]);
        } catch (JSONException e) {

        }
    }

    /**
     * 抓图
     *
     * @param name
     */
    public void capture(String name) {

        try {
            // The folder is created with mkdir, one level only, when it is missing. The file name
            // is name, then the current millis, then "_capture.jpeg", so name "cam" at millis
            // 123456 gives "<cache>/Pictures/cam123456_capture.jpeg".
            String dirPath = SDCARDPATH + dataPath + "/";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                try {
                    dir.mkdir();
                    System.out.println("Directory created successfully");
                } catch (SecurityException se) {
                    System.out.println("Failed to create directory");
                }
            } else {
                System.out.println("Directory already exists");
            }
            String path = dirPath + name + System.currentTimeMillis() + "_capture.jpeg";
            JSONObject jObj = new JSONObject();
            jObj.put("picture name", path);

            // The picture is always taken from slot 0. On result 0 the path is stored through
            // DataManager.intert with type "2" and shown in the success toast.
            int result = JniHandler.rs_capture_picture(preview_sess[0], jObj.toString());
            Log.e("======", "<rs_capture_picture>:result:" + result + ", path:" + path);

            if (result == 0) {
                DataManager.intert(this, name, path, "2");
                Toast(getMyText(R.string.cao_zuo_cheng_gong) + " " + path);
            } else {
                Toast(getMyText(R.string.cao_zuo_shi_bai));

            }
        } catch (JSONException e) {

        }

    }

    public String record_name;

    /**
     * 录像
     */
    public int start_record(String name) {
        int result = 0;
        // The picture and video names both come from name plus the current millis. record_name is
        // kept in a field so stop_record can register the same mp4 path.
        String path = SDCARDPATH + dataPath + "/" + name + System.currentTimeMillis() + "_capture.jpeg";
        record_name = SDCARDPATH + dataPath + "/" + name + System.currentTimeMillis() + "_record.mp4";

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("picture name", path);
            jObj.put("file name", record_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The native return code is passed back unchanged to the caller.
        result = JniHandler.rs_start_record(preview_sess[0], jObj.toString());
        SystemLog.out("--------------------------<rs_start_record>:result:" + result);
        return result;
    }

    public Boolean beRecord = false;

    /**
     * Stops recording on slot intex, while start_record always uses slot 0. On result 0 it
     * registers record_name with type "1"; begame is cleared whatever the result.
     */
    public void stop_record(int intex, String name) {

        int result = JniHandler.rs_stop_record(preview_sess[intex]);

        if (result == 0) {
            DataManager.intert(this, name, record_name, "1");
        }
        begame = false;
        SystemLog.out("--------------------------<rs_stop_record>:result:" + result);
    }


    public boolean beSounds;

    /**
     * 开启声音
     */
    public void startSounds() {
        // Both sound methods act on slot 0 and show a toast only when the native result is 0.
        int result = JniHandler.rs_open_sound(preview_sess[0]);

        if (result == 0) {
            Toast(getMyText(R.string.kai_qi));
        }
        SystemLog.out("--------------------------<startSounds>:result:" + result);

    }

    /**
     * 关闭声音
     */
    public void stopSounds() {
        int result = JniHandler.rs_close_sound(preview_sess[0]);
        if (result == 0) {
            Toast(getMyText(R.string.guan_bi));
        }
    }


    /**
     * 本地视频播放
     */
    public void start_local_playback(int index) {
        try {
            // The file path is the index followed by "_record.mp4", so index 1 reads
            // "<cache>/Pictures/1_record.mp4". Sound is opened as soon as the session starts, and
            // the same index picks the slot and the surface.
            String path = SDCARDPATH + dataPath + "/" + (index) + "_record.mp4";
            JSONObject jObj = new JSONObject();
            jObj.put("file name", path);
            preview_sess[index] = JniHandler.rs_start_local_playback(jObj.toString(), this);
            JniHandler.rs_open_sound(preview_sess[index]);
            window.get(index).SetPreviewID(preview_sess[index]);
            SystemLog.out("--------------------------rs_start_local_playback:" + preview_sess[index]);

        } catch (JSONException e) {

        }
    }

    /**
     * 停止本地播放
     */
    public void stop_local_playback(int index) {
        // Only the slot is set back to 0; the surface keeps its id until another session sets a
        // new one.
        int result = JniHandler.rs_stop_playback(preview_sess[index]);
        preview_sess[index] = 0;
        SystemLog.out("--------------------------rs_stop_local_playback:" + result);
    }

    /**
     * 设置播放
     */
    public void set_play_mode(int index, String type) {
        try {
            JSONObject jObj = new JSONObject();
            // type is passed as it stands as the "operation type" value.
            jObj.put("operation type", type);
            int result = JniHandler.rs_set_play_mode(preview_sess[index], jObj.toString());
            SystemLog.out("--------------------------rs_set_play_mode:" + type + ", result:" + result);
        } catch (JSONException e) {

        }
    }

    /**
     * 设置播放模式
     */
    public void set_fish_mode(int intex) {
        // The mode is fixed at 34 and stored in fisyeye_mode before it is sent.
        fisyeye_mode = 34;
        int result = JniHandler.rs_set_fishsye_mode(preview_sess[intex], fisyeye_mode);
        SystemLog.out("--------------------------rs_set_fishsye_mode:" + result);

    }

    /**
     * start fisheye ptz
     */
    public void start_fisheye_ptz(int intex) {
        // The start and stop requests differ only in the flag value; both use auto scan at speed
        // 50.
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("operation", "auto scan");
            jObj.put("flag", "start");
            jObj.put("speed", 50);
            int result = JniHandler.rs_fisheye_ptz_control(preview_sess[intex], jObj.toString());
            SystemLog.out("--------------------------rs_fisheye_ptz_control stop:" + result);
        } catch (JSONException e) {

        }
    }

    /**
     * stop fisheye ptz
     */
    public void stop_fisheye_ptz(int intex) {
        try {
            JSONObject jObjStop = new JSONObject();
            jObjStop.put("operation", "auto scan");
            jObjStop.put("flag", "stop");
            jObjStop.put("speed", 50);
            int resultStop = JniHandler.rs_fisheye_ptz_control(preview_sess[intex], jObjStop.toString());
            SystemLog.out("--------------------------rs_fisheye_ptz_control stop:" + resultStop);
        } catch (JSONException e) {

        }
    }

    /**
     * 对讲
     */
    public void start_talk_to_device() {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("talk mode", "old mode");
            // Talk starts with a null callback, and the returned handle is kept for
            // stop_talk_to_device.
            talk_to_device_id = JniHandler.rs_start_talk_to_device(device_id, jObj.toString(), null);
            SystemLog.out("--------------------------rs_start_talk_to_device start:" + talk_to_device_id);
        } catch (JSONException e) {

        }
    }

    public void stop_talk_to_device() {
        // The handle is set to 0 after the stop call.
        int result = JniHandler.rs_stop_talk(talk_to_device_id);
        SystemLog.out("--------------------------<rs_stop_talk>:result:" + result);
        talk_to_device_id = (long) 0;
    }

    /**
     * Assigned in iniViewTime from the layout id bg.
     */
    protected RelativeLayout bg;

    /**
     * Month search results are ignored in this class.
     */
    @Override
    public void search_record_month_callback(String param) {
    }
}
