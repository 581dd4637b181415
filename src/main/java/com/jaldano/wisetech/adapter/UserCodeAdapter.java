/*
 * Builds editable rows for a list of user codes, each showing a four-digit code and a type label,
 * and lets the user change a row's type through one shared popup of seven buttons. Tapping a row's
 * label or image stores that row's bean in curIndex, shows the popup centred on rootView and dims
 * the window. A popup button writes its type into curIndex and redraws the list, and any dismissal
 * restores full window opacity. The context must be an Activity, because backgroundAlpha casts it
 * to one.
 */
package com.jaldano.wisetech.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.bean.UserCode;
import com.jaldano.wisetech.utils.PopWindowInstance;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.List;

public class UserCodeAdapter extends BaseAdapter {
	private List<UserCode> datas;
	private Context mContext;
	private LayoutInflater inflater;
	private PopupWindow pop;
	/**
	 * Bean of the row whose selector was tapped last; the popup buttons write into it, so it has
	 * to be set before the popup is shown, which both row tap handlers do.
	 */
	private UserCode curIndex;
	private View rootView;
	public UserCodeAdapter(Context context, List<UserCode> datas, View rootView) {
		super();
		this.mContext = context;
		this.datas = datas;
		this.rootView = rootView;
		inflater = LayoutInflater.from(context);
		// One popup is built here and shared by every row; the lookups below expect its content
		// view to hold the seven button ids.
		pop = PopWindowInstance.createUserCode(context);
		// Runs on every dismissal, including the one each popup button triggers, so the window
		// dimming never outlives the popup.
		pop.setOnDismissListener(onDismissListener);
		View contentView = pop.getContentView();
		btnOne = contentView.findViewById(R.id.btn_one);
		btnTwo = contentView.findViewById(R.id.btn_two);
		btnThree = contentView.findViewById(R.id.btn_three);
		btnFour = contentView.findViewById(R.id.btn_four);
		btnFive = contentView.findViewById(R.id.btn_five);
		btnSix = contentView.findViewById(R.id.btn_six);
		btnSeven = contentView.findViewById(R.id.btn_seven);

		btnOne.setOnClickListener(onClickListener);
		btnTwo.setOnClickListener(onClickListener);
		btnThree.setOnClickListener(onClickListener);
		btnFour.setOnClickListener(onClickListener);
		btnFive.setOnClickListener(onClickListener);
		btnSix.setOnClickListener(onClickListener);
		btnSeven.setOnClickListener(onClickListener);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int arg0) {
		return datas.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {
		// A fresh row is inflated on each call and the recycled view is ignored, so every EditText
		// carries only the one TextWatcher added below.
		View view = inflater.inflate(R.layout.item_user_code, null);
		final TextView tvType = (TextView) view.findViewById(R.id.btn_type);
		TextView tvIndex = (TextView) view.findViewById(R.id.tv);
		
		View bg = view.findViewById(R.id.bg);
		View iv = view.findViewById(R.id.iv);

		tvIndex.setText((position + 1) + ".");
		final EditText et = (EditText) view.findViewById(R.id.et_phone);
		
		// The light colours are used only when the stored theme status is 0 and night mode is off;
		// every other combination gets the dark colours.
		if (SharePreferenceData.getThemeStatus(KlxSmartApplication.app) == 0 && !KlxSmartApplication.nightMode) {
			tvType.setTextColor(KlxSmartApplication.app.getResources().getColor(
					R.color.text_color_black));
			tvIndex.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
			bg.setBackgroundResource(R.drawable.shape_zone_bg);
			et.setBackgroundResource(R.drawable.shape_zone_bg);
			et.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.text_color_black));
		}else {
			tvType.setTextColor(KlxSmartApplication.app.getResources().getColor(
					R.color.white));
			tvIndex.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
			bg.setBackgroundResource(R.drawable.shape_zone_bg_dark);
			et.setBackgroundResource(R.color.dark);
			et.setTextColor(KlxSmartApplication.app.getResources().getColor(R.color.white));
		}
		
		
		final UserCode bean = datas.get(position);
		et.setText(bean.getName());
		// Types 0 to 6 map to seven label strings; any other value leaves the label text from the
		// layout.
		if (bean.getType() == 0) {
			tvType.setText(mContext.getResources().getString(R.string.bu_kai_qi));
		} else if (bean.getType() == 1) {
			tvType.setText(mContext.getResources().getString(R.string.bu_kai_qi_2));
		} else if (bean.getType() == 2) {
			tvType.setText(mContext.getResources().getString(R.string.bu_kai_qi_3));
		} else if (bean.getType() == 3) {
			tvType.setText(mContext.getResources().getString(R.string.bu_kai_qi_4));
		} else if (bean.getType() == 4) {
			tvType.setText(mContext.getResources().getString(R.string.bu_kai_qi_5));
		} else if (bean.getType() == 5) {
			tvType.setText(mContext.getResources().getString(R.string.bu_kai_qi_6));
		} else if (bean.getType() == 6) {
			tvType.setText(mContext.getResources().getString(R.string.bu_kai_qi_7));
		}
		// Keeps the code at exactly four digits: drops the leading character or pads with zeros
		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Setting the text from inside the watcher fires it again, and the recursion stops
				// once the text is exactly four characters. For example, typing 5 after "1234"
				// gives "12345", which becomes "2345", and deleting from "0012" leaves "001",
				// which becomes "0001".
				if (s.length() > 4) {
					s = s.toString().substring(1, 5);
					et.setText(s.toString());
					et.setSelection(s.length());
					bean.setName(s.toString());
				} else if (s.length() < 4) {
					// l is the number of zeros to add: "12" gives l = 2, so the result is "0012".
					int l = 4 - s.length();
					String str = "";
					for (int i = 0; i < l; i++) {
						str = str + "0";
					}
					str = str + s;
					et.setText(str);
					et.setSelection(str.length());
					bean.setName(str);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});

		// The label and the image open the same popup for this row's bean.
		tvType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				curIndex = bean;
				pop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
				// Window alpha drops to 0.6 while the popup is shown, and onDismissListener
				// restores it to 1.
				backgroundAlpha(0.6f);
			}
		});
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				curIndex = bean;
				pop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
				backgroundAlpha(0.6f);
			}
		});
		return view;
	}

	private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	};

	private View btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven;
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Buttons are matched by identity with the stored views, and button n sets type n - 1.
			// notifyDataSetChanged then rebuilds the rows, so the label shows the new type.
			if (view == btnOne) {
				pop.dismiss();
				curIndex.setType(0);
				notifyDataSetChanged();
			} else if (view == btnTwo) {
				pop.dismiss();
				curIndex.setType(1);
				notifyDataSetChanged();
			} else if (view == btnThree) {
				pop.dismiss();
				curIndex.setType(2);
				notifyDataSetChanged();
			} else if (view == btnFour) {
				pop.dismiss();
				curIndex.setType(3);
				notifyDataSetChanged();
			} else if (view == btnFive) {
				pop.dismiss();
				curIndex.setType(4);
				notifyDataSetChanged();
			} else if (view == btnSix) {
				pop.dismiss();
				curIndex.setType(5);
				notifyDataSetChanged();
			} else if (view == btnSeven) {
				pop.dismiss();
				curIndex.setType(6);
				notifyDataSetChanged();
			}
		}
	};

	/**
	 * Sets the window alpha, clearing FLAG_DIM_BEHIND when the value is exactly 1 and adding it
	 * for any other value. Callers pass only 1f or 0.6f, so the exact float comparison holds.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = bgAlpha;
		if (bgAlpha == 1) {
			((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		((Activity) mContext).getWindow().setAttributes(lp);
	}
}
