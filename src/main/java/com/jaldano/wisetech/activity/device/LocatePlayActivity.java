/*
 * Plays one video file from the phone's storage in a VideoView with the standard media controls,
 * starting as soon as the screen opens.
 */
package com.jaldano.wisetech.activity.device;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.entry.db.TokenImg;

/**
 * 本地录像播放: plays a recording saved on the phone (the "img" extra).
 */
public class LocatePlayActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_play_app);
        TokenImg img = (TokenImg) getIntent().getSerializableExtra("img");
        videoView = (VideoView) findViewById(R.id.vv_play);
        videoView.setMediaController(new MediaController(this));
        // img_name holds the file's path, the same path PicsAdapter loads its grid picture from.
        videoView.setVideoPath(img.getImg_name());
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the activity is torn down, so the player lets go of the file.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.locate_play_title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
