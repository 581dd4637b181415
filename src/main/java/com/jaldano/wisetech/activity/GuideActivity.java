/*
 * Runs a one-time swipeable guide of seven full-screen images, with a row of indicator dots under
 * them. onCreate builds every page view and its dot up front, so the adapter only attaches and
 * detaches those same views. The page-change listener keeps the highlighted dot in step with the
 * selected page. It also watches scrolling while the last page sits still. Once that has been seen
 * enough times in a row, it opens MainActivity if stored login data exists, otherwise
 * LoginActivity, and finishes itself.
 */
package com.jaldano.wisetech.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.activity.wisetech_ui.MainActivity;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity{

	private ViewPager vp;
	private List<ImageView> images;
	private List<ImageView> indications;
	private int[] imgs = {R.drawable.guide_1,R.drawable.guide_2,
			R.drawable.guide_3,R.drawable.guide_4,R.drawable.guide_5,
			R.drawable.guide_6,R.drawable.guide_7,};
	private int[] imIndicate = {R.drawable.indication_nor, R.drawable.indication_sel};
	private LinearLayout indication;
	/**
	 * Set once navigation has started, so later scroll callbacks cannot start a second activity.
	 */
	private boolean isGo = false;
	/**
	 * Counts consecutive scroll callbacks that report the last page at rest; any other callback
	 * resets it to zero.
	 */
	private int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		vp = (ViewPager) findViewById(R.id.vp);
		images = new ArrayList<ImageView>();
		indications = new ArrayList<>();
		indication = (LinearLayout) findViewById(R.id.indication);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Each pass creates one page image and one matching dot, so images and indications stay
		// the same length and share indexes.
		for (int i = 0; i < imgs.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(imgs[i]);
			images.add(imageView);
			ImageView iv = new ImageView(this);
			// Each dot is a square sized by the tab_btn_margin dimension, spaced by a
			// gd_arrow_offset left margin.
			LinearLayout.LayoutParams mPs = new LinearLayout.LayoutParams((int)KlxSmartApplication.app.getResources().getDimension(R.dimen.tab_btn_margin),
					(int)KlxSmartApplication.app.getResources().getDimension(R.dimen.tab_btn_margin));
			mPs.leftMargin = (int)KlxSmartApplication.app.getResources().getDimension(R.dimen.gd_arrow_offset);
			iv.setLayoutParams(mPs);
			// Only the first dot starts as selected, matching the page ViewPager shows first.
			if (!(i==0)) {
				iv.setImageResource(R.drawable.indication_nor);
			}else{
				iv.setImageResource(R.drawable.indication_sel);
			}
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			indications.add(iv);
			indication.addView(iv);

		}
		vp.setAdapter(new GuidePageAdapter());
		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
				// Redraws every dot: only the one whose index equals the selected page gets the
				// selected drawable.
				for (int i = 0; i < indications.size(); i++) {
					if (i==arg0) {
						indications.get(i).setImageResource(imIndicate[1]);
					}else{
						indications.get(i).setImageResource(imIndicate[0]);
					}
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				if (isGo) {
					return;
				}
				// Index 6 is the last of the seven pages in imgs; a zero offset and zero pixels
				// mean it is fully settled. The seventh such callback in a row (count reaching 7)
				// triggers navigation; any scroll elsewhere resets count.
				if (arg0==6&&arg1==0&&arg2==0) {
					count++;
					if (count<7) {
						return;
					}
					isGo = true;
					// A non-null stored login record means a user already logged in, so the login
					// screen is skipped.
					if (SharePreferenceData.getLoginDate(GuideActivity.this)!=null) {
						Intent intent = new Intent(GuideActivity.this, MainActivity.class);
						startActivity(intent);
					}else{
						Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
						startActivity(intent);
					}
					finish();
				}else{
					count = 0;
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
	}

	/**
	 * Serves the views prebuilt in onCreate instead of inflating new ones; each view itself is the
	 * page key.
	 */
	class GuidePageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView(images.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(images.get(position));
			// Returning the view as the key is what lets isViewFromObject match by identity.
			return images.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}
}
