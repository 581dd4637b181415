/*
 * Builds the app's popups and dialogs through static factory methods. Each factory inflates a
 * layout, wraps it in a PopupWindow sized by layout-params constants or dimension resources, and
 * returns it without showing it, so the caller places, shows and dismisses it. Most factories give
 * the popup a transparent empty background and make it focusable. Some also fill wheel pickers
 * with adapters, set titles or labels, attach DialogClickListener callbacks, or choose light or
 * dark colours from the stored theme status and KlxSmartApplication.nightMode. The AlertDialog
 * path keeps its builder and result in static fields that each call replaces.
 */
package com.jaldano.wisetech.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_z801c.setting.adapter.Fqq801Adapter1;
import com.jaldano.wisetech.activity.alarm_z801c.setting.adapter.Fqq801Adapter2;
import com.jaldano.wisetech.activity.alarm_z801c.setting.adapter.Fqq801Adapter3;
import com.jaldano.wisetech.activity.alarm_z801c.setting.adapter.SSAdapter;
import com.jaldano.wisetech.adapter.DateTimeAdapter;
import com.jaldano.wisetech.adapter.DateWeekAdapter;
import com.jaldano.wisetech.adapter.DateZoneAdapter;
import com.jaldano.wisetech.adapter.SelectionDeviceAdapter;
import com.jaldano.wisetech.adapter.WisetechDeviceListAdapter;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.widget.wheel.OnWheelScrollListener;
import com.jaldano.wisetech.widget.wheel.WheelView;

import java.util.List;

/**
 * Never instantiated by the code shown; every member is static. Themed factories read colours and
 * strings from KlxSmartApplication.app's resources, not from the Context they receive, so those
 * values follow the application's resources even when the Context differs.
 */
public class PopWindowInstance {

    /**
     * Holds the dialog from the latest getAlertDialog call. One field is shared by every caller,
     * so a second call overwrites the reference to an earlier dialog that may still be on screen.
     */
    public static AlertDialog mDialog;
    /**
     * Builder used by the latest getAlertDialog call. Each call replaces it with a fresh builder,
     * so settings never carry over from one dialog to the next.
     */
    public static AlertDialog.Builder builder;

    public static void cleanPopupWindow() {

    }

    /**
     * Two-button callback shared by getAlertDialog and createTextWindow. getAlertDialog passes
     * back the pos it was built with, so one listener can serve several list rows.
     * createTextWindow always passes 0.
     */
    public interface DialogClickListener {
        void negative(int pos);
        void positive(int pos);
    }

    /**
     * 获取dialog
     * @param context
     * @param message
     * @param title
     * @param dialogClickListener
     * @param pos
     * @return
     */
    public static AlertDialog getAlertDialog(Context context, String message, String title, final DialogClickListener dialogClickListener, final int pos){
        // Creates but does not show the dialog; the caller must call show() on the result. As with
        // any AlertDialog button, the platform dismisses the dialog after the click callback
        // returns, so callbacks need not dismiss it.
        builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        // The null check lets a caller pass no listener; the cancel button then only closes the
        // dialog. pos is captured as a final value when the dialog is built, so a dialog created
        // with pos 3 reports negative(3) even if the caller later moves on to another row.
        builder.setNegativeButton(context.getResources().getText(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogClickListener != null) {
                    dialogClickListener.negative(pos);
                }
            }
        });

        // Same pattern as the cancel button: a non-null listener receives positive(pos) with the
        // captured value, for example positive(3) for a dialog built with pos 3.
        builder.setPositiveButton(context.getResources().getText(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogClickListener != null) {
                    dialogClickListener.positive(pos);
                }
            }
        });
        // The new dialog is stored in the static field before it is returned, so other code
        // reading mDialog sees this dialog until the next call replaces it.
        mDialog = builder.create();
        return mDialog;
    }

    /**
     * 创建F01编辑界面
     *
     * @return
     */
    public static PopupWindow createEditF01(final Context context) {
        // Inflated with a null parent, so the root layout's own layout_* attributes are not
        // applied. Full-width, content-height panel that slides with the defence_pop animation
        // style.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_edit_f01, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.defence_pop);
        // A BitmapDrawable over a null bitmap draws nothing, so the popup stays visually
        // transparent. It still counts as a non-null background, which PopupWindow needs on older
        // platform releases before an outside touch or the back key will dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        // Focusable lets the popup's views take input focus, including soft-keyboard input for
        // fields, and lets the back key reach the popup rather than the activity beneath it.
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 大类选择框
     *
     * @return
     */
    public static PopupWindow createCodeType(final Context context) {
        // Inflates the same layout as createZone but sets neither a background nor focusability.
        // The PopupWindow defaults therefore apply: it is not focusable, and any dismissal or
        // input handling is left to the caller.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_device_type_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return pop;
    }

    /**
     * 大类选择框
     *
     * @return
     */
    public static PopupWindow createZone(final Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_device_type_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Differs from createCodeType only by the transparent background and focus. This lets the
        // same selection layout dismiss on an outside touch and take key input.
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }


    /**
     * 创建地址滚动选择界面
     *
     * @return
     */
    public static PopupWindow chooseAddress(final Context context) {
        // Full-width wheel-picker panel using the defence_pop animation. No wheel adapters are set
        // here, so the caller must configure the wheels through getContentView().
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wheels_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.defence_pop);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
    /**
     * 创建发射界面
     *
     * @return
     */
    public static PopupWindow createTransmit(final Context context) {
        // Casts the context to Activity before anything else runs. An application or service
        // context throws ClassCastException, and no popup is created.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_transimt, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.defence_pop);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

	/**
	 * 创建发射AV29位置编辑框界面
	 * @param context
	 *
	 * @return
	 */
	public static PopupWindow createPosAv29(final Context context) {
		// Full-width, content-height panel with the defence_pop animation. Background and focus
		// follow the same pattern as createEditF01.
		View layout = LayoutInflater.from(context).inflate(R.layout.pop_pos_av29, null);
		PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		pop.setAnimationStyle(R.style.defence_pop);
		pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
		pop.setFocusable(true);
		return pop;
	}

    /**
     * 创建周日期界面
     *
     * @return
     */
    public static PopupWindow createWeekSelect(final Context context, OnWheelScrollListener listener) {
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_week_select, null);
        // Wrap-content in both directions, so the popup is sized by the week layout itself rather
        // than the screen width.
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        WheelView wheelView = pop.getContentView().findViewById(R.id.wv_one);
        // The wheel with id wv_one takes its items from DateWeekAdapter and is set cyclic. The
        // caller reads the selected index from this wheel through the content view.
        wheelView.setViewAdapter(new DateWeekAdapter(context));
        wheelView.setCyclic(true);
        return pop;

    }

    /**
     * 创建时区选择界面
     *
     * @return
     */
    public static PopupWindow createUTCSelect(final Context context, OnWheelScrollListener listener) {
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_utc_select, null);
        // Same construction as createWeekSelect but with the pop_utc_select layout. pop_utc_select
        // is also reused by the 801z and key-option pickers below, each with a different adapter.
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        WheelView wheelView = pop.getContentView().findViewById(R.id.wv_one);
        // DateZoneAdapter supplies the wheel's items. The wheel is set cyclic like the other
        // single-wheel pickers in this class.
        wheelView.setViewAdapter(new DateZoneAdapter(context));
        wheelView.setCyclic(true);
        return pop;

    }

    /**
     * 创建zsm801z选择界面
     *
     * @return
     */
    public static PopupWindow createSelect801z_1(final Context context, OnWheelScrollListener listener) {
        // Reuses the pop_utc_select layout with Fqq801Adapter1 in place of the zone adapter. Only
        // the adapter differs from createUTCSelect and from the _2 and _3 variants.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_utc_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        WheelView wheelView = pop.getContentView().findViewById(R.id.wv_one);
        wheelView.setViewAdapter(new Fqq801Adapter1(context));
        wheelView.setCyclic(true);
        return pop;

    }

	/**
	 * 创建btn_key_ios_other选择界面
	 *
	 * @return
	 */
	public static PopupWindow createSelectKeyOtherTwo(final Context context,String[] one,String[]two, OnWheelScrollListener listener) {
		// Two-wheel variant built on pop_utc_select2. wv_one and wv_two are each filled from their
		// own string array.
		View layout = LayoutInflater.from(context).inflate(R.layout.pop_utc_select2, null);
		PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
		pop.setFocusable(true);
		WheelView wheelView = pop.getContentView().findViewById(R.id.wv_one);
		// SSAdapter is built from the caller's array one. The caller must pass a non-null array;
		// its length sets how many items the first wheel offers.
		wheelView.setViewAdapter(new SSAdapter(context,one));
		wheelView.setCyclic(true);
		WheelView wheelView2 = pop.getContentView().findViewById(R.id.wv_two);
		// The second wheel is independent of the first. Arrays of different lengths, for example 3
		// and 10 items, give wheels of 3 and 10 positions with no link between their indexes.
		wheelView2.setViewAdapter(new SSAdapter(context,two));
		wheelView2.setCyclic(true);

		return pop;

	}

	/**
	 * 创建btn_key_ios_other选择界面
	 *
	 * @return
	 */
	public static PopupWindow createSelectKeyOther(final Context context, String[] one, OnWheelScrollListener listener) {
		// Single-wheel form of createSelectKeyOtherTwo. The one array fills wv_one on the shared
		// pop_utc_select layout.
		View layout = LayoutInflater.from(context).inflate(R.layout.pop_utc_select, null);
		PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
		pop.setFocusable(true);
		WheelView wheelView = pop.getContentView().findViewById(R.id.wv_one);
		wheelView.setViewAdapter(new SSAdapter(context,one));
		wheelView.setCyclic(true);
		return pop;

	}
	/**
	 * 创建区域概览选择界面
	 *
	 * @return
	 */
	public static PopupWindow createSelectOperatorZones(final Context context, OnWheelScrollListener listener) {
		// Eight-row zone overview popup. Each row label is filled here rather than in the layout,
		// so the labels pick up the current string resources.
		View layout = LayoutInflater.from(context).inflate(R.layout.pop_zones_select, null);
		PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
		pop.setFocusable(true);

		// The eight labels are looked up one by one by id. The layout must contain tv_dec1 through
		// tv_dec8, or the matching setText call below throws NullPointerException.
		TextView tv_dec1= pop.getContentView().findViewById(R.id.tv_dec1);
		TextView tv_dec2= pop.getContentView().findViewById(R.id.tv_dec2);
		TextView tv_dec3= pop.getContentView().findViewById(R.id.tv_dec3);
		TextView tv_dec4= pop.getContentView().findViewById(R.id.tv_dec4);
		TextView tv_dec5= pop.getContentView().findViewById(R.id.tv_dec5);
		TextView tv_dec6= pop.getContentView().findViewById(R.id.tv_dec6);
		TextView tv_dec7= pop.getContentView().findViewById(R.id.tv_dec7);
		TextView tv_dec8= pop.getContentView().findViewById(R.id.tv_dec8);

		// Each label is the fen_qu string followed by a two-digit suffix. The third row therefore
		// shows the fen_qu text with "03" appended, and the eighth shows it with "08".
		tv_dec1.setText(KlxSmartApplication.app.getResources().getText(R.string.fen_qu)+"01");
		tv_dec2.setText(KlxSmartApplication.app.getResources().getText(R.string.fen_qu)+"02");
		tv_dec3.setText(KlxSmartApplication.app.getResources().getText(R.string.fen_qu)+"03");
		tv_dec4.setText(KlxSmartApplication.app.getResources().getText(R.string.fen_qu)+"04");
		tv_dec5.setText(KlxSmartApplication.app.getResources().getText(R.string.fen_qu)+"05");
		tv_dec6.setText(KlxSmartApplication.app.getResources().getText(R.string.fen_qu)+"06");
		tv_dec7.setText(KlxSmartApplication.app.getResources().getText(R.string.fen_qu)+"07");
		tv_dec8.setText(KlxSmartApplication.app.getResources().getText(R.string.fen_qu)+"08");

		return pop;

	}
    /**
     * 创建zsm801z选择界面
     *
     * @return
     */
    public static PopupWindow createSelect801z_2(final Context context, OnWheelScrollListener listener) {
        // Same as createSelect801z_1 except the wheel is fed by Fqq801Adapter2.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_utc_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        WheelView wheelView = pop.getContentView().findViewById(R.id.wv_one);
        wheelView.setViewAdapter(new Fqq801Adapter2(context));
        wheelView.setCyclic(true);
        return pop;

    }
    /**
     * 创建zsm801z选择界面
     *
     * @return
     */
    public static PopupWindow createSelect801z_3(final Context context, OnWheelScrollListener listener) {
        // Same as the other 801z pickers except the wheel is fed by Fqq801Adapter3.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_utc_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        WheelView wheelView = pop.getContentView().findViewById(R.id.wv_one);
        wheelView.setViewAdapter(new Fqq801Adapter3(context));
        wheelView.setCyclic(true);

        return pop;

    }
    /**
     * 创建滚动选择框
     *
     * @return
     */
    public static PopupWindow createWheelselect(final Context context, String title,OnWheelScrollListener listener) {
        // Generic single-wheel popup with a caller-supplied title. No adapter is set, so the
        // caller must give the wheel its items before showing it.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wheel_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        // Looks up the view with id title inside this popup's layout. It is not the activity's
        // title, so the text set here appears only in the popup.
        TextView tv_title = pop.getContentView().findViewById(R.id.title);
        tv_title.setText(title);
        return pop;

    }
    /***
     * 戒防时间设置弹框
     * @param context
     * @param listener
     * @return
     */
    public static PopupWindow createTimeDenfenceWindow(final Context context, OnWheelScrollListener listener) {
        // Two-wheel time picker, wrap-content sized. It is the only factory here that attaches the
        // caller's scroll listener to its wheels.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_window_defence_time_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        WheelView wheelView = pop.getContentView().findViewById(R.id.wv_one);
        // The first wheel is built with bounds 0 and 23 and the second with 0 and 59, matching the
        // hour and minute ranges of a clock time.
        wheelView.setViewAdapter(new DateTimeAdapter(context, 0, 23));
        WheelView wheelView2 = pop.getContentView().findViewById(R.id.wv_two);
        wheelView2.setViewAdapter(new DateTimeAdapter(context, 0, 59));
        // The same listener object is registered on both wheels. It receives scroll events from
        // either one, so if the callback needs to know which wheel moved, it must tell them apart
        // itself.
        wheelView.addScrollingListener(listener);
        wheelView2.addScrollingListener(listener);
        // Both wheels are set cyclic after their adapters and listeners are in place.
        wheelView.setCyclic(true);
        wheelView2.setCyclic(true);
        return pop;

    }

    /**
     * wifi选择界面
     *
     * @return
     */
    public static PopupWindow createSelectWifi(final Context context) {
        // Wrap-content popup for the Wi-Fi selection layout. Background and focus follow the usual
        // pattern, and item handling is left to the caller.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wifi_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 布撤防分区选择界面
     *
     * @return
     */
    public static PopupWindow createSelectZone(final Context context) {
        // Wrap-content popup for the arm/disarm zone selection layout. All row and button handling
        // is left to the caller.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_zone_selection, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建升级进度加载界面
     *
     * @return
     */
    public static PopupWindow createUpdateLoadingWindow(Context context) {
        // Focusable but given no background drawable. On platform releases that need a background,
        // outside touches therefore do not dismiss it, and it stays up while the upgrade loading
        // shows.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_update_loading, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建模式选择界面
     *
     * @return
     */
    public static PopupWindow createSeletionMode(final Context context) {
        // Wrap-content popup for the mode-change layout, with the standard transparent background
        // and focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_mode_change, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建端口切换选择界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPortSelect(final Context context) {
        // Wrap-content popup for the port-change layout. Wiring the selection to behaviour is left
        // to the caller.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_port_change, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;

    }

    /**
     * 修改文字提示界面
     *
     * @param context
     * @param title
     * @param hint
     * @param onDialogClickListener
     * @return
     */
    public static PopupWindow createTextWindow(final Context context, String title, String hint, final DialogClickListener onDialogClickListener) {
        // Input popup with a title, a hinted text field and two buttons. Unlike getAlertDialog, it
        // wires its own button listeners.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_alert_window, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);

        TextView tv_title = pop.getContentView().findViewById(R.id.tv_title);
        tv_title.setText(title);
        // Only the hint is set. Text the user types is not passed to the listener, so a callback
        // must read it from the et_content field through getContentView().
        EditText editText = pop.getContentView().findViewById(R.id.et_content);
        editText.setHint(hint);

        // The handler calls the listener directly, so callers must pass a non-null listener. The
        // popup is not dismissed here, so the positive callback has to dismiss it.
        pop.getContentView().findViewById(R.id.btn_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at 0 because this popup has no row context, unlike
                // getAlertDialog, which forwards its pos.
                onDialogClickListener.positive(0);
            }
        });

        pop.getContentView().findViewById(R.id.btn_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the ensure button, the callback runs but the popup stays on screen until
                // the caller dismisses it.
                onDialogClickListener.negative(0);
            }
        });

        return pop;
    }

    /**
     * 创建输入密码界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createInputPw(final Context context) {
        // Requires an Activity context for the cast. The password layout is shown at wrap-content
        // size with the standard background and focus.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建858密码界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createInputPw858(final Context context) {
        // Same construction as createInputPw but with the 858 password layout.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_input_858_pass_word, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建设备列表
     *
     * @param context
     * @param list
     * @return
     */
    public static PopupWindow createVideoList(final Context context, List<DeviceBean> list) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_add_video_list, null);
        // Height is MATCH_PARENT while width wraps, so the list panel spans the full window
        // height.
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);

        ListView listView = layout.findViewById(R.id.lv);
        // SelectionDeviceAdapter is built directly over the caller's list. Row content and clicks
        // come from that adapter.
        SelectionDeviceAdapter selectionDeviceAdapter = new SelectionDeviceAdapter(context, list);
        listView.setAdapter(selectionDeviceAdapter);


        return pop;
    }
    public static PopupWindow createVideoList2(final Context context, List<DeviceBean> list) {
        // Themed variant of createVideoList using WisetechDeviceListAdapter and the
        // pop_add_video_list2 layout, with the same full-height sizing.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_add_video_list2, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        ListView listView = layout.findViewById(R.id.lv);
        WisetechDeviceListAdapter adapter = new WisetechDeviceListAdapter(list, context,null,null);
        listView.setAdapter(adapter);
        // The adapter is stored as the ListView's tag, so a caller holding only the popup can
        // reach it with getContentView().findViewById(R.id.lv).getTag() and, for example, refresh
        // it.
        listView.setTag(adapter);
        View bg= layout.findViewById(R.id.bg);
        TextView textView= layout.findViewById(R.id.tv);
        // Light resources are used only when the stored theme status is 0 and night mode is off.
        // Status 0 with night mode on, or any nonzero status, selects the dark background and
        // white text. The other themed factories in this class use the same rule.
        if ((SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
        } else {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        return pop;
    }

    /**
     * 创建升级进度获取界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createUpdateProgressDialog(final Context context) {
        // Focusable, but no background is set. On platform releases that need a background,
        // neither an outside touch nor the back key closes it, so the caller owns its dismissal.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_down_progress, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建升级进度获取界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createUpdateProgressDialog2(final Context context) {
        // Same layout as createUpdateProgressDialog, but it gets a background and focus is turned
        // off.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_down_progress, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        // Without focus the popup takes no key input, so the back key goes to the activity
        // underneath rather than closing the popup.
        pop.setFocusable(false);
        // Outside touches are not delivered as dismiss events, so the progress popup stays until
        // the caller calls dismiss().
        pop.setOutsideTouchable(false);
        return pop;
    }

    /**
     * 创建软件升级提示界面
     *
     * @param context
     * @param version
     * @return
     */
    public static PopupWindow createUpdateAlertDialog(Context context, String version) {
        // Requires an Activity context. The content text is chosen from the version argument.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_update, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);

        TextView tv_content = layout.findViewById(R.id.tv_content);

        // TextUtils.isEmpty treats both null and "" as empty, and either one shows the stock
        // prompt string. Any non-empty string, even a single space, is shown as given.
        if (TextUtils.isEmpty(version))
            tv_content.setText(KlxSmartApplication.app.getResources().getString(R.string.nin_hao_dang_qian_cheng_xu));
        else
            tv_content.setText(version);
        return pop;
    }

    /**
     * 创建软件升级提示界面
     *
     * @param context
     * @param version
     * @return
     */
    public static PopupWindow createUpdateAlertDialog2(Context context, String version) {
        // Needs no Activity cast, unlike createUpdateAlertDialog.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_update, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        TextView tv_content = layout.findViewById(R.id.tv_content);
        // Sets the stock prompt text from the application resources, whatever the version argument
        // holds.
        tv_content.setText(KlxSmartApplication.app.getResources().getString(R.string.nin_hao_dang_qian_cheng_xu));
        return pop;

    }

    /**
     * 创建接收电话界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopReceiverPhone(final Context context) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.receiver_layout, null);
        // getDimension returns pixels as a float, and the cast truncates it before multiplying. An
        // item height of 40.6px gives 40 * 4 = 160px rather than 162px. The width comes from
        // p2p_control_top_item_width2 in the same way.
        PopupWindow pop = new PopupWindow(layout, (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_width2), (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_height) * 4);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建接收电话界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopReceiverPhone801z(final Context context) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.receiver_layout_801z, null);
        // Same sizing as createPopReceiverPhone, but the height is six item heights, for example
        // 40px * 6 = 240px, for the 801z receiver layout.
        PopupWindow pop = new PopupWindow(layout, (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_width2), (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_height) * 6);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }


    /**
     * 创建接收电话界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopReceiverPhone858(final Context context) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.receiver_layout_858, null);
        // Width wraps the 858 layout's content, while the height is fixed at six truncated item
        // heights.
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT
                , (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_height) * 6);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }


    /**
     * 创建接收电话界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopReceiverPhone1189(final Context context) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.receiver_layout_1189, null);
        // Width is taken from the p2p_monitor_bar_width dimension, and the height is six truncated
        // item heights, as in the 801z variant.
        PopupWindow pop = new PopupWindow(layout, (int) context.getResources().getDimension(R.dimen.p2p_monitor_bar_width)
                , (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_height) * 6);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建用户编码选择界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createUserCode(final Context context) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_user_code_selecion, null);
        // Width comes from p2p_control_top_item_width3, and the height is seven times the
        // truncated p2p_control_top_item_height1. A 30.9px item height gives 30 * 7 = 210px.
        PopupWindow pop = new PopupWindow(layout, (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_width3)
                , (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_height1) * 7);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建预置时间界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createTimeWindow(final Context context) {
        // Full-width, content-height panel with the defence_pop animation, like createEditF01.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_time_selecter, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.defence_pop);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 加载中
     *
     * @param context
     * @return
     */
    public static PopupWindow msgLoadingWindow(Context context) {
        // Wrap-content loading popup whose spinner is a frame animation.
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_loading_899, null);
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        popupWindow.setFocusable(true);
        ImageView imageView = popupView.findViewById(R.id.iv2);
        // The image in iv2 must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException. getDrawable can also return null if no image is set, which makes
        // start() throw.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        // The animation starts at creation, before the popup is shown, so it is already running
        // when the caller shows the popup.
        drawable.start();
        return popupWindow;
    }


    /**
     * 加载中
     *
     * @param context
     * @return
     */
    public static PopupWindow createLoadingWindow(Context context) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_loading, null);
        // MATCH_PARENT in both directions, so the loading popup covers the whole window. No
        // background drawable is set here; only the inner bg view is themed below.
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        RelativeLayout bg1=popupView.findViewById(R.id.bg);

        ImageView imageView = popupView.findViewById(R.id.iv2);
        View bg=popupView.findViewById(R.id.bg);

        // Kept as an Integer and unboxed by the == 0 comparison below. A null return from
        // getThemeStatus would throw NullPointerException at that point.
        Integer themeStatus=SharePreferenceData.getThemeStatus(KlxSmartApplication.app);
        // Loads loading_light into iv2 through Glide. In this Glide API the 999 argument to
        // GlideDrawableImageViewTarget is the maximum number of loops for an animated image. The
        // same image is used for both themes.
        Glide.with(context).load(R.drawable.loading_light).into(new GlideDrawableImageViewTarget(imageView, 999));
        
        // Only the bg view's background changes with the theme. The light/dark rule is the same as
        // in createVideoList2.
        if ((themeStatus == 0
                && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.loading_light_bg);
        }else {
            bg.setBackgroundResource(R.drawable.loading_dark_bg);
        }
        return popupWindow;
    }

    /**
     * 加载中
     *
     * @param context
     * @return
     */
    public static PopupWindow createLoadingWindow2(Context context) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_loading, null);
        // Uses the same pop_loading layout as createLoadingWindow but drives iv2 as an
        // AnimationDrawable instead of through Glide. It is wrap-content, with no background and
        // no focus.
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView imageView = popupView.findViewById(R.id.iv2);
        // The cast succeeds only if iv2 in pop_loading holds an AnimationDrawable. Any other
        // drawable throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
        return popupWindow;
    }

    /**
     * 创建首页添加
     *
     * @param context
     * @param item_width
     * @return
     */
    public static PopupWindow createPopSelectDeviceForPic(final Context context, int item_width) {
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_device_for_pic, null);
        // The width is the caller's item_width in pixels. For example, 300 makes the popup 300px
        // wide, while the height wraps the content.
        PopupWindow pop = new PopupWindow(layout, item_width, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建定时选择框
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopSelectTimer(final Context context) {
        // Wrap-content timer selection popup with the standard background and focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_timer_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 预置位编辑框
     * @param context
     * @return
     */
    public static PopupWindow createPopSelectTimer2(final Context context) {
        // Wrap-content popup on the pop_timer_select_2 layout. Only the layout differs from
        // createPopSelectTimer.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_timer_select_2, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 取消联动告警框
     * @param context
     * @return
     */
    public static PopupWindow createPopSelectTimer3(final Context context) {
        // Wrap-content popup on the pop_unlink_alarm layout, with the same setup as the timer
        // popups.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_unlink_alarm, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建时间选择框
     *
     * @param context
     * @param item_width
     * @return
     */
    public static PopupWindow createPopSelectTimeForPic(final Context context, int item_width) {
        // Same layout and sizing as createPopSelectDeviceForPic. The width again comes from the
        // caller's item_width in pixels.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_device_for_pic, null);
        PopupWindow pop = new PopupWindow(layout, item_width, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建选择设备
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopSelectDevice(final Context context) {
        // Wrap-content device-type selection popup with the standard background and focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_select_device_type, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 清晰度选择框
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopdefinition(final Context context) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.definition_layout, null);
        // Width from p2p_control_top_item_width; the height is three truncated item heights. A
        // 40.6px item gives 40 * 3 = 120px.
        PopupWindow pop = new PopupWindow(layout, (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_width)
                , (int) context.getResources().getDimension(R.dimen.p2p_control_top_item_height) * 3);

        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 编辑框
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopEditText(final Context context) {
        // Themed single-field edit popup. It requires an Activity context for the cast.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_edit_text, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);

        View bg= layout.findViewById(R.id.bg1);
        TextView textView= layout.findViewById(R.id.tv1);
        EditText editText=layout.findViewById(R.id.et_name);
        // The light branch also sets a white field background with black text. The dark branch
        // uses the dark colour with white text and white hint, so the field stays readable against
        // either panel.
        if ((SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            editText.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            editText.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            editText.setBackgroundResource(R.color.white);
        } else {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            editText.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            editText.setHintTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            editText.setBackgroundResource(R.color.dark);
        }
        return pop;
    }

    /**
     * 提示
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopTishi(final Context context, String tishi) {
        // Message popup; the tishi string is shown in the view with id et_name.
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_ti_shi, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        TextView tv_content = layout.findViewById(R.id.et_name);


        // A null tishi is passed straight to setText, which the platform treats as an empty
        // string.
        tv_content.setText(tishi);

        View bg= layout.findViewById(R.id.bg);
        // Both lookups use et_name and return the same view, so the message and its theme colour
        // apply to one label.
        TextView textView= layout.findViewById(R.id.et_name);
        if ((SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
        } else {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        return pop;
    }

    /**
     * 提示
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopTishi2(final Context context, String tishi) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_ti_shi, null);
        // Same as createPopTishi but MATCH_PARENT in both directions, so the popup fills the
        // window around the themed message panel.
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        TextView tv_content = layout.findViewById(R.id.et_name);


        tv_content.setText(tishi);

        View bg= layout.findViewById(R.id.bg);
        TextView textView= layout.findViewById(R.id.et_name);
        if ((SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
        } else {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        return pop;
    }

    /**
     * 创建布防界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopDefence(final Context context) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_edit_defence, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Wrap-content arm popup with the defence_pop animation. It requires an Activity context
        // for the cast.
        pop.setAnimationStyle(R.style.defence_pop);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建告警选择界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopAlarmStateSelect(final Context context) {
        ConstantDisMet.init((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_alarm_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Alarm-state selection popup built like createPopDefence, including the defence_pop
        // animation and the Activity cast.
        pop.setAnimationStyle(R.style.defence_pop);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }


    /**
     * 创建设置界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopSettingOption(final Context context) {
        // Wrap-content device settings menu with the standard background and focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_setting_device, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建设置警报界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopSettingAlarmOption(final Context context) {
        // Same construction as createPopSettingOption, but with the alarm-device settings layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_setting_alarm_device, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建分享设置界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopShareSettingOption(final Context context) {
        // Same construction as createPopSettingOption, but with the share-settings layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_setting_share_device, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建alarmhost的操作选项界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopAlarmHostOption(final Context context) {
        // Wrap-content popup on the popwindow_alarm_more_option layout, with the standard
        // background and focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.popwindow_alarm_more_option, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 创建添加界面
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopAddOption(final Context context) {
        // Wrap-content popup on the popwindow_add_option layout, with the standard background and
        // focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.popwindow_add_option, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    /**
     * 处理当前的pop显示
     */
    public static PopupWindow createPop(final Context context, int layoutId) {
        // Generic full-window popup for any layout id. An id that is not a layout resource makes
        // inflate throw Resources.NotFoundException.
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
    /**
     * 处理当前的pop显示
     */
    public static PopupWindow createPopIext(final Context context) {
        // Full-window popup whose inner bg panel and two labels follow the theme.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_iext_wisetech, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        View bg= layout.findViewById(R.id.bg);
        // In light mode, tv1 and btn_sure use text_color_black; otherwise both turn white on the
        // dark panel. The labels are looked up inside each branch, but both branches use the same
        // two ids.
        if ((SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode)) {
        	//白天
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            TextView textView= layout.findViewById(R.id.tv1);
            TextView textView2= layout.findViewById(R.id.btn_sure);

            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            textView2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
        	//黑暗
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            TextView textView= layout.findViewById(R.id.tv1);
            TextView textView2= layout.findViewById(R.id.btn_sure);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            textView2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }

        return pop;
    }

    /**
     * 处理当前的pop显示
     */
    public static PopupWindow createPop2(final Context context, int layoutId) {
        // Built the same way as createPop: any layout id, MATCH_PARENT in both directions,
        // transparent background and focusable.
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
    
    public static PopupWindow createLanguageSelect(final Context context) {
        // Wrap-content language picker with three themed labels.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_language_selection, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        View bg= layout.findViewById(R.id.bg);
        TextView tv1= layout.findViewById(R.id.tv1);
        TextView tv2= layout.findViewById(R.id.tv2);
        TextView tv3= layout.findViewById(R.id.tv3);

        // Reads the theme status through the Context passed in rather than
        // KlxSmartApplication.app, but the colours still come from the application resources.
        if ((SharePreferenceData.getThemeStatus(context) == 0 && !KlxSmartApplication.nightMode)) {
        	//白天
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
        	tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        	tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        	tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
        	//黑暗
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        	tv3.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }

        return pop;
    }
    public static PopupWindow createSelectWhere(final Context context) {
        // Wrap-content popup on the pop_where_select layout, with the standard background and
        // focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_where_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
    public static PopupWindow createDeviceWayOption(final Context context) {
        // Wrap-content popup on the pop_device_link_seletion layout, with the standard background
        // and focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_device_link_seletion, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
    
    public static PopupWindow iniSelectZonne(Context context) {
    	// Wrap-content device and zone selection popup. The title and both field labels are themed
    	// below.
    	View layout = LayoutInflater.from(context).inflate(R.layout.pop_wisetech_select_device_zone, null);
		PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
		pop.setFocusable(true);
		View bg= layout.findViewById(R.id.bg);
		TextView textView= layout.findViewById(R.id.title);
		TextView tv_device= layout.findViewById(R.id.tv_device);
		TextView tv_zone= layout.findViewById(R.id.tv_zone);
		
		Spinner spinner_device=layout.findViewById(R.id.spring_device);
		Spinner spinner_zone=layout.findViewById(R.id.spring_zone);

		// Uses the Context-based theme lookup, like createLanguageSelect. The title and both
		// labels switch together between text_color_black and white.
		if ((SharePreferenceData.getThemeStatus(context) == 0 && !KlxSmartApplication.nightMode)) {
        	//白天
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
        	textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        	tv_device.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        	tv_zone.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
        	//黑暗
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            textView.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        	tv_device.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        	tv_zone.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        return pop;
    }
    
    public static PopupWindow selectDeviceType(final Context context) {
        // Full-window device-type chooser. Its two button labels and bg panel follow the theme.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wisetech_add_select_device_type, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        View bg= pop.getContentView().findViewById(R.id.bg);

        TextView btn_save = pop.getContentView().findViewById(R.id.btn_save);
        TextView btn_save_video = pop.getContentView().findViewById(R.id.btn_save_video);
        
        // Both branches set the same three views; the dark branch only orders the calls
        // differently, which does not change the result.
        if ((SharePreferenceData.getThemeStatus(context) == 0 && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            btn_save.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            btn_save_video.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
        	btn_save.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btn_save_video.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
        }
        return pop;

    }
    
    public static PopupWindow addDevice(final Context context) {
        // Wrap-content popup on the pop_wisetech_add_host layout, with the standard background and
        // focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wisetech_add_host, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
    public static PopupWindow alVideoDelete(final Context context) {
        // Wrap-content popup on the pop_wisetech_select_video layout, with the standard background
        // and focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wisetech_select_video, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
    public static PopupWindow addDeviceAl(final Context context) {
        // Wrap-content popup on the pop_wisetech_add_al layout, with the standard background and
        // focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wisetech_add_al, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }

    public static PopupWindow wisetechSurePop(final Context context,int redId) {
        // Confirmation popup whose image is chosen by the caller. This overload differs from the
        // no-argument wisetechSurePop by layout and by the redId image.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_delete_host, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        ImageView iv_pic= layout.findViewById(R.id.iv);
        // redId must be a drawable resource id; it replaces whatever image the iv view had in the
        // layout.
        iv_pic.setImageResource(redId);
        View bg= layout.findViewById(R.id.bg);
        TextView btn_canncel= layout.findViewById(R.id.btn_canncel);
        if ((SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            btn_canncel.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            // Only the light branch sets the cancel button's background. In dark mode the button
            // keeps the background from the pop_delete_host layout.
            btn_canncel.setBackgroundResource(R.drawable.btn_code_wisetech);
        } else {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            btn_canncel.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        return pop;
    }
    public static PopupWindow wisetechSurePop(final Context context) {
        // Theme popup with two themed panels, three labels and a cancel button. Unlike the redId
        // overload, it sets the button background in both branches.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_theme_wisetech, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        
        View bg= layout.findViewById(R.id.bg);
        View bg2= layout.findViewById(R.id.bg2);
        TextView tv= layout.findViewById(R.id.tv);
        TextView tv1= layout.findViewById(R.id.tv1);
        TextView tv2= layout.findViewById(R.id.tv2);
        TextView btn_canncel= layout.findViewById(R.id.btn_canncel);
        if ((SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            bg2.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            btn_canncel.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            // Light mode uses btn_code_wisetech and dark mode uses btn_code_wisetech_dark, so the
            // button background always matches the current theme.
            btn_canncel.setBackgroundResource(R.drawable.btn_code_wisetech);
        } else {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            bg2.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            tv.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            tv2.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btn_canncel.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btn_canncel.setBackgroundResource(R.drawable.btn_code_wisetech_dark);
        }
        return pop;
    }
    public static PopupWindow wisetechEditOrSelect(final Context context) {
        // Wrap-content edit-or-select popup with a themed panel, title and two action labels.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wisetech_select, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        
        View bg= layout.findViewById(R.id.bg1);
        TextView tv1= layout.findViewById(R.id.tv1);
        TextView btn_edit= layout.findViewById(R.id.btn_edit);
        TextView btn_device= layout.findViewById(R.id.btn_device);
        if ((SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode)) {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_bg);
            // In light mode the title uses the plain black colour while the two action labels use
            // text_color_black. In dark mode all three are white.
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.black));
            btn_edit.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
            btn_device.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
        } else {
            bg.setBackgroundResource(R.drawable.shape_wifi_set_dark_bg);
            tv1.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btn_edit.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
            btn_device.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
        }
        return pop;
    }

    public static PopupWindow wisetechWarn(final Context context) {
        // Wrap-content popup on the pop_wisetech_warn layout, with the standard background and
        // focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wisetech_warn, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
    public static PopupWindow remote(final Context context) {
        // Full-window popup on the pop_wisetech_remote layout, with the standard transparent
        // background and focus.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_wisetech_remote, null);
        PopupWindow pop = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        pop.setFocusable(true);
        return pop;
    }
}
