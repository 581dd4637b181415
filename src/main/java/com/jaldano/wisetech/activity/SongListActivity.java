/*
 * Shows a picker whose list starts with a default entry followed by every audio file in the device
 * media store, saves the tapped song as a preference and plays it as a preview. onCreate puts the
 * default entry at index 0, creates the MediaPlayer and posts a message. The handler, run later on
 * the main thread, appends the queried songs, reads the saved choice to highlight it and installs
 * the click listener. Each resume picks light or dark backgrounds, and onDestroy frees the player.
 */
package com.jaldano.wisetech.activity;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.KlxSmartApplication;
import com.jaldano.wisetech.R;
import com.jaldano.wisetech.adapter.SongAdapter;
import com.jaldano.wisetech.entry.bean.Song;
import com.jaldano.wisetech.utils.SharePreferenceData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SongListActivity extends BaseActivity {
    /**
     * Index 0 is the default entry added in onCreate, and the handler appends the media store
     * songs after it, so adapter positions match this order.
     */
    private List<Song> songs;
    private View bg;
    private ListView lv;
    private SongAdapter mAdapter;
    /**
     * Holds the preference as read back from SharePreferenceData, and is null until something has
     * been saved.
     */
    private Song song;
    private MediaPlayer player;
    private Song curIndexSong;//点击时选择的歌曲

    /**
     * A Handler built without an explicit Looper binds to the thread that constructs the activity,
     * so the message sent in onCreate is handled only after onCreate returns, when player, songs
     * and the default entry already exist.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            songs.addAll(getAllSongs(SongListActivity.this));

            lv = (ListView) findViewById(R.id.lv);

            song = SharePreferenceData.getSongs(SongListActivity.this);
            String fileName = "";
            if(song!=null){
                fileName = song.getFileName();
            }

            mAdapter = new SongAdapter(SongListActivity.this,songs, fileName);

            lv.setAdapter(mAdapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    curIndexSong = (Song) mAdapter.getItem(position);
                    SharePreferenceData.saveSongs(SongListActivity.this, curIndexSong);//保存首选
                    // Reads the saved song back so the highlight and the playback both use the
                    // stored value rather than the adapter item.
                    song = SharePreferenceData.getSongs(SongListActivity.this);
                    mAdapter.setCurIndex(song.getFileName());
                    mAdapter.notifyDataSetChanged();
                    // Position 0 is the default entry built in onCreate with no file URL, so it is
                    // saved and highlighted but never played.
                    if (position == 0) return;


                    try {
                        // reset returns the shared player to its idle state, which setDataSource
                        // needs, so a new preview can start even while an earlier one is playing.
                        player.reset();
                        player.setDataSource(song.getFileUrl());
                        player.prepare();
                        player.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);
        rootView = findViewById(R.id.root_view);
        songs = new ArrayList<>();
        Song song = new Song();
        song.setFileName(getMyText(R.string.mo_ren).toString());
        songs.add(song);//添加默认播放

        mHandler.sendEmptyMessage(0);
        player = new MediaPlayer();
        bg = findViewById(R.id.bg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The light colours are used only when the theme status is 0 and the app-wide night flag
        // is off, and every other combination falls through to the dark ones.
        if(SharePreferenceData.getThemeStatus(this)==0&&!KlxSmartApplication.nightMode)
        {
            rootView.setBackgroundResource(R.color.white);
            bg.setBackgroundResource(R.drawable.shape_title);
        }else{
            rootView.setBackgroundResource(R.color.dark);
            bg.setBackgroundResource(R.drawable.shape_title_black);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player created in onCreate is stopped and released here, after which it must not be
        // used again.
        player.reset();
        player.stop();
        player.release();
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.jing_sheng));
        btnBack.setOnClickListener(onClickListener);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                finish();
            }

        }
    };

    private Uri internalContentUri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
    private Uri externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * The column order fixes the cursor indexes read in getAllSongs: 1 display name, 2 title, 3
     * duration, 4 artist, 5 album, 6 year, 7 MIME type, 8 size in bytes, 9 file path.
     */
    private String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME
            , MediaStore.Audio.Media.TITLE
            , MediaStore.Audio.Media.DURATION
            , MediaStore.Audio.Media.ARTIST
            , MediaStore.Audio.Media.ALBUM
            , MediaStore.Audio.Media.YEAR
            , MediaStore.Audio.Media.MIME_TYPE
            , MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA};
    private String where = MediaStore.Audio.Media.MIME_TYPE
            + " in ('audio/mpeg','audio/x-ms-wma') and  "
            + MediaStore.Audio.Media.IS_MUSIC
            + " > 0";
    private String sortOrder = MediaStore.Audio.Media.DATA;

    /**
     * Queries the external audio table and then the internal one with the shared projection and no
     * selection, turning each row into a Song, so external songs come first in the returned list,
     * which is empty when neither table has rows.
     */
    public ArrayList<Song> getAllSongs(Context tx) {

        Cursor c = getContentResolver().query(
                externalContentUri, projection, null, null, null);

        ArrayList<Song> localList = new ArrayList<Song>();
        if (c.moveToFirst()) {
            do {
                Song song = new Song();
                song.setFileName(c.getString(1));
                song.setTitle(c.getString(2));
                song.setDuration(c.getInt(3));
                song.setSinger(c.getString(4));
                song.setAlbum(c.getString(5));

                if (c.getString(6) != null) {
                    song.setYear(c.getString(6));
                } else {
                    song.setYear("未知");
                }

                // Only these two MIME types set a type, and any other type leaves it unset.
                if ("audio/mpeg".equals(c.getString(7).trim())) {
                    song.setType("mp3");
                } else if ("audio/x-ms-wma".equals(c.getString(7).trim())) {
                    song.setType("wma");
                }

                if (c.getString(8) != null) {
                    // Bytes become megabytes and the text is cut to four characters, so 3500000
                    // bytes gives 3.3378603, which becomes "3.33M", while 5242880 bytes gives
                    // "5.0", only three characters long, so the result is "5.0M".
                    float f = c.getInt(8) / 1024.0F / 1024.0F;
                    String size = f + "";
                    song.setSize(size.substring(0, Math.min(4, size.length())) + "M");
                } else {
                    song.setSize("未知");
                }

                // The file URL stays unset when the path column is null, and playback reads this
                // URL.
                if (c.getString(9) != null) {
                    song.setFileUrl(c.getString(9));
                }


                localList.add(song);
            } while (c.moveToNext());
            c.close();
        }

        // add media in internal storage
        c = tx.getContentResolver().query(
                internalContentUri, projection, null, null, null);
        if (c.moveToFirst()) {
            do {
                Song song = new Song();
                song.setFileName(c.getString(1));
                song.setTitle(c.getString(2));
                song.setDuration(c.getInt(3));
                song.setSinger(c.getString(4));
                song.setAlbum(c.getString(5));


                if (c.getString(6) != null) {
                    song.setYear(c.getString(6));
                } else {
                    song.setYear("未知");
                }

                if ("audio/mpeg".equals(c.getString(7).trim())) {
                    song.setType("mp3");
                } else if ("audio/x-ms-wma".equals(c.getString(7).trim())) {
                    song.setType("wma");
                }

                if (c.getString(8) != null) {
                    float f = c.getInt(8) / 1024.0F / 1024.0F;
                    String size = f + "";
                    song.setSize(size.substring(0, Math.min(4, size.length())) + "M");
                } else {
                    song.setSize("未知");
                }

                if (c.getString(9) != null) {
                    song.setFileUrl(c.getString(9));
                }

                localList.add(song);
            } while (c.moveToNext());
            c.close();
        }
        return localList;
    }
}
