/*
 * Shows a screen offering two choices, titled from R.string.zhang_hao_bao_hu: the first opens
 * WisetechInputPwActivity and the second WisetechPatternPwActivity, while back closes it. A single
 * listener serves all three views and matches them by identity.
 */
package com.jaldano.wisetech.activity.wisetech_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;

public class WisetechProjectActivity extends BaseActivity{
	
	private View btnBack;
	private View btnOne;
	private View btnTwo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_wisetech);
		
		btnBack=findViewById(R.id.btn_back);
		btnBack.setOnClickListener(onClickListener);
		btnOne=findViewById(R.id.btn_one);
		btnOne.setOnClickListener(onClickListener);
		btnTwo=findViewById(R.id.btn_two);
		btnTwo.setOnClickListener(onClickListener);
		
		tvTitle=(TextView) findViewById(R.id.tv_title);
		tvTitle.setText(getMyText(R.string.zhang_hao_bao_hu));
	}
	  
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The chosen activity opens on top without finishing this one, so returning from it
			// lands here again.
			if(v==btnBack){
				finish();
			}else if(v==btnOne){
				Intent intent=new Intent(WisetechProjectActivity.this,WisetechInputPwActivity.class);
				startActivity(intent); 
			}else if(v==btnTwo){
				Intent intent=new Intent(WisetechProjectActivity.this,WisetechPatternPwActivity.class);
				startActivity(intent);
			}
		}
	};
}
