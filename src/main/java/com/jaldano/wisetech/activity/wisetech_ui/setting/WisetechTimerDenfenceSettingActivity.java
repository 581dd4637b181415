/*
 * Shows a timed arm/disarm settings screen as two pages of the same fragment type in a ViewPager
 * and submits both pages' settings as one command. The first page loads its data on the first
 * layout pass, and the second page loads only when it is first selected. The fragments open week
 * and defence pickers through startWeekList and startDenfenceList. onActivityResult routes each
 * picker's result back to the right page by request code: 1 and 10 go to page one, 2 and 20 to
 * page two. A loading popup appears on the first layout and closes in dissPop or netSuccess.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.BaseProgrammingActivity;
import com.jaldano.wisetech.activity.alarm_host.setting.fragment.TimerDenfenceFragment;
import com.jaldano.wisetech.activity.alarm_host.setting.other.DenfenceListActivity;
import com.jaldano.wisetech.activity.alarm_host.setting.other.WeekListActivity;
import com.jaldano.wisetech.adapter.TimerDenfenceAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.Defence;
import com.jaldano.wisetech.entry.bean.DeviceBean;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.bean.Week;
import com.jaldano.wisetech.entry.post.MultiParam2;
import com.jaldano.wisetech.utils.ActivityStartUitls;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 定时布撤防设置页面
 */
public class WisetechTimerDenfenceSettingActivity extends BaseProgrammingActivity {

	/**
	 * Read from the "device" intent extra in onCreate and exposed through getDeviceBean.
	 */
	private DeviceBean deviceBean;
	
	public DeviceBean getDeviceBean() {
		return deviceBean;
	}

	/**
	 * Title bar view, looked up in onCreate before onResume first runs, so it is non-null when its
	 * background is set here.
	 */
	private View view;
	@Override
	protected void onResume() {
		super.onResume();
		// Only theme status 0 follows the app night-mode flag; any other theme always gets the
		// black title background.
		if(SharePreferenceData.getThemeStatus(this)==0){
			if(KlxSmartApplication.nightMode==false)
				view.setBackgroundResource(R.drawable.shape_title);
			else
				view.setBackgroundResource(R.drawable.shape_title_black);
		}else{
			view.setBackgroundResource(R.drawable.shape_title_black);
		}	
		hideStatu(R.drawable.shape_title_gradient_wisetech);
	}

	/**
	 * 设置按钮
	 */
	private View btnSetting;

	/**
	 * 第一个Fragment
	 */
	private TimerDenfenceFragment tdfOne;

	/**
	 * 第二个Fragment
	 */
	private TimerDenfenceFragment tdfTwo;

	/**
	 * ViewPager
	 */
	private ViewPager vp;

	/**
	 * 装所有Fragment的集合
	 */
	private List<Fragment> frgs;

	/**
	 * ViewPager适配器
	 */
	private TimerDenfenceAdapter mAdapter;

	/**
	 * 分时
	 */
	private Button btnFrist;

	/**
	 * 长时
	 */
	private Button btnSec;

	/**
	 * 上个界面传过来的设备id
	 */
	private String device_id;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timer_denfence_wisetech);
		view = findViewById(R.id.view);
		// Device id used for both pages' fetches and as the target of the command sent by
		// setDatas.
		device_id = getIntent().getStringExtra("device_id");
		deviceBean = (DeviceBean) getIntent().getSerializableExtra("device");
		// 保存该类的实例
		ActivityStartUitls.setWisetechTimerDenfenceSettingActivity(this);
		initView();
		rootView = findViewById(R.id.root_view);
		// The popup is shown from the first global layout, when the root view has a window to
		// anchor to. The listener stays registered, so the isFist flag keeps later layouts from
		// showing it again.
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

	/**
	 * 初始化View
	 */
	private void initView() {
		btnSetting = findViewById(R.id.btn_setting);
		btnFrist = (Button) findViewById(R.id.btn_frist);
		btnSec = (Button) findViewById(R.id.btn_sec);
		btnSetting.setOnClickListener(onClickListener);
		btnFrist.setOnClickListener(onClickListener);
		btnSec.setOnClickListener(onClickListener);
		// The list order fixes the page index: tdfOne is page 0 and tdfTwo is page 1, matching the
		// button handlers and request codes below.
		frgs = new ArrayList<Fragment>();
		tdfOne = new TimerDenfenceFragment();
		tdfTwo = new TimerDenfenceFragment();
		frgs.add(tdfOne);
		frgs.add(tdfTwo);
		mAdapter = new TimerDenfenceAdapter(getSupportFragmentManager(), frgs);
		vp = (ViewPager) findViewById(R.id.view_pager);
		vp.setAdapter(mAdapter);
		// 为ViewPager设置监听事件
		vp.setOnPageChangeListener(onPageChangeListener);
		// The first fetch waits for the pager's first layout; the 1 passed here marks page one, as
		// 2 marks page two in the page listener.
		vp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			private boolean isFrist = true;

			@Override
			public void onGlobalLayout() {
				if (isFrist) {
					vp.setCurrentItem(0);
					tdfOne.getNetData(device_id,1,WisetechTimerDenfenceSettingActivity.this);
					isFrist = false;
				}

			}
		});
	}

	public void dissPop() {
		this.loadPop.dismiss();
	}

	@Override
	public void iniTitle() {
		super.iniTitle();
		tvTitle.setText(getMyText(R.string.ding_shi_bu_che_fang));
		btnBack.setOnClickListener(onClickListener);
	}

	/**
	 * 合并两个页面的数据，转换布撤防参数后发送设置命令
	 */
	@Override
	public void setDatas() {
		// A share right of "1" blocks saving, and nothing is sent.
		if (device != null && device.getShareRight().equals("1")) {
			Toast(getMyText(R.string.quan_xian_bu_zu));
			return;
		}
		super.setDatas();
		// Cleared first so that repeated presses of the setting button do not append the same
		// entries again.
		datas.clear();
		if (tdfOne.getDatas() != null) {
			datas.addAll(tdfOne.getDatas());
		}
		if (tdfTwo.getDatas() != null) {
			datas.addAll(tdfTwo.getDatas());
		}
		JSONstr nstr = new JSONstr();
		nstr.setMethod("setMultiPara");
		MultiParam2 mp = new MultiParam2();
		mp.setDeviceId(device_id);
		int i = 0;
		// Requires at least four entries. Entry 3 is turned into a decimal string: a 7-character
		// value is read as binary, so "0111110" becomes 62. An 8-character value drops its last
		// character first, so "01111101" also becomes 62. Anything else is parsed as decimal, so
		// "62" stays 62.
		if (datas.get(3).getParaValue().length() == 7) {
			i = Integer.valueOf(datas.get(3).getParaValue(), 2);
		} else if (datas.get(3).getParaValue().length() == 8) {
			String s = datas.get(3).getParaValue().substring(0, datas.get(3).getParaValue().length() - 1);
			i = Integer.valueOf(s, 2);
		} else {
			i = Integer.valueOf(datas.get(3).getParaValue());
		}

		datas.get(3).setParaValue(i + "");
		// 获取数组的长度，判断是否有第二个布撤防模式
		if (datas.size() > 5) {
			if (datas.get(8).getParaValue().length() == 7) {
				i = Integer.valueOf(datas.get(8).getParaValue(), 2);
			} else if (datas.get(8).getParaValue().length() == 8) {
				String s = datas.get(8).getParaValue().substring(0, datas.get(8).getParaValue().length() - 1);
				i = Integer.valueOf(s, 2);
			} else {
				i = Integer.valueOf(datas.get(8).getParaValue());
			}
			datas.get(8).setParaValue(i + "");
		}

		// The converted values are written back into the merged list itself, so the command
		// carries the decimal forms.
		mp.setParaList(datas);
		mp.setParaType("3");
		nstr.setParams(mp);
		JSON.toJSONString(nstr);
		// Sent with request code 1; the reply is handled in netSuccess.
		getNetDate(ConstantUrl.HOST_NAME + "command?", nstr, 1, 1);
	}

	/**
	 * 保存修改设置后的集合
	 */
	private List<MultiGet> datas = new ArrayList<MultiGet>();

	/**
	 * Updates the two tab buttons' colours to follow the visible page and triggers the lazy load
	 * of page two.
	 */
	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		/**
		 * two为true，说明第一次切换到第二页，此时再去加载第二页的数据
		 */
		private boolean two = true;

		@Override
		public void onPageSelected(int position) {
			if (position == 0) {
				btnFrist.setTextColor(getResources().getColor(R.color.white));
				btnSec.setTextColor(getResources().getColor(R.color.bule_f70d3));
				btnFrist.setBackgroundResource(R.drawable.btn_frist_groub);
				btnSec.setBackgroundResource(R.drawable.btn_sec_groub_bg);
			} else if (position == 1) {
				// Page two fetches its data only the first time it is selected; later visits reuse
				// what was loaded.
				if (two) {
					tdfTwo.getNetData(device_id,2,WisetechTimerDenfenceSettingActivity.this);
					two = false;
				}
				btnSec.setTextColor(getResources().getColor(R.color.white));
				btnFrist.setTextColor(getResources().getColor(R.color.bule_f70d3));
				btnSec.setBackgroundResource(R.drawable.btn_login_bg);
				btnFrist.setBackgroundResource(R.drawable.btn_regist_bg);
			}

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/**
	 * 点击事件，点击设置按钮时提交两个页面的数据
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// btnBack gets this listener in iniTitle; the setting button submits both pages, and
			// the two tab buttons switch pages.
			if (v == btnBack) {
				WisetechTimerDenfenceSettingActivity.this.finish();
			} else if (v == btnSetting) {
				setDatas();
			} else if (v == btnFrist) {
				vp.setCurrentItem(0);
			} else if (v == btnSec) {
				vp.setCurrentItem(1);
			}
		}

	};

	/**
	 * 启动Activity来显示这个周列表
	 * 
	 * @param ws
	 * @param what
	 */
	public void startWeekList(List<Week> ws, int what) {
		// what is passed through as the request code, so it must be 1 or 2 for onActivityResult to
		// route the chosen weeks to a page. The stored activity instance starts the picker, so the
		// result returns to that instance.
		Intent intent = new Intent(this, WeekListActivity.class);
		intent.putExtra("ws", (Serializable) ws);
		ActivityStartUitls.getWisetechTimerDenfenceSettingActivity()
				.startActivityForResult(intent, what);
	}

	/**
	 * 启动界面显示HashMap
	 * 
	 * @param ds
	 * @param what
	 */
	public void startDenfenceList(HashMap<Integer, List<Defence>> ds, int what) {
		// The request code is what times 10, so page 1 gives 10 and page 2 gives 20, keeping
		// defence results apart from week results (1 and 2).
		Intent intent = new Intent(this, DenfenceListActivity.class);
		intent.putExtra("ds", ds);
		ActivityStartUitls.getWisetechTimerDenfenceSettingActivity()
				.startActivityForResult(intent, what * 10);
	}

	@Override
	public void netSuccess(String result, int what) {
		super.netSuccess(result, what);
		// 根据返回码弹出吐司
		JSONObject jOb = JSON.parseObject(result);
		Result result2 = JSON.parseObject(jOb.getString("result"), Result.class);
		Toast(MyCodeUitls.getToastStr(WisetechTimerDenfenceSettingActivity.this,result2.getCode()));
		if (loadPop.isShowing()) {
			loadPop.dismiss();
		}
	}

	/**
	 * 第一个或者第二个list
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 如果requestCode==1，说明为第一个List
		if (requestCode == 1 && resultCode == RESULT_OK) {
			@SuppressWarnings("unchecked")
			List<Week> list = (List<Week>) data.getSerializableExtra("ws");
			if (list == null) {
				return;
			}
			tdfOne.setDatasWs(list);
		}
		// 如果requestCode==2，说明为第二个List
		else if (requestCode == 2 && resultCode == RESULT_OK) {
			@SuppressWarnings("unchecked")
			List<Week> list = (List<Week>) data.getSerializableExtra("ws");
			if (list == null) {
				return;
			}
			tdfTwo.setDatasWs(list);
		} else if (requestCode == 10 && resultCode == RESULT_OK) {
			@SuppressWarnings("unchecked")
			HashMap<Integer, List<Defence>> ds = (HashMap<Integer, List<Defence>>) data.getSerializableExtra("ds");
			if (ds == null) {
				return;
			}
			// Hands the picked defence map back to page one; request code 20 does the same for
			// page two.
			tdfOne.setDatasDs(ds);
		} else if (requestCode == 20 && resultCode == RESULT_OK) {
			@SuppressWarnings("unchecked")
			HashMap<Integer, List<Defence>> ds = (HashMap<Integer, List<Defence>>) data.getSerializableExtra("ds");
			if (ds == null) {
				return;
			}
			tdfTwo.setDatasDs(ds);
		}
	}

}
