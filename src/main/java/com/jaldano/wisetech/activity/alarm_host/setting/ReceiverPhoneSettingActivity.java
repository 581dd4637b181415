/*
 * Edits an alarm host's receiver phone list and two extra single parameters. The list comes from a
 * type 0 queryMultiPara reply, where each pair of entries becomes one ReceiverPhone row. Receiving
 * the list triggers a type 2 query for parameters 64 and 65, which fill the footer fields. Saving
 * writes the rows back into the pairs and sends setMultiPara as type 1. A successful type 1 reply
 * then sends the footer values as type 4, which shows the final toast.
 */
package com.jaldano.wisetech.activity.alarm_host.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.wisetech.ConstantUrl;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.alarm_host.BaseProgrammingActivity;
import com.jaldano.wisetech.adapter.ReceiverPhoneAdapter;
import com.jaldano.wisetech.entry.JSONstr;
import com.jaldano.wisetech.entry.Result;
import com.jaldano.wisetech.entry.bean.MultiGet;
import com.jaldano.wisetech.entry.bean.ReceiverPhone;
import com.jaldano.wisetech.entry.post.MultiParam;
import com.jaldano.wisetech.entry.post.MultiParam2;
import com.jaldano.wisetech.entry.post.Para;
import com.jaldano.wisetech.utils.MyCodeUitls;

import java.util.ArrayList;
import java.util.List;

public class ReceiverPhoneSettingActivity extends BaseProgrammingActivity {
	private EditText etHr,etBj;
	private ListView lv;
	private ReceiverPhoneAdapter mAdapter;
	private View footView;
	private View btnSetting;
	private String device_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiver_phone);
		rootView = findViewById(R.id.root_view);
		// Every request in this activity uses this device id, read from the launching intent.
		device_id = getIntent().getStringExtra("device_id");
		lv = (ListView) findViewById(R.id.lv);
		btnSetting = findViewById(R.id.btn_setting);
		btnSetting.setOnClickListener(onClickListener);
		// The footer holding the two single-parameter fields scrolls with the list, so it is
		// attached before any adapter is set.
		footView = LayoutInflater.from(this).inflate(
				R.layout.activity_receiver_foot, null);
		lv.addFooterView(footView);
		etHr = (EditText) footView.findViewById(R.id.et_hr);
		etBj = (EditText) footView.findViewById(R.id.et_bj);
		swr = (SwipeRefreshLayout) findViewById(R.id.main_view);
		swr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				getNetData();
			}
		});
		getNetData();
	}
	
	@Override
	public void iniTitle() {
		super.iniTitle();
		tvTitle.setText(getMyText(R.string.jie_jing_dian_hua));
		btnBack.setOnClickListener(onClickListener);
	}
	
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
	
	public void getNetData2(int min,int max) {
		JSONstr nstr = new JSONstr();
		nstr.setMethod("querySinglePara");
		MultiParam m = new MultiParam();
		m.setDeviceId(device_id);
		List<Para> ls = new ArrayList<Para>();
		// The bounds are inclusive: (64, 65) asks for two parameters, "64" and "65", in that
		// order.
		for(int i = min ; i <= max; i++ ) {
			Para pa = new Para();
			pa.setParaID(i+"");
			ls.add(pa);
			}
		m.setParaList(ls);
		
		nstr.setParams(m);
		getNetDate(ConstantUrl.HOST_NAME + "command?", nstr, 1,2);
	}

	/**query*/
	@Override
	public void getNetData() {
		super.getNetData();
		JSONstr nstr = new JSONstr();
		nstr.setMethod("queryMultiPara");
		MultiParam m = new MultiParam();
		m.setDeviceId(device_id);
		// Parameter type "2" here must match the type that setDatas sends back with setMultiPara.
		m.setParaType("2");
		List<Para> ls = new ArrayList<Para>();
		Para pa = new Para();
		pa.setParaOrder("0");
		pa.setParaID("0");
		ls.add(pa);
		m.setParaList(ls);
		nstr.setParams(m);
		getNetDate(ConstantUrl.HOST_NAME + "command?", nstr, 1,0);
	}

	@Override
	public void netSuccess(String data, int requestType) {
		// Unlike the other settings screen, the base class sees every reply first, before the type
		// branches below.
		super.netSuccess(data, requestType);
		JSONObject jo = JSON.parseObject(data);
		Result result = JSON.parseObject(jo.getString("result"), Result.class);
		String info = MyCodeUitls.getToastStr(this,
				result.getCode());
		if (Integer.valueOf(result.getCode()) == 0) {
			// 加载成功
			if (requestType == 0) {
				JSONObject ja = JSON.parseObject(result.getData());
				datas = JSON.parseArray(ja.getString("paraList"),
						MultiGet.class);
				rps = new ArrayList<ReceiverPhone>();
				// The extra i++ steps through the list in pairs, (0,1), (2,3) and so on, so datas
				// must hold an even number of entries. For example, ["A","1","B","0"] gives rows
				// (A,1) and (B,0).
				for (int i = 0; i < datas.size(); i++) {
					i++;
					MultiGet m0 = datas.get(i - 1);
					MultiGet m1 = datas.get(i);
					ReceiverPhone rp = new ReceiverPhone(m0.getParaValue(),
							Integer.valueOf(m1.getParaValue()));
					rps.add(rp);
				}
				mAdapter = new ReceiverPhoneAdapter(this, rps,rootView);
				lv.setAdapter(mAdapter);
				// The single parameters are queried only after the list loads, which chains the
				// two loads.
				getNetData2(64, 65);
			} else if (requestType == 1) {// 设置成功
				// The single parameters are sent only after the list save succeeds and once they have
				// loaded; the user sees the result through the type 4 reply, or this one without them.
				if (datass != null) {
					setDatas2();
				} else {
					Toast(info);
				}
			} else if(requestType ==2) {
				if(datas != null) {
					mEmptyView.setErrorType(4);
					lv.setVisibility(View.VISIBLE);
				}
				
				// Index 0 holds parameter 64, shown in etBj, and index 1 holds parameter 65, shown
				// in etHr.
				JSONObject ja = JSON.parseObject(result.getData());
				datass = JSON.parseArray(ja.getString("paraList"),
						MultiGet.class);
				setView();
			}else if(requestType==4) {
				if(loadPop.isShowing()) {
					loadPop.dismiss();
				}
				Toast(info);
			}

		}
		// The refresh spinner stops on every reply, whatever its type or code.
		swr.setRefreshing(false);
	}
	
	private void setView() {
		etBj.setText(datass.get(0).getParaValue());
		etHr.setText(datass.get(1).getParaValue());
	}

	@Override
	public void netFail(String str, int requestType) {
		super.netFail(str, requestType);
		swr.setRefreshing(false);
	}
	
	private void setDatas2() {
		datass.get(0).setParaValue(etBj.getText().toString());
		datass.get(1).setParaValue(etHr.getText().toString());
		JSONstr jstr  =new JSONstr();
		jstr.setMethod("setSinglePara");
		MultiParam2 mp = new MultiParam2();
		mp.setDeviceId(device_id);
		mp.setParaList(datass);
		jstr.setParams(mp);
		getNetDate(ConstantUrl.HOST_NAME + "command?", jstr, 1,4);
	}

	private SwipeRefreshLayout swr;
	private List<MultiGet> datas;
	/**
	 * This stays null until the type 2 reply arrives, and that null check decides whether a type 1
	 * success goes on to setDatas2.
	 */
	public List<MultiGet> datass;
	private List<ReceiverPhone> rps;
	/**
	 * datas 0 0 1 1 2 2 3 3
	 */
	/**setting*/
	@Override
	public void setDatas() {
		if(datas==null) {
			return;
		}
		// A shareRight of "1" blocks saving before anything in datas is changed.
		if(device!=null&&device.getShareRight().equals("1")) {
			Toast(getMyText(R.string.quan_xian_bu_zu));
			return;
		}
		super.setDatas();
		ReceiverPhone rp;
		MultiGet m0;
		// Entry i is taken from row i/2: even i gets the phone number and odd i gets the type. For
		// example, i = 3 writes the type of row 1.
		for (int i = 0; i < datas.size(); i++) {
			int p = i / 2;
			rp = rps.get(p);
			m0 = datas.get(i);
			switch (i % 2) {
			case 0:
				m0.setParaValue(rp.getPhoneNumber());
				break;
			case 1:
				m0.setParaValue("" + rp.getType());
				break;
			}
		}
		JSONstr jstr = new JSONstr();
		jstr.setMethod("setMultiPara");
		MultiParam2 mp = new MultiParam2();
		mp.setDeviceId(device_id);
		mp.setParaList(datas);
		mp.setParaType("2");
		jstr.setParams(mp);
		JSON.toJSONString(jstr);
		getNetDate(ConstantUrl.HOST_NAME + "command?", jstr, 1,1);
	}
}
