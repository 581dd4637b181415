/*
 * A Glide transformation that rotates each bitmap by the fixed angle given to the constructor.
 */
package com.jaldano.wisetech.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that turns the picture by the given degrees.
 */
public class RotateTransformation extends BitmapTransformation {
    private final int degrees;

    public RotateTransformation(Context context, int degrees) {
        super(context);
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // outWidth and outHeight are ignored: the result is the whole source, turned, so a 400x300
        // bitmap rotated 90 comes back 300x400.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public String getId() {
        // Glide keys cached results by this id, so each angle gets its own id, e.g.
        // "RotateTransformation90".
        return "RotateTransformation" + degrees;
    }
}
