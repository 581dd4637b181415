/*
 * Stand-in for the native video SDK's renderer (com.example.glsurfaceviewdemo.OpenGLSurfaceView),
 * which no registry serves. A plain stand-in: it shows a placeholder frame instead of decoded
 * video, black with no session and slate with a light lens circle while a session plays;
 * getBmp() and the SDK's captures give a bitmap of that frame.
 */
package com.example.glsurfaceviewdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class OpenGLSurfaceView extends View {
    private static final int IDLE = 0xFF000000, PLAYING = 0xFF37474F, LENS = 0xFFB0BEC5;
    private static final int FRAME_WIDTH = 640, FRAME_HEIGHT = 360;
    private long previewId;

    public OpenGLSurfaceView(Context context) {
        super(context);
    }

    public OpenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the view to a preview or playback session; 0 unbinds it. */
    public void SetPreviewID(long id) {
        previewId = id;
        postInvalidate();
    }

    public Bitmap getBmp() {
        return frame(getWidth() > 0 ? getWidth() : FRAME_WIDTH,
                getHeight() > 0 ? getHeight() : FRAME_HEIGHT, previewId != 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        draw(canvas, getWidth(), getHeight(), previewId != 0);
    }

    static Bitmap frame(int width, int height, boolean playing) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap), width, height, playing);
        return bitmap;
    }

    static Bitmap frame() {
        return frame(FRAME_WIDTH, FRAME_HEIGHT, true);
    }

    private static void draw(Canvas canvas, int width, int height, boolean playing) {
        canvas.drawColor(playing ? PLAYING : IDLE);
        if (playing) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(LENS);
            canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 5f, paint);
        }
    }
}
