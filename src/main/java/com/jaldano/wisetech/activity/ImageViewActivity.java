/*
 * Shows one locally stored image in a gesture view, taking the image record from the launching
 * Intent and loading its path with the app's shared image loader.
 */
package com.jaldano.wisetech.activity;

import android.os.Bundle;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.ImageViewAdapter;
import com.jaldano.wisetech.entry.db.TokenImg;
import com.jaldano.wisetech.widget.gesImageView.GestureImageView;

public class ImageViewActivity extends BaseActivity {

	private ImageViewAdapter mAdapter;
	private GestureImageView giv;
	private TokenImg img;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imageview);
		giv = (GestureImageView) findViewById(R.id.gesture);
		// The caller must put a TokenImg under the "img" extra.
		img = (TokenImg) getIntent().getSerializableExtra("img");
		app.getImageLoader().displayImage("file://" + img.getImg_name(), giv);
	}

}
