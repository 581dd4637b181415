/*
 * Shows a list of UserName entries, each as an editable name field with a number label. Every
 * keystroke is written straight back into the matching bean, so the backing list always holds what
 * the user typed. Colours follow the stored theme status and the night mode flag.
 */
package com.jaldano.wisetech.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.UserName;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

public class UserNameAdatper extends BaseAdapter {
	private LayoutInflater inflater;
	private List<UserName> datas;
	private Context mContext;
	private PopupWindow pop;
	private View rootView;
	
	/**
	 * Leaves datas and inflater null, so the list methods can only work after the three-argument
	 * constructor.
	 */
	public UserNameAdatper() {
	}
	
	public UserNameAdatper(List<UserName> datas, Context mContext,View rootView) {
		super();
		this.datas = datas;
		this.mContext = mContext;
		this.rootView = rootView;
		inflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {//listview中item的总数
		return datas.size();
	}
	
	@Override
	public Object getItem(int arg0) {//返回某一个位置的item
		return datas.get(arg0);
	}
	
	@Override
	public long getItemId(int position) {//返回item的id
		return position;
	}
	
	class ViewHolder{
		EditText et;
		TextView tvNo;
	}
	
	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		View view;
		ViewHolder holder = null;
		// Both branches inflate a new row. A recycled view only supplies its holder object, which
		// is then refilled with the new row's children, so each EditText gets a single watcher.
		if (arg1 == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_user_name, null);
			holder.et = (EditText) view.findViewById(R.id.et_phone);
			holder.tvNo = (TextView) view.findViewById(R.id.tv_no);
			view.setTag(holder);
		}else {
			if (arg1.getTag() instanceof ViewHolder) {
				holder = (ViewHolder) arg1.getTag();
			}else {
				holder = new ViewHolder();
				
			}
			view = inflater.inflate(R.layout.item_user_name, null);
			holder.et = (EditText) view.findViewById(R.id.et_phone);
			holder.tvNo = (TextView) view.findViewById(R.id.tv_no);
			view.setTag(holder);
		}
		// In the light theme the text colours from the layout are kept, and only the dark theme
		// sets them to white.
		if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
			holder.et.setBackgroundResource(R.drawable.shape_et_setting3);
		}else {
			holder.et.setBackgroundResource(R.drawable.shape_et_setting_dark3);
			holder.et.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			holder.tvNo.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
		}
		
		final UserName userName = datas.get(position);
		holder.et.setText(userName.getName());
		holder.tvNo.setText(userName.getIndex());
		holder.et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Converts the CharSequence to a String and stores it on every change, including
				// the setText call two lines above.
				userName.setName(s+"");
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
			
			@Override
			public void afterTextChanged(Editable arg0) {}
		});
		return view;
	}
}
