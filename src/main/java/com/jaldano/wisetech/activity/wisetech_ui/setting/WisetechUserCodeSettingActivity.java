/*
 * Shows the user codes of the device named by the intent extra "device_id" in a list and sends the
 * edited list back. getNetData posts a queryMultiPara command, and netSuccess with w 0 pairs
 * consecutive paraList entries into UserCode objects for UserCodeAdapter. The setting button calls
 * setDatas, which encodes each code as a two-digit type followed by its name and posts
 * setMultiPara. The reply comes back with w 1, closes the loading popup if it is showing, and
 * shows a toast. Pull-to-refresh repeats the query.
 */
package com.jaldano.wisetech.activity.wisetech_ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.BaseProgrammingActivity;
import com.jaldano.wisetech.adapter.UserCodeAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.bean.UserCode;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.MultiParam2;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.utils.MyCodeUitls;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户码设置界面
 *
 */
public class WisetechUserCodeSettingActivity extends BaseProgrammingActivity {

	private View btnSetting;
	private UserCodeAdapter mAdapter;
	private ListView lv;
	private SwipeRefreshLayout swr;
	private String device_id;
	/**
	 * Filled in netSuccess and handed to UserCodeAdapter; setDatas later reads this same list to
	 * build the values it sends, and stays null until the first successful load.
	 */
	private List<UserCode> ucs;
	private List<MultiGet> puts;
	private List<MultiGet> datas;
	private View view;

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

	@Override
	protected void onResume() {
		super.onResume();
		if(SharePreferenceData.getThemeStatus(WisetechUserCodeSettingActivity.this) == 0){
			if(!KlxSmartApplication.nightMode){
				view.setBackgroundResource(R.drawable.shape_title);
			}else{
				view.setBackgroundResource(R.drawable.shape_title_black);
			}
		}else{
			view.setBackgroundResource(R.drawable.shape_title_black);
		}
		hideStatu(R.drawable.shape_title_gradient_wisetech);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_code_setting_wisetech);
		view = findViewById(R.id.view);
		device_id = getIntent().getStringExtra("device_id");
		lv = (ListView) findViewById(R.id.lv);
		btnSetting = findViewById(R.id.btn_setting);
		btnSetting.setOnClickListener(onClickListener);
		swr = (SwipeRefreshLayout) findViewById(R.id.main_view);
		swr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getNetData();
			}
		});
		getNetData();
		rootView = findViewById(R.id.root_view);
		// isFist makes sure the loading popup is shown only on the first layout pass, not on every
		// relayout.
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
		super.getNetData();
		JSONstr js = new JSONstr();
		js.setMethod("queryMultiPara");
		MultiParam mp = new MultiParam();
		mp.setDeviceId(device_id);
		// The query asks for paraType "4" with a single Para of order "0" and id "0". The last
		// argument 0 selects the w == 0 branch in netSuccess.
		mp.setParaType("4");
		List<Para> paras = new ArrayList<>();
		Para p = new Para();
		p.setParaOrder("0");
		p.setParaID("0");
		paras.add(p);
		mp.setParaList(paras);
		js.setParams(mp);
		getNetDate(ConstantUrl.HOST_NAME + "command?", js, 1, 0);

	}

	@Override
	public void iniTitle() {
		super.iniTitle();
		tvTitle.setText(getMyText(R.string.pu_tong_yong_hu_ma));
		btnBack.setOnClickListener(onClickListener);
	}

	@Override
	public void netSuccess(String str, int w) {
		super.netSuccess(str, w);
		JSONObject jo = JSON.parseObject(str);
		Result result = JSON.parseObject(jo.getString("result"), Result.class);
		String msg = MyCodeUitls.getToastStr(this, result.getCode());
		// A result code of "0" means success; for any other code, only a save reply (w 1) gets
		// feedback.
		if (Integer.valueOf(result.getCode()) == 0) {

			if (w == 0) {
				jo = JSON.parseObject(result.getData());
				datas = JSON.parseArray(jo.getString("paraList"), MultiGet.class);
				ucs = new ArrayList<>();

				// Entries are read two at a time: the first value is parsed as the integer type
				// and the second is the name. For example, values "3" and "ABC" become
				// UserCode("ABC", 3). A list of odd length throws at i + 1.
				for (int i = 0; i < datas.size(); i += 2) {
					MultiGet mg1 = datas.get(i);
					MultiGet mg2 = datas.get(i + 1);
					UserCode uc = new UserCode(mg2.getParaValue(), Integer.valueOf(mg1.getParaValue()));
					ucs.add(uc);
				}
				// 获取数据，并且设置适配器
				mAdapter = new UserCodeAdapter(this, ucs, swr);
				lv.setAdapter(mAdapter);
			}

			// w 1 is the reply to setDatas. It closes the loading popup if it is open, restores
			// full alpha, and shows the server's message.
			if (w == 1) {
				
				if (loadPop.isShowing()) {
					loadPop.dismiss();
					backgroundAlpha(1f);
				}
				
				Toast(msg);
			}
		} else {

			if (w == 1) {
				
				if (loadPop.isShowing()) {
					loadPop.dismiss();
					backgroundAlpha(1f);
				}
				
				Toast(msg);
			}
		}
		// Runs after every reply, success or not, so the pull-to-refresh spinner always stops.
		swr.setRefreshing(false);
	}

	@Override
	public void netFail(String msg, int w) {
		super.netFail(msg, w);
		swr.setRefreshing(false);
	}

	@Override
	public void setDatas() {
		// A device whose share right is "1" may not save changes; the user gets a permission toast
		// and nothing is sent.
		if(device != null && device.getShareRight().equals("1")){
			super.Toast(getMyText(R.string.quan_xian_bu_zu));
			return;
		}
		if (ucs == null) {
			return;
		}
		super.setDatas();
		puts = new ArrayList<>();
		for (int i = 0; i < ucs.size(); i++) {
			UserCode uc = ucs.get(i);
			MultiGet mg = new MultiGet();
			// Orders are numbered from 1 in list order, and every entry uses para id "1".
			mg.setParaOrder(String.valueOf(i + 1));
			mg.setParaID("1");
			// Types below 10 are padded to two digits: type 3 with name "ABC" becomes "03ABC", and
			// type 12 becomes "12ABC".
			String type = uc.getType() < 10 ? "0" + uc.getType() : uc.getType() + "";
			mg.setParaValue(type + uc.getName());
			puts.add(mg);
		}
		JSONstr js = new JSONstr();
		js.setMethod("setMultiPara");
		MultiParam2 mp = new MultiParam2();
		mp.setDeviceId(device_id);
		mp.setParaList(puts);
		mp.setParaType("4");
		js.setParams(mp);
		JSON.toJSONString(js);
		// The last argument 1 routes the reply to the w == 1 branch of netSuccess.
		getNetDate(ConstantUrl.HOST_NAME + "command?", js, 1, 1);

	}

}
