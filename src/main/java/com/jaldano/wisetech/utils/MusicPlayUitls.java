package com.jaldano.wisetech.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sounds from res/raw, one at a time.
 */
public class MusicPlayUitls {
    private static MusicPlayUitls instance;
    private MediaPlayer player;

    public static synchronized MusicPlayUitls getInstance(Context context) {
        if (instance == null) {
            instance = new MusicPlayUitls();
        }
        return instance;
    }

    /** Stops any sound still playing and plays the raw resource resId. */
    public void createMediaDoReset(Context context, int resId) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.start();
        }
    }
}
