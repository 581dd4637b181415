/*
 * Shows the camera preview on a surface and tries to decode a code from every preview frame; the
 * first frame that decodes ends the screen with the decoded text as its result. The camera opens
 * when the surface is created. It is released when the surface is destroyed, on pause, or after a
 * successful read, whichever comes first.
 */
package com.jaldano.wisetech.zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jaldano.wisetech.BaseActivity;
import com.jaldano.wisetech.R;

/**
 * 扫一扫: reads a QR code from the camera's preview and returns its text as the "code" extra
 * (RESULT_OK).
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_app);
        ((SurfaceView) findViewById(R.id.sv_capture)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure to open or start the camera only shows a message, and the screen is left
            // without a preview.
            Toast(getMyText(R.string.capture_no_camera));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // decode needs the frame's dimensions to read the buffer, and they come from the camera's
        // current preview size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // Released before finishing so that no further frames are delivered and decoded after
            // the result is set.
            releaseCamera();
            setResult(RESULT_OK, new Intent().putExtra("code", text));
            finish();
        }
    }

    /** The text of the code in a preview frame (YUV, its luminance first), or null. */
    String decode(byte[] yuv, int width, int height) {
        try {
            // The luminance source covers the whole frame, uncropped and not mirrored, reading
            // only the leading width × height bytes of the buffer.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false)))).getText();
        } catch (NotFoundException e) {
            // A frame with no code is the usual case; null lets the next frame be tried.
            return null;
        } finally {
            // Reset after every attempt, whether or not a code was found, so reader state from one
            // frame does not carry into the next.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping so that no frame arrives during release.
            // Nulling camera makes a second call, such as onPause followed by surfaceDestroyed, do
            // nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void iniTitle() {
        super.iniTitle();
        tvTitle.setText(getMyText(R.string.capture_title));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
