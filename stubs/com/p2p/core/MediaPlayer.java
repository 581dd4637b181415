/*
 * Stand-in for the camera P2P SDK's video player (com.p2p.core.MediaPlayer), which no registry
 * serves. A plain stand-in: the app shows its video through the native video SDK
 * (com.example.glsurfaceviewdemo), so this player never holds a frame and a screen capture is
 * taken and writes nothing.
 */
package com.p2p.core;

import java.io.IOException;

public class MediaPlayer {
    private static final MediaPlayer INSTANCE = new MediaPlayer();

    public static MediaPlayer getInstance() {
        return INSTANCE;
    }

    public void _CaptureScreen() throws IOException {
    }
}
